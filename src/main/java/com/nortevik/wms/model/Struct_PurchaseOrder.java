package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

/**
 * An open purchase order of a vendor ("Table1" of app_wms_get_vendors), kept in cPurchaseOrder
 * while its receipt is in progress.
 */
public class Struct_PurchaseOrder {

    // Local row id in cPurchaseOrder; 0 until the order is first saved
    public transient int cPoIdLocal;
    public transient int physicalHeaderId;

    @SerializedName("cPoId")
    public int cPoId;
    @SerializedName("poNumber")
    public String poNumber;
    @SerializedName("cAccountId")
    public int cAccountId;
    @SerializedName("cReceiveId")
    public int cReceiveId;
    @SerializedName("cImpOrderId")
    public int cImpOrderId;
    @SerializedName("totalItems")
    public int totalItems;
    @SerializedName("totalQty")
    public double totalQty;
    @SerializedName("totalWeight")
    public double totalWeight;
    @SerializedName("totalAmount")
    public double totalAmount;
    @SerializedName("receivedStatus")
    public String receivedStatus;
    @SerializedName("poDate")
    public String poDate;
    @SerializedName("expectedDate")
    public String expectedDate;
    @SerializedName("refNumber")
    public String refNumber;
    @SerializedName("cEmployeeId")
    public int cEmployeeId;
    @SerializedName("employeeName")
    public String employeeName;
    @SerializedName("orderReqDate")
    public String orderReqDate;
    @SerializedName("cVendorId")
    public int cVendorId;
    @SerializedName("cWarehouseId")
    public int cWarehouseId;
    @SerializedName("note")
    public String note;
    @SerializedName("palletCode")
    public String palletCode;
    @SerializedName("signature")
    public String signature;

    /**
     * Transient: the vendor holds this order in its own purchaseOrders list.
     */
    public transient Struct_Vendor vendor;
}
