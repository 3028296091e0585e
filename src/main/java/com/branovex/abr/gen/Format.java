package com.branovex.abr.gen;

/**
 * A track format as known to the native common ABR: bitrate and video size.
 */
public class Format {
    private long cPtr;

    public Format() {
        this.cPtr = AbrJNI.new_Format();
    }

    static long getCPtr(Format format) {
        return format == null ? 0 : format.cPtr;
    }

    public void setBitrate(int bitrate) {
        AbrJNI.Format_setBitrate(cPtr, bitrate);
    }

    public void setWidth(int width) {
        AbrJNI.Format_setWidth(cPtr, width);
    }

    public void setHeight(int height) {
        AbrJNI.Format_setHeight(cPtr, height);
    }

    @Override
    protected synchronized void finalize() {
        if (cPtr != 0) {
            AbrJNI.delete_Format(cPtr);
            cPtr = 0;
        }
    }
}
