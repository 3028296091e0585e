package com.branovex.utils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Text forms of times, sizes and bitrates for the SDK's log lines.
 */
public final class StringUtils {

    private StringUtils() {}

    public static String format(Locale locale, String format, Object... args) {
        return String.format(locale, format, args);
    }

    public static String join(Collection<?> parts, String separator) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<?> it = parts.iterator(); it.hasNext(); ) {
            builder.append(it.next());
            if (it.hasNext()) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    /**
     * A time as [-][H:]MM:SS, with milliseconds appended as .mmm when showMillis is set; hours are
     * written when there are any or when forceHours is set.
     */
    public static String stringForTimeMs(long timeMs, boolean forceHours, boolean showMillis) {
        StringBuilder builder = new StringBuilder();
        if (timeMs < 0) {
            builder.append('-');
            timeMs = -timeMs;
        }
        long hours = timeMs / 3600000;
        long minutes = (timeMs / 60000) % 60;
        long seconds = (timeMs / 1000) % 60;
        if (hours > 0 || forceHours) {
            builder.append(String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds));
        } else {
            builder.append(String.format(Locale.US, "%02d:%02d", minutes, seconds));
        }
        if (showMillis) {
            builder.append(String.format(Locale.US, ".%03d", timeMs % 1000));
        }
        return builder.toString();
    }

    /**
     * A duration in the given unit, written with milliseconds.
     */
    public static String stringForTime(long time, TimeUnit unit) {
        return stringForTimeMs(unit.toMillis(time), false, true);
    }

    /**
     * A size in bytes as B, KB, MB or GB (1024 steps).
     */
    public static String stringForComputerSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    /**
     * A bitrate in bits per second as bps, kbps or Mbps (1000 steps).
     */
    public static String stringForBitrate(long bitsPerSecond) {
        if (bitsPerSecond < 1000) {
            return bitsPerSecond + " bps";
        }
        if (bitsPerSecond < 1000000) {
            return String.format(Locale.US, "%.1f kbps", bitsPerSecond / 1000.0);
        }
        return String.format(Locale.US, "%.2f Mbps", bitsPerSecond / 1000000.0);
    }
}
