package com.branovex.utils;

import android.os.Bundle;

/**
 * Checks on exceptions.
 */
public final class Validate {

    private Validate() {}

    /**
     * The first throwable of the cause chain, starting at the given one, that is of the given
     * type; null when there is none.
     */
    public static <T> T instanceOf(Throwable throwable, Class<T> type) {
        Throwable current = throwable;
        while (current != null) {
            if (type.isInstance(current)) {
                return type.cast(current);
            }
            if (current.getCause() == current) {
                break;
            }
            current = current.getCause();
        }
        return null;
    }

    /**
     * Whether two bundles hold the same keys with equal values; two nulls are equal.
     */
    public static boolean areEqual(Bundle first, Bundle second) {
        return BundleUtils.equals(first, second);
    }
}
