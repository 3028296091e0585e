package com.branovex.android.player;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;

/**
 * A component registered with the SDK that follows the life of each
 * {@link BranovexDrmSessionManager} and its sessions.
 */
public interface DrmManagerComponent {

    String getName();

    void managerCreated(BranovexDrmSessionManager manager);

    void sessionAcquired(BranovexDrmSessionManager manager, DrmInitData drmInitData);

    void sessionClosed(BranovexDrmSessionManager manager);

    void sessionReleased(BranovexDrmSessionManager manager, DrmSession drmSession);
}
