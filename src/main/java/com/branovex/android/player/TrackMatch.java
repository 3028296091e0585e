/*
 * Picks the candidate track that best matches a target track, with one method each for subtitle,
 * audio and video tracks. Each typed method first returns a candidate equal to the target. Failing
 * that, the subtitle and audio methods build a list of Matchers and pass it to getBestTrackMatch,
 * which narrows the candidates one field at a time. The video method has no field matching and
 * returns null when no candidate equals the target.
 */
package com.branovex.android.player;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;
import com.branovex.android.player.models.VideoTrack;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TrackMatch {

    /**
     * One field used in matching: its value for a given track, and whether a failed match rejects
     * every candidate.
     */
    public interface Matcher {
        Object getMatchFieldValue(Track track);
        boolean mustMatch();
    }

    /**
     * Narrows a copy of the candidate list matcher by matcher, in list order; an empty list yields
     * null.
     */
    public static Track getBestTrackMatch(List<Matcher> matchers, List<? extends Track> tracks, Track targetTrack) {
        if(tracks.size() == 0) {
            return null;
        }

        // The first track is the answer when no matcher narrows the list.
        Track matchTrack = tracks.get(0);
        List<Track> flag = new LinkedList<>(tracks);
        for(Matcher matcher : matchers) {
            Object matchFieldValue = matcher.getMatchFieldValue(targetTrack);
            // Skip matchers the target track has no value for
            if(matchFieldValue == null) {
                continue;
            }

            // Snapshot taken so that an optional matcher which removes every candidate can be
            // undone.
            List<Track> old = new LinkedList<>(flag);

            // Drop the candidates whose field differs from the target's
            final Iterator<Track> iterator = flag.iterator();
            while(iterator.hasNext()) {
                final Track track = iterator.next();
                // The target's value does the comparison, so a candidate whose value is null is
                // always dropped.
                if(!matchFieldValue.equals(matcher.getMatchFieldValue(track))) {
                    iterator.remove();
                }
            }

            // For example, with candidates A(en, x), B(de, y) and C(en, y) and target (en, y), the
            // first pass keeps A and C and picks A, and the second keeps only C and picks C.
            if(flag.size() >= 1) {
                matchTrack = flag.get(0);
            } else if(matcher.mustMatch()) {
                return null;
            } else {
                flag = old;
            }
        }
        return matchTrack;
    }

    public static SubtitleTrack getBestSubtitleTrackMatch(List<SubtitleTrack> tracks, SubtitleTrack targetTrack) {
        for(SubtitleTrack track : tracks) {
            if(track.equals(targetTrack)) {
                return track;
            }
        }

        // Language must match; MIME type and format only refine the choice among tracks that share
        // that language.
        List<Matcher> matchers = Arrays.asList(
            new Matcher() {
                @Override
                public Object getMatchFieldValue(Track track) {
                    return ((SubtitleTrack) track).getLanguage();
                }
                @Override
                public boolean mustMatch() {
                    return true;
                }
            },
            new Matcher() {
                @Override
                public Object getMatchFieldValue(Track track) {
                    return ((SubtitleTrack) track).getMimeType();
                }
                @Override
                public boolean mustMatch() {
                    return false;
                }
            },
            new Matcher() {
                @Override
                public Object getMatchFieldValue(Track track) {
                    return ((SubtitleTrack) track).getFormat();
                }
                @Override
                public boolean mustMatch() {
                    return false;
                }
            }
        );

        return (SubtitleTrack) getBestTrackMatch(matchers, tracks, targetTrack);
    }

    public static AudioTrack getBestAudioTrackMatch(List<AudioTrack> tracks, AudioTrack targetTrack) {
        for(AudioTrack track : tracks) {
            if(track.equals(targetTrack)) {
                return track;
            }
        }

        // Both matchers are optional, so a non-empty list always yields one of its tracks; a
        // language mismatch falls back to the first track.
        List<Matcher> matchers = Arrays.asList(
            new Matcher() {
                @Override
                public Object getMatchFieldValue(Track track) {
                    return ((AudioTrack) track).getLanguage();
                }
                @Override
                public boolean mustMatch() {
                    return false;
                }
            }
            ,
            new Matcher() {
                @Override
                public Object getMatchFieldValue(Track track) {
                    return ((AudioTrack) track).getCodecs();
                }
                @Override
                public boolean mustMatch() {
                    return false;
                }
            }
        );

        return (AudioTrack) getBestTrackMatch(matchers, tracks, targetTrack);
    }

    /**
     * No field-based fallback here: only a candidate equal to the target is returned.
     */
    public static VideoTrack getBestVideoTrackMatch(List<VideoTrack> tracks, VideoTrack targetTrack) {
        for(VideoTrack track : tracks) {
            if(track.equals(targetTrack)) {
                return track;
            }
        }
        return null;
    }
}
