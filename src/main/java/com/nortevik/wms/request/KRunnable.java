package com.nortevik.wms.request;

import com.nortevik.wms.MainLogic.AppMgr;

import org.json.JSONException;

/**
 * Drives the sync screens one request at a time: the current module and page go to
 * AppMgr.performSyncProcessModules, whose answer reaches the screen's callback, which then asks for
 * the next page, the next module, or a retry (run). The request itself runs off the main thread
 * in WHttp, so these calls return at once.
 */
public class KRunnable implements Runnable {

    private String module;
    private final CallbackRequest callbackRequest;
    private int page;

    public KRunnable(String module, CallbackRequest callbackRequest, int page) {
        this.module = module;
        this.callbackRequest = callbackRequest;
        this.page = page;
    }

    public void start() {
        run();
    }

    /** Sends the current module and page (again, on a retry). */
    @Override
    public void run() {
        try {
            AppMgr.performSyncProcessModules(module, callbackRequest, page);
        } catch (JSONException e) {
            // The callers' dialog lambdas can't throw: a body that can't be built is only logged.
            e.printStackTrace();
        }
    }

    /** skip is the callers' row offset; the request carries the page number alone. */
    public void nextPage(Integer skip, int page) {
        this.page = page;
        run();
    }

    public void nextModule(String module) {
        this.module = module;
        this.page = 1;
        run();
    }
}
