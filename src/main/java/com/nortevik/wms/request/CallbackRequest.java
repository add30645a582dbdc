package com.nortevik.wms.request;

/**
 * The answer of one WHttp request, delivered once on the main thread: the body text, the HTTP
 * status (0 when no answer came, 408 on a timeout, as Common names them), an error text for the
 * dialogs, and the WHttp.module the request carried (null when none was set).
 */
public interface CallbackRequest {
    void onResponse(String response, int statusCode, String errorMessage, String module);
}
