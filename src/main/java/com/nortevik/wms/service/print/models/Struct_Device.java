package com.nortevik.wms.service.print.models;

/**
 * A label printer: its model and how it is reached, over "WIFI" (ipWifiAddress:portNumber) or
 * "BLUETOOTH" (bluetoothAddress). typeLabel says which labels it prints.
 */
public class Struct_Device {

    public String model = "";
    public String typeConnection = "";
    public String bluetoothAddress = "";
    public String ipWifiAddress = "";
    public int portNumber;
    public String typeLabel = "";

    /**
     * The printer list is an ArrayAdapter on a text field, which shows and writes back this text.
     */
    @Override
    public String toString() {
        return model;
    }
}
