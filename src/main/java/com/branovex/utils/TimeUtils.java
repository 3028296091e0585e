package com.branovex.utils;

import com.google.android.exoplayer2.C;

/**
 * Conversions between the time units of the player. An unset time (C.TIME_UNSET) stays unset.
 */
public final class TimeUtils {

    private TimeUtils() {}

    public static long us2ms(long us) {
        return us == C.TIME_UNSET ? C.TIME_UNSET : us / 1000;
    }

    public static long ns2ms(long ns) {
        return ns == C.TIME_UNSET ? C.TIME_UNSET : ns / 1000000;
    }

    public static long s2ms(long s) {
        return s == C.TIME_UNSET ? C.TIME_UNSET : s * 1000;
    }
}
