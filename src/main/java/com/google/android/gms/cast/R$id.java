/*
 * Holds the resource ID cast_notification_id, assigned once in the static initializer.
 */
package com.google.android.gms.cast;

public final class R$id {
    public static final int cast_notification_id;

    static {
        cast_notification_id = 2131361943;
    }

    private R$id() {
    }
}
