package com.branovex.sdk.hooktools;

/**
 * System status check run by the SDK initializer before the license check. It inspects nothing and
 * reports the system as not hooked; the license check itself is not affected by it.
 */
public final class HookTools {

    private HookTools() {
    }

    /**
     * Reports the system status to the callback.
     *
     * @param callback receives the status
     */
    public static void check(Callback callback) {
        if (callback != null) {
            callback.onSystemStatus(false);
        }
    }

    public interface Callback {
        void onSystemStatus(boolean hooked);
    }
}
