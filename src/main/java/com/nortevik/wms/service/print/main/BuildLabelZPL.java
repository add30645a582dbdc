package com.nortevik.wms.service.print.main;

import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.service.print.models.Struct_Company;

import java.util.Locale;

/**
 * ZPL for the three label types, at 8 dots per mm (203 dpi) on 4-inch-wide stock: ANS 4 × 2.5 in,
 * SOBLBL 4 × 5.8 in and BOXLBL 4 × 1 in. The caller fills the order (cartonNo, boxNo, invoiceNo,
 * accountName, shipToAddress, shipDate, stopNo, phoneNumber, refNumber) before each call.
 * A print holds one label format (^XA … ^XZ) per copy asked; a preview holds one, which the
 * renderer shows as label 0.
 */
public class BuildLabelZPL {

    private static final int WIDTH = 812;          // 4 in × 203 dpi
    private static final int HEIGHT_ANS = 508;     // 2.5 in
    private static final int HEIGHT_SOBLBL = 1177; // 5.8 in
    private static final int HEIGHT_SIMPLE = 203;  // 1 in
    private static final int MARGIN = 20;
    private static final int INNER = WIDTH - 2 * MARGIN;

    /**
     * Shipping label: the company on top, the customer and address, invoice, ship date, stop, the
     * number of boxes and the invoice as a Code 128 barcode. It names no carton, since the copies
     * of one ANS label go on every box of the order.
     */
    public static String getLabelANS(boolean preview, Struct_Company company, Struct_Order order, int copies) {
        StringBuilder zpl = new StringBuilder();
        start(zpl, HEIGHT_ANS);
        block(zpl, 20, 34, 1, "C", company.companyName);
        block(zpl, 60, 22, 1, "C", join(company.lineAddress, company.lineCity));
        block(zpl, 88, 22, 1, "C", company.linePhone);
        line(zpl, 116);
        text(zpl, MARGIN, 130, 22, "SHIP TO:");
        block(zpl, 158, 36, 1, "L", order.accountName);
        block(zpl, 200, 26, 3, "L", order.shipToAddress);
        text(zpl, MARGIN, 292, 24, "PHONE: " + value(order.phoneNumber));
        line(zpl, 324);
        text(zpl, MARGIN, 338, 26, "INVOICE: " + value(order.invoiceNo));
        text(zpl, 430, 338, 26, "SHIP DATE: " + value(order.shipDate));
        text(zpl, MARGIN, 372, 26, "STOP: " + value(order.stopNo));
        text(zpl, 430, 372, 26, "BOXES: " + order.boxNo);
        barcode(zpl, 404, 2, 60, order.invoiceNo);
        return copies(zpl.append("^XZ\n").toString(), preview, copies);
    }

    /**
     * Full box label: the ANS content in larger type, with the company slogan, the reference
     * number, and this box's number out of the order's boxes.
     */
    public static String getLabelSOBLBL(boolean preview, Struct_Company company, Struct_Order order, int copies) {
        StringBuilder zpl = new StringBuilder();
        start(zpl, HEIGHT_SOBLBL);
        block(zpl, 30, 48, 1, "C", company.companyName);
        block(zpl, 90, 26, 1, "C", join(company.lineAddress, company.lineCity));
        block(zpl, 125, 26, 1, "C", company.linePhone);
        block(zpl, 160, 24, 1, "C", company.slogan);
        line(zpl, 200);
        text(zpl, MARGIN, 220, 28, "SHIP TO:");
        block(zpl, 260, 48, 2, "L", order.accountName);
        block(zpl, 370, 34, 4, "L", order.shipToAddress);
        text(zpl, MARGIN, 530, 30, "PHONE: " + value(order.phoneNumber));
        line(zpl, 575);
        text(zpl, MARGIN, 595, 28, "INVOICE #");
        text(zpl, MARGIN, 630, 44, value(order.invoiceNo));
        text(zpl, 430, 595, 28, "REF #");
        text(zpl, 430, 630, 44, value(order.refNumber));
        text(zpl, MARGIN, 690, 28, "SHIP DATE");
        text(zpl, MARGIN, 725, 36, value(order.shipDate));
        text(zpl, 430, 690, 28, "STOP");
        text(zpl, 430, 725, 36, value(order.stopNo));
        line(zpl, 780);
        barcode(zpl, 800, 3, 120, order.invoiceNo);
        block(zpl, 980, 30, 1, "C", "CARTON");
        block(zpl, 1020, 90, 1, "C", cartonOf(order));
        return copies(zpl.append("^XZ\n").toString(), preview, copies);
    }

