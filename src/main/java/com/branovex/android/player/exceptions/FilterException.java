package com.branovex.android.player.exceptions;

/**
 * Represents a reason why a track was filtered.
 */
public class FilterException extends BranovexPlayerException {

    /**
     * The reason why a track was filtered
     */
    public final int reason;

    /**
     * @param trackType the track type of the filtered track
     * @param reason    the reason why the track was filtered
     * @param message   an error message
     * @return the exception that represents the removal of a track
     */
    public static FilterException create(int trackType, int reason, String message) {
        // Maps the track type to an error type. Any track type other than 0, 1 or 2 gives 0, which
        // no TYPE_ constant uses, so typeString reports "UNKNOWN".
        int mappedTrackType;
        // Track types: 0 video, 1 audio, 2 text
        switch (trackType) {
            case 1:
                mappedTrackType = BranovexPlayerException.TYPE_AUDIO_UNSUPPORTED_FORMAT;
                break;

            case 0:
                mappedTrackType = BranovexPlayerException.TYPE_VIDEO_UNSUPPORTED_FORMAT;
                break;

            case 2:
                mappedTrackType = BranovexPlayerException.TYPE_TEXT_UNSUPPORTED_FORMAT;
                break;

            default:
                mappedTrackType = 0;
        }
        return new FilterException(reason, mappedTrackType, message);
    }

    public FilterException(int reason, int type, String message) {
        // Always a warning. The fixed explicit cause message makes getCauseMessage return
        // "FilterException" without walking any chain. Note the argument order (reason, type),
        // unlike create.
        super(SEVERITY_WARNING, type, message, null, "FilterException");
        this.reason = reason;
    }


}
