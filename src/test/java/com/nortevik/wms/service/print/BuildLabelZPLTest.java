/*
 * Checks the ZPL text BuildLabelZPL produces for an order. The first test asks for two copies with
 * a company header and expects two ^XA…^XZ label blocks, each holding the order's fields, the
 * company name and the label length ^LL1177. The second asks for a preview of four copies and
 * expects a single ^XA with ^LL203. order() builds the shared order both tests print.
 */
package com.nortevik.wms.service.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.service.print.main.BuildLabelZPL;
import com.nortevik.wms.service.print.models.Struct_Company;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BuildLabelZPLTest {

    /** An order filled the way PickTicketPrintFragment fills it before printing a label. */
    static Struct_Order order() {
        Struct_Order order = new Struct_Order();
        order.invoiceNo = "INV-20417";
        order.refNumber = "SO-88120";
        order.accountName = "Harbor Grill";
        order.shipToAddress = "410 Pier Road, Bayview";
        order.shipDate = "03/14/2026";
        order.stopNo = "7";
        order.phoneNumber = "555-0142";
        // With boxNo 5 and cartonNo "3", the label is expected to read "3 OF 5".
        order.boxNo = 5;
        order.cartonNo = "3";
        return order;
    }

    @Test
    public void twoCopiesHoldTwoLabelsWithTheOrdersFields() {
        Struct_Company company = new Struct_Company("North Foods", "12 Mill St", "Riverton", "TEL: 555-0100", "Fresh daily");
        String zpl = BuildLabelZPL.getLabelSOBLBL(false, company, order(), 2);

        // The non-greedy DOTALL pattern matches one ^XA…^XZ block at a time, even across line
        // breaks, so each match is one label.
        Matcher label = Pattern.compile("\\^XA.*?\\^XZ", Pattern.DOTALL).matcher(zpl);
        int labels = 0;
        while (label.find()) {
            labels++;
            String one = label.group();
            for (String field : new String[]{"INV-20417", "SO-88120", "Harbor Grill", "410 Pier Road, Bayview",
                    "03/14/2026", "555-0142", "3 OF 5", "North Foods", "^LL1177"}) {
                assertTrue("label " + labels + " lacks " + field, one.contains(field));
            }
        }
        assertEquals(2, labels);
    }

    @Test
    public void previewIsOneLabelWhateverTheCopies() {
        String zpl = BuildLabelZPL.getLabelSimple(true, order(), 4);
        // With limit -1 the split keeps trailing empty pieces, so pieces minus one equals the
        // number of ^XA occurrences.
        assertEquals(1, zpl.split("\\^XA", -1).length - 1);
        assertTrue(zpl.contains("^LL203"));
    }
}
