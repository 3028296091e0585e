package com.branovex.sdk.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.branovex.android.PlayerSDK;
import com.branovex.android.downloader.Downloadable;
import com.branovex.android.downloader.DownloadableResource;
import com.branovex.android.network.DataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles downloading manifests and building download models from them.
 */
public class ChunkProviderHandler implements Handler.Callback {

    /**
     * Each instance serves one manifest load, because both post methods call stop() once the
     * result or error has been posted.
     */
    public final Context context;
    public final Bundle bundle;
    public final Callbacks callbacks;
    public final HandlerThread handlerThread;
    public final Handler handler;
    public final DataSourceFactory dataSourceFactory;
    public final Handler mainThread;

    public ChunkProviderHandler(Context context, DataSourceFactory dataSourceFactory, Callbacks callbacks, Bundle bundle, Looper downloadLooper) {
        // The application context is kept so this handler does not hold on to the caller's context
        // after the load.
        this.context = context.getApplicationContext();
        this.bundle = bundle;
        // Without a supplied looper, this object owns a "downloads" thread at priority 4 and quits
        // it in stop(); a supplied looper is never quit here.
        if (downloadLooper == null) {
            handlerThread = new HandlerThread("downloads", 4);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), this);
        } else {
            handlerThread = null;
            handler = new Handler(downloadLooper, this);
        }

        this.dataSourceFactory = dataSourceFactory;
        this.callbacks = callbacks;
        this.mainThread = new Handler(Looper.getMainLooper());
    }

    /**
     * Asynchronously loads a manifest from the specified URL and builds a model from it.
     * Will call the callback when the model has been loaded or there was an error.
     * The error or model-available callback will be executed on the main thread.
     * <p/>
     * So:
     * <ol>
     * <li>Load manifest and parse</li>
     * <li>Build download model from manifest</li>
     * <li>Get resources from the downloadable plugins</li>
     * <li>onManifestLoaded</li>
     * <li>DONE</li>
     * </ol>
     * At any stage there might be an error.
     */
    public void loadManifest(String manifestUrl) {
        // What 0 is the only message handleMessage acts on.
        Message msg = handler.obtainMessage(0);
        msg.obj = manifestUrl;
        msg.sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            String manifestUrl = (String) msg.obj;
            onLoadManifest(manifestUrl);
        }
        // Every message is reported as handled, including ones with an unknown what.
        return true;
    }

    /**
     * Quitting drops messages still queued, so later loadManifest calls on an owned thread never
     * run.
     */
    public final void stop() {
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    /**
     * Will download the manifest, parse it and dispatch it back to the main thread for further processing.
     */
    public final void onLoadManifest(String manifestUrl) {
        DataSource dataSource = null;
        try {
            // Load the manifest
            PlayerSDK.waitForInitialization();
            dataSource = dataSourceFactory.createDataSource();
            Uri uri = Uri.parse(manifestUrl);
            DataSpec dataSpec = new DataSpec(uri);
            // The returned length may be unknown (C.LENGTH_UNSET); it is only passed on as the
            // stream's estimated size.
            long dataLength = dataSource.open(dataSpec);
            DataSourceInputStream dis = new DataSourceInputStream(dataSource, dataLength);
            Download download = callbacks.parseManifest(manifestUrl, dis);
            // Make sure the chunks are set
            DownloadChunk[] resources = getResources(download);
            if (resources != null) {
                download.addChunks(resources);
            }
            postModelToMainThread(download);
        } catch (Exception e) {
            postErrorToMainThread(e);
        } catch (Throwable e) {
            // Errors that are not Exceptions are wrapped so onError always receives an Exception.
            postErrorToMainThread(new RuntimeException("Unable to initialize SDK!", e));
        } finally {
            // Runs on every path, including a parse failure; close errors are dropped.
            closeQuietly(dataSource);
        }
    }

    /**
     * Retrieves the downloadable resources
     */
    public final DownloadChunk[] getResources(Download download) {
        // Returns null rather than an empty array when no plugin yields resources, which is why
        // the caller checks for null.
        List<DownloadChunk> res = new ArrayList<>();
        List<Downloadable> downloadablePlugins = PlayerSDK.getDownloadablePlugins();
        for (Downloadable plugin : downloadablePlugins) {
            DownloadableResource[] resources = plugin.getResources(download.getRemoteUrl(), download.getLocalBaseFolder(), bundle);
            if (resources != null) {
                for (DownloadableResource dr : resources) {
                    DownloadChunk chunk = new DownloadChunk(dr.uri, 4, dr.type, -1, -1, 0, dr.length);
                    chunk.index = download.generateChunkIndex();
                    chunk.file = dr.target;
                    res.add(chunk);
                }
            }
        }
        DownloadChunk[] outChunks = null;
        if (res.size() != 0) {
            outChunks = new DownloadChunk[res.size()];
            res.toArray(outChunks);
        }
        return outChunks;
    }

    public final void closeQuietly(DataSource dataSource) {
        if (dataSource != null) {
            try {
                dataSource.close();
            } catch (IOException e) {
                // Ignored
            }
        }
    }

    public final void postModelToMainThread(final Download download) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onManifestLoaded(download);
            }
        });
        // Runs on the worker thread right after posting; the posted callback still runs later on
        // the main thread.
        stop();
    }

    public final void postErrorToMainThread(final Exception exception) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onError(exception);
            }
        });
        stop();
    }

    public interface Callbacks {

        /**
         * Called once the model has been created and all resources have been read.
         */
        void onManifestLoaded(Download download);

        Download parseManifest(String manifestUrl, DataSourceInputStream dis) throws IOException;

        void onError(Exception e);
    }
}
