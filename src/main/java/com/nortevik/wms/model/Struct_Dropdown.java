/*
 * Pairs a numeric value ID with a description, and toString returns that description.
 */
package com.nortevik.wms.model;

public class Struct_Dropdown {
    public int ValueID;
    public String Description;

    public Struct_Dropdown(){

    }

    public Struct_Dropdown(int valueID, String description) {
        this.ValueID = valueID;
        this.Description = description;
    }

    @Override
    public String toString() {
        return Description;
    }

}
