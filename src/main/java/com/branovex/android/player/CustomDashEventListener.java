package com.branovex.android.player;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

/**
 * Listener for DASH events of a scheme that the player does not handle itself.
 */
public interface CustomDashEventListener {

    void onCustomDashEvent(CustomEvent event);

    /**
     * A DASH event message handed to the application.
     */
    final class CustomEvent {
        public final EventMessage eventMessage;

        public CustomEvent(EventMessage eventMessage) {
            this.eventMessage = eventMessage;
        }
    }
}
