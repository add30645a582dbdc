package com.nortevik.wms.model;

import com.nortevik.wms.model.pickTicket.Struct_Order;

import java.util.ArrayList;

/**
 * One invoice of a truck load with its items, as PdfService.createPackingListTable prints it.
 */
public class PackingList {

    public Struct_Order invoice;
    public ArrayList<Struct_Item> items = new ArrayList<>();
}
