package com.nortevik.wms.service.barcode.barcode2ds;

import android.content.Context;
import android.os.Handler;

import com.nortevik.wms.MainLogic.AppMgr;

import stubs.scanengine.ScanEngine;

/**
 * The device's built-in 2D scan engine, for scanner type 2. The engine is a device; here it is
 * the stand-in stubs.scanengine.ScanEngine (see the README).
 */
public class Barcode2D {

    private ScanEngine engine;

    /**
     * Screens call this on every scan toggle with the same instance, so it takes the engine
     * afresh each time and leaves one open session. The Zebra mode decides the symbologies: 1D
     * reads linear codes only, 2D reads linear and matrix codes (item UPCs stay readable). Each
     * decode is handed to result on the main thread.
     */
    public void open(Context context, IBarcodeResult result) {
        if (engine != null) engine.close();
        Handler mainHandler = new Handler(context.getMainLooper());
        engine = ScanEngine.open(text -> mainHandler.post(() -> result.getBarcode(text)));
        boolean mode2D = AppMgr.Option2D.equals(AppMgr.CommAppMgr().ZebraScannerMode);
        engine.setSymbologies(true, mode2D);
    }

    public void stopScan(Context context) {
        if (engine != null) engine.stopScan();
    }

    public void close(Context context) {
        if (engine != null) {
            engine.close();
            engine = null;
        }
    }
}
