/*
 * Sends WHttp requests, built as AppMgr builds them, to a local WmsServer started once for the
 * class on a free port, and records what the callback receives. send() sets the callback, executes
 * the request, then pumps the Robolectric main looper until the callback has run or a deadline
 * passes. The tests cover a good and a bad login, two pages of item data, and a port with no
 * listener. The callback must run on the main thread and be delivered once.
 */
package com.nortevik.wms.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import stubs.WmsServer;

/**
 * WHttp against the WMS stand-in, with requests built as AppMgr builds them: the answer comes
 * back once, on the main thread, with the status the screens check.
 */
@RunWith(RobolectricTestRunner.class)
public class WHttpTest {

    /**
     * Shared by all tests: startServer sets both before any test runs and stopServer closes the
     * server after the last one.
     */
    private static WmsServer server;
    private static String appUrl;

    /** What the callback received, and whether it ran on the main thread. */
    private static class Answer {
        String response;
        /**
         * Starts at -1 so a status that was never delivered differs from 0, the status expected
         * when no server answers.
         */
        int statusCode = -1;
        String module;
        boolean onMainThread;
        /**
         * send() keeps waiting while this is 0, and a test asserting 1 fails if the callback is
         * delivered twice.
         */
        int calls;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; server.port() reports the one actually bound.
        server = WmsServer.start(0);
        appUrl = "http://127.0.0.1:" + server.port();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void loginWithRightPasswordAnswersTokenOnMainThread() throws Exception {
        Answer answer = send(login("admin", "admin123"));

        assertTrue(answer.onMainThread);
        assertEquals(1, answer.calls);
        assertEquals(200, answer.statusCode);
        assertEquals("Login", answer.module);
        // The body is a JSON array whose first object carries the application's own code and, on
        // success, the token.
        JSONObject row = new JSONArray(answer.response).getJSONObject(0);
        assertEquals(200, row.getInt("code"));
        assertTrue(row.getString("token").length() > 0);
    }

    @Test
    public void loginWithWrongPasswordAnswersServerMessage() throws Exception {
        Answer answer = send(login("admin", "wrong"));

        assertTrue(answer.onMainThread);
        // A wrong password still comes back with HTTP 200; the failure shows only in the body's
        // code and its descripcion text.
        assertEquals(200, answer.statusCode);
        JSONObject row = new JSONArray(answer.response).getJSONObject(0);
        assertNotEquals(200, row.getInt("code"));
        assertTrue(row.getString("descripcion").length() > 0);
    }

    @Test
    public void dataPostPagesPastPageSize() throws Exception {
        String token = new JSONArray(send(login("admin", "admin123")).response).getJSONObject(0).getString("token");

        JSONArray first = new JSONArray(send(items(token, 1)).response);
        JSONArray second = new JSONArray(send(items(token, 2)).response);

        // With a page size of 4 the first page is full. A non-empty second page whose first
        // cItemId differs shows that paging moved on rather than repeating page 1.
        assertEquals(4, first.length());
        assertTrue(second.length() > 0 && second.length() <= 4);
        assertNotEquals(first.getJSONObject(0).getInt("cItemId"), second.getJSONObject(0).getInt("cItemId"));
    }

    @Test
    public void noServerAnswersZeroOnMainThread() throws Exception {
        int closedPort;
        // The socket takes a free port and is closed straight away, so the port number is known
        // and has no listener when the request is sent.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        WHttp request = login("admin", "admin123");
        // Only the URL of an otherwise normal login request is replaced.
        request.urlPath = "http://127.0.0.1:" + closedPort + "/ApiModel/api/Login/Post";

        Answer answer = send(request);

        assertTrue(answer.onMainThread);
        assertEquals(0, answer.statusCode);
    }

    /** As AppMgr.performNewLoginRequest builds it. */
    private static WHttp login(String user, String password) throws Exception {
        WHttp request = new WHttp();
        request.body = new JSONObject().put("user", user).put("password", password);
        request.module = "Login";
        request.method = 1;
        request.urlPath = appUrl + "/ApiModel/api/Login/Post";
        return request;
    }

    /** The Items page request of AppMgr.performSyncProcessModules, with a page size of 4. */
    private static WHttp items(String token, int page) throws Exception {
        JSONArray element = new JSONArray()
                .put(new JSONObject().put("parameterName", "lastSync").put("parameterValue", "01/01/2010 00:00:00"))
                .put(new JSONObject().put("parameterName", "UserId").put("parameterValue", "11"))
                .put(new JSONObject().put("parameterName", "currentPage").put("parameterValue", page))
                .put(new JSONObject().put("parameterName", "pageSize").put("parameterValue", 4));
        WHttp request = new WHttp();
        request.method = 1;
        request.module = "Items";
        request.body = new JSONObject().put("token", token).put("source", "app_wms_get_items").put("element", element);
        request.urlPath = appUrl + "/ApiModel/api/Data/Post";
        return request;
    }

    /** Executes and runs the main looper until the callback has come, and a little longer to catch a second one. */
    private static Answer send(WHttp request) throws InterruptedException {
        Answer answer = new Answer();
        request.callbackRequest = (response, statusCode, errorMessage, module) -> {
            answer.response = response;
            answer.statusCode = statusCode;
            answer.module = module;
            // Records which looper ran the callback, since screens update views from it.
            answer.onMainThread = Looper.myLooper() == Looper.getMainLooper();
            answer.calls++;
        };
        request.execute();
        long end = System.currentTimeMillis() + 20000;
        // Sleeping lets WHttp's background work progress, and idle() runs whatever it has posted
        // to the main looper. The loop gives up after 20 seconds of real time.
        while (answer.calls == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 50 ms and one more idle, so a second delivery would be counted before the
        // caller checks calls.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer", answer.calls > 0);
        return answer;
    }
}
