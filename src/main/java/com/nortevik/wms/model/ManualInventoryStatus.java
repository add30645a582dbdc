package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

/**
 * A status of the sync module "Manual Inventory Status" (table cManualInventoryStatus). The server
 * sends it through get_DropdownListV2, the procedure that gives the vendors as ValueID and
 * Description. The accessors carry a capital C, the names DBHelper calls.
 */
public class ManualInventoryStatus {

    @SerializedName("ValueID")
    private int cManualInventoryStatusId;

    @SerializedName("Description")
    private String cManualInventoryStatus;

    public int getCManualInventoryStatusId() {
        return cManualInventoryStatusId;
    }

    public void setCManualInventoryStatusId(int cManualInventoryStatusId) {
        this.cManualInventoryStatusId = cManualInventoryStatusId;
    }

    public String getCManualInventoryStatus() {
        return cManualInventoryStatus;
    }

    public void setCManualInventoryStatus(String cManualInventoryStatus) {
        this.cManualInventoryStatus = cManualInventoryStatus;
    }

    public Struct_Dropdown castToDropdownOption() {
        return new Struct_Dropdown(cManualInventoryStatusId, cManualInventoryStatus);
    }
}