    /**
     * One-inch box label: customer, invoice, ship date and stop on the left, the box number on the
     * right.
     */
    public static String getLabelSimple(boolean preview, Struct_Order order, int copies) {
        StringBuilder zpl = new StringBuilder();
        start(zpl, HEIGHT_SIMPLE);
        block(zpl, 15, 40, 1, "L", order.accountName);
        text(zpl, MARGIN, 70, 32, "INVOICE: " + value(order.invoiceNo));
        text(zpl, MARGIN, 115, 28, "SHIP DATE: " + value(order.shipDate));
        text(zpl, MARGIN, 155, 28, "STOP: " + value(order.stopNo));
        zpl.append("^FO540,70^A0N,28,28^FB252,1,0,C^FDBOX^FS\n");
        zpl.append(String.format(Locale.US, "^FO540,105^A0N,48,48^FB252,1,0,C^FD%s^FS\n", cartonOf(order)));
        return copies(zpl.append("^XZ\n").toString(), preview, copies);
    }

    /**
     * ^CI28 reads the field data as UTF-8, so accented names print as typed.
     */
    private static void start(StringBuilder zpl, int heightDots) {
        zpl.append(String.format(Locale.US, "^XA\n^CI28\n^PW%d\n^LL%d\n^LH0,0\n", WIDTH, heightDots));
    }

    private static void text(StringBuilder zpl, int x, int y, int size, String value) {
        zpl.append(String.format(Locale.US, "^FO%d,%d^A0N,%d,%d^FD%s^FS\n", x, y, size, size, value));
    }

    /**
     * A field block across the label's inner width, wrapped into at most maxLines lines and
     * justified L(eft) or C(entre).
     */
    private static void block(StringBuilder zpl, int y, int size, int maxLines, String justify, String value) {
        zpl.append(String.format(Locale.US, "^FO%d,%d^A0N,%d,%d^FB%d,%d,0,%s^FD%s^FS\n",
                MARGIN, y, size, size, INNER, maxLines, justify, value(value)));
    }

    private static void line(StringBuilder zpl, int y) {
        zpl.append(String.format(Locale.US, "^FO%d,%d^GB%d,3,3^FS\n", MARGIN, y, INNER));
    }

    /**
     * Code 128 with its text printed below; moduleWidth is the narrow bar in dots.
     */
    private static void barcode(StringBuilder zpl, int y, int moduleWidth, int height, String data) {
        zpl.append(String.format(Locale.US, "^FO%d,%d^BY%d^BCN,%d,Y,N,N^FD%s^FS\n",
                MARGIN, y, moduleWidth, height, value(data)));
    }

    private static String cartonOf(Struct_Order order) {
        return String.format(Locale.US, "%s OF %d", value(order.cartonNo), order.boxNo);
    }

    private static String join(String first, String second) {
        if (value(first).isEmpty()) return value(second);
        if (value(second).isEmpty()) return first;
        return first + ", " + second;
    }

    private static String value(String text) {
        return text == null ? "" : text;
    }

    private static String copies(String label, boolean preview, int copies) {
        if (preview) return label;
        StringBuilder zpl = new StringBuilder();
        for (int i = 0; i < copies; i++) zpl.append(label);
        return zpl.toString();
    }
}
