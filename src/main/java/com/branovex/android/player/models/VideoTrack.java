/*
 * Holds one video track: its duration in microseconds, id, mime type and the list of quality
 * variants that can be played for it. The track counts as playable output when at least one
 * quality has not been refused by DRM. Equality builds on Track's own check, then compares
 * duration, mime type, id and the quality list in order.
 */
package com.branovex.android.player.models;

import com.branovex.android.drm.KeyStatus;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VideoTrack extends Track {
    /**
     * The list is public and can be changed; getQualities only hands out a read-only view of this
     * same list.
     */
    public final List<VideoTrackQuality> qualities = new ArrayList<>();
    public long durationUs;
    public String id;
    public String mimeType;

    public VideoTrack() {
        this(-1);
    }

    public VideoTrack(long durationUs) {
        setDurationUs(durationUs);
    }

    public List<VideoTrackQuality> getQualities() {
        return Collections.unmodifiableList(this.qualities);
    }

    public void setDurationUs(long durationUs) {
        // Any negative duration is stored as -1, the value the no-argument constructor passes for
        // an unknown duration; for example -5 becomes -1 and 0 stays 0.
        this.durationUs = durationUs < 0 ? -1L : durationUs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Returns true at the first quality whose key status is anything other than OutputNotAllowed,
     * including a null status. A track with no qualities returns false.
     */
    public boolean isOutputAllowed() {
        boolean result = false;
        for (VideoTrackQuality quality : qualities) {
            result = quality.getDrmKeyStatus() != KeyStatus.OutputNotAllowed;
            if (result) {
                break;
            }
        }
        return result;
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        VideoTrack that = (VideoTrack) o;

        if (durationUs != that.durationUs) return false;
        if (!Util.areEqual(mimeType, that.mimeType)) return false;
        if (!Util.areEqual(id, that.id)) return false;
        // Both lists are copied to arrays and compared element by element with
        // VideoTrackQuality.equals, so the same qualities in a different order are unequal.
        if (!Arrays.equals(qualities.toArray(new VideoTrackQuality[qualities.size()]), that.qualities.toArray(new VideoTrackQuality[that.qualities.size()])))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + Long.valueOf(durationUs).hashCode();
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + qualities.hashCode();
        return result;
    }
}
