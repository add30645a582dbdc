/*
 * Follows the app from launch through login, the first sync and the dashboard against AppDriver's
 * server, then the paths that a later start or a failing server takes. Most tests log in with
 * loginAndSync. The rest start the server and MainActivity themselves, so that a failure can be
 * set before login. Results are checked in two ways: the texts the screens show, and config rows
 * in the app's database read through the config helper. Rebuilding MainActivity within one test
 * stands for the app's next start.
 */
package com.nortevik.wms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import com.nortevik.wms.AppDriver;
import com.nortevik.wms.MainActivity;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.model.Struct_Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * The start path on the WMS stand-in, as a user goes through it: launch, login, first sync, the
 * dashboard and a module tile; a resumed session; and the error paths its code checks.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Returns null when the config row is absent, so a missing row fails assertEquals as an
     * unequal value instead of throwing.
     */
    private static String config(String name) {
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig(name);
        return config == null ? null : config.getValue();
    }

    @Test
    public void launchLoginSyncDashboardWithTheUsersTiles() throws Exception {
        DashBoardActivity dashboard = AppDriver.loginAndSync("clerk", "clerk123");
        assertEquals("1", config("dataSynced"));
        assertEquals("0", config("SessionClosed"));
        assertNotNull(config("lastFullSync"));
        List<String> texts = AppDriver.texts(dashboard.getWindow().getDecorView());
        // texts.toString() is the failure message, listing every text the dashboard showed.
        assertTrue(texts.toString(), texts.containsAll(List.of("Welcome, clerk", "Pick Ticket", "Receive", "Physical Inventory")));
        // clerk may only read Item Inquiry and Production, and Move Inventory is denied ("D")
        assertFalse(texts.contains("Item Inquiry") || texts.contains("Move Inventory") || texts.contains("Production"));

        // 3 s after it opens, the dashboard downloads the catalog images and the printer logo
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // catalogPath is the folder the downloaded images land in.
        File catalog = new File(AppMgr.catalogPath);
        // Seven files are expected in all, among them the printer logo and RCE-005.png checked
        // below.
        AppDriver.waitFor(() -> catalog.list().length == 7);
        assertTrue(new File(catalog, "printerLogo.jpg").exists() && new File(catalog, "RCE-005.png").exists());

        // the Receive tile resyncs the stock lists first, then opens its module
        AppDriver.clickText(dashboard.getWindow().getDecorView(), "Receive");
        // The resync fragment is checked right after the click, before the module starts.
        assertNotNull(dashboard.getSupportFragmentManager().findFragmentByTag("RESYNC_DATA"));
        // Polls started intents until one names ReceiveActivity; an intent with no component
        // yields null and is passed over.
        AppDriver.waitFor(() -> {
            Intent started = AppDriver.nextStarted();
            return started != null && ReceiveActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName());
        });
    }

    @Test
    public void resumedSessionOpensTheDashboard() throws Exception {
        // The first dashboard is finished so that it does not stay open next to the one the
        // restart opens.
        AppDriver.loginAndSync("admin", "admin123").finish();
        // online: MainActivity asks the stand-in for the server URL again
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Robolectric's shadows give the active network the validated capability.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // AppURL is cleared, so the assertion below proves that MainActivity set it again on this
        // start.
        AppMgr.AppURL = null;

        Robolectric.buildActivity(MainActivity.class).setup();
        DashBoardActivity dashboard = AppDriver.follow(DashBoardActivity.class);
        assertTrue(AppDriver.texts(dashboard.getWindow().getDecorView()).contains("Item Inquiry"));
        // The expected URL is the server's loopback address with the port it listens on.
        assertEquals("http://127.0.0.1:" + AppDriver.server.port(), AppMgr.AppURL);
    }

    @Test
    public void languageChosenInSettingsSwitchesTheDashboard() throws Exception {
        DashBoardActivity dashboard = AppDriver.loginAndSync("admin", "admin123");
        // Settings and then the "English" row open the language dialog, and "Español" is picked
        // from the latest dialog shown.
        AppDriver.clickText(dashboard.getWindow().getDecorView(), "Settings");
        AppDriver.clickText(dashboard.getWindow().getDecorView(), "English");
        AppDriver.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Español");
        // the dashboard starts again in Spanish, with the settings open on it, their labels in Spanish too
        DashBoardActivity spanish = AppDriver.follow(DashBoardActivity.class);
        List<String> texts = AppDriver.texts(spanish.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Recibir", "Consulta de artículo", "Idioma", "Español")));

        // The row now reads "Español", so that text is tapped to switch back.
        AppDriver.clickText(spanish.getWindow().getDecorView(), "Español");
        AppDriver.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "English");
        DashBoardActivity english = AppDriver.follow(DashBoardActivity.class);
        texts = AppDriver.texts(english.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Receive", "Item Inquiry", "Language", "English")));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // No login has happened here, so the server is started directly, before MainActivity.
        AppDriver.startServer();
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no session saved, the launch leads to LoginActivity.
        LoginActivity login = AppDriver.follow(LoginActivity.class);
        AppDriver.typeLogin(login, "admin", "wrong");
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Invalid user or password."));
        // The password field is emptied after the refusal.
        assertEquals("", ((TextView) login.findViewById(R.id.edtPassword)).getText().toString());
        // No activity was started, so the user stays on the login screen.
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void expiredTokenSendsTheUserToLogin() throws Exception {
        AppDriver.loginAndSync("admin", "admin123").finish();
        // the stored token's expiry has passed while the app was closed
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("expriresOn", "2020-01-01T00:00:00"));

        Robolectric.buildActivity(MainActivity.class).setup();
        // The dashboard opens first and hands over to login, so both are followed in that order;
        // by the time login is reached, the dashboard is finishing.
        DashBoardActivity dashboard = AppDriver.follow(DashBoardActivity.class);
        LoginActivity login = AppDriver.follow(LoginActivity.class);
        assertTrue(dashboard.isFinishing());
        // SessionClosed turns to "1" when the expired token ends the session, and back to "0"
        // after the new login.
        assertEquals("1", config("SessionClosed"));

        // logging in again goes straight back to the dashboard, with a new token
        AppDriver.typeLogin(login, "admin", "admin123");
        AppDriver.follow(DashBoardActivity.class);
        assertEquals("0", config("SessionClosed"));
    }

    @Test
    public void resyncAnswering401SendsTheUserToLogin() throws Exception {
        DashBoardActivity dashboard = AppDriver.loginAndSync("admin", "admin123");
        // The 401 is set on the stock source that the Receive tile's resync reads.
        AppDriver.server.failSource("app_wms_get_stock_item_warehouse", 401);
        AppDriver.clickText(dashboard.getWindow().getDecorView(), "Receive");
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Your session has expired. Please log in again."));
        // Dismissing the session message leads to LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialogOk).performClick();
        AppDriver.follow(LoginActivity.class);
    }

    @Test
    public void syncModuleAnswering500IsSkipped() throws Exception {
        // startServer returns the server, so the failing source is set before any request reaches
        // it.
        AppDriver.startServer().failSource("get_UserSecurity", 500);
        Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.typeLogin(AppDriver.follow(LoginActivity.class), "admin", "admin123");
        // The sync still finishes and hands over to the dashboard despite the 500.
        AppDriver.follow(SyncActivity.class);
        DashBoardActivity dashboard = AppDriver.follow(DashBoardActivity.class);
        // the modules after it were synced; without the user's security no tile shows
        assertEquals("1", config("dataSynced"));
        // The company name comes from a module synced after the failed one.
        assertEquals("Nortevik Demo Foods", config("CompanyName"));
        assertFalse(AppDriver.texts(dashboard.getWindow().getDecorView()).contains("Receive"));
    }
}
