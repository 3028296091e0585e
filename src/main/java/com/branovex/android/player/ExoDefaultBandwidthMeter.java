/*
 * Reports bandwidth estimates from an ExoPlayer DefaultBandwidthMeter that can be swapped for a
 * fresh one built by the same builder, while keeping every event listener attached. Each listener
 * add and removal is recorded in a list as well as passed to the current meter, and reset uses
 * that list to move the listeners across. The add, remove and reset methods share the object's
 * lock, so a reset never runs in the middle of a listener update. Disposing the meter also resets
 * it.
 */
package com.branovex.android.player;

import android.os.Handler;
import android.util.Pair;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.ArrayList;
import java.util.List;

public class ExoDefaultBandwidthMeter extends CMSDBandwidthMeter {
    /**
     * Builds the wrapped meter, again on each reset.
     */
    public final DefaultBandwidthMeter.Builder builder;
    /**
     * Replaced on each reset; the transfer-listener and estimate calls always go to whichever
     * instance is current at the time of the call.
     */
    public DefaultBandwidthMeter defaultBandwidthMeter;
    /**
     * The listeners added through this meter, moved to the new wrapped meter on reset.
     */
    public final List<Pair<Handler, BandwidthMeter.EventListener>> eventListeners = new ArrayList<>();

    public ExoDefaultBandwidthMeter(DefaultBandwidthMeter.Builder builder, PlayerController player, boolean playSmoothlyEnabled) {
        super(player, playSmoothlyEnabled);
        this.builder = builder;
        this.defaultBandwidthMeter = builder.build();
    }

    @Override
    public TransferListener getTransferListener() {
        return defaultBandwidthMeter.getTransferListener();
    }

    @Override
    public long getBitrateEstimateInternal() {
        return defaultBandwidthMeter.getBitrateEstimate();
    }

    @Override
    public synchronized void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {
        eventListeners.add(Pair.create(eventHandler, eventListener));
        defaultBandwidthMeter.addEventListener(eventHandler, eventListener);
    }

    @Override
    public synchronized void removeEventListener(BandwidthMeter.EventListener eventListener) {
        // Walks backwards so that removing by index does not skip the next entry; every entry
        // holding the same listener instance is dropped, matched by identity rather than equals.
        for (int i = eventListeners.size() - 1; i >= 0; i--) {
            if (eventListeners.get(i).second == eventListener) {
                eventListeners.remove(i);
            }
        }
        defaultBandwidthMeter.removeEventListener(eventListener);
    }

    /**
     * Starts the estimate over from the initial estimate, with a new meter from the builder.
     */
    public synchronized void reset() {
        final DefaultBandwidthMeter oldMeter = defaultBandwidthMeter;
        defaultBandwidthMeter = builder.build();
        // Example: after two adds, the old meter loses both listeners and the new one receives
        // both, with their original handlers and in the order they were added.
        for (Pair<Handler, BandwidthMeter.EventListener> listener : eventListeners) {
            oldMeter.removeEventListener(listener.second);
            defaultBandwidthMeter.addEventListener(listener.first, listener.second);
        }
    }

    @Override
    public void dispose() {
        super.dispose();

        // reset state of default model after disposal of the PlayerModel
        reset();
    }

}
