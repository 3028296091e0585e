/*
 * Compares two Bundles key by key, recursing into nested Bundles and comparing all other values by
 * content.
 */
package com.branovex.utils;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Set;

/**
 * Bundle helpers.
 */
public final class BundleUtils {

    private BundleUtils() {}

    /**
     * Whether two bundles hold the same keys with equal values (nested bundles and arrays compared
     * by content).
     */
    public static boolean equals(Bundle first, Bundle second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        Set<String> keys = first.keySet();
        // Differing key sets end the comparison here, so the loop needs only the keys of first.
        if (!keys.equals(second.keySet())) {
            return false;
        }
        for (String key : keys) {
            Object a = first.get(key);
            Object b = second.get(key);
            if (a instanceof Bundle && b instanceof Bundle) {
                if (!equals((Bundle) a, (Bundle) b)) {
                    return false;
                }
            } else if (!Arrays.deepEquals(new Object[]{a}, new Object[]{b})) {
                return false;
            }
        }
        return true;
    }
}
