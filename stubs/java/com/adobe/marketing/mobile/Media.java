/*
 * Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which the
 * registry does not serve. It holds only the members that the player heartbeats, the core
 * library's Adobe wrappers and the app's analytics call, and sends nothing anywhere.
 */
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the media, ad break, ad, state and QoE info as maps under dotted keys. In this stub,
 * createTracker ignores its config and returns a new tracker whose methods all have empty bodies,
 * whereas the Adobe SDK's tracker reports the session and playback calls to Adobe's media
 * analytics.
 */
public final class Media {

    public static final Class<? extends Extension> EXTENSION = MediaExtension.class;

    private Media() {
    }

    public enum MediaType {
        Audio,
        Video
    }

    public enum Event {
        AdBreakStart,
        AdBreakComplete,
        AdStart,
        AdComplete,
        BufferStart,
        BufferComplete,
        SeekStart,
        SeekComplete,
        StateStart,
        StateEnd
    }

    public static MediaTracker createTracker(Map<String, Object> config) {
        return new SilentMediaTracker();
    }

    public static HashMap<String, Object> createMediaObject(String name, String id, double length,
                                                            String streamType, MediaType mediaType) {
        HashMap<String, Object> media = new HashMap<>();
        media.put("media.name", name);
        media.put("media.id", id);
        media.put("media.length", length);
        media.put("media.streamType", streamType);
        media.put("media.type", mediaType.name());
        return media;
    }

    public static HashMap<String, Object> createAdBreakObject(String name, long position, double startTime) {
        HashMap<String, Object> adBreak = new HashMap<>();
        adBreak.put("adbreak.name", name);
        adBreak.put("adbreak.position", position);
        adBreak.put("adbreak.starttime", startTime);
        return adBreak;
    }

    public static HashMap<String, Object> createAdObject(String name, String id, long position, double length) {
        HashMap<String, Object> ad = new HashMap<>();
        ad.put("ad.name", name);
        ad.put("ad.id", id);
        ad.put("ad.position", position);
        ad.put("ad.length", length);
        return ad;
    }

    public static HashMap<String, Object> createStateObject(String stateName) {
        HashMap<String, Object> state = new HashMap<>();
        state.put("state.name", stateName);
        return state;
    }

    public static HashMap<String, Object> createQoEObject(long bitrate, double startupTime, double fps,
                                                          long droppedFrames) {
        HashMap<String, Object> qoe = new HashMap<>();
        qoe.put("qoe.bitrate", bitrate);
        qoe.put("qoe.startuptime", startupTime);
        qoe.put("qoe.fps", fps);
        qoe.put("qoe.droppedframes", droppedFrames);
        return qoe;
    }

    /**
     * A tracker that keeps no session and reports nothing.
     */
    private static final class SilentMediaTracker implements MediaTracker {

        @Override
        public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
        }

        @Override
        public void trackPlay() {
        }

        @Override
        public void trackPause() {
        }

        @Override
        public void trackComplete() {
        }

        @Override
        public void trackSessionEnd() {
        }

        @Override
        public void trackError(String errorId) {
        }

        @Override
        public void trackEvent(Event event, Map<String, Object> info, Map<String, String> data) {
        }

        @Override
        public void updateCurrentPlayhead(double time) {
        }

        @Override
        public void updateQoEObject(Map<String, Object> qoeObject) {
        }
    }

    private static final class MediaExtension extends Extension {
    }
}
