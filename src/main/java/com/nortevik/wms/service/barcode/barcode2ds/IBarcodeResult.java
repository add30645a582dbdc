package com.nortevik.wms.service.barcode.barcode2ds;

/**
 * Receives the text the built-in 2D scan engine decodes, on the main thread.
 */
public interface IBarcodeResult {
    void getBarcode(String barcode);
}
