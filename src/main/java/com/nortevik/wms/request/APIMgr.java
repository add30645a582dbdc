package com.nortevik.wms.request;

import android.content.Context;

/**
 * One instance per process. MainActivity and LoginActivity store it in AppMgr.ApiMgr; WHttp keeps
 * no shared state, so nothing more is held here.
 */
public class APIMgr {

    private static APIMgr instance;

    private APIMgr() {
    }

    public static synchronized APIMgr getInstance(Context context) {
        if (instance == null)
            instance = new APIMgr();
        return instance;
    }
}
