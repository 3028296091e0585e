package com.branovex.android.drm;

import com.branovex.android.player.exceptions.DownloadException;

/**
 * Told when the licenses of the content were loaded, when the status of their keys changed, and
 * when loading a license failed (with the attempt and the number of attempts allowed).
 */
public interface DrmEventListener {

    void onLicenseKeysLoaded();

    void onLicenseKeysChanged();

    void onLicenseLoadError(int retryCount, int maxRetries, DownloadException e);
}
