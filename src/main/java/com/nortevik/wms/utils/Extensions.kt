/*
 * Formatting helpers for timestamps and decimals, plus a routine that copies tracking fields from
 * one Struct_TagTracking into another. The decimal helpers print at most the given fraction digits
 * and drop trailing zeros. The copy routine changes its second argument in place and then adjusts
 * that argument's picked quantity.
 */
package com.nortevik.wms.utils

import com.nortevik.wms.model.Traking.Struct_TagTracking
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

var decimalFormat = DecimalFormat("0.####")

fun Long.toDateString(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss a", Locale.getDefault())
    val date = Date(this)
    return sdf.format(date)
}
fun Double.toDecimalFormat(): String {
    return decimalFormat.format(this)
}

fun Double.toDecimalAccuracy(accuracy: Int = 2): String {
    // The pattern is "0." followed by accuracy '#' signs. For example, accuracy 3 gives "0.###",
    // so 1.5 prints "1.5" and 1.23456 prints "1.235".
    var mDecimalFormat = "0."
    for (i in 0 until accuracy) {
        mDecimalFormat += "#"
    }
    return DecimalFormat(mDecimalFormat).format(this)
}

fun getCopyItemTracking(itemTrackingSource: Struct_TagTracking, itemTrackingOrigin: Struct_TagTracking) {
    itemTrackingOrigin.cItemId = itemTrackingSource.cItemId
    itemTrackingOrigin.cTagTrackingXrefId = itemTrackingSource.cTagTrackingXrefId
    itemTrackingOrigin.cTagTrackingId = itemTrackingSource.cTagTrackingId
    itemTrackingOrigin.trackingValues = itemTrackingSource.trackingValues
    itemTrackingOrigin.cItemUMId = itemTrackingSource.um.cItemUMId
    itemTrackingOrigin.cItemUM = itemTrackingSource.unitTypeCode
    itemTrackingOrigin.um = itemTrackingSource.um
    itemTrackingOrigin.cWarehouseLocationId =
        itemTrackingSource.cWarehouseLocationId
    itemTrackingOrigin.cWarehouseLocation =
        itemTrackingSource.cWarehouseLocation
    itemTrackingOrigin.cWarehouseId = itemTrackingSource.cWarehouseId
    itemTrackingOrigin.quantity = itemTrackingSource.quantity
    itemTrackingOrigin.lotNumber = itemTrackingSource.lotNumber
    // This check runs after quantity has been overwritten. A picked amount above the newly copied
    // quantity is reset to 0.0 rather than kept.
    if (itemTrackingOrigin.quantityPicked > itemTrackingOrigin.quantity)
        itemTrackingOrigin.quantityPicked = 0.0
}
