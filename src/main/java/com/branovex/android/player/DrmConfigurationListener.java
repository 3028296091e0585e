/*
 * Single-method listener that receives a DRM configuration through onDrmConfigurationChanged.
 */
package com.branovex.android.player;

import com.branovex.android.drm.DrmConfiguration;

public interface DrmConfigurationListener {
    void onDrmConfigurationChanged(DrmConfiguration drmConfiguration);
}
