package com.nortevik.wms.service.print.models;

/**
 * The company header printed on labels, tickets and PDFs, built from the CompanyName,
 * CompanyAddress and CompanySlogan config rows (AppMgr.getCompanyHeader).
 */
public class Struct_Company {

    public String companyName = "";
    public String lineAddress = "";
    public String lineCity = "";
    public String linePhone = "";
    public String slogan = "";

    public Struct_Company() {
    }

    public Struct_Company(String companyName, String lineAddress, String lineCity, String linePhone, String slogan) {
        this.companyName = companyName;
        this.lineAddress = lineAddress;
        this.lineCity = lineCity;
        this.linePhone = linePhone;
        this.slogan = slogan;
    }
}
