package com.nortevik.wms.service.barcode.barcodeBroadcast;

/**
 * Receives the barcodes that DataWedge broadcasts, on the main thread.
 */
public interface BarcodeResult {
    void getBarcodeBroadcast(String barcode);
}
