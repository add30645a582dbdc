package com.nortevik.wms.model.pickTicket;

/**
 * A picture taken for a transaction or an item (table cTempPic), kept as a file name until it is
 * uploaded.
 */
public class Struct_FileTemp {

    public int cPicId;
    public int transactionId;
    public int cTypeId;
    public String cFileName = "";
    // -1 pending upload, 1 taken before its header existed, 0 uploaded
    public int syncFlag;
    public int itemId;
    public int lineNumber;
    // Marks the item's current image in the catalog
    public boolean selected;
}
