package com.nortevik.wms.service.barcode.barcodeBroadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.nortevik.wms.MainLogic.Common;

/**
 * Zebra scanner (type 2) through DataWedge, the scan service on Zebra devices. DataWedge sends
 * each scan as a broadcast with the action Common._scan_action and the text in the extra
 * Common._string_data, once setupScannerProfile has told it to do so for this app.
 */
public class BarcodeBroadcast {

    /**
     * DataWedge's intent API: a broadcast with this action and one command extra.
     */
    private static final String DATAWEDGE_ACTION = "com.symbol.datawedge.api.ACTION";
    private static final String DATAWEDGE_SET_CONFIG = "com.symbol.datawedge.api.SET_CONFIG";

    private BarcodeResult barcodeResult;
    /**
     * Non-null only while registered, with the context it was registered on, so screens may call
     * register and unregister again without a double registration or an unregister that throws.
     */
    private BroadcastReceiver receiver;
    private Context registeredContext;

    /**
     * A second call while registered only changes who gets the barcodes. The receiver runs on the
     * main thread, so barcodeResult may touch views.
     */
    public void registerReceiverZebraScanner(Context context, BarcodeResult barcodeResult) {
        this.barcodeResult = barcodeResult;
        if (receiver != null) return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (BarcodeBroadcast.this.barcodeResult != null)
                    BarcodeBroadcast.this.barcodeResult.getBarcodeBroadcast(intent.getStringExtra(Common._string_data));
            }
        };
        IntentFilter filter = new IntentFilter(Common._scan_action);
        // A profile edited by hand in DataWedge may add the default category to the intent, and a
        // filter must list every category an intent carries.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The broadcast comes from DataWedge, another app, so from Android 13 the receiver must
        // be exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        registeredContext = context;
    }

    public void unregisterReceiverZebraScanner(Context context) {
        if (receiver == null) return;
        registeredContext.unregisterReceiver(receiver);
        receiver = null;
        registeredContext = null;
    }

    /**
     * Creates (or updates) the DataWedge profile of this app: every activity of the package, scans
     * sent as the broadcast registerReceiverZebraScanner listens for, and no keystrokes, which
     * would also type each scan into the focused field. Devices without DataWedge ignore it.
     */
    public void setupScannerProfile(Activity activity) {
        Bundle intentParams = new Bundle();
        intentParams.putString("intent_output_enabled", "true");
        intentParams.putString("intent_action", Common._scan_action);
        // 2 = send as a broadcast (0 would start an activity, 1 a service).
        intentParams.putString("intent_delivery", "2");
        sendProfile(activity, "INTENT", intentParams);

        Bundle keystrokeParams = new Bundle();
        keystrokeParams.putString("keystroke_output_enabled", "false");
        sendProfile(activity, "KEYSTROKE", keystrokeParams);
    }

    /**
     * One SET_CONFIG per plugin. CREATE_IF_NOT_EXIST makes the profile on the first call and
     * applies the plugin settings to it on every call.
     */
    private void sendProfile(Activity activity, String pluginName, Bundle pluginParams) {
        Bundle plugin = new Bundle();
        plugin.putString("PLUGIN_NAME", pluginName);
        plugin.putString("RESET_CONFIG", "true");
        plugin.putBundle("PARAM_LIST", pluginParams);

        Bundle app = new Bundle();
        app.putString("PACKAGE_NAME", activity.getPackageName());
        app.putStringArray("ACTIVITY_LIST", new String[]{"*"});

        Bundle profile = new Bundle();
        profile.putString("PROFILE_NAME", activity.getPackageName());
        profile.putString("PROFILE_ENABLED", "true");
        profile.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST");
        profile.putParcelableArray("APP_LIST", new Bundle[]{app});
        profile.putBundle("PLUGIN_CONFIG", plugin);

        Intent intent = new Intent(DATAWEDGE_ACTION);
        intent.putExtra(DATAWEDGE_SET_CONFIG, profile);
        activity.sendBroadcast(intent);
    }
}
