package com.branovex.android.drm;

/**
 * A license callback that knows the license server's time (from the Date header of its last
 * answer), so that license durations can be measured in server time.
 */
public interface LicenseServerTimeProvider {

    /**
     * The server's date of the last license request, in milliseconds since the epoch.
     */
    long getServerDateForLastRequest();
}
