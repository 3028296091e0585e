package com.branovex.android.player;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Adapts an ExoPlayer DefaultBandwidthMeter to the CMSD meter base class. Transfer listening, the
 * raw bitrate estimate and event listeners all go straight to the wrapped meter.
 */
public class ExoDefaultBandwidthMeter extends CMSDBandwidthMeter {
    public final DefaultBandwidthMeter defaultBandwidthMeter;

    public ExoDefaultBandwidthMeter(DefaultBandwidthMeter defaultBandwidthMeter, PlayerController player, boolean playSmoothlyEnabled) {
        super(player, playSmoothlyEnabled);
        this.defaultBandwidthMeter = defaultBandwidthMeter;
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
    public void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {
        defaultBandwidthMeter.addEventListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(BandwidthMeter.EventListener eventListener) {
        defaultBandwidthMeter.removeEventListener(eventListener);
    }

    @Override
    public void dispose() {
        // The base class is disposed before the wrapped meter is reset.
        super.dispose();

        // reset state of default model after disposal of the PlayerModel
        defaultBandwidthMeter.reset();
    }

}
