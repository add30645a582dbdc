/*
 * Describes a delivery truck: its load progress (loaded and pending counts, stops, invoices) and
 * its capacity and route limits, mostly filled by Gson from the @SerializedName keys. A second
 * group of private fields (barcode, sortId, code, cTruckId) is set through the five-argument
 * constructor and the accessors. That group shares name with the JSON key TruckName. toString
 * returns the bare name, so anywhere the object is shown as text, only the name appears.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

public class Struct_cTruck {


    @SerializedName("cDeliveryTruckId")
    public int cDeliveryTruckId;

    @SerializedName("TruckName")
    public String name;

    @SerializedName("Plate")
    public String plate;

    @SerializedName("Loaded")
    public int loaded;

    @SerializedName("PendingLoad")
    public int pendingLoad;

    @SerializedName("TruckLoaded")
    public int truckLoaded;

    @SerializedName("PendingLoadStop")
    public int pendingLoadStop;

    @SerializedName("LoadedStop")
    public int loadedStop;

    @SerializedName("TotalStop")
    public int totalStop;

    @SerializedName("startDeliveryLocationId")
    public int startDeliveryLocationId;

    @SerializedName("endDeliveryLocationId")
    public int endDeliveryLocationId;

    @SerializedName("startTime")
    public String startTime;

    @SerializedName("endTime")
    public String endTime;

    @SerializedName("TotalWeight")
    public double totalWeight;

    @SerializedName("TotalQty")
    public double totalQty;

    @SerializedName("TotalUnits")
    public double totalUnits;

    @SerializedName("TotalInvoices")
    public int totalInvoices;

    @SerializedName("maxWeight")
    public double maxWeight;

    @SerializedName("maxVolume")
    public double maxVolume;

    @SerializedName("minimumVisits")
    public int minimumVisits;

    @SerializedName("strickStart")
    public boolean strickStart;

    private String barcode;
    private String sortId;
    private String code;
    /**
     * getcTruckId reads this boxed field, not cDeliveryTruckId, and the field is null after the
     * no-argument constructor. Struct_Order accepts the cDeliveryTruckId key as its own cTruckId.
     */
    private Integer cTruckId;

    public Struct_cTruck() {
    }


    /**
     * Leaves every JSON-mapped field except name at its default, so counts, weights and times are
     * zero or null on trucks built this way.
     */
    public Struct_cTruck(Integer cTruckId, String name, String barcode, String sortId, String code) {
        this.cTruckId = cTruckId;
        this.name = name;
        this.barcode = barcode;
        this.sortId = sortId;
        this.code = code;
    }


    public void setcTruckId(Integer cTruckId) {
        this.cTruckId = cTruckId;
    }

    public Integer getcTruckId() {
        return cTruckId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getSortId() {
        return sortId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
