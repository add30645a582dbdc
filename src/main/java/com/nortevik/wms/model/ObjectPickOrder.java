package com.nortevik.wms.model;

/**
 * The order a picking is working on, rebuilt from the order config keys when a picking in
 * progress is recovered.
 */
public class ObjectPickOrder {

    public int cOrderId;
    public int cAccountId;
    public String accountName = "";
    public String shipToAddress = "";
    public int numberOfItems;
    public int WarehouseId;
    public String Warehouse = "";
    public int totalQty;
}
