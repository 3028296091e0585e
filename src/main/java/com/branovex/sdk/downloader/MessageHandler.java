/*
 * Turns download and storage events into local broadcasts that are delivered on the thread of the
 * looper given to the constructor. Each fire method packs a download id, exception, status or flag
 * into a Message and posts it to the handler. handleMessage then maps the message code to an
 * intent with an action string and the downloads category, and sends it through
 * LocalBroadcastManager. Storage reports are remembered in storageLow so that repeated low or ok
 * reports are broadcast only when the state changes. Error messages walk the exception cause chain
 * to classify the failure as HTTP, connection or DRM.
 */
package com.branovex.sdk.downloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.branovex.analytics.Crashlog;
import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmTodayException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.net.SocketException;

public class MessageHandler implements Handler.Callback {

    /**
     * Message codes shared by the fire methods, which post them, and handleMessage, which switches
     * on them; each code must stay distinct.
     */
    private static final int MSG_DOWNLOAD_ERROR = 6;
    private static final int MSG_DOWNLOAD_STOPPED = 0;
    private static final int MSG_DOWNLOAD_COMPLETED = 1;
    private static final int MSG_DOWNLOAD_COMPLETED_ALL = 2;
    private static final int MSG_DOWNLOAD_REMOVED = 3;
    private static final int MSG_DOWNLOAD_CREATED = 4;
    private static final int MSG_DOWNLOAD_STARTED = 5;
    private static final int MSG_STORAGE_LOW = 7;
    private static final int MSG_STORAGE_OK = 8;
    private static final int MSG_PROGRESS = 9;
    private static final int MSG_PATH_UPDATE = 10;



    /**
     * Bound to the constructor's looper with this object as callback, so every posted message
     * reaches handleMessage on that looper's thread.
     */
    public Handler handler;
    /**
     * Null until the first storage message, then true after a low broadcast and false after an ok
     * broadcast; the null state lets the first report of either kind always go out.
     */
    public Boolean storageLow = null;

