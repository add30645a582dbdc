package com.nortevik.wms.model.pickTicket;

/**
 * One entry of an order's "BoxList" JSON. Gson fills it; no caller reads a member of it yet.
 */
public class Struct_Box {
}
