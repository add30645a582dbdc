/*
 * Checks BarcodeBroadcast's receiver registration and the scanner profile it sends. scan()
 * broadcasts the scan action with the barcode under Common._string_data, then idles the main
 * looper so the receiver has run before the assertions. The first test registers twice and expects
 * a scan to arrive once, then unregisters twice and expects nothing more. The second collects the
 * broadcasts setupScannerProfile sent and checks that the intent plugin targets the same action
 * the receiver listens for.
 */
package com.nortevik.wms.service.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BarcodeBroadcastTest {

    private static void scan(Application app, String barcode) {
        Intent intent = new Intent(Common._scan_action);
        intent.putExtra(Common._string_data, barcode);
        app.sendBroadcast(intent);
        // Under Robolectric a sent broadcast is delivered through the main looper, so without
        // idle() the receiver would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDataWedgeScanReachesTheRegisteredScreenOnce() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        BarcodeBroadcast broadcast = new BarcodeBroadcast();
        // Screens register again on every scan toggle.
        broadcast.registerReceiverZebraScanner(app, received::add);
        // The second registration on the same instance must not add a second delivery: one scan
        // yields exactly one entry.
        broadcast.registerReceiverZebraScanner(app, received::add);

        scan(app, "0041220576104");
        assertEquals(List.of("0041220576104"), received);

        broadcast.unregisterReceiverZebraScanner(app);
        // The repeated unregister must not throw, and after it the next scan must not reach the
        // list.
        broadcast.unregisterReceiverZebraScanner(app);
        scan(app, "0041220576111");
        assertEquals(1, received.size());
    }

    @Test
    public void theProfileSendsScansToTheActionTheReceiverListensFor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new BarcodeBroadcast().setupScannerProfile(activity);

        Bundle intentPlugin = null;
        // Every broadcast the application sent is checked, and the last one whose SET_CONFIG
        // bundle has an INTENT plugin is kept.
        for (Intent sent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            Bundle profile = sent.getBundleExtra("com.symbol.datawedge.api.SET_CONFIG");
            if (profile != null && "INTENT".equals(profile.getBundle("PLUGIN_CONFIG").getString("PLUGIN_NAME")))
                intentPlugin = profile.getBundle("PLUGIN_CONFIG").getBundle("PARAM_LIST");
        }
        assertNotNull(intentPlugin);
        assertEquals(Common._scan_action, intentPlugin.getString("intent_action"));
        assertEquals("2", intentPlugin.getString("intent_delivery"));
    }
}
