package com.nortevik.wms.model;

/**
 * A user's access to one app area, from the sync module "User Security" (table cUserSecurity).
 */
public class Struct_Security {

    // "cAppAreaId" on the server
    public int appAreaId;
    public String name = "";
    public String access = "";
}
