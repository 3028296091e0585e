package com.google.android.exoplayer2.text.teletext;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.Collections;
import java.util.List;

/**
 * The cues of one decoded teletext sample; they are shown from the sample's time until the next
 * sample replaces them.
 */
public final class TeletextSubtitle implements Subtitle {

    public final List<Cue> cues;

    public TeletextSubtitle(List<Cue> cues) {
        this.cues = Collections.unmodifiableList(cues);
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : C.INDEX_UNSET;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }
}
