package com.nortevik.wms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.nortevik.wms.AppDriver;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_cPhysicalHeader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/**
 * Receive and Receive Review from their dashboard tiles, on the stand-in's purchase orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveActivityTest {

    private static final int[] DIGITS = {R.id.t9Key0, R.id.t9Key1, R.id.t9Key2, R.id.t9Key3, R.id.t9Key4,
            R.id.t9Key5, R.id.t9Key6, R.id.t9Key7, R.id.t9Key8, R.id.t9Key9};

    private DashBoardActivity dashboard;
    private ReceiveActivity receive;

    @Test
    public void receiptOfTwoItemsOneShortReachesTheStandInAndItsReview() throws Exception {
        ReceiveDetailFragment detail = openReceive("PO-9001");
        keypad(detail, 0, 10, 0);
        keypad(detail, 1, 15, 0);
        // A photo of the short item, taken from its detail.
        detail.binding.recyclerReceived.getChildAt(1).findViewById(R.id.layoutItemPO).performClick();
        detail.binding.layoutItemPhoto.performClick();
        pause(100);
        View photos = detail.getChildFragmentManager().findFragmentByTag("TAKE_PHOTO").getView();
        for (int button : new int[]{R.id.layoutAddPhoto, R.id.takePicture, R.id.savePic, R.id.closePic}) {
            photos.findViewById(button).performClick();
            pause(100);
        }
        detail.binding.backItemDetail.performClick();
        detail.binding.btnSummary.performClick();
        detail.binding.Approve.performClick();
        // The short line asks for its reason before the approval.
        Dialog differences = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(differences.getWindow().getDecorView()).contains("Spring Water 500ml"));
        AutoCompleteTextView reason = differences.findViewById(R.id.dropdownDifference);
        reason.showDropDown();
        pause(100);
        reason.setListSelection(3);
        reason.performCompletion();
        differences.findViewById(R.id.save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // The photos go up one after another once the receipt is in.
        AppDriver.waitFor(() -> {
            pause(500);
            return AppDriver.dialogTexts().contains("Receipt #1 was created.");
        });

        // The stand-in took it into its PO and stock, and keeps the photo under the receipt.
        JSONArray left = serverRead("app_wms_get_po_tracking_items", "cPoId", "9001", "cAccountId", "501");
        assertEquals(0, left.getJSONObject(0).getDouble("quantity"), 0);
        assertEquals(5, left.getJSONObject(1).getDouble("quantity"), 0);
        assertEquals(50, onHand(1, 101), 0);
        assertEquals(75, onHand(2, 101), 0);
        HttpURLConnection photo = (HttpURLConnection) new URL(System.getProperty("wms.host") + "/SQRL/site/images/AppInventory/Receive/1/1_2_1.jpg").openConnection();
        assertEquals(200, photo.getResponseCode());
        // The local transaction is kept as sent, with the reason of the short line.
        Struct_cPhysicalHeader header = AppMgr.MainDBHelper.getAllPhysicalHeader().get(0);
        assertEquals(3, header.statusOrderId);
        assertEquals(1, header.ProcessStatusId);
        assertEquals(1, header.reqId);
        Struct_Item water = AppMgr.MainDBHelper.getSavedItemsReceiveForId(header.physicalHeaderId).get(1);
        assertEquals("Product arrived in less quantity", water.reasonDiff);

        // Receive Review shows the PO and each item's PO quantity against what was received.
        receive.findViewById(R.id.closeReceive).performClick();
        receive.findViewById(R.id.closeReceive).performClick();
        AppDriver.clickText(dashboard.getWindow().getDecorView(), "Receive Review");
        ReceiveReviewActivity review = AppDriver.follow(ReceiveReviewActivity.class);
        pause(100);
        // A saved PO shows its reference as its number (getSavedPurchaseOrderByHeaderId).
        AppDriver.clickText(review.getWindow().getDecorView(), "PO #FF-7781");
        pause(100);
        List<String> items = AppDriver.texts(review.findViewById(R.id.recyclerItems));
        assertTrue(items.toString(), items.containsAll(List.of("APL-001", "PO Qty: 10", "Received: 10", "A-01-01")));
        assertTrue(items.toString(), items.containsAll(List.of("WTR-002", "PO Qty: 20", "Received: 15", "Diff: -5")));
    }

    @Test
    public void receiptLeftHalfWayIsResumedWithItsQuantities() throws Exception {
        ReceiveDetailFragment detail = openReceive("PO-9003");
        keypad(detail, 0, 2, 6);
        detail.binding.backButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.saveForLater).performClick();
        receive.findViewById(R.id.closeReceive).performClick();
        receive.findViewById(R.id.closeReceive).performClick();

        AppDriver.lastPage(dashboard, "Transactions");
        AppDriver.clickText(dashboard.getWindow().getDecorView(), "Transactions");
        TransactionActivity transactions = AppDriver.follow(TransactionActivity.class);
        pause(100);
        AppDriver.clickText(transactions.getWindow().getDecorView(), "Receive");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        ReceiveDetailFragment resumed = detailOf(transactions);
        // The PO's 6.5 cases and the 2 cases 6 units received (packs of 12) come back as saved.
        assertTrue(AppDriver.texts(resumed.binding.infoLayout).contains("6.5"));
        resumed.binding.btnReceive.performClick();
        pause(100);
        // With the item's units back, the 30 units received leave 4 cases to come.
        List<String> line = AppDriver.texts(resumed.binding.recyclerReceived);
        assertTrue(line.toString(), line.containsAll(List.of("2.5", "Diff: -4")));
    }

    @Test
    public void poReceivedWithAVendorItemAddedOpensWithNothingToReceive() throws Exception {
        ReceiveDetailFragment detail = openReceive("PO-9003");
        keypad(detail, 0, 6, 6);
        // The vendor's items that are not on the PO; two cases of one go onto the receipt.
        detail.binding.addVendorItems.performClick();
        pause(100);
        for (String code : new String[]{"WTR-002", "RCE-005", "APL-001"}) AppDriver.row(detail.binding.recyclerVendorItems, code);
        assertEquals(3, detail.binding.recyclerVendorItems.getAdapter().getItemCount());
        AppDriver.row(detail.binding.recyclerVendorItems, "APL-001").findViewById(R.id.addBtn).performClick();
        // Not on the PO, it has no bin yet: its line's form opens to pick one.
        detail.binding.addBtn.performClick();
        detail.binding.layoutTagTracking.getChildAt(0).findViewById(R.id.tagValue).performClick();
        FragmentManager fm = detail.getChildFragmentManager();
        AppDriver.waitFor(() -> fm.findFragmentByTag("LOCATION") != null && fm.findFragmentByTag("LOCATION").isVisible());
        AppDriver.clickText(fm.findFragmentByTag("LOCATION").getView().findViewById(R.id.recyclerLocations), "A-01-02");
        detail.binding.saveItemTracking.performClick();
        detail.binding.backItemDetail.performClick();
        detail.binding.backVendorItems.performClick();
        detail.binding.btnSummary.performClick();
        detail.binding.Approve.performClick();
        // The added item was not ordered, so the differences come first.
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Receipt #1 was created."));
        // The stand-in took the two cases into the bin picked.
        assertEquals(10, onHand(1, 102), 0);

        // The vendor's PO list still shows it until the screen is opened again.
        ReceiveDetailFragment again = openPO("PO-9003");
        assertEquals(View.VISIBLE, again.binding.layoutNotFound.getVisibility());
        assertTrue(AppDriver.texts(again.binding.layoutNotFound).contains("Not found"));
        assertEquals(0, again.binding.recyclerReceived.getAdapter().getItemCount());
    }

    /** Login, the Receive tile, Fresh Farms' PO opened on its Receive tab. */
    @Test
    public void receiptWhoseSendFailsIsNotKeptAsSent() throws Exception {
        ReceiveDetailFragment detail = openReceive("PO-9003");
        keypad(detail, 0, 6, 6);
        detail.binding.btnSummary.performClick();
        // The network is down when the receipt is approved.
        AppDriver.server.stop();
        detail.binding.Approve.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("No internet connection. Check the network and try again."));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // Closing the summary goes back to the receipt, and an edit keeps it unsent.
        detail.binding.closeSummary.performClick();
        pause(500);
        assertTrue(detail.isAdded());
        detail.binding.refNumberValue.setText("FF-7790");
        assertEquals(1, AppMgr.MainDBHelper.getAllPhysicalHeader().get(0).statusOrderId);
    }

    @Test
    public void lineHalfACaseShortShowsANegativeDiff() throws Exception {
        ReceiveDetailFragment detail = openReceive("PO-9003");
        // 6 cases of the PO's 6.5 (packs of 12): 6 units short.
        keypad(detail, 0, 6, 0);
        List<String> row = AppDriver.texts(detail.binding.recyclerReceived.getChildAt(0));
        assertTrue(row.toString(), row.contains("Diff: -0 [6U]"));
    }

    @Test
    public void vendorWithNoAddressLineOpensItsDetail() throws Exception {
        openVendor("Valley Dairy Ltd.");
        assertEquals("null, Salem, OR 97301", ((TextView) receive.findViewById(R.id.addressReceive)).getText().toString());
    }

    private ReceiveDetailFragment openReceive(String poNumber) throws Exception {
        openVendor("Fresh Farms Co.");
        return openPO(poNumber);
    }

    /** Receive tile, then the vendor's row: its detail. */
    private void openVendor(String company) throws Exception {
        dashboard = AppDriver.loginAndSync("admin", "admin123");
        AppDriver.clickText(dashboard.getWindow().getDecorView(), "Receive");
        receive = AppDriver.follow(ReceiveActivity.class);
        View root = receive.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.findText(root, company) != null);
        AppDriver.clickText(root, company);
    }

    /** A tap on the PO, an empty pallet code confirmed, and its items on the Receive tab. */
    private ReceiveDetailFragment openPO(String poNumber) {
        AppDriver.clickText(receive.getWindow().getDecorView(), "PO #" + poNumber);
        AppDriver.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        AppDriver.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        ReceiveDetailFragment detail = detailOf(receive);
        detail.binding.btnReceive.performClick();
        pause(100);
        return detail;
    }

    /** The receive detail the activity opens once the stand-in has answered the PO's items. */
    private static ReceiveDetailFragment detailOf(FragmentActivity activity) {
        ReceiveDetailFragment[] detail = new ReceiveDetailFragment[1];
        AppDriver.waitFor(() -> {
            detail[0] = (ReceiveDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail");
            return detail[0] != null && detail[0].isResumed();
        });
        // The screen saves the vendor, the PO and its lines a moment after it opens.
        pause(2000);
        return detail[0];
    }

    /** Cases and units typed on the keypad of a row's quantity. */
    private static void keypad(ReceiveDetailFragment detail, int row, int cases, int units) {
        detail.binding.recyclerReceived.getChildAt(row).findViewById(R.id.qtyValue).performClick();
        AppDriver.waitFor(() -> detail.keypadFragment.isVisible());
        View keys = detail.keypadFragment.getView();
        for (char digit : String.valueOf(cases).toCharArray()) keys.findViewById(DIGITS[digit - '0']).performClick();
        if (units > 0) {
            keys.findViewById(R.id.inputValueUnit).performClick();
            for (char digit : String.valueOf(units).toCharArray()) keys.findViewById(DIGITS[digit - '0']).performClick();
        }
        keys.findViewById(R.id.t9KeyDone).performClick();
        pause(100);
    }

    /** Lets app time pass, so delayed steps and layout run. */
    private static void pause(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static double onHand(int itemId, int locationId) throws Exception {
        JSONArray stock = serverRead("app_wms_get_stock_item_warehouse");
        for (int i = 0; i < stock.length(); i++) {
            JSONObject row = stock.getJSONObject(i);
            if (row.getInt("cItemId") == itemId && row.getInt("cWarehouseLocationId") == locationId)
                return row.getDouble("quantityOnHand");
        }
        return 0;
    }

    /** What the stand-in answers a Data/Post read now, asked with the app's token. */
    private static JSONArray serverRead(String source, String... namesAndValues) throws Exception {
        JSONArray element = new JSONArray();
        for (int i = 0; i < namesAndValues.length; i += 2)
            element.put(new JSONObject().put("parameterName", namesAndValues[i]).put("parameterValue", namesAndValues[i + 1]));
        JSONObject body = new JSONObject().put("token", AppMgr.token).put("source", source).put("element", element);
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("wms.host") + "/ApiModel/api/Data/Post").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONArray(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
