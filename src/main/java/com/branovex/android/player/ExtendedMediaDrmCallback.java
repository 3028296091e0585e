package com.branovex.android.player;

import com.branovex.android.drm.LicenseServerTimeProvider;
import com.google.android.exoplayer2.drm.MediaDrmCallback;

import java.util.List;

/**
 * Media DRM callback that also supplies license server time and reports the key IDs of its most
 * recent request.
 */
public interface ExtendedMediaDrmCallback extends MediaDrmCallback, LicenseServerTimeProvider {


    /**
     * Gets the keyIds of PSSH used in the last DRM request
     *
     * @return the keys of the last request
     */
    List getSupportedKeyIdsForLastRequest();

    void reset();
}
