/*
 * Listens to timed metadata and, for each event message of the DASH callback scheme, decodes its
 * payload as a UTF-8 URL and queues a GET request to that URL on one background thread. Requests
 * run one after another; each logs its status code or its failure and then releases its
 * connection. After release() shuts the executor down, new messages are ignored, while requests
 * already queued still run.
 */
package com.branovex.android.player;

import com.branovex.logutils.Log;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers DASH callback events: for each event message of the callback scheme, the URL that the
 * message carries is requested with a GET on a background thread and the response is discarded.
 */
public class DashCallbackListener implements MetadataListener {

    private static final String TAG = "DashCallbackListener";
    public static final String CALLBACK_SCHEME = "urn:mpeg:dash:event:callback:2015";

    public final int connectionTimeoutMs;
    public final int readTimeoutMs;
    public final PlayerController playerController;
    /**
     * A single thread, so callback requests are sent in the order their messages arrived, and a
     * slow request delays the ones behind it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public DashCallbackListener(int connectionTimeoutMs, int readTimeoutMs, PlayerController playerController) {
        this.connectionTimeoutMs = connectionTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.playerController = playerController;
    }

    @Override
    public void onMetadata(List metadata) {
        for (Object entry : metadata) {
            if (entry instanceof EventMessage && CALLBACK_SCHEME.equals(((EventMessage) entry).schemeIdUri)) {
                // Trimming removes surrounding whitespace and line breaks from the URL; a payload
                // made only of whitespace becomes empty and is skipped.
                final String url = new String(((EventMessage) entry).messageData, StandardCharsets.UTF_8).trim();
                // The isShutdown check keeps messages that arrive after release() from being
                // handed to the stopped executor.
                if (!url.isEmpty() && !executor.isShutdown()) {
                    executor.execute(() -> call(url));
                }
            }
        }
    }

    private void call(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectionTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            connection.setRequestMethod("GET");
            // getResponseCode sends the request and reads the status line; the response body is
            // never read.
            int code = connection.getResponseCode();
            Log.d(TAG, "DASH callback " + url + " answered " + code);
        } catch (IOException e) {
            Log.w(TAG, "DASH callback " + url + " failed: " + e.getMessage());
        } finally {
            // Disconnecting in finally releases the connection whether the request succeeded or
            // threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Stops answering callbacks; requests already running finish.
     */
    public void release() {
        executor.shutdown();
    }
}
