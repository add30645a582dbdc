package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

/**
 * Which units of measure an item sells in, with their prices, from the sync module "Item UM Xref"
 * (table cItemUMXref, whose column names are the keys).
 */
public class Struct_ItemUMXref {

    @SerializedName("cItemUMXrefId")
    public int cItemUMXrefId;

    @SerializedName("cItemUMId")
    public int cItemUMId;

    @SerializedName("cItemId")
    public int cItemId;

    @SerializedName("ListPrice")
    public double listPrice;

    @SerializedName("MSRP")
    public double MSRP;

    @SerializedName("MinPrice")
    public double minPrice;

    @SerializedName("GrossWeight")
    public double grossWeight;

    @SerializedName("Active")
    public boolean active;
}
