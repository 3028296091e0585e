package com.branovex.android.utils;

import com.google.android.exoplayer2.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {}

    /**
     * Locale.US keeps English day and month names parseable whatever the device locale is.
     */
    public static final SimpleDateFormat DATE_FORMAT_SERVER_DATE = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);

    /**
     * Parses a server date-string.
     * @param date date being parsed.
     * @return the parsed date in milliseconds or -1 if the date could not be parsed
     */
    public static long parseServerDate(String date) {
        // Any failure, including a null argument, is logged and reported as -1 instead of being
        // thrown.
        try {
            Date date1 = DATE_FORMAT_SERVER_DATE.parse(date);
            return date1.getTime();
        } catch (Exception e) {
            Log.w("DateUtils", "Could not parse origin Date: " + e);
        }
        return -1;
    }
}
