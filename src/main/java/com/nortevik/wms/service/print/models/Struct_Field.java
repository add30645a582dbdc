package com.nortevik.wms.service.print.models;

/**
 * A label and its value, one cell pair of a PDF header table. Callers pass values straight from
 * the orders, which may be null.
 */
public class Struct_Field {

    public String label;
    public String value;

    public Struct_Field(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
