/*
 * Wraps ExoPlayer's FrameworkMediaDrm, passing most calls straight through, and tracks session
 * opening and closing. Each session an instance opens is recorded by its content hash. Each
 * successful open, and each close of a recorded session, releases a permit on a semaphore shared
 * by all instances for the same scheme UUID. If opening fails with ResourceBusyException or with
 * an exception that is not a MediaDrmException, openSession waits up to five seconds for such a
 * permit and then tries once more. Asynchronous closes and releases run in submission order on one
 * shared single-thread executor.
 */
package com.branovex.android.drm;

import android.media.DeniedByServerException;
import android.media.MediaCryptoException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import androidx.annotation.NonNull;

import com.branovex.android.PlayerSDK;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class BranovexMediaDrm {
    /**
     * Holds one semaphore per scheme UUID, shared by every instance made through newInstance and
     * guarded by locking the map itself. Permits are added by opens and closes and are taken only
     * by the retry in openSession.
     */
    public static final Map<UUID, Semaphore> sessionSemaphores = new HashMap<>();

    public final FrameworkMediaDrm frameworkMediaDrm;
    public final Semaphore sessionSemaphore;
    /**
     * Holds the Arrays.hashCode of each session id this instance opened, since byte arrays don't
     * compare by content. Guarded by locking the set.
     */
    public final Set<Integer> openedSessionIdHashes;

    /**
     * Lookup and insert run under one lock, so concurrent callers with the same UUID get the same
     * semaphore. A new semaphore starts with zero permits, so a retry waits until some session is
     * opened or closed.
     */
    public static BranovexMediaDrm newInstance(UUID uuid) throws UnsupportedDrmException {
        synchronized (sessionSemaphores) {
            Semaphore sessionSemaphore = sessionSemaphores.get(uuid);
            if (sessionSemaphore == null) {
                sessionSemaphore = new Semaphore(0);
                sessionSemaphores.put(uuid, sessionSemaphore);
            }
            return new BranovexMediaDrm(uuid, sessionSemaphore);
        }
    }

    public BranovexMediaDrm(final UUID uuid, final Semaphore sessionSemaphore) throws UnsupportedDrmException {
        this.frameworkMediaDrm = FrameworkMediaDrm.newInstance(uuid);
        this.sessionSemaphore = sessionSemaphore;
        openedSessionIdHashes = new HashSet<>();
    }

    public void setOnEventListener(final ExoMediaDrm.OnEventListener onEventListener) {
        frameworkMediaDrm.setOnEventListener(onEventListener);
    }

    public void setOnKeyStatusChangeListener(final ExoMediaDrm.OnKeyStatusChangeListener listener) {
        frameworkMediaDrm.setOnKeyStatusChangeListener(listener);
    }

    public byte[] openSession() throws MediaDrmException {
        try {
            return openSessionInternal();
        } catch (Exception e) {
            // On Android, NotProvisionedException and ResourceBusyException are both
            // MediaDrmExceptions. MediaDrmExceptions other than ResourceBusyException are rethrown
            // at once; busy and other failures take the retry path.
            if (e instanceof NotProvisionedException
                    || (e instanceof MediaDrmException && !(e instanceof ResourceBusyException))) {
                throw e;
            }
            try {
                // Waits up to 5000 ms for a permit from any instance sharing this semaphore. On
                // timeout the original exception is thrown. Otherwise the open is tried once more,
                // and its own exception, if any, propagates.
                if (!sessionSemaphore.tryAcquire(5000L, TimeUnit.MILLISECONDS)) {
                    throw e;
                }
                return openSessionInternal();
            } catch (final InterruptedException e2) {
                // If we encounter an exception, we will throw the original.
                throw e;
            }
        }
    }

    /**
     * Closes the session asynchronously.
     */
    public void closeSession(final byte[] sessionId) {
        // Returns at once. The close runs later on the shared closing executor, where any
        // exception is logged and dropped.
        closeSessionInternal(sessionId);
    }

    /**
     * This will close a session synchronously
     */
    public void closeSessionSync(final byte[] sessionId) {
        boolean success = false;
        try {
            frameworkMediaDrm.closeSession(sessionId);
            success = true;
        } catch (Exception e) {
            Log.e(BranovexMediaDrm.class.getSimpleName(), "Error closing the DRM session: " + e.getMessage());
            throw e;
        } finally {
            // This block acts only when the framework close returned normally. A permit is
            // released only for a recorded id, so closing the same id twice releases once and logs
            // the second attempt.
            if (success) {
                synchronized (openedSessionIdHashes) {
                    if (openedSessionIdHashes.remove(Arrays.hashCode(sessionId))) {
                        sessionSemaphore.release();
                    } else {
                        Log.e(BranovexMediaDrm.class.getSimpleName(), "Trying to close DRM session with invalid sessionId");
                    }
                }
            }
        }
    }

    public ExoMediaDrm.KeyRequest getKeyRequest(byte[] scope, List<DrmInitData.SchemeData> schemeDatas, int keyType, HashMap<String, String> optionalParameters)
            throws NotProvisionedException {
        return frameworkMediaDrm.getKeyRequest(scope, schemeDatas, keyType, optionalParameters);
    }

    public byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException, NotProvisionedException {
        return frameworkMediaDrm.provideKeyResponse(scope, response);
    }

    public ExoMediaDrm.ProvisionRequest getProvisionRequest() {
        return frameworkMediaDrm.getProvisionRequest();
    }

    public void provideProvisionResponse(byte[] response) throws DeniedByServerException {
        frameworkMediaDrm.provideProvisionResponse(response);
    }

    public Map<String, String> queryKeyStatus(byte[] sessionId) {
        try {
            return frameworkMediaDrm.queryKeyStatus(sessionId);
        } catch (Exception e) {
            Log.w(BranovexMediaDrm.class.getSimpleName(), "Unable to query key status!");
            // Any exception from the query yields an empty map instead of propagating.
            return Collections.emptyMap();
        }
    }

    public void release() {
        frameworkMediaDrm.release();
    }

    public void releaseAsync() {
        // Runs on the same single-thread executor as asynchronous closes, so closes submitted
        // earlier finish before the DRM object is released.
        getClosingExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        release();
                    }
                });
    }

    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        frameworkMediaDrm.restoreKeys(sessionId, keySetId);
    }

    public String getPropertyString(String propertyName) {
        return frameworkMediaDrm.getPropertyString(propertyName);
    }

    public void setPropertyString(String propertyName, String value) {
        frameworkMediaDrm.setPropertyString(propertyName, value);
    }

    public void setPropertyByteArray(String propertyName, byte[] value) {
        frameworkMediaDrm.setPropertyByteArray(propertyName, value);
    }

    public FrameworkMediaCrypto createMediaCrypto(byte[] initData) throws MediaCryptoException {
        FrameworkMediaCrypto mediaCrypto = frameworkMediaDrm.createMediaCrypto(initData);
        // PlayerSDK.FORCE_UNSECURED_DECODER lets the codec use insecure decoder components.
        return PlayerSDK.FORCE_UNSECURED_DECODER
                ? new FrameworkMediaCrypto(mediaCrypto.uuid, mediaCrypto.sessionId, true)
                : mediaCrypto;
    }

    public final byte[] openSessionInternal() throws MediaDrmException {
        final byte[] sessionId = frameworkMediaDrm.openSession();
        // The permit and the record are added only after the framework open succeeds. A throwing
        // open adds neither.
        sessionSemaphore.release();
        synchronized (openedSessionIdHashes) {
            openedSessionIdHashes.add(Arrays.hashCode(sessionId));
        }
        return sessionId;
    }

    public final void closeSessionInternal(final byte[] sessionId) {
        getClosingExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A failed close here leaves the id recorded and releases no permit,
                            // and the caller is not told.
                            closeSessionSync(sessionId);
                        } catch (Exception e) {
                            // Just ignore them
                            Log.e(BranovexMediaDrm.class.getSimpleName(), "Suppress error when closing the DRM session asynchronously: " + e.getMessage());
                        }
                    }
                });
    }

    public static Executor getClosingExecutor() {
        return ExecutorHolder.INSTANCE;
    }

    /**
     * The executor is created when getClosingExecutor first loads this holder class. It is shared
     * by all instances and UUIDs and runs one task at a time.
     */
    public static final class ExecutorHolder {

        public static final Executor INSTANCE = Executors.newSingleThreadExecutor();

        private ExecutorHolder() {
        }

    }

    /**
     * Carries an int type code along with the wrapped cause.
     */
    public static class BranovexMediaDrmException extends Exception {

        public BranovexMediaDrmException(int type, Throwable cause) {
            super(cause);
            this.type = type;
        }

        @NonNull
        public final int type;
    }
}
