// Stands in for a cast receiver on the network (the TV "Stue" running the app's receiver): it plays what a sender loads, on its own clock, and reports a media status as the receiver's media channel does.
package stubs.cast;

import android.os.SystemClock;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.function.Consumer;

import stubs.backend.Catalogue;

/**
 * One receiver: its device description, its volume, and the media it plays. A load takes the media's guid and the
 * sender's custom data; the stream is the title that the stand-in service holds (its length from the catalogue, none
 * for a live one), with one text track that is on when the custom data says subtitles are enabled. Play, pause, seek
 * and track changes move its state, and each change is sent to the connected sender as the media status JSON that
 * the media channel carries.
 */
final class CastReceiver {

    static final String NAME = "Stue";
    static final String ID = "stue";
    private static final long TEXT_TRACK = 1;

    private final Catalogue catalogue;
    private Consumer<JSONObject> sender;

    private double volume = 1.0;
    private boolean muted;

    private JSONObject media;
    private long mediaSessionId;
    private String playerState = "IDLE";
    private String idleReason;
    private long position;
    private long positionAt;
    private long duration = -1;
    private long[] activeTracks = {};

    CastReceiver() {
        Path data = Files.isDirectory(Path.of("stubs/backend/data")) ? Path.of("stubs/backend/data") : Path.of("../stubs/backend/data");
        try {
            catalogue = Catalogue.load(data.resolve("catalogue.json"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device as its discovery record describes it. */
    CastDevice device() {
        try {
            Constructor<?> c = null;
            for (Constructor<?> each : CastDevice.class.getDeclaredConstructors()) if (each.getParameterCount() == 17) c = each;
            c.setAccessible(true);
            // id, host, friendly name, model, version, port, icons, capabilities (video and audio out), status, ...
            return (CastDevice) c.newInstance(ID, null, NAME, "Stand-in receiver", "1", 8009, Collections.emptyList(),
                CastDevice.CAPABILITY_VIDEO_OUT | CastDevice.CAPABILITY_AUDIO_OUT, 0, null, null, 0, null, null, null, false, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A sender connects (null: it leaves); media statuses go to it. */
    void connect(Consumer<JSONObject> sender) {
        this.sender = sender;
    }

    double volume() { return volume; }

    boolean muted() { return muted; }

    void setVolume(double level) { volume = Math.max(0, Math.min(1, level)); }

    void setMuted(boolean muted) { this.muted = muted; }

    void load(MediaInfo info, MediaLoadOptions options) {
        try {
            take(info, options);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void take(MediaInfo info, MediaLoadOptions options) throws JSONException {
        boolean live = info.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
        Integer seconds = catalogue.duration(info.getContentId());
        mediaSessionId++;
        if (!live && seconds == null) {
            // no such title: the load fails
            media = null;
            playerState = "IDLE";
            idleReason = "ERROR";
            send();
            return;
        }
        JSONObject track = new JSONObject().put("trackId", TEXT_TRACK).put("type", "TEXT").put("subtype", "SUBTITLES")
            .put("language", "da").put("name", "Dansk").put("trackContentType", "text/vtt");
        media = new JSONObject()
            .put("contentId", info.getContentId())
            .put("contentType", info.getContentType())
            .put("streamType", live ? "LIVE" : "BUFFERED")
            .put("tracks", new JSONArray().put(track))
            .put("customData", new JSONObject().put("tracks", new JSONObject().put("closedCaption", new JSONObject().put("trackId", TEXT_TRACK))));
        duration = live ? -1 : seconds * 1000L;
        if (!live) media.put("duration", seconds);
        JSONObject custom = options.getCustomData();
        activeTracks = custom != null && custom.optBoolean("subtitlesEnabled") ? new long[] {TEXT_TRACK} : new long[0];
        idleReason = null;
        at(live ? 0 : options.getPlayPosition(), options.getAutoplay() ? "PLAYING" : "PAUSED");
    }

    void play() {
        if (media != null) at(position(), "PLAYING");
    }

    void pause() {
        if (media != null) at(position(), "PAUSED");
    }

    void seek(MediaSeekOptions options) {
        if (media == null) return;
        String state = options.getResumeState() == MediaSeekOptions.RESUME_STATE_PLAY ? "PLAYING"
            : options.getResumeState() == MediaSeekOptions.RESUME_STATE_PAUSE ? "PAUSED" : playerState;
        at(options.getPosition(), state);
    }

    void setActiveTracks(long[] ids) {
        if (media == null) return;
        // only the tracks the media has; a status goes out when they change
        long[] tracks = java.util.Arrays.stream(ids).filter(id -> id == TEXT_TRACK).toArray();
        if (java.util.Arrays.equals(tracks, activeTracks)) return;
        activeTracks = tracks;
        send();
    }

    /** The receiver's app stops: its media goes. */
    void stop() {
        media = null;
        playerState = "IDLE";
        idleReason = null;
        System.out.println("receiver " + NAME + ": the app stopped");
    }

    /** Where the media is now, in milliseconds: it moves on with the clock while playing, up to its end. */
    private long position() {
        long now = "PLAYING".equals(playerState) ? position + SystemClock.uptimeMillis() - positionAt : position;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    private void at(long position, String state) {
        this.position = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        this.positionAt = SystemClock.uptimeMillis();
        this.playerState = state;
        send();
    }

    private void send() {
        try {
            JSONObject status = status();
            // what the TV shows
            System.out.println("receiver " + NAME + ": " + playerState + (idleReason != null ? " " + idleReason : "")
                + (media != null ? " " + media.getString("contentId") + " at " + position() / 1000 + " s" : "")
                + " (subtitles " + (activeTracks.length > 0 ? "on" : "off") + ")");
            if (sender != null) sender.accept(status);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject status() throws JSONException {
        JSONObject status = new JSONObject()
            .put("mediaSessionId", mediaSessionId)
            .put("playerState", playerState)
            .put("playbackRate", 1)
            .put("currentTime", position() / 1000.0)
            .put("supportedMediaCommands", MediaStatus.COMMAND_PAUSE | MediaStatus.COMMAND_SEEK)
            .put("volume", new JSONObject().put("level", volume).put("muted", muted))
            .put("activeTrackIds", new JSONArray(activeTracks));
        if (idleReason != null) status.put("idleReason", idleReason);
        if (media != null) {
            status.put("media", media).put("currentItemId", mediaSessionId)
                .put("items", new JSONArray().put(new JSONObject().put("itemId", mediaSessionId).put("media", media).put("autoplay", true)));
        }
        return status;
    }
}
