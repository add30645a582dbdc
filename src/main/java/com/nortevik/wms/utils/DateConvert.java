package com.nortevik.wms.utils;

import android.content.Context;

import com.nortevik.wms.MainLogic.Common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date conversions between the forms the app stores, shows and sends. A transaction's dates are
 * stored in GMT as Common._formatDateGMT in English, e.g. "Tue, 01 Dec 2026 14:05:09", which
 * readers cut to the minute by dropping the last three characters. Input that is null or does not
 * match its pattern (raw server values) comes back unchanged.
 */
public class DateConvert {

    private static final TimeZone GMT = TimeZone.getTimeZone("GMT");
    // What the transaction list shows, in the device's zone; it also ends in ":ss"
    private static final String FORMAT_DISPLAY = "MM/dd/yyyy HH:mm:ss";

    private static SimpleDateFormat format(String pattern, TimeZone zone) {
        // English month, day and AM/PM names, so the stored text parses on any device language
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(zone);
        return format;
    }

    private static String convert(String value, SimpleDateFormat from, SimpleDateFormat to) {
        if (value == null) return null;
        try {
            return to.format(from.parse(value));
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * The moment as stored on a transaction header.
     */
    public static String gmtFormatEN(Date date) {
        return format(Common._formatDateGMT, GMT).format(date);
    }

    /**
     * A stored header date as the transaction list shows it, in the device's time zone.
     */
    public static String gmtFormatStringToString(String value) {
        return convert(value, format(Common._formatDateGMT, GMT), format(FORMAT_DISPLAY, TimeZone.getDefault()));
    }

    /**
     * A stored header date as the server takes it (Common.FORMAT_LONG, still GMT).
     */
    public static String gmtFormatSToS(String value) {
        return convert(value, format(Common._formatDateGMT, GMT), format(Common.FORMAT_LONG, GMT));
    }

    /**
     * Rewrites a date from one pattern to another, e.g. "2026-12-01T00:00:00" from
     * "yyyy-MM-dd'T'HH:mm:ss" to "MM-dd-yyyy" gives "12-01-2026".
     */
    public static String stringToStringWithFormat(String value, String fromPattern, String toPattern) {
        TimeZone zone = TimeZone.getDefault();
        return convert(value, format(fromPattern, zone), format(toPattern, zone));
    }

    /**
     * Used as a sort key, so it never returns null: a value that does not parse sorts after every
     * real date.
     */
    public static Date stringToDateWithFormat(String value, String pattern) {
        try {
            if (value != null) return format(pattern, TimeZone.getDefault()).parse(value);
        } catch (ParseException ignored) {
        }
        return new Date(Long.MAX_VALUE);
    }

    /**
     * The calendar's day in its own time zone (the date picker gives UTC midnight), in the app's
     * language.
     */
    public static String calendarToDate(Context context, Calendar calendar, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, context.getResources().getConfiguration().locale);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
