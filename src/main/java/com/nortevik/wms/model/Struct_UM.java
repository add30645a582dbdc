/*
 * Describes one unit of measure for an item, read by Gson from keys such as Ratio and Code (or
 * UnitCode). Its ratio drives the quantity conversions in Struct_Item, and setNumberUnits fills
 * numberUnits for the label that toString shows.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class Struct_UM {
    @SerializedName("cItemUMId")
    public int cItemUMId;
    @SerializedName("cUnitTypeId")
    public int cUnitTypeId;


    @SerializedName("Description")
    public String description;
    @SerializedName(alternate = "UnitCode", value = "Code")
    public String code;
    @SerializedName("Ratio")
    public double ratio;
    @SerializedName("UnitType")
    public String unitType;

    @SerializedName("Active")
    public boolean active;

    public long numberUnits;

    @Override
    public String toString() {
        return code!=null?String.format(Locale.getDefault(),"%s [%s]",code,String.valueOf(numberUnits)):"";
    }

    /**
     * Ratio above 1 is taken as a count itself. Otherwise it is a fraction of totalUnits: ratio
     * 1/12 with 12 total gives 1.
     */
    public void setNumberUnits(int totalUnits){
        if (ratio > 1){
            numberUnits = Math.round(ratio);
        }else{
            numberUnits = Math.round(ratio * totalUnits);
        }
    }
}
