/*
 * A DataSource that sends each open to one of five delegates chosen by URI. Before choosing, it
 * swaps a remote URI for a downloaded copy under the controller's offline path if that file
 * exists. If an HTTP open or read fails and connectivity checks are on, the calling thread blocks
 * on networkLock. Meanwhile a broadcast receiver and a repeating timer, both on their own
 * HandlerThread, poll for connectivity. When the network comes back the waiter is woken with
 * connectivityRegained set: open then retries once, while read lets ConnectivityRegainedException
 * reach its caller. Releasing the player also wakes the waiter. Calls must alternate open, reads,
 * close, because open requires that no delegate is active.
 */
package com.branovex.android.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import com.branovex.android.PlayerSDK;
import com.branovex.android.downloader.ZipDataSource;
import com.branovex.android.player.AbstractPlayerControllerListener;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerControllerListener;
import com.branovex.logutils.Log;
import com.branovex.utils.FileHelper;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * This data source provides additional functionality in comparison to the default data source.
 */
public class ExtendedDataSource implements DataSource, HeaderModifier {

    public final HttpDataSource httpDataSource;
    public final DataSource fileDataSource;
    public final DataSource assetDataSource;
    public final DataSource contentDataSource;
    public final ZipDataSource zipDataSource;
    /**
     * The delegate chosen by the current open. It is null before open and after close, and the
     * response and URI getters reflect it.
     */
    public DataSource dataSource;
    /**
     * The handler, thread and receiver exist only while a thread waits for connectivity.
     * addConnectivityChecker creates them and removeConnectivityChecker nulls them.
     */
    public Handler connectivityChangeHandler;
    public HandlerThread connectivityChangeHandlerThread;
    public ConnectivityChangeReceiver connectivityChangeReceiver;
    public final PlayerController playerController;
    /**
     * Guards the receiver fields and the wait/notify handshake between the blocked thread, the
     * receiver and the release listener.
     */
    public final Object networkLock = new Object();
    /**
     * Set when the receiver finds the network available. Guarded by networkLock.
     */
    private boolean connectivityRegained;

    /**
     * Constructs an ExtendedDataSource.
     *
     * @param context             A context.
     * @param transferListener    An optional listener.
     * @param baseDataSource      A {@link DataSource} to use for non-file/content/asset/zip URIs.
     * @param playerController    An optional instance of the player receiving events.
     */
    public ExtendedDataSource(Context context, TransferListener transferListener,
                              HttpDataSource baseDataSource, PlayerController playerController) {
        // A null HTTP source fails here instead of at the first remote open.
        this.httpDataSource = Assertions.checkNotNull(baseDataSource);
        this.fileDataSource = new FileDataSource();

        this.assetDataSource = new AssetDataSource(context);
        this.contentDataSource = new ContentDataSource(context);

        this.zipDataSource = new ZipDataSource(transferListener);
        this.playerController = playerController;

        // The listener is optional, so only a non-null one is registered.
        if (transferListener != null) {
            fileDataSource.addTransferListener(transferListener);
            contentDataSource.addTransferListener(transferListener);
        }
    }

    @Override
    public void setHeader(String key, String value) {
        httpDataSource.setRequestProperty(key, value);
    }

    @Override
    public void clearAllHeaders() {
        httpDataSource.clearAllRequestProperties();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        // Empty before open and after close, because there is no delegate to ask.
        return this.dataSource == null ? Collections.emptyMap() : this.dataSource.getResponseHeaders();
    }

    public int getResponseCode() {
        // Returns -1 when nothing is open or the active delegate is not HTTP, for example a local
        // file.
        return this.dataSource instanceof HttpDataSource ? ((HttpDataSource) this.dataSource).getResponseCode() : -1;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // Registers on all five delegates so events arrive whichever one open picks.
        this.httpDataSource.addTransferListener(transferListener);
        this.fileDataSource.addTransferListener(transferListener);
        this.assetDataSource.addTransferListener(transferListener);
        this.contentDataSource.addTransferListener(transferListener);
        this.zipDataSource.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Throws IllegalStateException if open is called again without close.
        Assertions.checkState(dataSource == null);

        // Do we have an offline copy to use?
        DataSpec offlineUriDataSpec = maybeReplaceWithLocalUrl(dataSpec);
        if (offlineUriDataSpec != null) {
            dataSpec = offlineUriDataSpec;
        }

        // Choose the correct source
        String scheme = dataSpec.uri.getScheme();
        // Records the URI actually opened, after any offline replacement.
        this.lastUri = dataSpec.uri;
        // Example: a URI with path /android_asset/intro.mp4 and no scheme is a local file URI and
        // goes to the asset source. A URI with path /sdcard/a.mp4 goes to the file source.
        if (Util.isLocalFileUri(dataSpec.uri)) {
            if (dataSpec.uri.getPath().startsWith("/android_asset/")) {
                dataSource = assetDataSource;
            } else {
                dataSource = fileDataSource;
            }
        } else if ("asset".equals(scheme)) {
            dataSource = assetDataSource;
        } else if ("content".equals(scheme)) {
            dataSource = contentDataSource;
        } else if ("zip".equals(scheme)) {
            dataSource = zipDataSource;
        } else {
            // Every other scheme, including http and https, goes to the HTTP source, and so does a
            // URI with an unrecognised scheme.
            dataSource = httpDataSource;
        }
        try {
            return dataSource.open(dataSpec);
        } catch (IOException e) {
            // Check first if we have connectivity. In case we have been
            // told to wait for a connection
            try {
                // Returns normally when waiting is off, not applicable, or the network is already
                // up. The original error is then rethrown below.
                maybeWaitForConnectivity();
            } catch (ConnectivityRegainedException ex) {
                // Retry to open the resource
                Log.w("DataSource", "Connectivity regained, re-opening connection");
                // Retries once on the same delegate. If this open fails too, the error propagates
                // without another wait.
                return dataSource.open(dataSpec);
            }

            // Cannot do anything at this point
            throw e;
        }
    }


