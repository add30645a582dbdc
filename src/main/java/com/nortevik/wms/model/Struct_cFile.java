package com.nortevik.wms.model;

/**
 * A catalog file (an item's image, or the printer logo) of the sync module "Files" (table
 * cFiles). UrlImage is where the file is downloaded from.
 */
public class Struct_cFile {

    public int cItemFileXrefId;
    public String UrlImage = "";

    private int cItemId;
    private int cFileId;
    private String nameFile = "";
    // 1 for the item's main image
    private int primary;
    private int active;

    public void setcItemId(int cItemId) {
        this.cItemId = cItemId;
    }

    public int getcItemId() {
        return cItemId;
    }

    public void setcFileId(int cFileId) {
        this.cFileId = cFileId;
    }

    public int getcFileId() {
        return cFileId;
    }

    public void setNameFile(String nameFile) {
        this.nameFile = nameFile;
    }

    public String getNameFile() {
        return nameFile;
    }

    public void setPrimary(int primary) {
        this.primary = primary;
    }

    public int getPrimary() {
        return primary;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getActive() {
        return active;
    }
}
