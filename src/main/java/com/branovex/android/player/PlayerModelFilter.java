package com.branovex.android.player;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;

import java.util.List;
import java.util.Set;

/**
 * Removes tracks from the player model once the track selector has built it: each method removes
 * the tracks it rejects from the given collection.
 */
public interface PlayerModelFilter {

    void filterVideoTracks(Set<VideoTrack> videoTracks);

    void filterAudioTracks(List<AudioTrack> audioTracks);

    void filterSubtitleTracks(List<SubtitleTrack> subtitleTracks);
}
