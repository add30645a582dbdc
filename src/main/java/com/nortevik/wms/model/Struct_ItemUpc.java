package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

/**
 * An alternative UPC of an item, from the sync module "MultiUPC" (table cItemUPC).
 */
public class Struct_ItemUpc {

    @SerializedName("cItemUPCId")
    public int cItemUPCId;

    @SerializedName("cItemUPCTypeId")
    public int cItemUPCTypeId;

    @SerializedName("cItemId")
    public int cItemId;

    /**
     * DBHelper binds these with bindString, which throws on null, so they start as "".
     */
    @SerializedName("upcCode")
    public String upcCode = "";

    @SerializedName("name")
    public String name = "";

    @SerializedName("active")
    public boolean active;
}
