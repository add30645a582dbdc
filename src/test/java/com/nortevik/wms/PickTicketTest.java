/*
 * Drives the pick-ticket screens through Robolectric on a phone-sized screen. It uses AppDriver's
 * helpers to log in, follow started activities, click texts and wait on conditions. Each test
 * opens a ticket with openTicket and usually moves it to picking with startPicking. Dialogs are
 * answered through yes() or the latest dialog's buttons, and scans go in through
 * ScanEngine.trigger. Results are then checked by posting token/source/element requests to the
 * local WMS server whose port AppDriver holds. The main looper has to be idled after each click so
 * the dialogs and posted work it causes exist before the next step.
 */
package com.nortevik.wms;

import static com.nortevik.wms.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.PickTicketActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.scanengine.ScanEngine;

/**
 * Pick Ticket and Pick & Pack from their dashboard tiles, on the stand-in's tickets: 1001 (pick
 * ticket: two orders, a random-weight cheese among its items), 1002 (pick & pack: rice and oil in
 * boxes 1 and 2). On a phone-sized screen, so the weight list fits under the weight form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PickTicketTest {

    @Test
    public void pickAndPackTicketPickedInFullIsSentAndFulfilled() throws Exception {
        // Ticket 1002 is a pick & pack ticket, so the Boxes tab is present.
        View root = openTicket("admin", "admin123", "Pick and Pack", "PT#1002");
        clickText(root, "Boxes");
        assertNotNull(findText(root, "[RCE-005] Long Grain Rice 5kg"));
        assertNotNull(findText(root, "Box 2"));
        startPicking(root);

        scan("750100000059");
        // Scanning the rice label asks to confirm its item name and quantity 2.
        assertTrue(dialogTexts().contains("Long Grain Rice 5kg. 2 ?"));
        yes();
        scan("750100000066");
        yes();
        clickText(root, "Finished");
        assertTrue(dialogTexts().get(1).startsWith("Finish this pick ticket?"));
        yes();
        // The fulfilled label appears only once the server has taken the finished ticket.
        waitFor(() -> findText(root, "Fulfilled 1/1") != null);

        // Reads on-hand quantities at location level from the server, showing that sending the
        // ticket changed stock.
        assertEquals(23, stock(5, 102), 0);
        assertEquals(15, stock(6, 103), 0);
        clickText(root, "Fulfilled 1/1");
        // Tapping the fulfilled label opens a dialog with the invoice number and reference.
        waitFor(() -> dialogTexts().contains("Invoice created #4002\nRef. number: SO-3003"));
    }

    @Test
    public void shortPickWithANoteIsSentShort() throws Exception {
        View root = openTicket("admin", "admin123", "Pick Ticket", "PT#1001");
        startPicking(root);

        scan("750100000011");
        yes();
        clickText(row(root, "WTR-002"), "Spring Water 500ml");
        ((android.widget.TextView) root.findViewById(R.id.edtNote)).setText("Bay 1 empty");
        clickText(root, "Finished");
        assertTrue(dialogTexts().get(1).startsWith("Some lines are not picked in full.\nFinish this pick ticket?"));
        yes();
        // The picking list disappears once the ticket has been sent and the screen left.
        waitFor(() -> root.findViewById(R.id.recyclerTicket) == null);

        // Lines come back in ticket order: index 0 is the scanned line and index 1 is the unpicked
        // one.
        JSONArray items = read("app_wms_get_tracking_pickticket_items", "PickTicketIds", "1001");
        assertEquals(6, items.getJSONObject(0).getDouble("QtyPicked"), 0);
        assertEquals(0, items.getJSONObject(1).getDouble("QtyPicked"), 0);
        assertEquals("Bay 1 empty", items.getJSONObject(1).getString("ItemNote"));
        assertEquals(42, stock(1, 101) + stock(1, 102), 0);
        assertEquals(4, read("app_wms_get_pick_ticket", "PickTicketStatus", "0", "WMSPickIds", "1001").getJSONObject(0).getInt("WMSPickStatusId"));
    }

    @Test
    public void keepingTheShortRowLeftOpensTheNextRowsConfirmation() throws Exception {
        View root = openTicket("admin", "admin123", "Pick Ticket", "PT#1001");
        startPicking(root);

        // + on APL-001 asks to confirm its full quantity; declined, the row stays at 0
        row(root, "APL-001").findViewById(R.id.addBtn).performClick();
        idle();
        // Declining keeps the row at 0, which sets up the short row the next tap asks about.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        idle();
        // + on WTR-002 first asks whether to keep APL-001 short; kept, WTR-002's own confirmation follows
        row(root, "WTR-002").findViewById(R.id.addBtn).performClick();
        idle();
        assertTrue(dialogTexts().contains("Apple Juice 1L was left with 0 picked, not the quantity required. Keep it?"));
        yes();
        // Prints every dialog text if no dialog starts with the water's name.
        assertTrue(dialogTexts().toString(), dialogTexts().stream().anyMatch(text -> text.startsWith("Spring Water 500ml. ")));
    }

    @Test
    public void randomWeightsAreResumedAfterARestart() throws Exception {
        View root = openTicket("admin", "admin123", "Pick Ticket", "PT#1001");
        startPicking(root);

        // Opens the weight screen for the random-weight cheese row.
        row(root, "CHS-003").findViewById(R.id.layoutQtyWeight).performClick();
        idle();
        weigh(root, "12.5");
        weigh(root, "9.75");
        // The label is nested inside the weight row, so the loop below walks up parents to the
        // layoutRandomWeight container that holds the delete button.
        View weight = findText(root, "1 - 12.5 Lb");
        while (weight.getId() != R.id.layoutRandomWeight) weight = (View) weight.getParent();
        weight.findViewById(R.id.btnDeleteRW).performClick();
        yes();
        // Closing the weight screen leaves 9.75 as the only weight kept.
        root.findViewById(R.id.closeLayoutDetailRW).performClick();
        idle();

        // The app stops and starts again: the dashboard resumes the ticket where it was
        Robolectric.buildActivity(MainActivity.class).setup();
        // The relaunch starts the dashboard, which starts the pick ticket again; each is built in
        // turn.
        follow(DashBoardActivity.class);
        View resumed = follow(PickTicketActivity.class).getWindow().getDecorView();
        waitFor(() -> resumed.findViewById(R.id.recyclerTicket) != null && findText(resumed, "APL-001") != null);
        View cheese = row(resumed, "CHS-003");
        // Of 12.5 and 9.75, only 9.75 survived the delete, so the row shows one weight.
        assertNotNull(findText(cheese, "Qty: 1"));
        assertNotNull(findText(cheese, "9.75 Lb"));

        clickText(resumed, "Finished");
        yes();
        waitFor(() -> resumed.findViewById(R.id.recyclerTicket) == null);
        // Index 2 is the cheese line, the third in ticket order.
        JSONObject sent = read("app_wms_get_tracking_pickticket_items", "PickTicketIds", "1001").getJSONObject(2);
        assertEquals(1, sent.getDouble("QtyPicked"), 0);
        assertEquals(9.75, sent.getDouble("weight"), 0);
        JSONArray weights = sent.getJSONArray("WeightItem");
        double active = 0;
        // Only entries with IsActive 1 count. A deleted weight sent with another flag adds
        // nothing, so the sum is 9.75.
        for (int i = 0; i < weights.length(); i++)
            if (weights.getJSONObject(i).getInt("IsActive") == 1) active += weights.getJSONObject(i).getDouble("Weight");
        assertEquals(9.75, active, 0);
        assertEquals(9.75, read("app_wms_get_pick_ticket", "PickTicketStatus", "0", "WMSPickIds", "1001").getJSONObject(0).getDouble("WeightOrder"), 0);
    }

    @Test
    public void aTicketSomeoneElseStartedIsNotPicked() throws Exception {
        View root = openTicket("admin", "admin123", "Pick Ticket", "PT#1001");
        // Carl starts it on his device meanwhile
        String clerk = new JSONArray(post("/ApiModel/api/Login/Post", new JSONObject().put("user", "clerk").put("password", "clerk123"))).getJSONObject(0).getString("token");
        // Uses the other user's token to set status 3 and assignee 12 on ticket 1001, as another
        // device would.
        post("/ApiModel/api/Data/Post", request(clerk, "app_wms_update_pick_ticket", "cContacId", "12", "PickTicketStatus", "3", "PickTicketIds", "1001", "typeId", "1"));

        clickText(root, "Review");
        yes();
        waitFor(() -> dialogTexts().contains("This pick ticket was already started on another device."));
        assertNull(root.findViewById(R.id.recyclerTicket));
        // The assignee is still 12, so the app did not take the ticket over.
        assertEquals(12, read("app_wms_get_pick_ticket", "PickTicketStatus", "0", "WMSPickIds", "1001").getJSONObject(0).getInt("assignedToId"));
    }

    @Test
    public void aTicketThatFailedToResumeThreeTimesShowsTheErrorThenOpens() throws Exception {
        View root = openTicket("admin", "admin123", "Pick and Pack", "PT#1002");
        startPicking(root);
        // Three starts whose resume never gets to the ticket, as when the app dies on the way
        for (int start = 1; start <= 3; start++) Robolectric.buildActivity(DashBoardActivity.class).setup();
        // The fourth start is the one expected to show the recovery error.
        Robolectric.buildActivity(DashBoardActivity.class).setup();
        assertTrue(dialogTexts().contains("Pick ticket #1002 could not be recovered."));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // After OK, no ticket is recorded as in progress (WMSPickId 0).
        assertEquals(0, AppMgr.MainDBHelper.getPickTicketInProgress().WMSPickId);
        // OK still opens the pick & pack ticket, into picking
        View reopened = follow(PickTicketActivity.class).getWindow().getDecorView();
        waitFor(() -> reopened.findViewById(R.id.recyclerTicket) != null && findText(reopened, "RCE-005") != null);
    }

    @Test
    public void aSearchTypedInAddItemsKeepsItsResults() throws Exception {
        View root = openTicket("admin", "admin123", "Pick Ticket", "PT#1001");
        tap(root.findViewById(R.id.imgAdd));
        waitFor(() -> root.findViewById(R.id.recyclerItemsForAdding) != null && root.findViewById(R.id.recyclerItemsForAdding).isShown());
        RecyclerView list = root.findViewById(R.id.recyclerItemsForAdding);
        // the device's scanner is turned off, so the field searches
        tap(root.findViewById(R.id.barcodeAddProduct));
        ((SearchView) root.findViewById(R.id.searchProduct)).setQuery("rice", true);
        // About 500 ms of real time lets the search's background work finish, and each idle
        // delivers what it posted to the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
        // Only one item matches "rice"; on failure the message lists the texts in the list.
        assertEquals(texts(list).toString(), 1, list.getAdapter().getItemCount());
    }

    /** Logs in, taps the tile and opens the ticket from its list: the ticket's detail. */
    private static View openTicket(String user, String password, String tile, String ticket) throws Exception {
        // Returns the dashboard reached after login and sync.
        DashBoardActivity dashboard = loginAndSync(user, password);
        clickText(dashboard.getWindow().getDecorView(), tile);
        View root = follow(PickTicketActivity.class).getWindow().getDecorView();
        // Waits for the ticket list to load before tapping the ticket.
        waitFor(() -> findText(root, ticket) != null);
        clickText(root, ticket);
        // Its items come after the header
        waitFor(() -> findText(root, "Review") != null && !root.findViewById(R.id.loadingView).isShown());
        return root;
    }

    /** Review, confirm the start: the stand-in starts it and the picking screen opens. */
    private static void startPicking(View root) {
        clickText(root, "Review");
        assertTrue(dialogTexts().contains("Start this pick ticket?"));
        yes();
        // The ticket is started only after the server accepts it, so this waits for the list to
        // show.
        waitFor(() -> root.findViewById(R.id.recyclerTicket) != null && root.findViewById(R.id.recyclerTicket).isShown());
    }

    /** The item's row in the picking list, scrolled into view. */
    private static View row(View root, String itemCode) {
        // A RecyclerView has child views only for visible rows, so each position is scrolled to
        // before its children are searched. The returned view is valid only until the list scrolls
        // again.
        RecyclerView list = root.findViewById(R.id.recyclerTicket);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            for (int c = 0; c < list.getChildCount(); c++)
                if (findText(list.getChildAt(c), itemCode) != null) return list.getChildAt(c);
        }
        throw new AssertionError("no row shows " + itemCode);
    }

    /** Add weight on the weight screen, typed on its keypad. */
    private static void weigh(View root, String pounds) {
        root.findViewById(R.id.addRWBtn).performClick();
        idle();
        // Each character maps to a keypad id: '.' to t9KeyPoint and a digit d to t9Key followed by
        // d. "9.75" clicks t9Key9, t9KeyPoint, t9Key7, t9Key5.
        for (char key : pounds.toCharArray())
            root.findViewById(key == '.' ? R.id.t9KeyPoint : root.getResources().getIdentifier("t9Key" + key, "id", root.getContext().getPackageName())).performClick();
        root.findViewById(R.id.t9KeyDone).performClick();
        idle();
    }

    /** A label under the device's 2D engine; the app answers with a dialog. */
    private static void scan(String code) {
        // Fails at once if the engine did not deliver the code.
        assertTrue(ScanEngine.trigger(code, ScanEngine.SYMBOLOGY_1D));
        // Any dialog counts as the app's answer.
        waitFor(() -> !dialogTexts().isEmpty());
    }

    private static void yes() {
        // Only the most recently shown dialog is answered.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        idle();
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** What the stand-in holds now, read as the logged-in user. */
    private static JSONArray read(String source, String... nameValues) throws Exception {
        // AppMgr.token is set by logging in, so this works only after openTicket.
        return new JSONArray(post("/ApiModel/api/Data/Post", request(AppMgr.token, source, nameValues)));
    }

    private static double stock(int itemId, int locationId) throws Exception {
        // Fetches every stock row and picks the one matching the item and location; a missing pair
        // fails the test.
        JSONArray rows = read("app_wms_get_stock_item_warehouse");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getInt("cItemId") == itemId && row.getInt("cWarehouseLocationId") == locationId) return row.getDouble("quantityOnHand");
        }
        throw new AssertionError("no stock row " + itemId + "@" + locationId);
    }

    private static JSONObject request(String token, String source, String... nameValues) throws Exception {
        JSONArray element = new JSONArray();
        // Takes names and values in pairs. ("PickTicketIds", "1001") becomes
        // [{"parameterName":"PickTicketIds","parameterValue":"1001"}]. An odd count throws on the
        // last name.
        for (int i = 0; i < nameValues.length; i += 2)
            element.put(new JSONObject().put("parameterName", nameValues[i]).put("parameterValue", nameValues[i + 1]));
        return new JSONObject().put("token", token).put("source", source).put("element", element);
    }

    private static String post(String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        // Turning on output makes HttpURLConnection send a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, which fails the calling test.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
