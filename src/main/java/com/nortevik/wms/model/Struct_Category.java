package com.nortevik.wms.model;

import java.util.ArrayList;

/**
 * An item category of the sync module "Categories" (table cCategory). Filled through its setters;
 * the id getters box the int, as in Struct_WHLocation, and never return null.
 */
public class Struct_Category {

    private int cItemGroupId;
    private String nameCategory = "";
    private String oldName = "";
    private String parentName = "";
    private String orgChartPathLabel = "";
    private String non_Parenth = "";
    private int active;
    private int cParentItemGroupId;
    private int sortId;

    // Number of items in the category, filled by DBHelper.getCategoriesAll
    public int categoryCount;
    // The child categories, filled when the category list is drawn
    public ArrayList<Struct_Category> categoriesChild = new ArrayList<>();

    public void setcItemGroupId(int cItemGroupId) {
        this.cItemGroupId = cItemGroupId;
    }

    public Integer getcItemGroupId() {
        return cItemGroupId;
    }

    public void setNameCategory(String nameCategory) {
        this.nameCategory = nameCategory;
    }

    public String getNameCategory() {
        return nameCategory;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public String getOldName() {
        return oldName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setOrgChartPathLabel(String orgChartPathLabel) {
        this.orgChartPathLabel = orgChartPathLabel;
    }

    public String getOrgChartPathLabel() {
        return orgChartPathLabel;
    }

    public void setNon_Parenth(String non_Parenth) {
        this.non_Parenth = non_Parenth;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getActive() {
        return active;
    }

    public void setcParentItemGroupId(int cParentItemGroupId) {
        this.cParentItemGroupId = cParentItemGroupId;
    }

    public Integer getcParentItemGroupId() {
        return cParentItemGroupId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public int getSortId() {
        return sortId;
    }
}
