/*
 * Checks the Item Inquiry screen opened from its dashboard tile. Codes go in through
 * ScanEngine.trigger, whose boolean the tests assert, and the screen's views are read by id.
 * Before each test, every new MediaPlayer's shadow is recorded and AppMgr is reset, so the sounds
 * a test plays can be found by their raw resource. One test saves an item update, closes the
 * screen and reopens it from the same dashboard to read the changed fields back. The others check
 * a found item's stock, bins and lots, and the alert an unmatched code gives.
 */
package com.nortevik.wms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.nortevik.wms.AppDriver;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.scanengine.ScanEngine;

/**
 * Item Inquiry from its dashboard tile, on the stand-in's data, with the default scanner (type 2,
 * the Zebra engine).
 */
@RunWith(RobolectricTestRunner.class)
public class ItemInquiryActivityTest {

    /**
     * Filled in creation order; player() returns the first one with a matching resource.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * AppMgr keeps its players in a singleton that outlives each test's app, so it starts afresh
     * and each test sees the players it creates (AppDriver gives the MediaPlayer its sounds).
     */
    @Before
    public void sounds() {
        // From here on, the listener records each MediaPlayer this test creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AppMgr.setNull();
    }

    @Test
    public void aUpcScanShowsTheItemWithItsStockPerLocationAndLots() throws Exception {
        ItemInquiryActivity inquiry = openFromTile(AppDriver.loginAndSync("admin", "admin123"));

        scan(inquiry, "10750100000049"); // the case UPC of YOG-004
        assertEquals("YOG-004", text(inquiry, R.id.prodCode));
        assertEquals("Greek Yogurt 6pk", text(inquiry, R.id.prodName));
        // 16 is the sum over the bins listed below: 10 at A-01-02 plus 6 at B-02-01.
        assertEquals("16", text(inquiry, R.id.stockValDetail));

        inquiry.findViewById(R.id.btnLocations).performClick();
        // Waits on the last bin, so the whole list is drawn before its texts are compared.
        AppDriver.waitFor(() -> AppDriver.findText(inquiry.findViewById(R.id.recyclerLocations), "B-02-01") != null);
        // warehouse, then each bin: code, lots, stock
        assertEquals(Arrays.asList("Main Warehouse", "A-01-02", "1", "Stock", "10", "B-02-01", "1", "Stock", "6"),
                AppDriver.texts(inquiry.findViewById(R.id.recyclerLocations)));

        AppDriver.clickText(inquiry.findViewById(R.id.recyclerLocations), "B-02-01");
        List<String> lots = AppDriver.texts(inquiry.findViewById(R.id.DetailItemTracking));
        // The lots serve as the failure message, so a miss shows what was listed.
        assertTrue(lots.toString(), lots.containsAll(Arrays.asList("Main Warehouse (B-02-01)", "Y-2612", "02/28/2027 12:00:00 AM")));
    }

    @Test
    public void anUpdateReachesTheStandInAndReadsBack() throws Exception {
        DashBoardActivity dashboard = AppDriver.loginAndSync("admin", "admin123");
        ItemInquiryActivity inquiry = openFromTile(dashboard);
        scan(inquiry, "750100000028"); // WTR-002, which has no alternative UPC yet

        ((TextView) inquiry.findViewById(R.id.altUpcValue)).setText("750100000097");
        ((TextView) inquiry.findViewById(R.id.edtNote)).setText("Keep dry");
        // the default bin from the bin list
        inquiry.findViewById(R.id.defaultBINScanIcon).performClick();
        // Checked for null first, since the bin list may not be in the layout yet.
        AppDriver.waitFor(() -> inquiry.findViewById(R.id.layoutLocations) != null
                && AppDriver.findText(inquiry.findViewById(R.id.layoutLocations), "A-01-02") != null);
        AppDriver.clickText(inquiry.findViewById(R.id.layoutLocations), "A-01-02");
        assertEquals("A-01-02", text(inquiry, R.id.defaultBINValue));

        inquiry.findViewById(R.id.saveChanges).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // shown only on the stand-in's answer to app_wms_put_item_sync
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("Updated Item"));
        assertTrue(AppDriver.dialogTexts().contains("UPC: 750100000028\nUPC Alt: 750100000097\nBIN: 102"));
        ShadowDialog.getLatestDialog().dismiss();
        inquiry.findViewById(R.id.closeItemInquiry).performClick();
        inquiry.findViewById(R.id.closeItemInquiry).performClick();
        assertTrue(inquiry.isFinishing());

        // Opened again, the tile resyncs the UPCs from the stand-in: the new one finds the item.
        ItemInquiryActivity again = openFromTile(dashboard);
        // Scanning the new alternative UPC finds WTR-002, with its note and default bin read back.
        scan(again, "750100000097");
        assertEquals("WTR-002", text(again, R.id.prodCode));
        assertEquals("750100000097", text(again, R.id.altUpcValue));
        assertEquals("Keep dry", text(again, R.id.edtNote));
        assertEquals("A-01-02", text(again, R.id.defaultBINValue));
    }

    @Test
    public void aCodeThatMatchesNothingOpensNoItemAndSoundsTheAlert() throws Exception {
        ItemInquiryActivity inquiry = openFromTile(AppDriver.loginAndSync("admin", "admin123"));

        // True means the code was taken, so the alert comes from the screen's own lookup failing.
        assertTrue(ScanEngine.trigger("999999999999", ScanEngine.SYMBOLOGY_1D));
        // player() gives null until a player for the alert exists, hence the null check inside the
        // wait.
        AppDriver.waitFor(() -> player(R.raw.alert) != null && player(R.raw.alert).getState() == ShadowMediaPlayer.State.STARTED);
        // The scan sound's player must exist, since it is read without a null check, but must not
        // have started.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, player(R.raw.scan).getState());
        assertEquals(View.GONE, inquiry.findViewById(R.id.DetailItem).getVisibility());
        // The count keeps the 6 items listed when the tile opened.
        assertEquals("6 Items", text(inquiry, R.id.tvCountItems));
    }

    private ItemInquiryActivity openFromTile(DashBoardActivity dashboard) {
        AppDriver.clickText(dashboard.getWindow().getDecorView(), "Item Inquiry");
        ItemInquiryActivity inquiry = AppDriver.follow(ItemInquiryActivity.class);
        // The 6 Items count marks the item list as loaded, so a scan can match against it.
        AppDriver.waitFor(() -> "6 Items".equals(text(inquiry, R.id.tvCountItems)));
        return inquiry;
    }

    private static void scan(ItemInquiryActivity inquiry, String code) {
        assertTrue(ScanEngine.trigger(code, ScanEngine.SYMBOLOGY_1D));
        // DetailItem turns visible only when the code matched an item.
        AppDriver.waitFor(() -> inquiry.findViewById(R.id.DetailItem).getVisibility() == View.VISIBLE);
    }

    private static String text(ItemInquiryActivity inquiry, int id) {
        return ((TextView) inquiry.findViewById(id)).getText().toString();
    }

    private ShadowMediaPlayer player(int raw) {
        // Returns the first player whose source resource id matches, or null when none does.
        for (ShadowMediaPlayer player : players)
            if (player.getSourceResId() == raw) return player;
        return null;
    }
}
