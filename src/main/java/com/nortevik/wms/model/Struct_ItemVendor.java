package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

/**
 * A vendor's code and cost for an item, from the sync module "Item Vendor" (table cItemVendor).
 */
public class Struct_ItemVendor {

    @SerializedName("cItemVendorId")
    public int cItemVendorId;

    @SerializedName("cItemId")
    public int cItemId;

    @SerializedName("cAccountId")
    public int cAccountId;

    @SerializedName("vendorCode")
    public String vendorCode = "";

    @SerializedName("costPrice")
    public double costPrice;

    @SerializedName("minOrderAmt")
    public double minOrderAmt;

    @SerializedName("active")
    public boolean active;
}
