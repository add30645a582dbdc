/*
 * Runs the dashboard against a local PubNubServer that each test starts on a free port. The
 * server's address reaches the app through the pubnub.origin system property, which is set before
 * login and cleared afterwards. Each test logs in through AppDriver and waits until the
 * dashboard's client has a request pending at the server. It then publishes logout messages from a
 * second PubNub client, built with the keys and tenant channel that the sync stored in AppMgr's
 * config. The assertions read back the SessionClosed and PubNubTimeToken config values, the
 * dialogs shown and the activities started.
 */
package com.nortevik.wms.activity;

import static com.nortevik.wms.AppDriver.dialogTexts;
import static com.nortevik.wms.AppDriver.follow;
import static com.nortevik.wms.AppDriver.nextStarted;
import static com.nortevik.wms.AppDriver.typeLogin;
import static com.nortevik.wms.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.nortevik.wms.AppDriver;
import com.nortevik.wms.MainActivity;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.PubNubServer;

/**
 * The dashboard's PubNub client, pointed at the PubNub stand-in through pubnub.origin, acts on
 * the messages another device publishes to the tenant's channel with the seed's keys.
 */
@RunWith(RobolectricTestRunner.class)
public class DashBoardPubNubTest {

    private PubNubServer pubNub;

    @Before
    public void startPubNub() throws Exception {
        // Port 0 lets the server take any free port, so its real port is read back with port() for
        // the app's origin and for the publishing client alike.
        pubNub = PubNubServer.start(0);
        System.setProperty("pubnub.origin", "http://127.0.0.1:" + pubNub.port());
    }

    @After
    public void stopPubNub() {
        // Cleared so the origin does not carry over into later tests run in the same JVM.
        System.clearProperty("pubnub.origin");
        pubNub.stop();
    }

    @Test
    public void aLogoutFromAnotherDeviceClosesTheSession() throws Exception {
        DashBoardActivity dashboard = AppDriver.loginAndSync("admin", "admin123");
        // A waiting request means the dashboard is already listening, so the message published
        // next cannot arrive before it subscribes.
        waitFor(() -> pubNub.waiting() > 0);

        // Another device, same login: the only combination in these tests that ends the session.
        publishLogout("admin", "other-device");

        follow(LoginActivity.class);
        String warning = dashboard.getString(R.string.multipleSesion);
        waitFor(() -> dialogTexts().contains(warning));
        // SessionClosed turns "1" after a remote logout; the next test checks that it stays "0"
        // otherwise.
        assertEquals("1", AppMgr.getConfigValue("SessionClosed", ""));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void aLogoutForAnotherLoginOrFromThisDeviceLeavesTheSessionOpen() throws Exception {
        DashBoardActivity dashboard = AppDriver.loginAndSync("admin", "admin123");
        waitFor(() -> pubNub.waiting() > 0);

        // Same login, but this device's own id as AppMgr reads it, so the message must be ignored.
        publishLogout("admin", AppMgr.getIdUnique(dashboard.getContentResolver()));
        // Published last, so its time token marks the point where both messages have been handled.
        long last = publishLogout("clerk", "other-device");

        // The dashboard saves each message's time token after acting on it
        waitFor(() -> AppMgr.getConfigValue("PubNubTimeToken", "").equals(String.valueOf(last)));
        // Without that wait, these negative checks could pass before either message was processed.
        assertEquals("0", AppMgr.getConfigValue("SessionClosed", ""));
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void aMessageSentWhileTheAppWasClosedIsHandledOnceFromTheHistory() throws Exception {
        ActivityController<DashBoardActivity> first = loginAndSyncHeld();
        // A saved token other than the default "0" gives the restarted app a point to read history
        // from.
        waitFor(() -> !AppMgr.getConfigValue("PubNubTimeToken", "0").equals("0"));
        // The user closes the app, and its PubNub client with it
        first.pause().stop().destroy();

        // Published while no dashboard runs, so it can reach the app only through the history.
        long sent = publishLogout("admin", "other-device");

        Robolectric.buildActivity(MainActivity.class).setup();
        follow(DashBoardActivity.class);
        LoginActivity login = follow(LoginActivity.class);
        waitFor(() -> dialogTexts().contains(login.getString(R.string.multipleSesion)));
        // The saved token equals the handled message's own token, which is what lets the next
        // history read leave it out.
        assertEquals(String.valueOf(sent), AppMgr.getConfigValue("PubNubTimeToken", ""));

        // Logged in again, the history from the saved token holds the same message: it is skipped
        typeLogin(login, "admin", "admin123");
        follow(DashBoardActivity.class);
        // Nothing signals a skipped message, so two seconds are allowed for any history reply to
        // be handled.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("0", AppMgr.getConfigValue("SessionClosed", ""));
        // Drains every started Intent; a second handling of the logout would have started
        // LoginActivity again.
        for (Intent intent; (intent = nextStarted()) != null; ) {
            assertFalse(String.valueOf(intent.getComponent()).contains("LoginActivity"));
        }
    }

    @Test
    public void withThePubNubServiceOutOfReachTheDashboardOpensAndCloses() throws Exception {
        // Stopped before login, so the dashboard's client can reach nothing from the start.
        pubNub.stop();
        ActivityController<DashBoardActivity> dashboard = loginAndSyncHeld();
        assertTrue(dashboard.get().findViewById(R.id.btnLogout).isShown());
        dashboard.pause().stop().destroy();
        assertTrue(dashboard.get().isDestroyed());
    }

    /** Another device of the tenant publishes a logout for a login; returns its time token. */
    private long publishLogout(String to, String device) throws Exception {
        PNConfiguration config = new PNConfiguration(device);
        config.setPublishKey(AppMgr.getConfigValue("PNpubKey", ""));
        config.setSubscribeKey(AppMgr.getConfigValue("PNsubKey", ""));
        // No TLS and an origin without a scheme give a plain connection to the local server.
        config.setSecure(false);
        config.setOrigin("127.0.0.1:" + pubNub.port());
        PubNub other = new PubNub(config);
        JsonObject message = new JsonObject();
        message.addProperty("type", "action");
        message.addProperty("typeValue", "logout");
        message.addProperty("to", to);
        message.addProperty("device", device);
        try {
            // sync() blocks until the server answers, so the returned token is the one the
            // dashboard later saves.
            return other.publish().channel(AppMgr.getConfigValue("tenantId", "")).message(message).sync().getTimetoken();
        } finally {
            // The client is destroyed whether or not the publish succeeded.
            other.destroy();
        }
    }

    /** AppDriver.loginAndSync for admin, with the dashboard's controller held so the test can close it. */
    private static ActivityController<DashBoardActivity> loginAndSyncHeld() throws Exception {
        AppDriver.startServer();
        Robolectric.buildActivity(MainActivity.class).setup();
        typeLogin(follow(LoginActivity.class), "admin", "admin123");
        follow(SyncActivity.class);
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the Intent it pulled; Intents for other
        // activities are dropped while waiting, and the dashboard is then built from the matching
        // one.
        waitFor(() -> (started[0] = nextStarted()) != null && String.valueOf(started[0].getComponent()).contains("DashBoardActivity"));
        return Robolectric.buildActivity(DashBoardActivity.class, started[0]).setup();
    }
}
