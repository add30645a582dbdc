package com.nortevik.wms.model;

/**
 * One of an item's custom fields, read from a cItem customField column stored as "label|value",
 * e.g. "Color|Red".
 */
public class CustomField {

    public String label = "";
    public String value = "";

    /**
     * Gson builds Struct_Item's customFields through this constructor, so the "" defaults hold.
     */
    public CustomField() {
    }

    public CustomField(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
