package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

/**
 * A storage kind of the sync module "Item Storage" (table cItemStorage). The accessors carry a
 * capital C (getCItemStorageId), the names DBHelper calls.
 */
public class ItemStorage {

    @SerializedName("cItemStorageId")
    private int cItemStorageId;

    @SerializedName("cItemStorage")
    private String itemStorage;

    public int getCItemStorageId() {
        return cItemStorageId;
    }

    public void setCItemStorageId(int cItemStorageId) {
        this.cItemStorageId = cItemStorageId;
    }

    public String getItemStorage() {
        return itemStorage;
    }

    public void setItemStorage(String itemStorage) {
        this.itemStorage = itemStorage;
    }
}
