/*
 * Prints labels for a finished pick ticket. AppDriver's server answers the app, and a LabelPrinter
 * collects what is sent to the printer. openPrintScreen and tapPrint chain together the login, the
 * tile, the ticket and its Print button, and setPrinter fills in and saves the Wi-Fi printer
 * settings over that screen. The tests cover a failed invoice lookup, the jobs that reach the
 * printer for each box, and the PDF that the labels-only user shares instead of printing.
 */
package com.nortevik.wms.activity;

import static com.nortevik.wms.AppDriver.clickText;
import static com.nortevik.wms.AppDriver.dialogTexts;
import static com.nortevik.wms.AppDriver.findText;
import static com.nortevik.wms.AppDriver.follow;
import static com.nortevik.wms.AppDriver.lastPage;
import static com.nortevik.wms.AppDriver.loginAndSync;
import static com.nortevik.wms.AppDriver.nextStarted;
import static com.nortevik.wms.AppDriver.server;
import static com.nortevik.wms.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;


import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.nortevik.wms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import stubs.LabelPrinter;

/** Labels from the Print Labels tile, as a user prints them against the WMS and printer stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PrintLabelTest {

    /** Dashboard, Print Labels, the finished ticket PT#1003 (order 3004, invoice INV-4001, 2 boxes), its Print. */
    private static PickTicketActivity openPrintScreen(String user, String password) throws Exception {
        // tapPrint has already tapped Print. Waiting for the sales-order text makes sure the
        // invoice's details are on screen before a test goes on.
        PickTicketActivity activity = tapPrint(loginAndSync(user, password));
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Sales order #INV-4001") != null);
        return activity;
    }

    /** From the dashboard: Print Labels, PT#1003, its Print. */
    private static PickTicketActivity tapPrint(DashBoardActivity dashboard) {
        lastPage(dashboard, "Print Labels");
        clickText(dashboard.getWindow().getDecorView(), "Print Labels");
        // follow hands back the PickTicketActivity that the tile started, so its views can be
        // reached directly.
        PickTicketActivity activity = follow(PickTicketActivity.class);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "PT#1003") != null);
        clickText(root, "PT#1003");
        // Unlike a null check, isShown also needs every parent to be visible, so the click waits
        // until the ticket's detail shows the button.
        waitFor(() -> activity.findViewById(R.id.print) != null && activity.findViewById(R.id.print).isShown());
        activity.findViewById(R.id.print).performClick();
        return activity;
    }

    /** The printer settings over the print screen: Wi-Fi at this address and port, saved. */
    private static void setPrinter(PickTicketActivity activity, String address, int port) {
        activity.findViewById(R.id.printSettings).performClick();
        // The settings open asynchronously, and the presence of their Search button marks them
        // ready for input.
        waitFor(() -> activity.findViewById(R.id.btnSearch) != null);
        ((TextView) activity.findViewById(R.id.textInputEditTextIpWifiAddress)).setText(address);
        ((TextView) activity.findViewById(R.id.textInputEditTextPortNumber)).setText(String.valueOf(port));
        // The wait for the button to go away means the settings have closed; the caller then reads
        // the printer field to see whether the entry was kept.
        activity.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> activity.findViewById(R.id.btnSearch) == null);
    }

    @Test
    public void aFailedInvoiceLookupLeavesTheTicketUsable() throws Exception {
        DashBoardActivity dashboard = loginAndSync("admin", "admin123");
        // The failure is set before tapPrint, so this ticket's own invoice-labels request gets the
        // 500.
        server.failSource("app_wms_get_invoice_labels", 500);
        PickTicketActivity activity = tapPrint(dashboard);
        waitFor(() -> dialogTexts().contains("The server could not process the request. Try again later."));
        // The loading view must be hidden again after the error, leaving the ticket screen usable.
        assertFalse(activity.findViewById(R.id.loadingView).isShown());
    }

    @Test
    public void twoBoxLabelsOfAnOrderReachThePrinter() throws Exception {
        // The printer is opened in try-with-resources, so it is closed when the test ends, even
        // after a failed assertion. Its port is the one setPrinter gives the app.
        try (LabelPrinter printer = new LabelPrinter(0)) {
            PickTicketActivity activity = openPrintScreen("admin", "admin123");
            AutoCompleteTextView printerField = activity.findViewById(R.id.spnPrinter);
            assertEquals("--SELECT--", printerField.getText().toString());

            // A Wi-Fi printer with no address is refused (validatePrinter): nothing is sent
            setPrinter(activity, "", printer.getPort());
            assertEquals("--SELECT--", printerField.getText().toString());
            activity.findViewById(R.id.btnPrint).performClick();
            // awaitJobs waits up to 1500 ms for one job; an empty list means nothing reached the
            // printer in that time.
            assertEquals(List.of(), printer.awaitJobs(1, 1500));

            setPrinter(activity, "127.0.0.1", printer.getPort());
            // With the loopback address and the printer's port the entry is kept, and the field
            // now names the printer.
            assertEquals("ZD421", printerField.getText().toString());

            // SOBLBL (4 x 5.8): one label per box, each its own job
            AutoCompleteTextView type = activity.findViewById(R.id.spnTypeLabel);
            type.showDropDown();
            // Idling the main looper lets the drop-down list show before an entry is chosen from
            // it.
            shadowOf(Looper.getMainLooper()).idle();
            // Position 1 is the list's second entry, and performCompletion writes it into the
            // field as a tap would.
            type.setListSelection(1);
            type.performCompletion();
            assertEquals("SOBLBL (4 x 5.8)", type.getText().toString());

            // The preview: the renderer's image of the first label, 4 x 5.8 in at 8 dots per mm
            activity.findViewById(R.id.btnCancel).performClick();
            ImageView preview = activity.findViewById(R.id.preview);
            waitFor(() -> preview.getDrawable() != null);
            Drawable image = preview.getDrawable();
            // Height over width must be close to 1177/812, about 1.45, within 0.01. This is the
            // same 1177 that each job below carries as ^LL1177.
            assertEquals(1177f / 812f, (float) image.getIntrinsicHeight() / image.getIntrinsicWidth(), 0.01f);

            activity.findViewById(R.id.btnPrint).performClick();
            // The test waits up to 10 seconds for the two jobs, one per box, and the size check
            // catches a missing one.
            List<String> jobs = printer.awaitJobs(2, 10000);
            assertEquals(2, jobs.size());
            for (int box = 1; box <= 2; box++) {
                String job = jobs.get(box - 1);
                // Splitting counts occurrences: a job with one ^XA splits into 2 pieces, which
                // gives 1. The limit of -1 keeps a trailing empty piece, so an ^XA at the very end
                // still counts.
                assertEquals(1, job.split("\\^XA", -1).length - 1);
                // box + " OF 2" gives "1 OF 2" for the first job and "2 OF 2" for the second, so
                // the jobs must arrive in box order.
                for (String field : new String[]{"^LL1177", "Corner Market", "8 Main Street, Portland", "INV-4001",
                        "555-0201", "11/30/2026", box + " OF 2", "Nortevik Demo Foods"}) {
                    // On failure, the message names the box and the missing field.
                    assertTrue("label " + box + " lacks " + field, job.contains(field));
                }
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLabelOnlyFlowSharesAPdfWithAPagePerLabel() throws Exception {
        // The PDF reads the screen from the activity's display, which Robolectric gives an activity only when asked
        System.setProperty("robolectric.createActivityContexts", "true");
        PickTicketActivity activity;
        try {
            activity = openPrintScreen("labels", "labels123");
        } finally {
            // The property is cleared in finally, so later tests never see it, even when the login
            // fails.
            System.clearProperty("robolectric.createActivityContexts");
        }
        // For this user the printer controls are gone, leaving Generate as the way to produce
        // labels.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutPrinter).getVisibility());
        clickText(activity.getWindow().getDecorView(), "Generate");

        Intent[] share = new Intent[1];
        // A one-element array carries the intent out of the lambda, since a lambda cannot assign a
        // local. Started intents are polled until a chooser turns up.
        waitFor(() -> (share[0] = nextStarted()) != null && Intent.ACTION_CHOOSER.equals(share[0].getAction()));
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent's MIME type
        // shows a PDF is shared.
        Intent send = share[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());

        // The PDF is read from the app's external files directory, under a name built from the
        // invoice number.
        PdfReader pdf = new PdfReader(new File(activity.getExternalFilesDir(null), "labels_INV-4001.pdf").getPath());
        assertEquals(2, pdf.getNumberOfPages());
        // iText numbers pages from 1, so page 2 is the second box's label, which must read "2 of
        // 2".
        assertTrue(PdfTextExtractor.getTextFromPage(pdf, 2).contains("2 of 2"));
    }
}
