package com.nortevik.wms.model;

import java.util.ArrayList;

/**
 * One line of an order being picked. Filled field by field from get_Warehouse_Orders_Items, and
 * from cPickOrderRetain for what was picked locally.
 */
public class ObjPickOrderItem {

    // "OrderById" on the server
    public int rowIndex;
    public int cOrderItemXrefId;
    public int cOrderItemStatusId;
    public int cOrderId;
    public int cItemId;
    public String itemCode = "";
    public String upcCode = "";
    public String itemName = "";
    public double grossWeight;
    public double quantity;
    // Quantity picked so far
    public double qtySent;
    public double unitsInStock;
    public int packSize;
    public int cStatusId;
    public int SyncFlag;
    public int imgItem;
    public String unitTypeCode = "";
    public String location = "";
    // 1 or 0, from AppMgr.getBooleanInt
    public int hasLot;
    public int hasSerial;
    public int isRandomW;
    public ArrayList<ObjPickWarehouseItem> warehousesInStock = new ArrayList<>();
    public int isPicking;
    public String lotNumber = "";
    public String notes = "";
}
