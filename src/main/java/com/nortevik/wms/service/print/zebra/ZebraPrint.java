package com.nortevik.wms.service.print.zebra;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.nortevik.wms.service.print.models.Struct_Device;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Sends ZPL to a Zebra label printer as raw bytes: over TCP to ipWifiAddress:portNumber for
 * "WIFI", over Bluetooth Classic to bluetoothAddress for "BLUETOOTH". No printer SDK is needed,
 * since the printer prints the ZPL it is sent.
 */
public class ZebraPrint {

    /**
     * The serial port profile, the Bluetooth service on which the printer takes raw data.
     */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int CONNECT_TIMEOUT_MS = 10000;

    private final Activity activity;

    public ZebraPrint(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sends the jobs in order on a background thread. The outcome is shown on the main thread: an
     * error always, as a message with its cause; success only when showSuccess is true, and then
     * onSent runs (it may be null). A job that failed stops the ones after it.
     */
    public void startPrint(Struct_Device device, ArrayList<byte[]> zplJobs, boolean showSuccess, @Nullable Runnable onSent) {
        new Thread(() -> {
            try {
                if ("WIFI".equals(device.typeConnection)) {
                    sendWifi(device, zplJobs);
                } else if ("BLUETOOTH".equals(device.typeConnection)) {
                    sendBluetooth(device, zplJobs);
                } else {
                    throw new IOException("Unknown connection type " + device.typeConnection);
                }
                activity.runOnUiThread(() -> {
                    if (showSuccess)
                        Toast.makeText(activity, "Labels sent to " + device.model, Toast.LENGTH_SHORT).show();
                    if (onSent != null) onSent.run();
                });
            } catch (Exception e) {
                activity.runOnUiThread(() -> Toast.makeText(activity,
                        "Print error (" + device.model + "): " + e.getMessage(), Toast.LENGTH_LONG).show());
            }
        }, "zebra-print").start();
    }

    /**
     * One connection per job; closing it tells the printer the job is complete.
     */
    private void sendWifi(Struct_Device device, ArrayList<byte[]> zplJobs) throws IOException {
        for (byte[] job : zplJobs) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(device.ipWifiAddress, device.portNumber), CONNECT_TIMEOUT_MS);
                OutputStream out = socket.getOutputStream();
                out.write(job);
                out.flush();
            }
        }
    }

    /**
     * One connection for all jobs, since a Bluetooth connection takes seconds to open. Needs the
     * Bluetooth permissions the dashboard asks for; without them the SecurityException is shown
     * as the error.
     */
    private void sendBluetooth(Struct_Device device, ArrayList<byte[]> zplJobs) throws IOException, InterruptedException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) throw new IOException("Bluetooth is not available");
        try (BluetoothSocket socket = adapter.getRemoteDevice(device.bluetoothAddress).createRfcommSocketToServiceRecord(SERIAL_PORT)) {
            socket.connect();
            OutputStream out = socket.getOutputStream();
            for (byte[] job : zplJobs) out.write(job);
            out.flush();
            // Closing the socket at once can drop what is still in the radio's buffer.
            Thread.sleep(1000);
        }
    }
}
