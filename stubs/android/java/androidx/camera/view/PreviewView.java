/*
 * STAND-IN for androidx.camera.view.PreviewView (androidx.camera:* is not served here; the camera
 * is a device). There is no camera stream: the view shows a solid placeholder where the preview
 * would be, and getBitmap() gives what it shows, as the real view gives the current frame.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class PreviewView extends FrameLayout {

    private static final int PLACEHOLDER = 0xFF37474F;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PLACEHOLDER);
    }

    /** The current "frame", or null before the view has a size. */
    @Nullable
    public Bitmap getBitmap() {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
