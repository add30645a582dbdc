package com.nortevik.wms.model;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * A dashboard tile: its name, icon and security right, the activity it opens with its bundle, and
 * the sync modules that run before it opens (null or empty: none). Not for Gson: it holds a Class
 * and a Bundle.
 */
public class Struct_Module {

    public String nameModule = "";
    public String security = "";
    public int iconModule;
    // -1 when the tile opens without asking about pending transactions
    public int confirmPendingTransactions;
    public Class<?> activityTo;
    public Bundle bundle;
    public ArrayList<String> syncModules;
    // Non-zero on the tile that shows the count of pending transactions
    public int hasBadge;
}
