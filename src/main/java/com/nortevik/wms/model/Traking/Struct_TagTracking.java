/*
 * Holds one tracking line for an item: header and detail ids, the source location and an optional
 * target location, the expected quantity, the picked quantity and the list of tracking values.
 * With Gson's default settings the transient fields are skipped, so they live only in memory:
 * order id, unit of measure, lot, expiry and the new/picked/check flags. The helpers treat
 * quantityPicked, or its difference from quantity, as whole cases before the point and a fraction
 * of packSize after it.
 */
package com.nortevik.wms.model.Traking;

import com.google.gson.annotations.SerializedName;
import com.nortevik.wms.model.Struct_UM;

import java.util.ArrayList;
import java.util.Locale;

public class Struct_TagTracking {

    @SerializedName("pkId")
    public int pkId;

    //CABECERA
    @SerializedName("cTagTrackingId")
    public int cTagTrackingId;

    @SerializedName("cOrderTrackingXrefId")
    public int cOrderTrackingXrefId;

    //DETALLE
    @SerializedName("cTagTrackingXrefId")
    public int cTagTrackingXrefId;

    @SerializedName("cItemId")
    public int cItemId;

    @SerializedName("cItemUMId")
    public int cItemUMId;

    @SerializedName("cWarehouseId")
    public int cWarehouseId;

    @SerializedName("cWarehouseLocationId")
    public int cWarehouseLocationId;

    @SerializedName("LocationCode")
    public String cWarehouseLocation = "";

    @SerializedName("UnitType")
    public String unitType;


    @SerializedName("UnitTypeCode")
    public String unitTypeCode;

    /**
     * Reads either quantity or Qty from JSON, but writes quantity.
     */
    @SerializedName(value = "quantity", alternate = "Qty")
    public double quantity;

    @SerializedName("active")
    public boolean active = true;

    public transient int cOrderId;

    @SerializedName("LineNumber")
    public int lineNumber;

    @SerializedName("TrackingValues")
    public ArrayList<Struct_TagTracking_Type> trackingValues = new ArrayList<>();

    @SerializedName("cTagTypeId")
    public int cTagTypeId;

    @SerializedName("quantityPicked")
    public double quantityPicked;

    @SerializedName("Approved")
    public boolean approved;

    @SerializedName("pickLocation")
    public String pickLocation = "";

    public int inventoried;

    public transient boolean checkTagValue;

    @SerializedName("LocationCodeTo")
    public String cWarehouseLocationTo = "";

    @SerializedName("cWarehouseLocationIdTo")
    public int cWarehouseLocationIdTo;

    @SerializedName("cImpOrderItemXrefId")
    public int cImpOrderItemXrefId;

    public transient Struct_UM um = new Struct_UM();
    public transient boolean isNew = false;
    public transient String expirationDate = "";
    public transient String lotNumber;
    public double quantityTo;

    public double getDiffQtyPicked() {
        return quantityPicked - quantity;
    }

    public String getDiffQtyFromTrackingLine(int packSize) {
        int cases = (int) getDiffQtyPicked();
        // cases carries the sign and truncates toward zero, so this leaves the positive fraction.
        // Picked 1.5 against 2 gives a difference of -0.5, 0 cases and a fraction of 0.5.
        double result = Math.abs(getDiffQtyPicked()) - Math.abs(cases);

        int units = (int) (Math.round(result * packSize));

        if (units > 0) {
            // The "-" is added only when cases is 0, because %d already shows the sign otherwise.
            // With packSize 12 the case above gives "-0 [6U]", and a difference of -1.25 with
            // packSize 8 gives "-1 [2U]".
            return String.format(Locale.getDefault(), "%s%d [%dU]",
                    cases == 0 && getDiffQtyPicked() < 0 ? "-" : "", cases, units);
        } else {
            // Reached when the fraction rounds to no units: a difference of -0.01 with packSize 12
            // gives "0".
            return String.valueOf(cases);
        }
    }

    public int getQtyCases() {
        return (int) quantityPicked;
    }

    public int getQtyUnits(int packSize) {
        double result = quantityPicked - ((int) quantityPicked);
        return (int) (Math.round(result * packSize));
    }


    transient public boolean isPicked;

    public transient String cItemUM;
}
