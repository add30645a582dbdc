/*
 * Vendor account as read by Gson, plus two transient fields the service payload never fills.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Struct_Vendor {

    @SerializedName("cAccountId")
    public int cAccountId;
    @SerializedName("company")
    public String company;
    @SerializedName("zipCode")
    public String zipCode;
    @SerializedName("addressLine")
    public String addressLine;
    @SerializedName("accountNumber")
    public int accountNumber;
    @SerializedName("stateCode")
    public String stateCode;
    @SerializedName("Phone")
    public String Phone;
    @SerializedName("email")
    public String email;
    @SerializedName("contact")
    public String contact;
    @SerializedName("lastPODate")
    public String lastPODate;
    @SerializedName("city")
    public String city;
    /**
     * Transient, so Gson neither reads nor writes it and it must be filled by calling code.
     */
    public transient ArrayList<Struct_PurchaseOrder> purchaseOrders = new ArrayList<>();
    public transient String expectedDate;

    public Struct_Vendor(){}
    /**
     * Sets only the id and company; other fields keep Java defaults of null or 0.
     */
    public Struct_Vendor(int cAccountId, String company){
        this.cAccountId=cAccountId;
        this.company=company;
    }

    /**
     * Returns only the company name, which may be null; this is the text shown wherever the object
     * is turned into a string.
     */
    @Override
    public String toString() {
        return company;
    }
}
