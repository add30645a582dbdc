package com.nortevik.wms.model;

/**
 * One line of an invoice being loaded on a truck. Filled field by field from
 * get_wms_InvoicesPendingLoadDetail, and from cPickOrderRetain for the loaded quantity kept locally.
 */
public class InvoiceItemLoad {

    public int cInvoiceItemXrefId;
    public int cInvoiceId;
    public int cItemId;
    public String itemCode = "";
    public String upcCode = "";
    public String itemName = "";
    public int itemLineNumber;
    public float quantity;
    public float quantityLoaded;
    public int packSize;
    public String unitTypeCode = "";
    public float unitWeight;
    public float grossWeight;
    public String measurementCode = "";
    // 1 once the line is loaded, 0 otherwise
    public int isLoaded;
}
