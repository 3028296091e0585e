package com.branovex.android.drm;

/**
 * Security level of a DRM system on this device, best first: a lower level is stronger
 * (1 secure media path, 2 root of trust in hardware, 3 software only).
 */
public enum SecurityLevel {
    SECURE_MEDIA_PATH(1),
    ROOT_OF_TRUST(2),
    SOFTWARE(3);

    public final int level;

    SecurityLevel(int level) {
        this.level = level;
    }
}
