package com.nortevik.wms.model.Traking;

import com.google.gson.annotations.SerializedName;

/**
 * A tracking type (lot, expiration date, serial, ...), and on a tracking line the value it has
 * there. Gson reads it from the sync module "Tracking Types" (table cTagTrackingType) and from
 * "TrackingValues" / "Tracking" arrays, and writes it back in the tracking lines sent to the
 * server and kept in local JSON columns.
 */
public class Struct_TagTracking_Type {

    @SerializedName("cTagTrackingTypeId")
    public int cTagTrackingTypeId;

    /**
     * DBHelper binds code, description and dataType with bindString, which throws on null, so they
     * start as "".
     */
    @SerializedName("Code")
    public String code = "";

    @SerializedName("Description")
    public String description = "";

    @SerializedName("Scannable")
    public int Scannable;

    @SerializedName("active")
    public boolean active;

    // Used in a switch: the kind of value (text, date, number, ...)
    @SerializedName("cTagTrackingDataTypeId")
    public int cTagTrackingDataTypeId;

    // Column Description1 of cTagTrackingType
    @SerializedName("DataType")
    public String dataType = "";

    @SerializedName("TrackingValue")
    public String trackingValue = "";

    @SerializedName("Required")
    public boolean required;

    @SerializedName("isEditable")
    public boolean isEditable;

    // Screen state only
    public transient boolean searchActive;
    public transient boolean isValid;
}
