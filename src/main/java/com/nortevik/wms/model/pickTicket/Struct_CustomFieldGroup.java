package com.nortevik.wms.model.pickTicket;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A custom field a pick ticket line asks for ("CustomFieldGroup1"). cDataTypeId: 1 text, 2 date,
 * 3 decimal, 4 number. Required: 1 when a value must be entered for a picked line.
 */
public class Struct_CustomFieldGroup {

    @SerializedName("Description")
    public String Description = "";

    @SerializedName("CustomFieldValue")
    public String CustomFieldValue = "";

    @SerializedName("cDataTypeId")
    public int cDataTypeId;

    @SerializedName("Required")
    public int Required;

    public transient boolean isValid;

    /**
     * The keys are the Gson names above, so the line stored in cDetailPickTicket reads back into
     * this class.
     */
    public JSONObject getJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("Description", Description);
            json.put("CustomFieldValue", CustomFieldValue);
            json.put("cDataTypeId", cDataTypeId);
            json.put("Required", Required);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
