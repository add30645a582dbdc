/*
 * Drives the inventory screens through their real views under Robolectric. Each test logs in
 * through AppDriver, opens a dashboard tile and works the count or move screen by clicking rows,
 * bin lists, a keypad fragment and a signature pad. The private helpers hold the shared steps and
 * find fragments by tag (KEYPAD, LOCATION, SIGNATURE, inventoryDetail, SELECT_TRACKING) or use the
 * latest dialog, so they must be called in the order the screens appear. Results are checked
 * twice: in the dialogs right after sending, and again after reopening a screen or resyncing,
 * through the stock and lines it shows.
 */
package com.nortevik.wms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.nortevik.wms.AppDriver;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.fragments.Inventory_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubs.scanengine.ScanEngine;

/**
 * Physical Inventory and Move Inventory from their dashboard tiles, on the stand-in's data; for a
 * FuturoFood tenant both tiles open InventoryActivity. The stand-in's stock is read back the way
 * the user sees it, once it is resynced.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    /**
     * Set by each test at login; openCart and openCount click tiles in its window.
     */
    private DashBoardActivity dashboard;

    @Test
    public void countOfTwoItemsWithOneDifferenceIsSent() throws Exception {
        dashboard = AppDriver.loginAndSync("admin", "admin123");
        Inventory_Fragment count = openCount();
        // WTR-002 (60 at A-01-01) counted as it stands, on its row's keypad
        View water = AppDriver.row(count.binding.recyclerNotFound, "WTR-002");
        water.findViewById(R.id.qtyValue).performClick();
        keypad(count.getChildFragmentManager(), "60");
        // APL-001 is held in A-01-01 (40) and A-01-02 (8): two lines; A-01-01 counted as 38
        AppDriver.clickText(AppDriver.row(count.binding.recyclerNotFound, "APL-001"), "APL-001");
        // One tracking row per bin that holds the item.
        assertEquals(2, count.binding.recyclerItemTracking.getAdapter().getItemCount());
        AppDriver.clickText(count.binding.recyclerItemTracking, "A-01-01");
        count.binding.qtyValue.performClick();
        keypad(count.getChildFragmentManager(), "38");
        count.binding.saveItemTracking.performClick();
        // Back from the item's detail to the list, where the Summary and Commit texts are found.
        count.binding.backItemDetail.performClick();

        AppDriver.clickText(count.getView(), "Summary");
        AppDriver.clickText(count.getView(), "Commit");
        // only the one difference asks for its reason
        assertTrue(AppDriver.dialogTexts().containsAll(List.of("Apple Juice 1L", "-2")));
        // The reason dialog's Save, then the confirmation's Yes; the saved message appears only
        // once the send has been answered, hence the wait.
        AppDriver.clickText(dialog(), "Save");
        dialog().findViewById(R.id.btnYes).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Inventory #1 was saved."));
        dialog().findViewById(R.id.btnOk).performClick();

        // Reopened, the count reads the new stock: APL-001 was 40 + 8 = 48 and is now 38 + 8 = 46,
        // while WTR-002 stays at 60.
        Inventory_Fragment recount = openCount();
        assertTrue(AppDriver.texts(AppDriver.row(recount.binding.recyclerNotFound, "APL-001")).contains("In stock: 46.0"));
        assertTrue(AppDriver.texts(AppDriver.row(recount.binding.recyclerNotFound, "WTR-002")).contains("In stock: 60.0"));
        AppDriver.clickText(AppDriver.row(recount.binding.recyclerNotFound, "APL-001"), "APL-001");
        assertTrue(AppDriver.texts(AppDriver.row(recount.binding.recyclerItemTracking, "A-01-01")).contains("38"));
        assertTrue(AppDriver.texts(AppDriver.row(recount.binding.recyclerItemTracking, "A-01-02")).contains("8"));
    }

    @Test
    public void moveOfAnItemHeldInTwoBinsIsSent() throws Exception {
        dashboard = AppDriver.loginAndSync("admin", "admin123");
        MoveInventoryActivity move = AppDriver.openMove(dashboard, "Main Warehouse", "North Depot");
        // both bins of the source show, with their stock
        assertEquals(List.of("A-01-01", "Stock", "40", "A-01-02", "Stock", "8"), addLine(move, "APL-001", "A-01-02", "N-01-01", "5"));
        // a pad drawn on and cleared gives no signature; drawn on, the drawing is sent
        AppDriver.tap(move.binding.btnDone);
        assertEquals("", sign(move, true));
        assertFalse(sign(move, false).isEmpty());
        send(move);
        // A finishing activity shows that the move closed itself once the answer was acknowledged.
        assertTrue(move.isFinishing());

        MoveInventoryActivity again = AppDriver.openMove(dashboard, "Main Warehouse", "North Depot");
        openLine(again, "APL-001");
        // Reopened, the source bin A-01-02 shows 8 - 5 = 3 and the destination N-01-01 shows 20
        // after receiving the 5.
        assertEquals(List.of("A-01-01", "Stock", "40", "A-01-02", "Stock", "3"), pickLocation(again, 0, "A-01-02"));
        // Row 1 lists North Depot's bins, the destination side.
        assertEquals(List.of("N-01-01", "Stock", "20", "N-01-02", "Stock", "0", "STG-N", "Stock", "0"), pickLocation(again, 1, "N-01-01"));
    }

    @Test
    public void resumedMoveKeepsItsSavedLines() throws Exception {
        dashboard = AppDriver.loginAndSync("admin", "admin123");
        // A move of all of RCE-005 in North (10 at N-01-02) is left for later...
        MoveInventoryActivity saved = AppDriver.openMove(dashboard, "North Depot", "Main Warehouse");
        addLine(saved, "RCE-005", "N-01-02", "A-01-02", "10");
        // The first back leaves the line form for the moved items, the second leaves those for the
        // start form, and the third asks what to do with the unsent move.
        saved.binding.backButton.performClick();
        assertFalse(saved.binding.btnDone.isShown()); // the start form has no Done
        saved.binding.backButton.performClick();
        AppDriver.clickText(dialog(), "Save for later");
        assertTrue(saved.isFinishing());
        // Read before the second move, so the test can later reopen this header directly.
        int headerId = saved.header.physicalHeaderId;

        // ...while another move takes that stock away
        MoveInventoryActivity other = AppDriver.openMove(dashboard, "North Depot", "Main Warehouse");
        addLine(other, "RCE-005", "N-01-02", "A-01-02", "10");
        AppDriver.tap(other.binding.btnDone);
        // Sending this move takes N-01-02 from 10 to 0, the same stock the saved move counts on.
        send(other);

        // Transactions resumes the first one once the stock is resynced
        dashboard.findViewById(R.id.btnSync).performClick();
        // The wait ends once the fragment tagged resync has been removed.
        AppDriver.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("resync") == null);
        // Built by hand with the Module and Header extras, then set up directly, in place of going
        // through Transactions.
        android.content.Intent intent = new android.content.Intent(dashboard, MoveInventoryActivity.class)
                .putExtra("Module", "MoveInventory").putExtra("Header", headerId);
        MoveInventoryActivity resumed = org.robolectric.Robolectric.buildActivity(MoveInventoryActivity.class, intent).setup().get();
        AppDriver.waitFor(() -> resumed.binding.loadingView.getVisibility() == View.GONE);
        // The saved line's bins and its 10 are still there even though the source now holds none.
        assertTrue(AppDriver.texts(AppDriver.row(resumed.binding.recyclerViewItems, "RCE-005")).containsAll(List.of("N-01-02", "A-01-02", "10")));
    }

    @Test
    public void quantityAboveTheStockAtTheSourceIsRefused() throws Exception {
        dashboard = AppDriver.loginAndSync("admin", "admin123");
        MoveInventoryActivity move = AppDriver.openMove(dashboard, "Main Warehouse", "North Depot");
        openLine(move, "APL-001");
        pickLocation(move, 0, "A-01-02");
        move.binding.qtyValue.performClick();
        keypad(move.getSupportFragmentManager(), "9");
        // Index 1 of the dialog texts holds the refusal, because 9 is one more than the 8 at
        // A-01-02.
        assertEquals("The quantity is greater than the 8 in stock at this location.", AppDriver.dialogTexts().get(1));
        // The refused entry is dropped and the field falls back to 0.
        assertEquals("0", move.binding.qtyValue.getText().toString());
    }

    @Test
    public void futuroFoodCountKeepsItsCartUntilSent() throws Exception {
        dashboard = AppDriver.loginAndSync("futuro", "futuro123");
        // A null destination skips the second warehouse picker, which a count does not use.
        InventoryActivity count = openCart("Physical Inventory", "Main Warehouse", null);
        find(count, "WTR-002");
        count.binding.quantity.performClick();
        keypad(count.getSupportFragmentManager(), "55");
        // Back with a filled cart closes the activity without sending; the cart stays under its
        // header.
        count.binding.backButton.performClick();
        assertTrue(count.isFinishing());

        // Transactions reopens it with its cart
        android.content.Intent intent = new android.content.Intent(dashboard, InventoryActivity.class)
                .putExtra("Module", "PhysicalInventory").putExtra("Header", count.header.physicalHeaderId);
        InventoryActivity resumed = org.robolectric.Robolectric.buildActivity(InventoryActivity.class, intent).setup().get();
        AppDriver.waitFor(() -> resumed.binding.loadingView.getVisibility() == View.GONE);
        resumed.binding.btnInventory.performClick();
        // An always-true condition serves as a single pass of waitFor, giving pending UI work a
        // turn before the list is read.
        AppDriver.waitFor(() -> true);
        // Difference is 55 counted minus 60 in stock, giving -5.
        assertEquals(List.of("WTR-002", "Spring Water 500ml", "Location: A-01-01", "Stock: 60", "New qty: 55", "Difference: -5"),
                AppDriver.texts(resumed.binding.recyclerInventory));
        resumed.binding.btnStartSummary.performClick();
        // its own pad: drawn on and cleared gives no signature; drawn on, the drawing
        resumed.binding.SignSummary.performClick();
        draw(resumed.binding.sign);
        resumed.binding.ClearSign.performClick();
        resumed.binding.DoneSign.performClick();
        assertEquals("", resumed.header.signatureB64);
        resumed.binding.SignSummary.performClick();
        draw(resumed.binding.sign);
        resumed.binding.DoneSign.performClick();
        assertFalse(resumed.header.signatureB64.isEmpty());
        // Approve, then Yes; the saved message confirms that the send was answered.
        resumed.binding.ApproveSummary.performClick();
        dialog().findViewById(R.id.btnYes).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Inventory #1 was saved."));
        dialog().findViewById(R.id.btnOk).performClick();

        // this tile syncs nothing first: the dashboard's Sync brings the new stock
        dashboard.findViewById(R.id.btnSync).performClick();
        AppDriver.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("resync") == null);
        InventoryActivity recount = openCart("Physical Inventory", "Main Warehouse", null);
        find(recount, "WTR-002");
        // After the sync, WTR-002 reads 55, the quantity just approved.
        assertEquals("Stock: 55", recount.binding.stockFrom.getText().toString());
    }

    @Test
    public void futuroFoodMoveIsSent() throws Exception {
        dashboard = AppDriver.loginAndSync("futuro", "futuro123");
        InventoryActivity move = openCart("Move Inventory", "Main Warehouse", "North Depot");
        find(move, "APL-001");
        move.binding.edtFromLocation.performClick();
        AppDriver.clickText(move.binding.locationSelector, "A-01-02");
        move.binding.edtToLocation.performClick();
        AppDriver.clickText(move.binding.locationSelector, "N-01-01");
        move.binding.quantity.performClick();
        keypad(move.getSupportFragmentManager(), "9");
        // 9 is refused because A-01-02 holds 8; the next entry, 3, is accepted.
        assertEquals("The quantity is greater than the 8 in stock at this location.", AppDriver.dialogTexts().get(1));
        move.binding.quantity.performClick();
        keypad(move.getSupportFragmentManager(), "3");
        move.binding.btnStartApprove.performClick();
        AppDriver.waitFor(() -> true);
        // The To stock is N-01-01's 15 before the move.
        assertTrue(AppDriver.texts(move.binding.recyclerSummary).containsAll(List.of("From: A-01-02 (Stock: 8)", "To: N-01-01 (Stock: 15)", "Moved: 3")));
        dialog().findViewById(R.id.btnYes).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Inventory #1 was saved."));
        dialog().findViewById(R.id.btnOk).performClick();

        InventoryActivity again = openCart("Move Inventory", "Main Warehouse", "North Depot");
        find(again, "APL-001");
        again.binding.edtFromLocation.performClick();
        AppDriver.clickText(again.binding.locationSelector, "A-01-02");
        again.binding.edtToLocation.performClick();
        AppDriver.clickText(again.binding.locationSelector, "N-01-01");
        // The second cart shows 8 - 3 = 5 left at A-01-02 and 15 + 3 = 18 at N-01-01.
        assertEquals(List.of("Stock: 5", "Stock: 18"), List.of(again.binding.stockFrom.getText().toString(), again.binding.stockTo.getText().toString()));
    }

    @Test
    public void plusOnAStoredLineCountsWhatWasPicked() throws Exception {
        dashboard = AppDriver.loginAndSync("admin", "admin123");
        Inventory_Fragment count = openCount();
        // APL-001 is held in A-01-01 (40) and A-01-02 (8); one case counted at A-01-01 with +
        AppDriver.clickText(AppDriver.row(count.binding.recyclerNotFound, "APL-001"), "APL-001");
        AppDriver.clickText(count.binding.recyclerItemTracking, "A-01-01");
        // The + on the chosen line.
        count.binding.addBtn.performClick();
        // the counted line adds its 1, the uncounted one its 8
        assertEquals("9", count.binding.newQtyValue.getText().toString());
        // The stored detail row for the count's header holds the same 9, with a tolerance of 0.
        assertEquals(9, AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(count.header.physicalHeaderId).get(0).quantity, 0);
    }

    @Test
    public void futuroFoodMoveKeepsItsSourceWhenTheNewOneHoldsTooLittle() throws Exception {
        dashboard = AppDriver.loginAndSync("futuro", "futuro123");
        InventoryActivity move = openCart("Move Inventory", "Main Warehouse", "North Depot");
        find(move, "APL-001");
        move.binding.edtFromLocation.performClick();
        AppDriver.clickText(move.binding.locationSelector, "A-01-01");
        move.binding.edtToLocation.performClick();
        AppDriver.clickText(move.binding.locationSelector, "N-01-01");
        move.binding.quantity.performClick();
        // 20 fits within the 40 at A-01-01.
        keypad(move.getSupportFragmentManager(), "20");
        // A-01-02 holds 8: refused, and the line stays at A-01-01
        move.binding.edtFromLocation.performClick();
        AppDriver.clickText(move.binding.locationSelector, "A-01-02");
        assertEquals("The quantity is greater than the 8 in stock at this location.", AppDriver.dialogTexts().get(1));
        move.binding.btnStartSummary.performClick();
        AppDriver.waitFor(() -> true);
        // The summary still shows A-01-01 with 40 and the 20, so the refused change of source left
        // the line as it was.
        assertTrue(AppDriver.texts(move.binding.recyclerSummary).containsAll(List.of("From: A-01-01 (Stock: 40)", "Moved: 20")));
    }

    /** A tile that opens InventoryActivity for a FuturoFood tenant, with its warehouses chosen. */
    private InventoryActivity openCart(String tile, String from, String to) {
        // The tile is found by its text anywhere in the dashboard's window.
        AppDriver.clickText(dashboard.getWindow().getDecorView(), tile);
        InventoryActivity cart = AppDriver.follow(InventoryActivity.class);
        cart.binding.edtWarehouse.performClick();
        AppDriver.clickText(cart.binding.warehouseSelector, from);
        if (to != null) {
            cart.binding.edtToWarehouse.performClick();
            AppDriver.clickText(cart.binding.warehouseSelector, to);
        }
        // Returns only once loading is hidden, so callers can search the cart straight away.
        AppDriver.waitFor(() -> cart.binding.loadingView.getVisibility() == View.GONE);
        return cart;
    }

    /** Types the code into the search box and submits it, as a keyboard scanner does. */
    private static void find(InventoryActivity cart, String code) {
        // SearchView.setQuery with submit true also fires the view's submit listener, as a
        // scanner's Enter would.
        cart.binding.searchInventory.setQuery(code, true);
        // The info layout becomes visible once the item is found.
        AppDriver.waitFor(() -> cart.binding.infoLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void lotPickerLetsTheScannerGoWhileTheMoveIsPaused() throws Exception {
        dashboard = AppDriver.loginAndSync("admin", "admin123");
        MoveInventoryActivity move = AppDriver.openMove(dashboard, "Main Warehouse", "North Depot");
        AppDriver.tap(move.binding.addItems);
        AppDriver.waitFor(() -> AppDriver.findText(move.binding.recyclerViewItems, "APL-001") != null);
        AppDriver.clickText(AppDriver.row(move.binding.recyclerViewItems, "YOG-004"), "YOG-004");
        pickLocation(move, 0, "B-02-01");
        // Child 2, after the From and To rows that pickLocation uses, opens the lot picker tagged
        // SELECT_TRACKING.
        move.binding.layoutTagTracking.getChildAt(2).findViewById(R.id.tagValue).performClick();
        FragmentManager fm = move.getSupportFragmentManager();
        // Resumed, not just added, so the picker is active before the screen is paused.
        AppDriver.waitFor(() -> fm.findFragmentByTag("SELECT_TRACKING") != null && fm.findFragmentByTag("SELECT_TRACKING").isResumed());
        // the controller that built the screen, to send it to the background and back
        ActivityController<MoveInventoryActivity> screen = ReflectionHelpers.getField(Shadows.shadowOf(move), "controller");
        // Paused, the screen must not take the scan, and trigger reports that with false.
        screen.pause();
        assertFalse(ScanEngine.trigger("Y-2612", ScanEngine.SYMBOLOGY_1D));
        // back in front, the lot picker reads the scanned lot into the line
        screen.resume();
        assertTrue(ScanEngine.trigger("Y-2612", ScanEngine.SYMBOLOGY_1D));
        // After reading the lot, the picker is hidden rather than removed.
        AppDriver.waitFor(() -> fm.findFragmentByTag("SELECT_TRACKING").isHidden());
        // The texts serve as the failure message, so a miss prints what the layout held.
        assertTrue(AppDriver.texts(move.binding.layoutTagTracking).toString(), AppDriver.texts(move.binding.layoutTagTracking).contains("Y-2612"));
    }

    /** Physical Inventory tile, its count, the Main Warehouse's items. */
    private Inventory_Fragment openCount() {
        AppDriver.clickText(dashboard.getWindow().getDecorView(), "Physical Inventory");
        // For the admin login, the tile opens Inventory_Activity, which hosts the count fragment.
        Inventory_Activity activity = AppDriver.follow(Inventory_Activity.class);
        activity.findViewById(R.id.iconPhysicalInv).performClick();
        FragmentManager fm = activity.getSupportFragmentManager();
        // A non-null view means the fragment is inflated before its binding is read.
        AppDriver.waitFor(() -> fm.findFragmentByTag("inventoryDetail") != null && fm.findFragmentByTag("inventoryDetail").getView() != null);
        Inventory_Fragment count = (Inventory_Fragment) fm.findFragmentByTag("inventoryDetail");
        count.binding.warehouseNameValue.performClick();
        AppDriver.clickText(dialog(), "Main Warehouse");
        // An adapter set and loading hidden mean the warehouse's items are listed.
        AppDriver.waitFor(() -> count.binding.recyclerNotFound.getAdapter() != null && count.binding.loadingView.getVisibility() == View.GONE);
        return count;
    }

    /**
     * A line of the item from one bin to another with the keypad's quantity, saved; back on the
     * moved items. Returns the source bins the list showed.
     */
    private static List<String> addLine(MoveInventoryActivity move, String itemCode, String from, String to, String qty) {
        openLine(move, itemCode);
        // Only the source list is returned; the destination's list is discarded.
        List<String> shown = pickLocation(move, 0, from);
        pickLocation(move, 1, to);
        move.binding.qtyValue.performClick();
        keypad(move.getSupportFragmentManager(), qty);
        move.binding.saveItemTracking.performClick();
        // Back from the line form to the moved items, where the next step starts.
        move.binding.backButton.performClick();
        return shown;
    }

    /** The summary's signature pad: a stroke drawn, cleared if asked, saved. Returns the move's signature. */
    private static String sign(MoveInventoryActivity move, boolean clear) {
        move.binding.SignSummary.performClick();
        FragmentManager fm = move.getSupportFragmentManager();
        // Drawing waits until the pad's fragment has a view.
        AppDriver.waitFor(() -> fm.findFragmentByTag("SIGNATURE") != null && fm.findFragmentByTag("SIGNATURE").getView() != null);
        View pad = fm.findFragmentByTag("SIGNATURE").getView();
        draw(pad.findViewById(R.id.sign));
        if (clear) pad.findViewById(R.id.clearSign).performClick();
        pad.findViewById(R.id.saveSign).performClick();
        // The fragment is gone once the save is handled, so the signature read next is the stored
        // one.
        AppDriver.waitFor(() -> fm.findFragmentByTag("SIGNATURE") == null);
        return move.header.signatureB64;
    }

    /** A finger's stroke across a signature pad. */
    private static void draw(View pad) {
        // All three events share one down time, and their event times step by 10 ms so the move
        // falls between down and up.
        long now = SystemClock.uptimeMillis();
        // Down at (10, 10), move to (60, 40), up there: a single stroke across the pad.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    /** The summary's Approve, confirmed; the stand-in's answer acknowledged. */
    private static void send(MoveInventoryActivity move) {
        AppDriver.tap(move.binding.Approve);
        dialog().findViewById(R.id.btnYes).performClick();
        // The saved message shows only after the server's answer is handled.
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Inventory #1 was saved."));
        dialog().findViewById(R.id.btnOk).performClick();
    }

    /** Items, then the item: a new line's form. */
    private static void openLine(MoveInventoryActivity move, String itemCode) {
        AppDriver.tap(move.binding.addItems);
        // The item list fills asynchronously, so the code must appear before it is clicked.
        AppDriver.waitFor(() -> AppDriver.findText(move.binding.recyclerViewItems, itemCode) != null);
        AppDriver.clickText(move.binding.recyclerViewItems, itemCode);
    }

    /** Opens the line's From (0) or To (1) bins, picks one and returns what the list showed. */
    private static List<String> pickLocation(MoveInventoryActivity move, int row, String bin) {
        // Each tracking row's tagValue opens the LOCATION list for its side.
        move.binding.layoutTagTracking.getChildAt(row).findViewById(R.id.tagValue).performClick();
        FragmentManager fm = move.getSupportFragmentManager();
        // The LOCATION fragment must be added and visible before its list is read.
        AppDriver.waitFor(() -> fm.findFragmentByTag("LOCATION") != null && fm.findFragmentByTag("LOCATION").isVisible());
        View list = fm.findFragmentByTag("LOCATION").getView().findViewById(R.id.recyclerLocations);
        // Read before the click, so the texts are the bins and stock as they were offered.
        List<String> shown = AppDriver.texts(list);
        AppDriver.clickText(list, bin);
        return shown;
    }

    /**
     * Presses one key per character of digits on the KEYPAD fragment, then Done; digit - '0'
     * indexes keys, so '3' presses t9Key3, and digits must hold only 0 to 9.
     */
    private static void keypad(FragmentManager fm, String digits) {
        AppDriver.waitFor(() -> fm.findFragmentByTag("KEYPAD") != null && fm.findFragmentByTag("KEYPAD").isVisible());
        View keypad = fm.findFragmentByTag("KEYPAD").getView();
        int[] keys = {R.id.t9Key0, R.id.t9Key1, R.id.t9Key2, R.id.t9Key3, R.id.t9Key4, R.id.t9Key5, R.id.t9Key6, R.id.t9Key7, R.id.t9Key8, R.id.t9Key9};
        for (char digit : digits.toCharArray()) keypad.findViewById(keys[digit - '0']).performClick();
        keypad.findViewById(R.id.t9KeyDone).performClick();
        AppDriver.waitFor(() -> true);
    }

    /**
     * The decor view of the most recent dialog, so the helpers can search its whole window for
     * buttons and text.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
