package com.nortevik.wms.model;

/**
 * The PubNub keys, channel, device uuid and last time token, filled from the config rows
 * PNpubKey, PNsubKey, tenantId and PubNubTimeToken.
 */
public class PnSetting {

    private String pnPubKey = "";
    private String pnSubKey = "";
    private String pnChannelName = "";
    private String pnUuid = "";
    // A primitive long, so the dashboard's != against a message time token compares values.
    private long pnTimeToken;

    public String getPnPubKey() {
        return pnPubKey;
    }

    public void setPnPubKey(String pnPubKey) {
        this.pnPubKey = pnPubKey;
    }

    public String getPnSubKey() {
        return pnSubKey;
    }

    public void setPnSubKey(String pnSubKey) {
        this.pnSubKey = pnSubKey;
    }

    public String getPnChannelName() {
        return pnChannelName;
    }

    public void setPnChannelName(String pnChannelName) {
        this.pnChannelName = pnChannelName;
    }

    public String getPnUuid() {
        return pnUuid;
    }

    public void setPnUuid(String pnUuid) {
        this.pnUuid = pnUuid;
    }

    public long getPnTimeToken() {
        return pnTimeToken;
    }

    public void setPnTimeToken(long pnTimeToken) {
        this.pnTimeToken = pnTimeToken;
    }
}
