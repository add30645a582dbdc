/*
 * Holds one warehouse location that Gson reads from and writes to JSON, using the @SerializedName
 * values as keys and Java names for fields without them. Flags and limits (pickable, receivable,
 * for sale, transfer from/to, min and max quantity) are plain fields. Boxed getters and setters
 * wrap the ids, code and name. quantity keeps whole cases in its integer part and a share of a
 * pack in its fraction, which getQuantityCases and getQuantityUnits split apart.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

public class Struct_WHLocation {

    @SerializedName("cWarehouseLocationTypeId")
    public int warehouseLocationTypeId;
    public int warehouseStagingTypeId;
    public int activeSync;
    @SerializedName("LocationCode")
    public String code;
    /**
     * Gson builds objects through the no-argument constructor, so name, displayName and
     * stagingTypeName stay empty strings when the JSON leaves them out.
     */
    public String name = "";
    @SerializedName("cWarehouseId")
    public int warehouseId;
    @SerializedName("WarehouseLocationType")
    public String warehouseLocationType;
    @SerializedName("WarehouseName")
    public String cWarehouseName;
    public String displayName = "";
    public String stagingTypeName = "";
    public double quantity;

    @SerializedName("cWarehouseLocationId")
    public int warehouseLocationId;

    @SerializedName("isForSale")
    public boolean isForSale;

    @SerializedName("isReceivable")
    public boolean isReceivable;

    @SerializedName("isPickable")
    public boolean isPickable;

    @SerializedName("MaxQty")
    public double maxQty;

    @SerializedName("MinQty")
    public double minQty;

    @SerializedName("active")
    public boolean active;

    @SerializedName("sortId")
    public int sortId;

    @SerializedName("TransferFrom")
    public boolean transferFrom;

    @SerializedName("TransferTo")
    public boolean transferTo;


    public Struct_WHLocation() {
    }

    public Struct_WHLocation(Integer warehouseLocationId, Integer warehouseId, Integer warehouseLocationTypeId, Integer warehouseStagingTypeId, Integer activeSync, String code, String name) {
    }

    /**
     * The setters take Integer and unbox into int fields, so passing null throws
     * NullPointerException.
     */
    public void setWarehouseLocationId(Integer warehouseLocationId) {
        this.warehouseLocationId = warehouseLocationId;
    }

    public Integer getWarehouseLocationId() {
        return warehouseLocationId;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Integer getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseLocationTypeId(Integer warehouseLocationTypeId) {
        this.warehouseLocationTypeId = warehouseLocationTypeId;
    }

    public Integer getWarehouseLocationTypeId() {
        return warehouseLocationTypeId;
    }

    public void setWarehouseStagingTypeId(Integer warehouseStagingTypeId) {
        this.warehouseStagingTypeId = warehouseStagingTypeId;
    }

    public Integer getWarehouseStagingTypeId() {
        return warehouseStagingTypeId;
    }

    public void setActiveSync(Integer activeSync) {
        this.activeSync = activeSync;
    }

    public Integer getActiveSync() {
        return activeSync;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The cast truncates toward zero: 3.25 gives 3 and -1.5 gives -1.
     */
    public int getQuantityCases() {
        return (int) quantity;
    }

    public int getQuantityUnits(int packSize) {
        // The fraction left after truncation is scaled by packSize and rounded. Quantity 3.25 with
        // packSize 12 gives 0.25 * 12 = 3 units. A negative quantity gives negative units: -1.5
        // with 12 gives -6.
        double result = quantity - ((int) quantity);
        return (int) (Math.round(result * packSize));
    }
}
