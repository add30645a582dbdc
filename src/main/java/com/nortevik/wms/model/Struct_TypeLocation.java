package com.nortevik.wms.model;

/**
 * A kind of warehouse location (e.g. 1 Stock, 6 Picking) to filter the location list by.
 */
public class Struct_TypeLocation {

    public int id;
    public String name;

    public Struct_TypeLocation(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
