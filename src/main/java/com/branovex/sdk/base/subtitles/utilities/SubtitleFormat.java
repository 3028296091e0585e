/*
 * Holds one subtitle track's description in final public fields. They are built only through the
 * static factory, which passes all thirteen arguments unchanged to the private constructor. The
 * constructor stores each argument as given, except initializationData, which becomes an empty
 * list when null so readers can iterate it without a null check.
 */
package com.branovex.sdk.base.subtitles.utilities;

import java.util.Collections;
import java.util.List;

/**
 * The format of a subtitle track as the subtitle parser needs it.
 */
public final class SubtitleFormat {
    public final String id;
    public final String label;
    public final int selectionFlags;
    public final int roleFlags;
    public final int bitrate;
    public final String codecs;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final List<byte[]> initializationData;
    public final DrmInitData drmInitData;
    public final String language;
    public final String originalLanguage;
    public final int accessibilityChannel;

    /**
     * Private so the factory is the only way to build an instance; the factory forwards its
     * arguments by position, so both parameter lists must keep the same order.
     */
    private SubtitleFormat(String id, String label, int selectionFlags, int roleFlags, int bitrate, String codecs,
                           String containerMimeType, String sampleMimeType, List<byte[]> initializationData,
                           DrmInitData drmInitData, String language, String originalLanguage, int accessibilityChannel) {
        this.id = id;
        this.label = label;
        this.selectionFlags = selectionFlags;
        this.roleFlags = roleFlags;
        this.bitrate = bitrate;
        this.codecs = codecs;
        this.containerMimeType = containerMimeType;
        this.sampleMimeType = sampleMimeType;
        // A non-null list is stored itself, not copied, so later changes by the caller show here;
        // the empty list used for null is immutable.
        this.initializationData = initializationData == null ? Collections.<byte[]>emptyList() : initializationData;
        this.drmInitData = drmInitData;
        this.language = language;
        this.originalLanguage = originalLanguage;
        this.accessibilityChannel = accessibilityChannel;
    }

    /**
     * Adds no checks or defaults of its own; the constructor accepts null for any object argument.
     */
    public static SubtitleFormat createTextSampleSubtitleFormat(String id, String label, int selectionFlags, int roleFlags, int bitrate,
                                                                String codecs, String containerMimeType, String sampleMimeType,
                                                                List<byte[]> initializationData, DrmInitData drmInitData,
                                                                String language, String originalLanguage, int accessibilityChannel) {
        return new SubtitleFormat(id, label, selectionFlags, roleFlags, bitrate, codecs, containerMimeType, sampleMimeType,
                initializationData, drmInitData, language, originalLanguage, accessibilityChannel);
    }
}
