package com.branovex.android.player;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

/**
 * Told when the playhead enters and leaves an event of a DASH event stream.
 */
public interface DashEventStreamListener {

    void onDashCueStart(EventMessage eventMessage);

    void onDashCueEnd(EventMessage eventMessage);
}
