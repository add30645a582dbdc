package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

/**
 * A delivery status reason of the sync module "Item Status" (table ldDeliveryItemStatus). The
 * accessors carry a capital C (getCDeliveryItemStatusId), the names DBHelper calls.
 */
public class DeliveryItemStatus {

    @SerializedName("cDeliveryItemStatusId")
    private int cDeliveryItemStatusId;

    @SerializedName("DeliveryItemStatus")
    private String deliveryStatus;

    public int getCDeliveryItemStatusId() {
        return cDeliveryItemStatusId;
    }

    public void setCDeliveryItemStatusId(int cDeliveryItemStatusId) {
        this.cDeliveryItemStatusId = cDeliveryItemStatusId;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public Struct_Dropdown castToDropdownOption() {
        return new Struct_Dropdown(cDeliveryItemStatusId, deliveryStatus);
    }
}
