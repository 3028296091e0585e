package com.branovex.sdk.base.subtitles.buffer;

/**
 * A subtitle sample: the offset that the sample's cue times are relative to (Long.MAX_VALUE when
 * they are absolute) and the sizes of its subsamples when it holds several cues.
 */
public class BaseSubtitleInputBuffer extends DecoderInputBuffer {
    public long subsampleOffsetUs = Long.MAX_VALUE;
    public int[] subsamples;

    @Override
    public void clear() {
        super.clear();
        subsampleOffsetUs = Long.MAX_VALUE;
        subsamples = null;
    }
}
