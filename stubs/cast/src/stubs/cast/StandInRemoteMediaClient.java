// Stands in for the cast framework's RemoteMediaClient (play-services-cast-framework), which needs Google Play services: the sender's end of the media channel to the receiver.
package stubs.cast;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends the program's commands to the receiver and keeps the last media status it answers with; each status reaches
 * the registered callbacks on the main thread, and while the media plays the progress listeners hear the estimated
 * position every period they asked for. The commands' pending results are not kept (the program reads none).
 * Made without the framework's constructor (see StandIn.allocate), so its state is set up in connect.
 */
final class StandInRemoteMediaClient extends RemoteMediaClient {

    private Handler main;
    private List<RemoteMediaClient.Callback> callbacks;
    private Map<RemoteMediaClient.ProgressListener, Long> progressListeners;
    private Runnable progress;
    private CastReceiver receiver;
    private MediaStatus status;
    private long statusAt;

    private StandInRemoteMediaClient() {
        super(null);
    }

    static StandInRemoteMediaClient connect(CastReceiver receiver) {
        StandInRemoteMediaClient client = StandIn.allocate(StandInRemoteMediaClient.class);
        client.main = new Handler(Looper.getMainLooper());
        client.callbacks = new CopyOnWriteArrayList<>();
        client.progressListeners = new LinkedHashMap<>();
        client.progress = client::progress;
        client.receiver = receiver;
        receiver.connect(json -> client.main.post(() -> client.received(json)));
        return client;
    }

    void disconnect() {
        receiver.connect(null);
        main.removeCallbacks(progress);
    }

    private void received(JSONObject json) {
        try {
            status = new MediaStatus(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        statusAt = SystemClock.uptimeMillis();
        for (RemoteMediaClient.Callback callback : callbacks) callback.onStatusUpdated();
        main.removeCallbacks(progress);
        progress();
    }

    private void progress() {
        if (status == null || status.getMediaInfo() == null || progressListeners.isEmpty()) return;
        for (RemoteMediaClient.ProgressListener listener : progressListeners.keySet()) {
            listener.onProgressUpdated(getApproximateStreamPosition(), getStreamDuration());
        }
        if (isPlaying()) main.postDelayed(progress, progressListeners.values().stream().min(Long::compare).get());
    }

    @Override
    public PendingResult<RemoteMediaClient.MediaChannelResult> load(MediaInfo mediaInfo, MediaLoadOptions options) {
        receiver.load(mediaInfo, options);
        return null;
    }

    @Override
    public PendingResult<RemoteMediaClient.MediaChannelResult> play() {
        receiver.play();
        return null;
    }

    @Override
    public PendingResult<RemoteMediaClient.MediaChannelResult> pause() {
        receiver.pause();
        return null;
    }

    @Override
    public PendingResult<RemoteMediaClient.MediaChannelResult> seek(MediaSeekOptions options) {
        receiver.seek(options);
        return null;
    }

    @Override
    public PendingResult<RemoteMediaClient.MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        receiver.setActiveTracks(trackIds);
        return null;
    }

    @Override
    public MediaStatus getMediaStatus() {
        return status;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return status == null ? null : status.getMediaInfo();
    }

    @Override
    public MediaQueueItem getCurrentItem() {
        return status == null ? null : status.getQueueItemById(status.getCurrentItemId());
    }

    @Override
    public boolean isPlaying() {
        return status != null && status.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    /** The last reported position, moved on by the time since while playing, within the stream's length. */
    @Override
    public long getApproximateStreamPosition() {
        if (status == null) return 0;
        long position = status.getStreamPosition() + (isPlaying() ? SystemClock.uptimeMillis() - statusAt : 0);
        long duration = getStreamDuration();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    @Override
    public long getStreamDuration() {
        MediaInfo info = getMediaInfo();
        return info == null ? 0 : info.getStreamDuration();
    }

    @Override
    public void registerCallback(RemoteMediaClient.Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unregisterCallback(RemoteMediaClient.Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean addProgressListener(RemoteMediaClient.ProgressListener listener, long periodMs) {
        progressListeners.put(listener, periodMs);
        main.removeCallbacks(progress);
        if (isPlaying()) main.postDelayed(progress, periodMs);
        return true;
    }

    @Override
    public void removeProgressListener(RemoteMediaClient.ProgressListener listener) {
        progressListeners.remove(listener);
    }
}
