/*
 * Holds one status id and its label; Gson maps the keys cPickStatusId and cPickStatus onto the
 * private fields, and the accessors drop the c, so callers use getPickStatusId and getPickStatus.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

/**
 * A pick status of the sync module "Pick Status" (table cPickStatus).
 */
public class PickStatus {

    @SerializedName("cPickStatusId")
    private int pickStatusId;

    @SerializedName("cPickStatus")
    private String pickStatus;

    public int getPickStatusId() {
        return pickStatusId;
    }

    public void setPickStatusId(int pickStatusId) {
        this.pickStatusId = pickStatusId;
    }

    public String getPickStatus() {
        return pickStatus;
    }

    public void setPickStatus(String pickStatus) {
        this.pickStatus = pickStatus;
    }
}
