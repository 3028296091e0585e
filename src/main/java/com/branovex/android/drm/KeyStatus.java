package com.branovex.android.drm;

/**
 * Status of a content key as the media DRM reports it. Waiting: a license was requested and has
 * not answered yet; Unknown: nothing is known about the key.
 */
public enum KeyStatus {
    Usable,
    Invalid,
    OutputNotAllowed,
    NotFound,
    Waiting,
    Unknown
}
