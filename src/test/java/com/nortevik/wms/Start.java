package com.nortevik.wms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README; the pom's exec execution "start"): brings up the stand-ins the app
 * talks to, launches the app from MainActivity under Robolectric and, given a user and password,
 * types them into the login screen and taps Login. Each screen the app reaches is printed
 * (activity and texts shown) and saved as a PNG. Not a test (no *Test suffix): `mvn test` skips it.
 */
import stubs.LabelPrinter;
import stubs.PubNubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Start {

    private static final File SCREENS = new File("target/screens");
    private int shots;
    /** What each screen showed, printed at the end, after the app's own log lines. */
    private final StringBuilder report = new StringBuilder();

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The stand-ins the app talks to, each started here in one line. */
    private void startStandIns() throws Exception {
        report.append("WMS stand-in on port ").append(AppDriver.startServer().port()).append('\n');
        System.setProperty("pubnub.origin", "http://127.0.0.1:" + PubNubServer.start(0).port());
        report.append("PubNub stand-in at ").append(System.getProperty("pubnub.origin")).append('\n');
        // the label renderer answers on the WMS stand-in; the printer's address is set in the app's printer settings
        report.append("Label printer stand-in at 127.0.0.1, port ").append(new LabelPrinter(0).getPort()).append('\n');
    }

    @Test
    public void start() throws Exception {
        // this run's screens only
        File[] earlier = SCREENS.listFiles();
        if (earlier != null) for (File file : earlier) file.delete();
        startStandIns();
        String user = System.getProperty("start.user", "");
        String password = System.getProperty("start.password", "");
        try {
            Activity screen = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            show(screen);
            boolean typed = false;
            while (!(screen instanceof DashBoardActivity)) {
                if (screen instanceof LoginActivity && !typed) {
                    if (user.isEmpty()) break;
                    AppDriver.typeLogin((LoginActivity) screen, user, password);
                    typed = true;
                }
                Activity next = next();
                if (next == null) {
                    // the screen rests where it is: shown again, with its dialog
                    show(screen);
                    break;
                }
                screen = next;
                show(screen);
            }
        } finally {
            System.out.println(report);
        }
    }

    /**
     * The next activity the app starts, built as the system would; null when the screen rests
     * instead (a dialog other than the progress one is shown, or nothing happens for 30 s).
     */
    private static Activity next() throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // the app's clock runs with this one, so its delayed work (a login retried after 400 ms) runs too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent started = AppDriver.nextStarted();
            if (started != null && started.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
                return Robolectric.buildActivity(cls, started).setup().visible().get();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog != AppMgr.progressDialog) return null;
            Thread.sleep(20);
        }
        return null;
    }

    /** Notes the screen (and the dialog over it) for the report and saves it as a PNG. */
    private void show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        report.append("== ").append(activity.getClass().getSimpleName()).append('\n');
        report.append("   ").append(AppDriver.texts(root)).append('\n');
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog != AppMgr.progressDialog) {
            View dialogRoot = dialog.getWindow().getDecorView();
            report.append("   dialog: ").append(AppDriver.texts(dialogRoot)).append('\n');
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        SCREENS.mkdirs();
        File out = new File(SCREENS, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        report.append("   screen: ").append(out.getPath()).append('\n');
    }
}
