/*
 * Holds one random-weight detail line for Gson: weight, label, extra data, order and line links,
 * and optional dates, GTIN and serial.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Struct_DetailRandomWeight {

    public double Weight;
    public String Label;
    public String extraData = "";
    // The server's lines carry "IsActive" (Struct_Item writes it so by hand); the local store keeps "isActive".
    @SerializedName(value = "isActive", alternate = "IsActive")
    public int isActive = 1;

    public int lineNumber;
    public int cTagTrackingXrefId;
    public int cOrderId;

    public String productionDate;
    public String packagingDate;
    public String GTIN;
    public String serialNumber;

    public Struct_DetailRandomWeight(){

    }

    public Struct_DetailRandomWeight(double Weight, String Label, String extraData, int _lineNumber, int _cOrderId, int _cTagTrackingXrefId) {
        // Double.toString feeds BigDecimal the short decimal text rather than the binary
        // expansion. It then rounds half up to five places, so 1.234565 becomes 1.23457.
        this.Weight = new BigDecimal(Double.toString(Weight)).setScale(5, RoundingMode.HALF_UP).doubleValue();
        this.Label = Label;
        this.extraData = extraData;
        this.lineNumber = _lineNumber;
        this.cOrderId = _cOrderId;
        this.cTagTrackingXrefId = _cTagTrackingXrefId;
    }

}
