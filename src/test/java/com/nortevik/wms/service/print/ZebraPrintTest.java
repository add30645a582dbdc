package com.nortevik.wms.service.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.service.print.main.BuildLabelZPL;
import com.nortevik.wms.service.print.models.Struct_Device;
import com.nortevik.wms.service.print.zebra.ZebraPrint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.LabelPrinter;

@RunWith(RobolectricTestRunner.class)
public class ZebraPrintTest {

    /**
     * Points the Wi-Fi device at loopback, so startPrint reaches whatever listens on the given
     * port.
     */
    private static Struct_Device wifiPrinter(int port) {
        Struct_Device device = new Struct_Device();
        device.model = "ZD421";
        device.typeConnection = "WIFI";
        device.ipWifiAddress = "127.0.0.1";
        device.portNumber = port;
        return device;
    }

    @Test
    public void eachJobReachesThePrinterWhole() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Struct_Order order = BuildLabelZPLTest.order();
        // Two box labels of one order, one job each, as the print screen sends them.
        ArrayList<byte[]> jobs = new ArrayList<>();
        List<String> sent = new ArrayList<>();
        // Carton numbers 1 and 2 make the two labels differ, so the list comparison catches a job
        // that is lost, repeated or out of order.
        for (int carton = 1; carton <= 2; carton++) {
            order.cartonNo = String.valueOf(carton);
            String zpl = BuildLabelZPL.getLabelSimple(false, order, 1);
            sent.add(zpl);
            jobs.add(zpl.getBytes(StandardCharsets.UTF_8));
        }
        try (LabelPrinter printer = new LabelPrinter(0)) {
            new ZebraPrint(activity).startPrint(wifiPrinter(printer.getPort()), jobs, false, null);
            // LabelPrinter keeps one job per connection in arrival order, so equality with sent
            // shows that each job arrived whole and in order. The wait lasts at most 10 seconds.
            assertEquals(sent, printer.awaitJobs(2, 10000));
        }
    }

    @Test
    public void aPrinterThatDoesNotAnswerShowsTheError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int closedPort;
        // Opening and then closing a printer gives a loopback port with nothing listening.
        try (LabelPrinter printer = new LabelPrinter(0)) {
            closedPort = printer.getPort();
        }
        ArrayList<byte[]> jobs = new ArrayList<>();
        jobs.add(BuildLabelZPL.getLabelSimple(false, BuildLabelZPLTest.order(), 1).getBytes(StandardCharsets.UTF_8));
        new ZebraPrint(activity).startPrint(wifiPrinter(closedPort), jobs, false, null);

        long end = System.currentTimeMillis() + 10000;
        // The toast is posted to the main looper, which the test must idle for posted work to run,
        // so the loop idles it every 20 ms for up to 10 seconds.
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no error shown", ShadowToast.getLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Print error"));
    }
}
