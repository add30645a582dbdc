package com.nortevik.wms.model.Traking;

import com.google.gson.annotations.SerializedName;

/**
 * Which tracking types an item carries, from the sync module "Tag Tracking Items" (table
 * cTagTrackingItems).
 */
public class Struct_TagTracking_Items {

    @SerializedName("cTagTrackingItemId")
    public int cTagTrackingItemId;

    @SerializedName("cTagTrackingTypeId")
    public int cTagTrackingTypeId;

    @SerializedName("cItemId")
    public int cItemId;

    @SerializedName("Required")
    public boolean Required;

    @SerializedName("active")
    public boolean active;
}
