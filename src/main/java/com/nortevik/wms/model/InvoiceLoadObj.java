package com.nortevik.wms.model;

/**
 * The invoice a truck load is working on, rebuilt from the order config keys when a load in
 * progress is recovered.
 */
public class InvoiceLoadObj {

    public int cInvoiceId;
    public int cAccountId;
    public String accountName = "";
    public String shipToAddress = "";
}
