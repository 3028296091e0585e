package com.branovex.android.downloader;

/**
 * Converter to translate (trackGroup, track) indexing to compositeTrackIndex
 * and vice-versa.
 * <p>
 * compositeTrackIndex has a magic value to indicate that a track was
 * correctly indicated. The upper 16 bits hold the track index, the lower
 * 16 bits hold the track group index, and the bits 0xf000 are set to mark
 * the value as a composite index and not an actual index.
 */
public class TrackIndexConverter {

    private final static int MAGIC = 0xf000;

    public TrackIndexConverter() {

    }

    /**
     * Strips the trackIdx from the composite index.
     * -1 if nothing is found!
     *
     * @param compositeTrackIdx the composite index
     * @return the track group index or -1
     */
    public static int toTrackGroupFromCompositeIndex(final int compositeTrackIdx) {
        // Example: 0x2F001 loses the marker to give 0x20001, and its low half is group 1.
        return hasMagic(compositeTrackIdx) ? fromLSB(removeMagic(compositeTrackIdx)) : -1;
    }

    /**
     * Strips the groupIdx from the composite index.
     * -1 if nothing is found!
     *
     * @param compositeTrackIdx the composite index
     * @return the track index or -1
     */
    public static int toTrackFromCompositeIndex(final int compositeTrackIdx) {
        return hasMagic(compositeTrackIdx) ? fromMSB(removeMagic(compositeTrackIdx)) : -1;
    }

    /**
     * Example: group 1 and track 2 give (2 << 16) + 1 = 0x20001, which becomes 0x2F001 with the
     * marker. Only the low 16 bits of each index are kept. The group index must stay below 0x1000
     * to round-trip, because removeMagic clears bits 12 to 15.
     */
    public static int toCompositeIndex(final int groupIdx, final int trackIdx) {
        return addMagic(toMSB(trackIdx) + toLSB(groupIdx));
    }

    public static int addMagic(final int trackIdx) {
        return trackIdx | MAGIC;
    }

    public static int removeMagic(final int trackIdx) {
        return trackIdx & ~MAGIC;
    }

    public static int toMSB(final int trackIdx) {
        return (trackIdx & 0xFFFF) << 16;
    }

    public static int toLSB(final int trackIdx) {
        return trackIdx & 0xFFFF;
    }

    public static int fromMSB(final int trackIdx) {
        return (trackIdx & 0xFFFF0000) >> 16;
    }

    public static int fromLSB(final int trackIdx) {
        return trackIdx & 0xFFFF;
    }

    public static boolean hasMagic(final int trackIdx) {
        return (trackIdx & MAGIC) == MAGIC;
    }
}
