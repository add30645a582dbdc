package com.nortevik.wms.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for the photos and signatures sent to the server, which travel as Base64 JPEG.
 */
public class ImageConvert {

    /**
     * Scales by one factor for both sides, so the result fits inside maxWidth × maxHeight: a
     * 3000×4000 photo with limits 1024×2048 becomes 1024×1365.
     */
    public static Bitmap resizeKeepAspect(Bitmap bitmap, int maxWidth, int maxHeight) {
        float ratio = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Positive degrees turn clockwise. 0 gives back the same bitmap.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        // JPEG at quality 100, then Base64.DEFAULT, which wraps lines every 76 characters.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * The same encoding as getStringImage, so a signature stored by one is read back by the other
     * convert.
     */
    public static String convert(Bitmap bitmap) {
        return getStringImage(bitmap);
    }

    /**
     * Base64.DEFAULT also reads text without line breaks. Data that is not an image gives null.
     */
    public static Bitmap convert(String base64) {
        byte[] imageBytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }
}
