package com.nortevik.wms.model;

/**
 * One entry of an order line's "WarehouseInStock" JSON. Gson fills it; no caller reads a member
 * of it yet.
 */
public class ObjPickWarehouseItem {
}
