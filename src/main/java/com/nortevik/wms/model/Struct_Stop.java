package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

/**
 * A delivery stop of a truck's route: the customer and the order in which the truck visits it.
 */
public class Struct_Stop {

    @SerializedName("sortId")
    public int sortId;

    @SerializedName("stopNumber")
    public int stopNumber;

    @SerializedName("accountName")
    public String accountName = "";

    @SerializedName("accountAddress")
    public String accountAddress = "";
}
