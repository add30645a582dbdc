/*
 * Carries one staging location as ten private fields, each with a plain getter and setter. No
 * method derives, checks or links a value, so a getter returns exactly what its setter last
 * stored. Strings start as "" and ints as 0, so a field that was never set reads as empty or zero
 * rather than null.
 */
package com.nortevik.wms.model;

/**
 * A staging location of the sync module "Staging Location" (table cStagingLocation), filled
 * through its setters from the keys of the same names.
 */
public class Struct_StagingLocation {

    /**
     * The accessors keep a lowercase c after get or set, so callers must spell them
     * getcWarehouseLocationId, setcWarehouseId and so on.
     */
    private int cWarehouseLocationId;
    private int cWarehouseLocationTypeId;
    private int cWarehouseStagingTypeId;
    private int cWarehouseId;
    private String code = "";
    private String name = "";
    /**
     * Stored apart from code and name; nothing here builds it from them, so it stays "" unless
     * setDisplayName is called.
     */
    private String displayName = "";
    private String cWarehouseName = "";
    /**
     * An int, not a boolean, so callers compare it with a number.
     */
    private int active;
    /**
     * Set independently of cWarehouseStagingTypeId; nothing here keeps the two in step.
     */
    private String stagingTypeName = "";

    public void setcWarehouseLocationId(int cWarehouseLocationId) {
        this.cWarehouseLocationId = cWarehouseLocationId;
    }

    public int getcWarehouseLocationId() {
        return cWarehouseLocationId;
    }

    public void setcWarehouseLocationTypeId(int cWarehouseLocationTypeId) {
        this.cWarehouseLocationTypeId = cWarehouseLocationTypeId;
    }

    public int getcWarehouseLocationTypeId() {
        return cWarehouseLocationTypeId;
    }

    public void setcWarehouseStagingTypeId(int cWarehouseStagingTypeId) {
        this.cWarehouseStagingTypeId = cWarehouseStagingTypeId;
    }

    public int getcWarehouseStagingTypeId() {
        return cWarehouseStagingTypeId;
    }

    public void setcWarehouseId(int cWarehouseId) {
        this.cWarehouseId = cWarehouseId;
    }

    public int getcWarehouseId() {
        return cWarehouseId;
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

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setcWarehouseName(String cWarehouseName) {
        this.cWarehouseName = cWarehouseName;
    }

    public String getcWarehouseName() {
        return cWarehouseName;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getActive() {
        return active;
    }

    public void setStagingTypeName(String stagingTypeName) {
        this.stagingTypeName = stagingTypeName;
    }

    public String getStagingTypeName() {
        return stagingTypeName;
    }
}
