package com.nortevik.wms.model;

/**
 * A warehouse of the sync module "Warehouse" (table cWareHouse). warehouseId is a boxed Integer
 * because screens compare it with equals; it starts at 0, so it is never null.
 */
public class Struct_Warehouse {

    public Integer warehouseId = 0;
    private String code = "";
    private String name = "";
    private int active;

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public int getWarehouseId() {
        return warehouseId;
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

    public void setActive(int active) {
        this.active = active;
    }

    public int getActive() {
        return active;
    }
}
