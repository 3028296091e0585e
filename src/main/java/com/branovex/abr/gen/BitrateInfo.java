package com.branovex.abr.gen;

/**
 * A bitrate estimate of the native bandwidth meter; tells whether it is still the configured default.
 */
public class BitrateInfo {
    private long cPtr;

    BitrateInfo(long cPtr) {
        this.cPtr = cPtr;
    }

    public boolean getIsDefault() {
        return AbrJNI.BitrateInfo_getIsDefault(cPtr);
    }

    @Override
    protected synchronized void finalize() {
        if (cPtr != 0) {
            AbrJNI.delete_BitrateInfo(cPtr);
            cPtr = 0;
        }
    }
}
