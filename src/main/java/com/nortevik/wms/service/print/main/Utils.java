package com.nortevik.wms.service.print.main;

import com.nortevik.wms.service.print.models.Struct_Device;

import java.util.ArrayList;

public class Utils {

    /**
     * The port on which Zebra network printers take raw ZPL.
     */
    private static final int DEFAULT_PORT = 9100;

    /**
     * The supported printer models with their usual connection. AppMgr.getDataPrinter falls back
     * to the second entry when no saved model matches, and then lays the saved connection,
     * addresses and port over it. A new list is built on every call, so a caller may change its
     * entries.
     */
    public static ArrayList<Struct_Device> getPrinters() {
        ArrayList<Struct_Device> printers = new ArrayList<>();
        printers.add(newPrinter("ZQ520", "BLUETOOTH"));   // mobile, on the belt
        printers.add(newPrinter("ZD421", "WIFI"));        // desktop, the default
        printers.add(newPrinter("ZT411", "WIFI"));        // industrial
        return printers;
    }

    private static Struct_Device newPrinter(String model, String typeConnection) {
        Struct_Device device = new Struct_Device();
        device.model = model;
        device.typeConnection = typeConnection;
        device.portNumber = DEFAULT_PORT;
        return device;
    }

    /**
     * Pads text with spaces to exactly width characters, for monospace lines: "C" centres it
     * (an odd space goes to the right), anything else puts it on the left. Longer text is cut to
     * width, so a line never runs past the page. Null counts as empty.
     */
    public static String fullString(String text, int width, String align) {
        if (text == null) text = "";
        if (text.length() >= width) return text.substring(0, width);
        int space = width - text.length();
        int left = "C".equals(align) ? space / 2 : 0;
        StringBuilder line = new StringBuilder(width);
        for (int i = 0; i < left; i++) line.append(' ');
        line.append(text);
        while (line.length() < width) line.append(' ');
        return line.toString();
    }

    /**
     * Splits text into lines of at most maxChars, breaking between words; a word longer than a
     * line is cut. Empty or null text gives one empty line, so a caption beside it keeps its line.
     */
    public static ArrayList<String> wrapString(String text, int maxChars) {
        ArrayList<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        String[] words = text == null ? new String[0] : text.trim().split("\\s+");
        for (String word : words) {
            while (word.length() > maxChars) {
                if (line.length() > 0) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                lines.add(word.substring(0, maxChars));
                word = word.substring(maxChars);
            }
            if (word.isEmpty()) continue;
            if (line.length() > 0 && line.length() + 1 + word.length() > maxChars) {
                lines.add(line.toString());
                line.setLength(0);
            }
            if (line.length() > 0) line.append(' ');
            line.append(word);
        }
        if (line.length() > 0 || lines.isEmpty()) lines.add(line.toString());
        return lines;
    }
}
