package com.nortevik.wms.model;

/**
 * The local header of a transaction (physical count, move, receipt, unload; table
 * cPhysicalHeader). Its detail lines are Struct_cPhysicalDetail rows with the same
 * physicalHeaderId.
 */
public class Struct_cPhysicalHeader {

    public int physicalHeaderId;
    public int cManualInventoryTypeId;
    public int ProcessStatusId;
    public String inventoryDate;
    public int cWarehouseId;
    public int toWarehouseId;
    public int miscInt1;
    public int miscInt2;
    public String refNumber;
    public String note;
    public int cContactId;
    public int statusOrderId;
    public int inventoryLocalTypeId;
    public int userId;
    public int reqId;
    public String sentDate;
    public String signatureB64;
    public int manualInventoryHeadId;
    public String palletCode;

    // Name of who signed, shown on screen only; it is not stored
    public String signedBy;
}
