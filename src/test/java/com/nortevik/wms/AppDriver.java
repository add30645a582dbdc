package com.nortevik.wms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.core.content.FileProvider;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.LoginActivity;
import com.nortevik.wms.activity.MoveInventoryActivity;
import com.nortevik.wms.activity.SyncActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.PubNubServer;
import stubs.WmsServer;

/**
 * Drives the app as a user would, under Robolectric, against the WMS stand-in: the activities the
 * app starts are built in turn, and the main looper runs until the answers of the stand-in arrive.
 */
public final class AppDriver {

    public static WmsServer server;
    private static PubNubServer pubNub;

    private AppDriver() {
    }

    /**
     * Starts a stand-in with the seed's data (a new one each time, so each test has its own) and
     * points the app at it. The app's database singleton is let go, so the app opens this test's
     * database, as a fresh install would.
     */
    public static WmsServer startServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = WmsServer.start(0);
        if (AppMgr.MainDBHelper != null) {
            AppMgr.MainDBHelper.setNewInstance();
        }
        System.setProperty("wms.host", "http://127.0.0.1:" + server.port());
        // PubNub's client reaches a stand-in on this machine, not the service (a test may have set its own)
        if (System.getProperty("pubnub.origin") == null) {
            if (pubNub == null) pubNub = PubNubServer.start(0);
            System.setProperty("pubnub.origin", "http://127.0.0.1:" + pubNub.port());
        }
        // FileProvider keeps each authority's roots (this test's files folder) in a static cache; a fresh install has none
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // A session closed in the last test leaves the login in its re-login mode; a fresh install has none
        AppMgr.onlyLogin = false;
        // A device has an ANDROID_ID (the login's deviceId, PubNub's uuid); Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        // A device plays the scan sounds (res/raw); Robolectric's MediaPlayer needs to be told it has them
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        return server;
    }

    /** Runs the main looper until the condition holds, as the app's background answers come in. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of that class and builds it, as the system would. */
    public static <T extends Activity> T follow(Class<T> cls) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while ((intent = nextStarted()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    /** Types the user and password into the login screen and taps Login. */
    public static void typeLogin(LoginActivity login, String user, String password) {
        ((TextView) login.findViewById(R.id.edtName)).setText(user);
        ((TextView) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.loginLayout).performClick();
    }

    /** Launch, login and first sync: the dashboard the user reaches. */
    public static DashBoardActivity loginAndSync(String user, String password) throws Exception {
        startServer();
        Robolectric.buildActivity(MainActivity.class).setup();
        typeLogin(follow(LoginActivity.class), user, password);
        follow(SyncActivity.class);
        return follow(DashBoardActivity.class);
    }

    /** Pages the dashboard to its last page, where Transactions and Print Labels stand, until the tile shows. */
    public static void lastPage(DashBoardActivity dashboard, String tile) {
        ViewPager pages = dashboard.findViewById(R.id.viewPager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        waitFor(() -> findText(dashboard.getWindow().getDecorView(), tile) != null);
    }

    /** Move Inventory tile (past the pending-transactions question), both warehouses, Next. */
    public static MoveInventoryActivity openMove(DashBoardActivity dashboard, String from, String to) {
        clickText(dashboard.getWindow().getDecorView(), "Move Inventory");
        if (dialogTexts().contains("There are transactions not yet sent"))
            ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        MoveInventoryActivity move = follow(MoveInventoryActivity.class);
        move.binding.fromWarehouseNameValue.performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), from);
        move.binding.toWarehouseNameValue.performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), to);
        move.binding.btnNext.performClick();
        waitFor(() -> move.binding.loadingView.getVisibility() == View.GONE);
        return move;
    }

    /** Taps the view as a user would, who can tap only a shown one (performClick alone taps a hidden one too). */
    public static void tap(View view) {
        if (!view.isShown()) throw new AssertionError(view.getResources().getResourceEntryName(view.getId()) + " is not shown");
        view.performClick();
    }

    /** Taps the view that shows this text (or its nearest clickable parent), as a user would. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows this text, scrolled into view as a user would. */
    public static View row(View list, String text) {
        RecyclerView rows = (RecyclerView) list;
        for (int i = 0; findText(list, text) == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View view = findText(list, text);
        if (view == null) throw new AssertionError(text + " not in " + texts(list));
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    /** The shown view whose text is this text, or null. */
    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the dialog shown last, or an empty list. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** The texts a screen shows, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
