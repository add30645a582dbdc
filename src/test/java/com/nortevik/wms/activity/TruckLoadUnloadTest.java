/*
 * Robolectric tests of truck loading and unloading, each started from the dashboard after login
 * and sync. One loads an invoice short, supplies the reason the app requires, then shares the load
 * summary and reads the text of the two PDFs it writes. The other enters part of an unload, closes
 * the screen, resumes it from Transactions and checks that the truck, staging location and
 * quantity come back. keypad() enters a one-digit quantity and dialog() reads the newest dialog.
 */
package com.nortevik.wms.activity;

import static com.nortevik.wms.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;


import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.nortevik.wms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TruckLoadUnloadTest {

    /** Enters a quantity on the keypad the screen opened for a row. */
    private static void keypad(Activity activity, int key) {
        // key is the id of a single digit key, so only quantities from 0 to 9 can be entered this
        // way. The key is looked up in the activity, so the keypad must be in its view hierarchy.
        activity.findViewById(key).performClick();
        activity.findViewById(R.id.t9KeyDone).performClick();
        waitFor(() -> true);
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void invoiceLoadedShortWithReasonAndLoadSummary() throws Exception {
        DashBoardActivity dash = loginAndSync("admin", "admin123");
        clickText(dash.getWindow().getDecorView(), "Load Truck");
        LoadTruckActivity load = follow(LoadTruckActivity.class);
        View root = load.getWindow().getDecorView();

        // Truck 02 has invoice INV-4001 (stop 2, Corner Market) pending load
        waitFor(() -> findText(root, "Truck 02") != null);
        clickText(root, "Truck 02");
        waitFor(() -> findText(root, "Corner Market (2)") != null);
        clickText(root, "Next");
        clickText(root, "INV-4001");
        // A row's text is the item name and code separated by a newline, and the rows are clicked
        // by that exact text.
        waitFor(() -> findText(root, "Spring Water 500ml\nWTR-002") != null);

        // 4 of the 5 invoiced, and both of the other line
        clickText(root, "Spring Water 500ml\nWTR-002");
        // Entering 4 against the 5 invoiced leaves the water line one short; the oil line gets its
        // full 2, for 6 loaded out of 7.
        keypad(load, R.id.t9Key4);
        clickText(root, "Olive Oil 750ml\nOIL-006");
        keypad(load, R.id.t9Key2);
        clickText(root, "Done");

        // the short line needs a reason before the load is sent
        View reasons = dialog();
        assertTrue(texts(reasons).contains("Spring Water 500ml"));
        // Yes with no reason chosen brings up a "Required fields" dialog instead of sending the
        // load.
        reasons.findViewById(R.id.btnYes).performClick();
        assertTrue(dialogTexts().contains("Required fields"));
        // The reasons view was captured before the required-fields dialog appeared, so it still
        // points at the reason dialog after this one is dismissed.
        ShadowDialog.getLatestDialog().dismiss();
        AutoCompleteTextView dropdown = reasons.findViewById(R.id.dropdown);
        ListAdapter options = dropdown.getAdapter();
        for (int i = 0; i < options.getCount(); i++)
            if (options.getItem(i).toString().equals("Short"))
                dropdown.getOnItemClickListener().onItemClick(null, null, i, i);
        reasons.findViewById(R.id.btnYes).performClick();
        waitFor(() -> findText(root, "Load summary") != null && findText(root, "INV-4001") != null);

        clickText(root, "Load summary");
        Intent chooser = nextStarted();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the share intent, whose stream extra must carry two attachments. The
        // two PDFs are then opened by name from the app's external files directory.
        ArrayList<?> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, files.size());
        PdfReader pdf = new PdfReader(new File(load.getExternalFilesDir(null), "load_summary.pdf").getPath());
        String summary = PdfTextExtractor.getTextFromPage(pdf, 1);
        // Summary lines read quantity loaded, name, then code, so the water line shows 4 and not
        // the 5 invoiced.
        assertTrue(summary, summary.contains("4 Spring Water 500ml WTR-002"));
        assertTrue(summary, summary.contains("2 Olive Oil 750ml OIL-006"));
        // the packing list's total line adds up its lines, the quantities loaded
        String packing = PdfTextExtractor.getTextFromPage(new PdfReader(new File(load.getExternalFilesDir(null), "packing_list.pdf").getPath()), 1);
        // Total Qty 6.0 is 4 + 2, the loaded quantities, not the 7 invoiced.
        assertTrue(packing, packing.contains("Total Qty: 6.0    Total Weight: 93.6 Lb.    Total Unis: 120.0"));
    }

    @Test
    public void unloadResumedFromTransactions() throws Exception {
        DashBoardActivity dash = loginAndSync("admin", "admin123");
        View home = dash.getWindow().getDecorView();
        clickText(home, "Unload Truck");
        UnloadTruckActivity unload = follow(UnloadTruckActivity.class);
        View root = unload.getWindow().getDecorView();

        clickText(root, "Truck: All trucks");
        // Truck and staging location are each picked from a dialog opened by the field's own label
        // text.
        clickText(dialog(), "Truck 02");
        clickText(root, "Staging location");
        clickText(dialog(), "STG-1 Dock 1");
        clickText(root, "Next");
        waitFor(() -> findText(root, "Spring Water 500ml\nWTR-002") != null);
        clickText(root, "Spring Water 500ml\nWTR-002");
        keypad(unload, R.id.t9Key3);
        // Closing after entering 3 leaves the unload in progress, so it appears in the
        // Transactions list.
        unload.findViewById(R.id.closeUnloadTruck).performClick();

        lastPage(dash, "Transactions");
        clickText(home, "Transactions");
        TransactionActivity transactions = follow(TransactionActivity.class);
        View list = transactions.getWindow().getDecorView();
        waitFor(() -> findText(list, "Unload truck") != null);
        clickText(list, "Unload truck");
        dialog().findViewById(R.id.btnYes).performClick();

        UnloadTruckActivity resumed = follow(UnloadTruckActivity.class);
        View again = resumed.getWindow().getDecorView();
        waitFor(() -> findText(again, "Spring Water 500ml\nWTR-002") != null);
        assertTrue(texts(again).contains("Truck: Truck 02"));
        assertTrue(texts(again).contains("Staging location: STG-1 Dock 1"));
        // the row: unloaded, item, difference, expected
        int row = texts(again).indexOf("Spring Water 500ml\nWTR-002");
        // The entry just before the item text is the unloaded quantity, which must still be 3
        // after closing and resuming.
        assertEquals("3", texts(again).get(row - 1));
        assertTrue(texts(again).contains("Done"));
    }
}
