package com.nortevik.wms.model.Traking;

import com.google.gson.annotations.SerializedName;

/**
 * The value of one tracking type on one tracking tag, from the sync module "Tracking Values"
 * (table cTagTrackingXref).
 */
public class Struct_TagTracking_Xref {

    @SerializedName("cTagTrackingId")
    public int cTagTrackingID;

    @SerializedName("cTagTrackingTypeId")
    public int cTagTrackingTypeId;

    /**
     * DBHelper binds it with bindString, which throws on null, so it starts as "".
     */
    @SerializedName("TrackingValue")
    public String TrackingValue = "";
}
