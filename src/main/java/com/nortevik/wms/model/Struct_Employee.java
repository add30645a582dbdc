package com.nortevik.wms.model;

/**
 * An employee of the sync module "Employees" (table cEmployee), e.g. a sales rep.
 */
public class Struct_Employee {

    public int cEmployeeId;
    public int cContactId;
    public int cDeptId;
    public String name = "";
    // 1 or 0, from AppMgr.getBooleanInt
    public int active;
}
