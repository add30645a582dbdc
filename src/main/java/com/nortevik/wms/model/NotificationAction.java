package com.nortevik.wms.model;

/**
 * A PubNub message of type "action", read by Gson. typeValue names the action (e.g. "logout"),
 * to the login it is meant for and device the device that sent it. The "" defaults hold when a
 * key is missing, so the dashboard can compare them without a null check.
 */
public class NotificationAction {

    private String typeValue = "";
    private String to = "";
    private String device = "";

    public String getTypeValue() {
        return typeValue;
    }

    public String getTo() {
        return to;
    }

    public String getDevice() {
        return device;
    }
}
