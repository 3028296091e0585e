/*
 * Runs downloads as an Android service that owns the download storage and a download handler, and
 * exposes operations to clients through DownloadServiceBinder. onCreate builds the storage, a
 * message handler on the main looper, the handler, an internal binder and a receiver, then starts
 * the next download. Start, resume and pause first call maybeStartService, so the service is
 * started and, when a notification provider exists, promoted to foreground by onStartCommand. The
 * inner receiver passes each in-app download event to the notification provider, then reacts to
 * storage-low, storage-ok, no-pending and deleted events. It does this by pausing downloads,
 * restarting the queue, stopping the service or rechecking disk space.
 */
package com.branovex.sdk.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.branovex.android.PlayerSDK;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.network.DefaultDataSourceFactory;
import com.branovex.logutils.Log;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import lombok.SneakyThrows;

public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    /**
     * Raw list of path prefixes that download folders must start with. It is null until the first
     * allowDownload call builds it, and it is never rebuilt afterwards.
     */
    public List allowedPaths = null;

    /**
     * True from the moment a start is requested (maybeStartService) or onStartCommand runs, until
     * onDestroy or selfStop clears it. It keeps maybeStartService from sending a second start
     * intent.
     */
    public boolean started;
    /**
     * Reset to false on each start request and read only by the no-pending handling, where true
     * forces a stop even when autoStopService is false.
     */
    public boolean stopRequested = false;

    /**
     * Cleared in onCreate, so createDataSourceFactory builds a default factory unless this field
     * is assigned later.
     */
    public DataSourceFactory dataSourceFactory;
    public DownloadStorage downloadStorage;
    public DownloadHandler downloadHandler;
    public MessageHandler messageHandler;

    /**
     * The binder handed to the notification provider. onBind returns a fresh binder instead of
     * this one.
     */
    public DownloadServiceBinder internalBinder;

    public LocalBroadcastReceiver localBroadcastReceiver;

    @Override
    public void onCreate() {
        // Checked before anything is built, so an unregistered plugin makes service creation fail
        // at once.
        if (!DownloaderPlugin.REGISTERED) {
            Log.e(TAG, "Downloader Plugin is not registered! Please call PlayerSDK.register(new " +
                    "DownloaderPlugin()) before you initialize the SDK");
            throw new RuntimeException("Downloader Plugin is not registered! Please call PlayerSDK" +
                    ".register(new DownloaderPlugin()) before you initialize the SDK");
        }
        dataSourceFactory = null;
        downloadStorage = new DownloadStorage(getApplicationContext().getDir("downloads-storage", MODE_PRIVATE));
        messageHandler = new MessageHandler(Looper.getMainLooper());
        downloadHandler = new DownloadHandler(getApplicationContext(), downloadStorage, PlayerSDK.DEFAULT_DOWNLOADER_NETWORK_CONFIGURATION, messageHandler);
        internalBinder = new DownloadServiceBinder(this);
        localBroadcastReceiver = new LocalBroadcastReceiver();
        // The receiver is registered before the first download is started, so it is already
        // listening when that download begins.
        localBroadcastReceiver.start();
        this.downloadHandler.startNextDownload();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.i(TAG, "Download service started");
        started = true;
        // The service is promoted to foreground on every start command. This follows the
        // startForegroundService call in maybeStartService when a notification provider is set.
        this.startForeground();
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "Stopping Download service");
        started = false;
        if (downloadHandler != null) {
            downloadHandler.stop();
            // Nulling the handler makes the null checks in startDownload, deleteDownload,
            // resumeDownload and pauseDownload skip their work after destruction.
            downloadHandler = null;
        }
        // Unregisters both the local and the system receiver.
        localBroadcastReceiver.stop();
        localBroadcastReceiver = null;
        try {
            if (false) {
                throw (IOException) null;
            }
            // Storage is persisted last, after the handler has stopped. A failure is only logged,
            // so destruction still completes.
            this.downloadStorage.persist();
        } catch (IOException e) {
            Log.e(TAG, "Error while closing storage: " + e.getMessage(), e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind wraps this service in a new binder.
        return new DownloadServiceBinder(this);
    }


    /**
     * SneakyThrows lets checked exceptions from save and persist propagate without being declared.
     */
    @SneakyThrows
    public void createDownload(Download download) {
        // Only accept downloads into an allowed storage location
        if (!allowDownload(download)) {
            return;
        }
        // Store the download
        this.downloadStorage.save(download);
        // The created event is fired only after save and persist have returned, so listeners see a
        // stored download. A refused download returns earlier without any event.
        this.downloadStorage.persist();
        this.messageHandler.fireDownloadCreated(download.getId());
        Log.i(TAG, "Created and saved download " + download.getId());
    }

    /**
     * Returns true either when the non-scoped flag is set on an API level below R, or when the
     * download's base folder path starts with one of the allowed prefixes. For example, a folder
     * /storage/emulated/0/Android/data/app/files/movie matches the prefix
     * /storage/emulated/0/Android/data/app/files, while /sdcard/Movies matches none and is refused
     * with an error log.
     */
    public final boolean allowDownload(Download download) {
        if (DownloadServiceBinder.allowNonScopedStorageDownload && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // We do not employ scoped storage, return true always, regardless scoping
            return true;
        }
        // Locking on the service means concurrent callers build the prefix list only once.
        synchronized (this) {
            if (allowedPaths == null) {
                // Lazily initialized
                this.allowedPaths = new LinkedList();
                // For all external storage devices (internal, SD, etc)
                for (File dir : this.getExternalFilesDirs(null)) {
                    if (dir != null) {
                        this.allowedPaths.add(dir.getPath());
                    }
                }
                // Internal storage is to be included in any case
                this.allowedPaths.add(this.getFilesDir().getPath());
            }
        }
        // The check is a plain string prefix test on the unnormalised path.
        for (String p : (List<String>) this.allowedPaths) {
            if (download.getLocalBaseFolder().getPath().startsWith(p)) {
                return true;
            }
        }
        Log.e(TAG, "Refusing to download content in non-scoped storage location. " +
                "Use a scoped path or set DownloadServiceBinder.allowNonScopedStorageDownload to true.");
        return false;
    }

    public void startDownload(String downloadId) {
        // Starts the service before delegating. After onDestroy the handler is null and the
        // request is dropped.
        maybeStartService();
        if (this.downloadHandler != null) {
            this.downloadHandler.startDownload(downloadId);
        }
    }

    public List<Download> getDownloads() {
        return this.downloadStorage.getDownloads();
    }

    @SneakyThrows
    public Download getDownload(String id) {
        return this.downloadStorage.getDownload(id);
    }

    /**
     * Unlike the other operations, deletion does not start the service first.
     */
    public void deleteDownload(String downloadId) {
        if (this.downloadHandler != null) {
            this.downloadHandler.deleteDownload(downloadId);
        }
    }

    public void resumeDownload(String downloadId) {
        maybeStartService();
        if (this.downloadHandler != null) {
            this.downloadHandler.resumeDownload(downloadId);
        }
    }

    public void pauseDownload(String downloadId) {
        maybeStartService();
        if (this.downloadHandler != null) {
            // Passes true here, while the bulk pauses in pauseAllDownloads and
            // queueCurrentDownloads pass false.
            this.downloadHandler.pauseDownload(downloadId, true, 4);
        }
    }

    /**
     * Pause all downloads that are in state 0 or 1
     */
    public final void pauseAllDownloads() {
        // If reading the list fails it stays null and nothing is paused. The handler is used
        // without a null check here.
        List<Download> downloads = null;
        try {
            if (false) {
                throw (IOException) null;
            }
            downloads = getDownloads();
        } catch (IOException e) {
            Log.e(TAG, "Error while getting downloads: " + e.getMessage(), e);
        }
        if (downloads != null) {
            for (Download d : downloads) {
                if (d.getState() == 1 ||
                        d.getState() == 0) {
                    // Uses the same code 4 as a single pause, but with false as the second
                    // argument.
                    downloadHandler.pauseDownload(d.getId(), false, 4);
                }
            }
        }
    }

    /**
     * Pause the downloads that are in state 1, with reason 0
     */
    public final void queueCurrentDownloads() {
        List<Download> downloads = null;
        try {
            if (false) {
                throw (IOException) null;
            }
            downloads = getDownloads();
        } catch (IOException e) {
            Log.e(TAG, "Error while getting downloads: " + e.getMessage(), e);
        }
        if (downloads != null) {
            for (Download d : downloads) {
                if (d.getState() == 1) {
                    // Only downloads in state 1 are paused, and with code 0 instead of the 4 used
                    // by pauseAllDownloads.
                    downloadHandler.pauseDownload(d.getId(), false, 0);
                }
            }
        }
    }

    public DataSourceFactory createDataSourceFactory() {
        if (dataSourceFactory == null) {
            // A new default factory is built on every call, since the result is not cached in the
            // field.
            return new DefaultDataSourceFactory(this.getApplicationContext());
        } else {
            return dataSourceFactory;
        }
    }

    public final void maybeStartService() {
        // The flag is set right after the start intent is sent, before onStartCommand runs, so
        // repeated calls in between send no further intents.
        if (!started) {
            stopRequested = false;
            Log.i(TAG, "Starting Download service");
            Intent i = new Intent(getApplicationContext(), DownloadService.class);
            Log.d(TAG, "Starting foreground service");
            // A service started as foreground must call startForeground soon afterwards, which
            // onStartCommand does. Without a notification provider it cannot, so it starts in the
            // background.
            if (DownloaderPlugin.notificationProvider != null) {
                startForegroundService(i);
            } else {
                startService(i);
            }
            started = true;
        }
    }

    /**
     * Promotion needs a provider, a non-null notification and an id above zero. Otherwise the
     * service only logs an error and stays in the background.
     */
    public final void startForeground() {
        DownloadNotificationProvider notificationProvider = DownloaderPlugin.notificationProvider;
        if (notificationProvider != null) {
            Notification notification = notificationProvider.getNotification(internalBinder, this.getApplicationContext());
            int id = DownloaderPlugin.notificationProvider.getNotificationId();
            if (notification != null && id > 0) {
                Log.d(TAG, "Promoting to foreground");
                startForeground(id, notification);
            } else {
                Log.e(TAG, "Cannot promote DownloadService to foreground with no notification");
            }
        } else {
            Log.e(TAG, "Cannot promote DownloadService to foreground with no notification");
        }
    }

    /**
     * The provider decides whether the notification stays visible after leaving foreground
     * (DETACH) or is removed (REMOVE). Without a provider it is removed.
     */
    public final void stopForeground() {
        boolean keep = false;
        if (DownloaderPlugin.notificationProvider != null) {
            keep = DownloaderPlugin.notificationProvider.shouldKeepNotification(internalBinder);
        }
        Log.d(TAG, "Stopping foreground");
        stopForeground(keep ? STOP_FOREGROUND_DETACH : STOP_FOREGROUND_REMOVE);
    }

    /**
     * Clearing started lets the next maybeStartService send a fresh start intent.
     */
    public final void selfStop() {
        stopSelf();
        this.started = false;
    }

    /**
     * Receives the service's own download events through LocalBroadcastManager. The registered
     * flag makes start and stop safe to call more than once.
     */
    public class LocalBroadcastReceiver extends BroadcastReceiver {

        public boolean registered;
        /**
         * Turns the system ACTION_DEVICE_STORAGE_OK broadcast into a storage-ok message, and
         * ignores every other action.
         */
        public final BroadcastReceiver systemBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case Intent.ACTION_DEVICE_STORAGE_OK:
                            Log.d(TAG, "Received system event: ACTION_DEVICE_STORAGE_OK");
                            messageHandler.fireStorageOk();
                            break;
                    }
                }
            }
        };

        private LocalBroadcastReceiver() {
        }

        public void start() {
            if (!this.registered) {
                Log.d(TAG, "Starting local broadcast receiver");

                // That's what we really care about
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addCategory("com.branovex.intent.downloads");
                intentFilter.addAction("com.branovex.downloads.action.no.pending");
                intentFilter.addAction("com.branovex.downloads.action.progress");
                intentFilter.addAction("com.branovex.downloads.action.completed");
                intentFilter.addAction("com.branovex.downloads.action.created");
                intentFilter.addAction("com.branovex.downloads.action.deleted");
                intentFilter.addAction("com.branovex.downloads.action.error");
                intentFilter.addAction("com.branovex.downloads.action.started");
                intentFilter.addAction("com.branovex.downloads.action.stopped");
                intentFilter.addAction("com.branovex.downloads.action.storage_low");
                intentFilter.addAction("com.branovex.downloads.action.storage_ok");
                intentFilter.addAction("com.branovex.downloads.action.path_update");
                // App-local events go through LocalBroadcastManager, while the system event needs
                // a normal registration on the application context. stop undoes both.
                LocalBroadcastManager.getInstance(DownloadService.this.getApplicationContext())
                        .registerReceiver(this, intentFilter);

                // And these are based on system events
                IntentFilter systemIntentFilter = new IntentFilter();
                systemIntentFilter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
                DownloadService.this.getApplicationContext().registerReceiver(systemBroadcastReceiver,
                        systemIntentFilter);

                // Unless STORAGE_LOW_MODE is 2, the next download's folder is checked at start-up,
                // and a storage-low message is fired when it lacks space.
                if (DownloaderPlugin.STORAGE_LOW_MODE != 2) {
                    // Check whether there is enough disk space for the next download
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        Download download = downloadHandler.findNextDownload(true);
                        if (download != null) {
                            if (!DiskSpaceUtils.isEnoughDiskSpaceAvailable(download.getLocalBaseFolder())) {
                                messageHandler.fireStorageLow(false);
                            }
                        }
                    } catch (IOException e) {
                        Log.w(TAG, "Unable to check storage for current downloads: " + e.getMessage(), e);
                    }
                }

                // Marked registered only after both registrations and the space check have
                // completed.
                this.registered = true;
            }
        }

        public void stop() {
            if (this.registered) {
                Log.d(TAG, "Stopping local broadcast receiver");
                LocalBroadcastManager.getInstance(DownloadService.this.getApplicationContext())
                        .unregisterReceiver(this);
                DownloadService.this.getApplicationContext().unregisterReceiver(systemBroadcastReceiver);
                this.registered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v(TAG, "Local Broadcast event: " + intent.getAction());
            // An exception from the provider is printed and leaves publish false, so the event is
            // still handled below.
            boolean publish = false;

            try {
                if (DownloaderPlugin.notificationProvider != null) {
                    publish = DownloaderPlugin.notificationProvider.onDownloadEvent(internalBinder, intent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (publish) {

                // The notification is fetched again and posted under the provider's id.
                // NotificationManager replaces an existing notification with the same id, such as
                // the foreground one.
                Notification notification = DownloaderPlugin.notificationProvider.getNotification(internalBinder, DownloadService.this.getApplicationContext());

                int id = DownloaderPlugin.notificationProvider.getNotificationId();

                NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm != null) {
                    nm.notify(id, notification);
                }
            }

            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    // With STORAGE_LOW_MODE 2, only running state-1 downloads are paused with code
                    // 0. Otherwise every download in state 0 or 1 is paused.
                    case "com.branovex.downloads.action.storage_low":
                        if (DownloaderPlugin.STORAGE_LOW_MODE == 2) {
                            DownloadService.this.queueCurrentDownloads();
                        } else {
                            DownloadService.this.pauseAllDownloads();
                        }
                        break;
                    case "com.branovex.downloads.action.storage_ok":
                        // The handler is used without a null check, so this relies on the event
                        // arriving before onDestroy.
                        DownloadService.this.downloadHandler.startNextDownload();
                        break;
                    case "com.branovex.downloads.action.no.pending":
                        // The service keeps running only when autoStopService is false and no stop
                        // was requested. Otherwise it leaves foreground first and then stops
                        // itself.
                        if (!DownloadServiceBinder.autoStopService && !stopRequested) {
                            Log.i(TAG, "Not stopping Service since autoStopService is false");
                        } else {
                            Log.i(TAG, "Stopping Service");
                            DownloadService.this.stopForeground();
                            DownloadService.this.selfStop();
                        }
                        break;
                    case "com.branovex.downloads.action.deleted":
                        if (DownloadService.this.downloadHandler != null) {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // A deletion frees space, so if the next download now fits,
                                // storage-ok is fired to let the queue continue.
                                Download download = downloadHandler.findNextDownload(true);
                                if (download != null) {
                                    if (DiskSpaceUtils.isEnoughDiskSpaceAvailable(download.getLocalBaseFolder())) {
                                        messageHandler.fireStorageOk();
                                    }
                                }
                            } catch (IOException ignored) {
                            }
                        }
                        break;
                }
            }
        }

    }
}
