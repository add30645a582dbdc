package com.nortevik.wms.model

/**
 * What a scanned weight barcode holds (AppMgr.isGS1B): the item's GTIN and the weight in pounds,
 * with the barcode it came from. GTIN stays null when no barcode was parsed, which callers test.
 * Every parameter has a default, so Java gets a no-argument constructor.
 */
data class UpcData(
    var pounds: Double = 0.0,
    var barcodeOrigin: String = "",
    var GTIN: String? = null
)
