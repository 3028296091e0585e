/*
 * Lets only one DRM provisioning request run in the process at a time. The first caller builds the
 * request from its drm and posts it as a ProvisionData message to a handler on a background
 * thread. That thread runs the request through the MediaDrmCallback and reports the response to
 * the first caller. Callers that arrive meanwhile are queued in a shared list under lock. When the
 * request ends they get onSuccess(null) or onError(null), and the flag, list and thread are reset
 * together under lock.
 */
package com.branovex.android.drm;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ProvisioningManager {
    /**
     * Guards provisioningInProgress, provisionedCallbacks and the thread teardown in stopThread.
     */
    public static final Object lock = new Object();
    /**
     * Raw list whose entries are all ProvisionedCallback; they are cast back when drained.
     */
    public static final List provisionedCallbacks = new ArrayList();

    public static PostRequestHandler postRequestHandler;
    public static HandlerThread requestHandlerThread;
    /**
     * Set by the caller that claims the slot and cleared only by the handler after it notifies
     * everyone, so it decides whether a caller sends or queues.
     */
    public static boolean provisioningInProgress;

    private ProvisioningManager() {
    }

    /**
     * Returns true when this call started the request and false when the callback was only queued;
     * a queued callback never receives response bytes.
     */
    public static boolean sendProvisionRequest(UUID uuid, BranovexMediaDrm drm, MediaDrmCallback mediaDrmCallback, ProvisionedCallback provisionedCallback) {

        // Only one provisioning request runs at a time; later callers are notified when it finishes
        synchronized (lock) {
            if (provisioningInProgress) {
                provisionedCallbacks.add(provisionedCallback);
                return false;
            } else {
                provisioningInProgress = true;
            }
        }

        // Only the caller that set the flag reaches here. The previous run nulled
        // postRequestHandler before clearing the flag, so a new thread is built for each request.
        maybeInitializeThreads();
        // The provision request is read from the drm on the caller's thread, while the network
        // call runs on the handler thread; handleMessage does not look at the what value 0.
        postRequestHandler.obtainMessage(0, new ProvisionData(uuid, drm.getProvisionRequest(), provisionedCallback, mediaDrmCallback)).sendToTarget();
        return true;
    }

    public static void maybeInitializeThreads() {
        if (postRequestHandler == null) {
            requestHandlerThread = new HandlerThread("DrmProvisioningHandler");
            requestHandlerThread.start();
            postRequestHandler = new PostRequestHandler(requestHandlerThread.getLooper());
        }
    }

    // The thread is stopped after every request, whether it succeeded or failed. The next
    // sendProvisionRequest builds a new one through maybeInitializeThreads. Called under lock.
    private static void stopThread() {
        requestHandlerThread.quitSafely();
        requestHandlerThread = null;
        postRequestHandler = null;
    }

    /**
     * Immutable bundle carried in Message.obj from sendProvisionRequest to handleMessage.
     */
    public static class ProvisionData {
        public final ExoMediaDrm.ProvisionRequest provisionRequest;
        public final ProvisionedCallback provisionedCallback;
        public final UUID uuid;
        public final MediaDrmCallback mediaDrmCallback;

        private ProvisionData(UUID uuid, ExoMediaDrm.ProvisionRequest provisionRequest, ProvisionedCallback provisionedCallback, MediaDrmCallback mediaDrmCallback) {
            this.uuid = uuid;
            this.provisionRequest = provisionRequest;
            this.provisionedCallback = provisionedCallback;
            this.mediaDrmCallback = mediaDrmCallback;
        }
    }

    public static class PostRequestHandler extends Handler {
        public PostRequestHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            ProvisionData provisionData = (ProvisionData) msg.obj;
            byte[] responseData;
            try {
                responseData = provisionData.mediaDrmCallback.executeProvisionRequest(provisionData.uuid, provisionData.provisionRequest);
                provisionData.provisionedCallback.onSuccess(responseData);

                synchronized (lock) {
                    for (Object cb : provisionedCallbacks) {
                        ProvisionedCallback provisionedCallback = (ProvisionedCallback) cb;
                        provisionedCallback.onSuccess(null);
                    }
                    provisionedCallbacks.clear();
                    // quitSafely lets this message finish on its own looper. The thread is torn
                    // down before the flag is cleared, so the next sender finds postRequestHandler
                    // null.
                    stopThread();
                    provisioningInProgress = false;
                }
            } catch (final Exception e) {
                // Only the first caller gets the wrapped cause; queued callers get a null
                // exception.
                provisionData.provisionedCallback.onError(new ProvisionException(e));

                synchronized (lock) {
                    for (Object cb : provisionedCallbacks) {
                        ProvisionedCallback provisionedCallback = (ProvisionedCallback) cb;
                        provisionedCallback.onError(null);
                    }
                    provisionedCallbacks.clear();
                    stopThread();
                    provisioningInProgress = false;
                }
            }

        }
    }

    /**
     * For queued callers, data and e are null; only the caller that sent the request gets the
     * response bytes or the cause.
     */
    public interface ProvisionedCallback {
        void onSuccess(Object data);
        void onError(ProvisionException e);
    }

    public static final class ProvisionException extends Exception {
        public ProvisionException(Exception e){
            super(e);
        }
    }
}
