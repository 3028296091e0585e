/*
 * Decides from a bit mask of flags and the DRM security level whether HD playback is allowed.
 */
package com.branovex.android.utils;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.SecurityLevel;

public class SelectorUtils {

    private SelectorUtils() {

    }

    /**
     * Checks whether the given flags allow HD playback for the security level of the DRM configuration.
     */
    public static boolean isHdPlaybackEnabled(int flags, DrmConfiguration drmConfig) {
        // Bit 0x20 overrides every other bit. Otherwise bit 2 decides when there is no DRM; with
        // DRM, 0x10 decides for SOFTWARE, 8 for ROOT_OF_TRUST and 4 for SECURE_MEDIA_PATH.
        // Example: flags 0x12 allow HD under SOFTWARE but not under ROOT_OF_TRUST, and any other
        // level yields false.
        boolean limitHD = (flags & 0x20) > 0;
        if (limitHD) {
            return false;
        }

        boolean allowHd = false;
        if (drmConfig == null) {
            allowHd = (flags & 2) > 0;
        } else {
            SecurityLevel securityLevel = drmConfig.getSecurityLevel();
            if (securityLevel == SecurityLevel.SOFTWARE) {
                if ((flags & 0x10) > 0) {
                    allowHd = true;
                }
            } else if (securityLevel == SecurityLevel.ROOT_OF_TRUST) {
                if ((flags & 8) > 0) {
                    allowHd = true;
                }
            } else if (securityLevel == SecurityLevel.SECURE_MEDIA_PATH) {
                if ((flags & 4) > 0) {
                    allowHd = true;
                }
            }
        }
        return allowHd;
    }
}
