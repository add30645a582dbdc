package com.nortevik.wms.model;

/**
 * A reason for a quantity difference, shown in a dropdown.
 */
public class Struct_Reason {

    public String reasonName;
    public int reasonValue;

    public Struct_Reason(String reasonName, int reasonValue) {
        this.reasonName = reasonName;
        this.reasonValue = reasonValue;
    }

    /**
     * The dropdown shows and writes back this text.
     */
    @Override
    public String toString() {
        return reasonName;
    }
}
