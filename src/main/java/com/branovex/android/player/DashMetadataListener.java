/*
 * Turns DASH event messages arriving as metadata into cue start and end events: onMetadata fires
 * the start at once and schedules a player message at the event's end position, whose
 * DashEventTarget fires the end when delivered; other metadata entries are ignored.
 */
package com.branovex.android.player;

import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.util.List;

public class DashMetadataListener implements MetadataListener {

    public PlayerController playerController;

    public DashMetadataListener(PlayerController playerController) {
        this.playerController = playerController;
    }

    @Override
    public void onMetadata(List entries) {
        for (Object entry : entries) {
            if (entry instanceof EventMessage) {
                EventMessage message = (EventMessage) entry;

                // Events with exactly this duration, or arriving with no player, get neither start
                // nor end. The end is the current position converted by us2ms plus the duration,
                // e.g. 12000 + 5000 gives 17000.
                if (message.durationMs != 2481536660L && playerController.getPlayer() != null) {
                    long end = TimeUtils.us2ms(playerController.getPosition()) + (message.durationMs);
                    playerController.playerListeners.fireDashCueStartEvent(message);
                    // The message is deleted after delivery, so the end event fires once.
                    playerController.getPlayer()
                            .createMessage(new DashEventTarget(message))
                            .setDeleteAfterDelivery(true)
                            .setPosition(end)
                            .send();
                }

            }
        }
    }

    public class DashEventTarget implements PlayerMessage.Target {

        public final EventMessage eventMessage;

        public DashEventTarget(EventMessage eventMessage) {
            this.eventMessage = eventMessage;
        }

        @Override
        public void handleMessage(int messageType, Object payload) {
            playerController.playerListeners.fireDashCueEndEvent(eventMessage);
        }

    }
}