    /**
     * Returns null when the URI is already local, there is no controller or offline path, or no
     * file exists at the derived path. The converted path is appended directly to rootPath, with
     * no separator added. Every DataSpec field except the URI is copied over.
     */
    public final DataSpec maybeReplaceWithLocalUrl(DataSpec dataSpec) {
        if (!Util.isLocalFileUri(dataSpec.uri)) {
            // Check if we have a local path, in case a path was provided.
            // This allows to replace download URIs on the fly with cached copies if they are available
            String rootPath = this.playerController == null ? null : this.playerController.getOfflinePath();
            if (rootPath != null) {
                String localPath = FileHelper.convertToLocalFilePath(dataSpec.uri);
                Uri localPathUri = Uri.parse(rootPath + localPath);
                if (new File(localPathUri.getPath()).exists()) {
                    return new DataSpec(localPathUri, dataSpec.httpBody, dataSpec.absoluteStreamPosition,
                            dataSpec.position, dataSpec.length, dataSpec.key, dataSpec.flags);
                }
            }
        }
        return null;
    }

    /**
     * Returns at once when checks are disabled, the failing delegate is not HTTP, there is no
     * controller, or another thread is already waiting. In all those cases the caller rethrows its
     * own error.
     */
    public final void maybeWaitForConnectivity() throws ConnectivityRegainedException {
        if (!PlayerSDK.ENABLE_CONNECTIVITY_CHECKS) {
            // Functionality is disabled
            return;
        }

        if (dataSource != httpDataSource) {
            // Not a exception that we can wait for
            return;
        }

        if (playerController == null) {
            // No controller we can use for callbacks
            return;
        }


        synchronized (networkLock) {
            if (connectivityChangeReceiver != null) {
                return;
            }


            // Initial connection check
            boolean isConnected = isNetworkAvailable();
            Log.d("DataSource", "Initial connectivity check, connected = " + isConnected);
            if (isConnected) {
                return;
            }

            playerController.getPlayerListeners().reportConnectivityLost();

            Log.w("DataSource", "No network connection available, registering connectivity listener and waiting...");
            // Reset before registering, so a true value left over from an earlier wait cannot
            // count as recovery.
            connectivityRegained = false;
            addConnectivityChecker(playerController);
            try {
                // Waits with no timeout. A wakeup comes from the receiver, the release listener or
                // an interrupt.
                networkLock.wait();
            } catch (InterruptedException e) {
                // Interrupted, stop waiting
                Thread.currentThread().interrupt();
                // Restores the interrupt flag and returns, so the caller rethrows the original
                // IOException.
                return;
            } finally {
                // Runs on every exit path, so the receiver and thread never outlive the wait.
                // Before returning, this call also removes the controller listener.
                removeConnectivityChecker(playerController);
            }

            // When the release listener woke the thread, the flag is still false and no retry
            // follows.
            if (!connectivityRegained) {
                // Woken without a connection, for example because the player was released
                return;
            }

            // We regained connectivity
            Log.i("DataSource", "Connectivity regained!");
            playerController.getPlayerListeners().reportConnectivityGained();

            // This exception signals success. open catches it to retry, while read lets it
            // propagate.
            throw new ConnectivityRegainedException();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        try {
            return dataSource.read(buffer, offset, readLength);
        } catch (IOException e) {
            // Check first if we have connectivity. In case we have been
            // told to wait for a connection
            maybeWaitForConnectivity();

            // Cannot do anything at this point
            throw e;
        }
    }

    @Override
    public Uri getUri() {
        return this.dataSource == null ? null : this.dataSource.getUri();
    }

    @Override
    public void close() {
        if (dataSource != null) {
            try {
                // Errors from closing are logged, not thrown. The finally block clears dataSource,
                // so the next open passes its state check even after a failed close.
                dataSource.close();
            } catch (Throwable e) {
                Log.e("DataSource", "Error while closing source: " + e.getMessage());
            } finally {
                dataSource = null;
            }
        }
    }

    public final boolean isNetworkAvailable() {
        // PlayerSDK.CONNECTIVITY_CHECKER wins when set. Otherwise a new GoogleDNSConnectivityCheck
        // is built on every call.
        ConnectivityCheck connectivityChecker = PlayerSDK.CONNECTIVITY_CHECKER != null ? PlayerSDK.CONNECTIVITY_CHECKER : new GoogleDNSConnectivityCheck(PlayerSDK.getContext());
        return connectivityChecker.isConnected();
    }

    /**
     * May run several times per wait: from the receiver, the release listener and the waiter's
     * finally block. Later calls skip unregistering because the receiver field is already null.
     */
    public final void removeConnectivityChecker(PlayerController playerController) {
        if (playerController == null) {
            return;
        }
        Log.d("DataSource", "Removing connectivity checker");
        if (connectivityChangeReceiver != null) {
            playerController.getContext().unregisterReceiver(connectivityChangeReceiver);
            if (connectivityChangeHandler != null) {
                // Drops any pending timer run so it cannot fire after teardown.
                connectivityChangeHandler.removeCallbacks(connectivityChangeReceiver);
            }
        }

        if (connectivityChangeHandlerThread != null) {
            // Quitting stops the looper that delivered both broadcasts and timer runs.
            connectivityChangeHandlerThread.quit();
        }

        connectivityChangeHandler = null;
        connectivityChangeHandlerThread = null;
        connectivityChangeReceiver = null;
        playerController.removePlayerControllerListener(playerControllerListener);
    }

    public final void addConnectivityChecker(PlayerController playerController) {
        if (playerController == null) {
            return;
        }

        // Tears down a previous receiver first, so at most one is registered.
        if (connectivityChangeReceiver != null) {
            removeConnectivityChecker(playerController);
        }

        Log.d("DataSource", "Adding connectivity checker");
        if (connectivityChangeHandler == null) {
            connectivityChangeHandlerThread = new HandlerThread("Connectivity-Checker", 1);
            connectivityChangeHandlerThread.start();
            connectivityChangeHandler = new Handler(connectivityChangeHandlerThread.getLooper());

        }
        connectivityChangeReceiver = new ConnectivityChangeReceiver();
        // Passing the handler makes onReceive run on the checker thread, not the main thread.
        playerController.getContext().registerReceiver(connectivityChangeReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                null,
                connectivityChangeHandler);
        // Polls on a timer in addition to listening for broadcasts. run reschedules itself while
        // the network stays offline.
        connectivityChangeHandler.postDelayed(connectivityChangeReceiver, PlayerSDK.CONNECTIVITY_CHECK_PERIOD_MS);

        // Make sure we remove the listener if a player gets destroyed while waiting
        playerController.addPlayerControllerListener(playerControllerListener);
    }

    public Uri lastUri;
    public final PlayerControllerListener playerControllerListener = new AbstractPlayerControllerListener() {
        @Override
        public void onRelease(PlayerController controller) {
            synchronized (networkLock) {
                try {
                    Log.i("DataSource", "PlayerController released, removing connectivity change listener");
                    removeConnectivityChecker(controller);
                } finally {
                    // Wakes the waiter with connectivityRegained still false, so
                    // maybeWaitForConnectivity returns and the original error is rethrown.
                    networkLock.notifyAll();
                }
            }
        }
    };


    /**
     * Serves both as the broadcast receiver and as the timer Runnable. Both paths share
     * isConnected.
     */
    public class ConnectivityChangeReceiver extends BroadcastReceiver implements Runnable {

        private ConnectivityChangeReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("DataSource", "Network change event, check connection");
            isConnected();
        }


        public final boolean isConnected() {
            // Availability is checked outside the lock, so a slow check does not block the release
            // listener.
            boolean isConnected = isNetworkAvailable();
            synchronized (networkLock) {
                if (isConnected) {
                    // Set before notifyAll so the woken waiter sees the regained state.
                    connectivityRegained = true;
                    try {
                        removeConnectivityChecker(playerController);
                    } finally {
                        networkLock.notifyAll();
                    }
                }
            }

            return isConnected;
        }


        @Override
        public void run() {
            Log.d("DataSource", "Timer event, check connection");
            if (!isConnected()) {
                synchronized (networkLock) {
                    // Still not connected, reschedule the timer
                    if (connectivityChangeHandler != null) {
                        connectivityChangeHandler.postDelayed(connectivityChangeReceiver, PlayerSDK.CONNECTIVITY_CHECK_PERIOD_MS);
                    }
                }
            }
        }
    }
}