    public MessageHandler(Looper mainLooper) {
        handler = new Handler(mainLooper, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_STORAGE_LOW: {
                boolean force = msg.arg1 != 0;
                // Example: null sends and sets true; a second unforced low sees true and is
                // dropped; a forced low is sent again and the state stays true.
                if (storageLow == null || !storageLow || force) {
                    // we store the state even on a force in order to not resend the initial message
                    LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent("com.branovex.downloads.action.storage_low", msg));
                    storageLow = true;
                }
                return true;
            }
            case MSG_STORAGE_OK: {
                // Example: after a low report (true) an ok is sent and sets false; a second ok
                // sees false and is dropped.
                if (storageLow == null || storageLow) {
                    LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent("com.branovex.downloads.action.storage_ok", msg));
                    storageLow = false;
                }

                return true;
            }
            case MSG_DOWNLOAD_COMPLETED_ALL: {
                // fireDownloadCompletedAll posts no obj, so this intent carries no download id.
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent("com.branovex.downloads.action.no.pending", msg));
                return true;
            }
            case MSG_DOWNLOAD_ERROR: {
                // Layout is {id, exception} as built by fireDownloadError; any other obj makes
                // these casts throw on the looper thread.
                Object[] objs = (Object[]) msg.obj;
                String id = (String) objs[0];
                Exception e = (Exception) objs[1];

                Intent intent = new Intent("com.branovex.downloads.action.error");
                intent.addCategory("com.branovex.intent.downloads");
                intent.putExtra("com.branovex.intent.download_id", id);
                intent.putExtra("com.branovex.intent.error", e.getMessage());
                // Type 0 stays only if no cause matches below; later matches overwrite it with 1
                // (HTTP), 2 (open or connection failure) or 3 (DRM).
                intent.putExtra("com.branovex.intent.error.type", 0);

                // Walks the cause chain from the outer exception; the labelled breaks stop at the
                // first response-code, socket or DRM exception, while a plain
                // HttpDataSourceException lets the walk continue into its causes.
                Throwable c = e;
                err:
                while (c != null) {
                    if (c instanceof HttpDataSource.HttpDataSourceException) {
                        HttpDataSource.HttpDataSourceException se = (HttpDataSource.HttpDataSourceException) c;
                        intent.putExtra("com.branovex.intent.error.type", 1);
                        if (se.type == HttpDataSource.HttpDataSourceException.TYPE_OPEN) {
                            intent.putExtra("com.branovex.intent.error.type", 2);
                        }
                        // -1 means no HTTP status is known; a response-code exception further down
                        // replaces it.
                        intent.putExtra("com.branovex.intent.error.http_status", -1);
                        DataSpec dataSpec = se.dataSpec;
                        Uri uri = dataSpec != null ? dataSpec.uri : null;
                        if (uri != null) {
                            String url = uri.toString();
                            intent.putExtra("com.branovex.intent.error.http_url", url);
                            Crashlog.log("CL-Downloader-Plugin-Error", "Download error for " + url);
                        } else {
                            intent.putExtra("com.branovex.intent.error.http_url", "Unknown");
                        }
                    }
                    // In ExoPlayer this is a subclass of HttpDataSourceException, so the block
                    // above also ran for it. Example: a 404 raised while opening first sets type
                    // 2, then this resets type to 1, stores status 404 and stops.
                    if (c instanceof HttpDataSource.InvalidResponseCodeException) {
                        HttpDataSource.InvalidResponseCodeException hte = (HttpDataSource.InvalidResponseCodeException) c;
                        int code = hte.responseCode;
                        intent.putExtra("com.branovex.intent.error.type", 1);
                        intent.putExtra("com.branovex.intent.error.http_status", code);
                        Crashlog.log("CL-Downloader-Plugin-Error", "Download error response code " + code);
                        break err;
                    }
                    // Example: an HttpDataSourceException whose cause is a SocketException first
                    // sets type 1 or 2 and the URL, then the next pass reaches here, sets type 2
                    // and stops.
                    if (c instanceof SocketException) {
                        intent.putExtra("com.branovex.intent.error.type", 2);
                        Crashlog.log("CL-Downloader-Plugin-Error", "Download error: Connection error");
                        break err;
                    }

                    if (c instanceof DrmTodayException) {
                        DrmTodayException dte = (DrmTodayException) c;
                        int ec = dte.getErrorCode();
                        intent.putExtra("com.branovex.intent.error.type", 3);
                        // The DRM error code goes out as its own extra; the status and URL extras
                        // are set only if an HTTP exception was seen earlier in the chain.
                        intent.putExtra("com.branovex.intent.error.drm", ec);
                        Crashlog.log("CL-Downloader-Plugin-Error", "Download error: DRM error " + ec);

                        break err;
                    }
                    // Moves to the cause; the loop ends at null and keeps whatever type was last
                    // set.
                    c = c.getCause();
                }

                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(intent);
                return true;
            }

            case MSG_DOWNLOAD_STOPPED: {
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent("com.branovex.downloads.action.stopped", msg));
                return true;
            }
            case MSG_DOWNLOAD_REMOVED: {
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent("com.branovex.downloads.action.deleted", msg));
                return true;
            }
            case MSG_DOWNLOAD_COMPLETED: {
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent("com.branovex.downloads.action.completed", msg));
                return true;
            }
            case MSG_DOWNLOAD_CREATED: {
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent("com.branovex.downloads.action.created", msg));
                return true;
            }
            case MSG_DOWNLOAD_STARTED: {
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent("com.branovex.downloads.action.started", msg));
                return true;
            }
            case MSG_PROGRESS: {
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent("com.branovex.downloads.action.progress", msg));
                return true;
            }
            case MSG_PATH_UPDATE: {
                Object[] objs = (Object[]) msg.obj;
                String id = (String) objs[0];
                // Same {id, exception} layout, built by fireDownloadPathUpdate; the exception may
                // be null and is sent as a Serializable extra.
                Exception e = (Exception) objs[1];

                Intent intent = new Intent("com.branovex.downloads.action.path_update");
                intent.addCategory("com.branovex.intent.downloads");
                intent.putExtra("com.branovex.intent.download_id", id);
                // Status integer carried in arg1 by fireDownloadPathUpdate.
                intent.putExtra("com.branovex.downloads.intent.path_update_result", msg.arg1);
                intent.putExtra("com.branovex.downloads.intent.path_update_error", e);

                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(intent);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Casts obj to String, so it suits only messages whose obj is an id or null; the error and
     * path-update cases build their own intents for that reason.
     */
    public final Intent createActionIntent(String action, Message msg) {
        Intent intent = new Intent(action);
        intent.addCategory("com.branovex.intent.downloads");
        if (msg.obj != null) {
            intent.putExtra("com.branovex.intent.download_id", (String) msg.obj);
        }
        return intent;
    }

    public void fireDownloadStopped(String id) {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_STOPPED);
        msg.obj = id;
        msg.sendToTarget();
    }

    public void fireDownloadCompleted(String id) {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_COMPLETED);
        msg.obj = id;
        msg.sendToTarget();
    }

    public void fireDownloadCompletedAll() {
        handler.obtainMessage(MSG_DOWNLOAD_COMPLETED_ALL).sendToTarget();
    }

    public void fireDownloadDeleted(String id) {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_REMOVED);
        msg.obj = id;
        msg.sendToTarget();
    }

    public void fireDownloadCreated(String id) {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_CREATED);
        msg.obj = id;
        msg.sendToTarget();
    }

    public void fireDownloadStarted(String id) {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_STARTED);
        msg.obj = id;
        msg.sendToTarget();
    }

    public void fireDownloadError(String id, Exception e) {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_ERROR);
        // The element order must match the unpacking in the MSG_DOWNLOAD_ERROR case.
        msg.obj = new Object[]{id, e};
        msg.sendToTarget();
    }

    public void fireDownloadPathUpdate(String id, int status, Exception ex) {
        Message msg = handler.obtainMessage(MSG_PATH_UPDATE);
        msg.obj = new Object[]{id, ex};
        // arg1 carries the status so that obj can hold both the id and the exception.
        msg.arg1 = status;
        msg.sendToTarget();
    }

    public void fireStorageLow(boolean force) {
        Message msg = handler.obtainMessage(MSG_STORAGE_LOW);
        // The boolean travels as 1 or 0 in arg1, and the handler treats any non-zero value as
        // force.
        msg.arg1 = force ? 1 : 0;
        msg.sendToTarget();
    }

    public void fireStorageOk() {
        // Carries no data; the handler decides from storageLow whether to broadcast.
        handler.obtainMessage(MSG_STORAGE_OK).sendToTarget();
    }

    public void fireProgress(String downloadId) {
        // Reuses the plain id layout, so the progress intent holds only the id and receivers must
        // look up the progress details themselves.
        Message msg = handler.obtainMessage(MSG_PROGRESS);
        msg.obj = downloadId;
        msg.sendToTarget();
    }
}
