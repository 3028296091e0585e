package com.google.android.exoplayer2;

/**
 * Process-wide switches of the SDK's additions to the player, copied from PlayerSDK when a player
 * is created.
 */
public final class ExoConfiguration {

    /**
     * Whether a load answered with an application MIME type (an error page instead of media) fails
     * at once instead of being retried.
     */
    public static volatile boolean ENABLE_FATAL_RETRY_MIME_APPLICATION = false;

    /**
     * Whether a manifest answered with an application MIME type triggers the manifest fallback.
     */
    public static volatile boolean ENABLE_TRIGGER_MANIFEST_FALLBACK_MIME_APPLICATION = false;

    private ExoConfiguration() {
    }
}
