/*
 * Joins two access styles on one object: the public fields are read and written directly, and the
 * private ones only through their accessors. Five public fields (cWarehouseId,
 * cWarehouseLocationId, binLocation, quantity, quantityUnits) also have a setter and a getter, so
 * values the sync path sets land in the same storage the inquiry reads. Nothing here derives,
 * checks or relates values, and strings start as "" and numbers as 0 or false until set.
 */
package com.nortevik.wms.model;

/**
 * An item's stock at one warehouse location (table warehouseItems). The sync module "Warehouse
 * Items" fills it through the setters (quantity from the key "quantityOnHand"); the item inquiry
 * reads the public fields, and there a row with isHeader true only names its warehouse.
 */
public class Struct_WareHouseItems {

    public int cWarehouseId;
    public String cWarehouseName = "";
    /**
     * Has no setter, so a row filled only through the setters is never a header; a caller must
     * assign this field directly.
     */
    public boolean isHeader;
    public double quantity;
    /**
     * Kept apart from quantity; nothing here converts one into the other through packSize, so each
     * must be set on its own.
     */
    public double quantityUnits;
    public String binLocation = "";
    public int cWarehouseLocationId;
    /**
     * Has no accessor and is not copied from binLocation or from cWarehouseLocationId, so it stays
     * "" unless a caller assigns it.
     */
    public String cWarehouseLocationCode = "";
    /**
     * These three flags have no setters either, so they stay false for rows built through the
     * setters alone.
     */
    public boolean isReceivable;
    public boolean isPickable;
    public boolean isForSale;
    // Number of tracking lines held at this location
    public int countTracking;

    /**
     * From here on the fields are private, so code that reads the public fields sees none of them;
     * each needs its getter.
     */
    private int cItemWarehouseId;
    private int cItemId;
    private String warehouseCode = "";
    private String itemCode = "";
    private String itemName = "";
    /**
     * The three order quantities are stored as given; nothing here adds them to quantity or
     * subtracts them from it.
     */
    private double quantityOnPurchaseOrder;
    private double quantityOnSalesOrder;
    private double quantityOnBackOrder;
    private double averageCost;
    private double reorderPointQty;
    /**
     * Kept as text and never parsed here, so its format is whatever the setter was passed.
     */
    private String lastPhysicalCountDate = "";
    /**
     * An int, while the quantities are doubles.
     */
    private int packSize;
    private String upcCode = "";
    private double unitWeight;
    private double grossWeight;
    /**
     * These five flags are ints rather than booleans like isReceivable, so callers compare them
     * with a number.
     */
    private int hasLot;
    private int hasSerial;
    private int isRandomW;
    private int hasCatchWeight;
    private int hasExpDate;
    private String note = "";

    public void setcItemWarehouseId(int cItemWarehouseId) {
        this.cItemWarehouseId = cItemWarehouseId;
    }

    public int getcItemWarehouseId() {
        return cItemWarehouseId;
    }

    public void setcItemId(int cItemId) {
        this.cItemId = cItemId;
    }

    public int getcItemId() {
        return cItemId;
    }

    public void setcWarehouseId(int cWarehouseId) {
        this.cWarehouseId = cWarehouseId;
    }

    public int getcWarehouseId() {
        return cWarehouseId;
    }

    public void setcWarehouseLocationId(int cWarehouseLocationId) {
        this.cWarehouseLocationId = cWarehouseLocationId;
    }

    public int getcWarehouseLocationId() {
        return cWarehouseLocationId;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setBinLocation(String binLocation) {
        this.binLocation = binLocation;
    }

    public String getBinLocation() {
        return binLocation;
    }

    /**
     * Writes the same public field the item inquiry reads, so the value the sync module sets here
     * is the value the inquiry reads.
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantityUnits(double quantityUnits) {
        this.quantityUnits = quantityUnits;
    }

    public double getQuantityUnits() {
        return quantityUnits;
    }

    public void setQuantityOnPurchaseOrder(double quantityOnPurchaseOrder) {
        this.quantityOnPurchaseOrder = quantityOnPurchaseOrder;
    }

    public double getQuantityOnPurchaseOrder() {
        return quantityOnPurchaseOrder;
    }

    public void setQuantityOnSalesOrder(double quantityOnSalesOrder) {
        this.quantityOnSalesOrder = quantityOnSalesOrder;
    }

    public double getQuantityOnSalesOrder() {
        return quantityOnSalesOrder;
    }

    public void setQuantityOnBackOrder(double quantityOnBackOrder) {
        this.quantityOnBackOrder = quantityOnBackOrder;
    }

    public double getQuantityOnBackOrder() {
        return quantityOnBackOrder;
    }

    public void setAverageCost(double averageCost) {
        this.averageCost = averageCost;
    }

    public double getAverageCost() {
        return averageCost;
    }

    public void setReorderPointQty(double reorderPointQty) {
        this.reorderPointQty = reorderPointQty;
    }

    public double getReorderPointQty() {
        return reorderPointQty;
    }

    public void setLastPhysicalCountDate(String lastPhysicalCountDate) {
        this.lastPhysicalCountDate = lastPhysicalCountDate;
    }

    public String getLastPhysicalCountDate() {
        return lastPhysicalCountDate;
    }

    public void setPackSize(int packSize) {
        this.packSize = packSize;
    }

    public int getPackSize() {
        return packSize;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public void setUnitWeight(double unitWeight) {
        this.unitWeight = unitWeight;
    }

    public double getUnitWeight() {
        return unitWeight;
    }

    public void setGrossWeight(double grossWeight) {
        this.grossWeight = grossWeight;
    }

    public double getGrossWeight() {
        return grossWeight;
    }

    public void setHasLot(int hasLot) {
        this.hasLot = hasLot;
    }

    public int getHasLot() {
        return hasLot;
    }

    public void setHasSerial(int hasSerial) {
        this.hasSerial = hasSerial;
    }

    public int getHasSerial() {
        return hasSerial;
    }

    public void setIsRandomW(int isRandomW) {
        this.isRandomW = isRandomW;
    }

    public int getIsRandomW() {
        return isRandomW;
    }

    public void setHasCatchWeight(int hasCatchWeight) {
        this.hasCatchWeight = hasCatchWeight;
    }

    public int getHasCatchWeight() {
        return hasCatchWeight;
    }

    public void setHasExpDate(int hasExpDate) {
        this.hasExpDate = hasExpDate;
    }

    public int getHasExpDate() {
        return hasExpDate;
    }

    /**
     * Like the other setters, this stores the argument as given, so passing null replaces the ""
     * default.
     */
    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
