/*
 * Drives the app under Robolectric to create local transactions from the dashboard, then checks
 * how the Transactions screen counts, lists and resumes them. The first test leaves a receipt and
 * a move pending and sends a second move. It then checks the tile badge, the Pending and Completed
 * tabs, and that the pending move reopens with its line. The second test, logged in as a clerk,
 * saves a count for later, resumes it from its row, submits it and expects it to stay listed.
 * Every screen is reached from the dashboard stored at login, which home() and openMove read, so
 * each test assigns it first.
 */
package com.nortevik.wms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.AppDriver;
import com.nortevik.wms.R;
import com.nortevik.wms.fragments.Inventory_Fragment;
import com.nortevik.wms.fragments.ReceiveDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Transactions from its dashboard tile: the local transactions with their type, status and date,
 * each resumed in its own screen from its row, and the tile's badge of the pending ones. (A receipt
 * and an unload resumed from here are ReceiveActivityTest's and TruckLoadUnloadTest's.)
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    /**
     * Indexed by digit value: keys() maps the character '5' to index 5, and so to R.id.t9Key5. Any
     * character other than '0' to '9' falls outside the array and throws.
     */
    private static final int[] DIGITS = {R.id.t9Key0, R.id.t9Key1, R.id.t9Key2, R.id.t9Key3, R.id.t9Key4,
            R.id.t9Key5, R.id.t9Key6, R.id.t9Key7, R.id.t9Key8, R.id.t9Key9};

    /**
     * Set by each test's login; home() and openMove read it, so neither may be called before the
     * assignment.
     */
    private DashBoardActivity dashboard;

    @Test
    public void pendingReceiptAndMoveAreListedAndTheMoveResumesWithItsLines() throws Exception {
        dashboard = AppDriver.loginAndSync("admin", "admin123");
        // a receipt of PO-9003 left for later
        AppDriver.clickText(home(), "Receive");
        ReceiveActivity receive = AppDriver.follow(ReceiveActivity.class);
        View root = receive.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.findText(root, "Fresh Farms Co.") != null);
        AppDriver.clickText(root, "Fresh Farms Co.");
        AppDriver.clickText(root, "PO #PO-9003");
        // dialog() looks up the latest dialog at each call, so the second OK goes to whichever
        // dialog the first one brought up.
        AppDriver.clickText(dialog(), "OK");
        AppDriver.clickText(dialog(), "OK");
        AppDriver.waitFor(() -> receive.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail") != null);
        // Advances the paused main looper by two seconds of scheduled time, so work the detail
        // fragment posted runs before its binding is read.
        pause(2000);
        ReceiveDetailFragment detail = (ReceiveDetailFragment) receive.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail");
        detail.binding.btnReceive.performClick();
        pause(100);
        // The first received row's quantity opens the keypad, where 2 is entered; the back button
        // then offers to save the receipt for later.
        detail.binding.recyclerReceived.getChildAt(0).findViewById(R.id.qtyValue).performClick();
        AppDriver.waitFor(() -> detail.keypadFragment.isVisible());
        keys(detail.keypadFragment.getView(), "2");
        detail.binding.backButton.performClick();
        dialog().findViewById(R.id.saveForLater).performClick();
        receive.findViewById(R.id.closeReceive).performClick();
        receive.findViewById(R.id.closeReceive).performClick();
        // a move of 4 RCE-005 left for later, and another move sent
        MoveInventoryActivity saved = openMove("North Depot", "Main Warehouse", "RCE-005", "N-01-02", "A-01-02", "4");
        // openMove has already pressed back once; two more presses reach the prompt whose "Save
        // for later" keeps this move pending.
        saved.binding.backButton.performClick();
        saved.binding.backButton.performClick();
        AppDriver.clickText(dialog(), "Save for later");
        MoveInventoryActivity sent = openMove("Main Warehouse", "North Depot", "APL-001", "A-01-02", "N-01-01", "5");
        // The second move is finished, approved and confirmed, then the test waits for the saved
        // message before dismissing it.
        AppDriver.tap(sent.binding.btnDone);
        AppDriver.tap(sent.binding.Approve);
        dialog().findViewById(R.id.btnYes).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Inventory #1 was saved."));
        dialog().findViewById(R.id.btnOk).performClick();

        // the badge counts the two pending ones, not the sent one
        AppDriver.lastPage(dashboard, "Transactions");
        List<String> tiles = AppDriver.texts(home());
        // The badge text is the entry just before the tile's label in the collected texts. If the
        // label were missing, indexOf would give -1 and get(-2) would throw.
        assertEquals("2", tiles.get(tiles.indexOf("Transactions") - 1));

        AppDriver.clickText(home(), "Transactions");
        TransactionActivity transactions = AppDriver.follow(TransactionActivity.class);
        View list = transactions.binding.recyclerTransactions;
        pause(100);
        List<String> pending = AppDriver.texts(list);
        // Each row yields its type, status, label and date in order. The move is first (entries 0
        // to 3) and the receipt follows (from entry 4).
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals(List.of("Move inventory", "Status: In progress", "Created"), pending.subList(0, 3));
        // Only the shape of the date is checked, e.g. "on 03/14/2026 09:05", so the assertion does
        // not depend on the clock.
        assertTrue(pending.toString(), pending.get(3).matches("on \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
        assertEquals(List.of("Receive", "Status: In progress"), pending.subList(4, 6));
        transactions.binding.btnCompleted.performClick();
        pause(100);
        // The Completed tab shows the sent move with the status and label Sent, and the same list
        // view is reused.
        assertEquals(List.of("Move inventory", "Status: Sent", "Sent"), AppDriver.texts(list).subList(0, 3));

        transactions.binding.btnPending.performClick();
        pause(100);
        AppDriver.clickText(list, "Move inventory");
        // Resuming asks for confirmation first, and the move screen opens only after Yes.
        dialog().findViewById(R.id.btnYes).performClick();
        MoveInventoryActivity resumed = AppDriver.follow(MoveInventoryActivity.class);
        AppDriver.waitFor(() -> resumed.binding.loadingView.getVisibility() == View.GONE);
        // The resumed line brings back the from bin N-01-02 with 10 in stock, the to bin A-01-02
        // with 25, and the saved quantity 4 between the minus and plus buttons.
        assertEquals(List.of("RCE-005", "Long Grain Rice 5kg", "INV", "From", "N-01-02", "10", "To", "A-01-02", "25", "-", "4", "+"),
                AppDriver.texts(resumed.binding.recyclerViewItems));
    }

    @Test
    public void countResumedFromItsRowAndSubmittedStaysListedForReview() throws Exception {
        // the clerk counts without the approve right: a count is submitted for review
        dashboard = AppDriver.loginAndSync("clerk", "clerk123");
        AppDriver.clickText(home(), "Physical Inventory");
        Inventory_Activity activity = AppDriver.follow(Inventory_Activity.class);
        activity.findViewById(R.id.iconPhysicalInv).performClick();
        // countOf waits until the count fragment's view exists, because binding is read straight
        // after.
        Inventory_Fragment count = countOf(activity.getSupportFragmentManager());
        count.binding.warehouseNameValue.performClick();
        AppDriver.clickText(dialog(), "Main Warehouse");
        AppDriver.waitFor(() -> count.binding.recyclerNotFound.getAdapter() != null && count.binding.loadingView.getVisibility() == View.GONE);
        AppDriver.row(count.binding.recyclerNotFound, "WTR-002").findViewById(R.id.qtyValue).performClick();
        FragmentManager fm = count.getChildFragmentManager();
        // Here the keypad is in the count fragment's child manager, whereas openMove finds its
        // keypad in the activity's manager.
        AppDriver.waitFor(() -> fm.findFragmentByTag("KEYPAD") != null && fm.findFragmentByTag("KEYPAD").isVisible());
        keys(fm.findFragmentByTag("KEYPAD").getView(), "55");
        count.binding.backSubModule.performClick();
        // Saving for later from the count's back prompt leaves a pending count for the
        // Transactions list.
        AppDriver.clickText(dialog(), "Save for later");
        activity.findViewById(R.id.backButton).performClick();

        AppDriver.clickText(home(), "Transactions");
        TransactionActivity transactions = AppDriver.follow(TransactionActivity.class);
        View list = transactions.binding.recyclerTransactions;
        pause(100);
        AppDriver.clickText(list, "Physical Inventory");
        dialog().findViewById(R.id.btnYes).performClick();
        // The resumed count fragment is looked up in TransactionActivity's manager, so the count
        // reopens inside the Transactions screen rather than in Inventory_Activity.
        Inventory_Fragment resumed = countOf(transactions.getSupportFragmentManager());
        AppDriver.waitFor(() -> resumed.binding.recyclerNotFound.getAdapter() != null && resumed.binding.loadingView.getVisibility() == View.GONE);
        resumed.binding.tabInventory.performClick();
        pause(100);
        // The difference is counted minus in stock: 55 - 60 gives "Diff: -5"; 55 is the quantity
        // entered before saving for later.
        assertEquals(List.of("Reset", "WTR-002", "Spring Water 500ml", "A-01-01", "In stock: 60.0", "Diff: -5", "-", "55", "+"),
                AppDriver.texts(resumed.binding.recyclerNotFound));

        AppDriver.clickText(resumed.getView(), "Submit");
        AppDriver.clickText(resumed.getView(), "Commit");
        AppDriver.clickText(dialog(), "Save");
        dialog().findViewById(R.id.btnYes).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Inventory #1 was saved."));
        dialog().findViewById(R.id.btnOk).performClick();
        pause(100);
        // The list view captured before resuming is read again once the saved message has been
        // dismissed, and the count's row now has the status "Pending review".
        assertEquals(List.of("Physical Inventory", "Status: Pending review"), AppDriver.texts(list).subList(0, 2));
    }

    private View home() {
        return dashboard.getWindow().getDecorView();
    }

    /** Move Inventory tile (past the pending-transactions question), both warehouses, one line. */
    private MoveInventoryActivity openMove(String from, String to, String item, String fromBin, String toBin, String qty) {
        MoveInventoryActivity move = AppDriver.openMove(dashboard, from, to);
        AppDriver.tap(move.binding.addItems);
        AppDriver.waitFor(() -> AppDriver.findText(move.binding.recyclerViewItems, item) != null);
        AppDriver.clickText(move.binding.recyclerViewItems, item);
        FragmentManager fm = move.getSupportFragmentManager();
        // Pass 0 sets the from tag and pass 1 the to tag; each opens the LOCATION picker and picks
        // fromBin or toBin in that order.
        for (int end = 0; end < 2; end++) {
            move.binding.layoutTagTracking.getChildAt(end).findViewById(R.id.tagValue).performClick();
            AppDriver.waitFor(() -> fm.findFragmentByTag("LOCATION") != null && fm.findFragmentByTag("LOCATION").isVisible());
            AppDriver.clickText(fm.findFragmentByTag("LOCATION").getView().findViewById(R.id.recyclerLocations), end == 0 ? fromBin : toBin);
        }
        move.binding.qtyValue.performClick();
        AppDriver.waitFor(() -> fm.findFragmentByTag("KEYPAD") != null && fm.findFragmentByTag("KEYPAD").isVisible());
        keys(fm.findFragmentByTag("KEYPAD").getView(), qty);
        // The line is saved and back is pressed once, so the caller decides whether the move is
        // kept for later or sent.
        move.binding.saveItemTracking.performClick();
        move.binding.backButton.performClick();
        return move;
    }

    private static Inventory_Fragment countOf(FragmentManager fm) {
        // The view is awaited as well as the fragment, since callers use its binding at once.
        AppDriver.waitFor(() -> fm.findFragmentByTag("inventoryDetail") != null && fm.findFragmentByTag("inventoryDetail").getView() != null);
        return (Inventory_Fragment) fm.findFragmentByTag("inventoryDetail");
    }

    private static void keys(View keypad, String digits) {
        // Each character of digits is keyed in order, so "55" presses the 5 key twice before Done.
        for (char digit : digits.toCharArray()) keypad.findViewById(DIGITS[digit - '0']).performClick();
        keypad.findViewById(R.id.t9KeyDone).performClick();
        AppDriver.waitFor(() -> true);
    }

    private static void pause(long millis) {
        // Runs the tasks scheduled on the paused main looper within the given time; it does not
        // actually sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View dialog() {
        // getLatestDialog returns null if no dialog has been shown yet, and this call then throws.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
