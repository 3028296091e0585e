/*
 * Chooses and runs a track renderer builder for a playback type and an optional DRM configuration.
 * Builders are created once from the SDK's registered plugins and cached. getTrackRendererBuilder
 * scans them for support, and both getRendererCapabilities and createRenderer go through that
 * choice.
 */
package com.branovex.android.player;

import android.content.Context;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.RendererCapabilities;

import java.util.ArrayList;
import java.util.List;

public class BasePlayerModelBuilder {
    public List<TrackRendererPlugin.TrackRendererBuilder> trackRendererBuilders;

    /**
     * Returns null when no builder supports the type and DRM configuration.
     */
    public RendererCapabilities getRendererCapabilities(Context context, TrackRendererPlugin.Type type, DrmConfiguration drmConfiguration) {
        TrackRendererPlugin.TrackRendererBuilder trackRendererBuilder = getTrackRendererBuilder(type, drmConfiguration);
        if (trackRendererBuilder != null) {
            return trackRendererBuilder.getRendererCapabilities(context, type, drmConfiguration);
        }
        return null;
    }

    public TrackRendererPlugin.TrackRendererContainer createRenderer(PlayerController playerController, DrmConfiguration drmConfiguration, TrackRendererPlugin.Type type) throws BranovexPlayerException {
        TrackRendererPlugin.TrackRendererContainer trackRendererContainer = null;
        TrackRendererPlugin.TrackRendererBuilder trackRendererBuilder = getTrackRendererBuilder(type, drmConfiguration);
        if (trackRendererBuilder != null) {
            // A builder that throws is logged, and the failure is folded into the not-found error
            // below. Callers therefore see one exception type whether no builder matched or the
            // chosen one failed.
            try {
                trackRendererContainer = trackRendererBuilder.createRenderer(type, playerController, drmConfiguration);
            } catch (BranovexPlayerException exception) {
                Log.w("BasePlayerModelBuilder", "Unable to create track renderer for builder " + trackRendererBuilder + " with drm configuration " + drmConfiguration + ": " + exception.getMessage(), exception);
            }
        }
        if (trackRendererContainer == null) {
            String message;
            if (drmConfiguration == null) {
                message = "No builder to playback type " + type + " was found!";
            } else {
                message = "No builder to playback type " + type + " with DRM configuration " + drmConfiguration + " was found!";
            }
            // Thrown with a null cause, so the builder's original exception appears only in the
            // log.
            throw new BranovexPlayerException(
                    2,
                    9,
                    message,
                    null
            );
        }
        return trackRendererContainer;
    }

    /**
     * Prefers a default builder over a non-default one, and within each group the last supporting
     * builder in list order wins. Example: A (non-default), B (default) and C (non-default) all
     * supporting the type gives B; without B it gives C; if none supports the type, the result is
     * null.
     */
    public TrackRendererPlugin.TrackRendererBuilder getTrackRendererBuilder(TrackRendererPlugin.Type type, DrmConfiguration drmConfiguration) {
        TrackRendererPlugin.TrackRendererBuilder _default = null;
        TrackRendererPlugin.TrackRendererBuilder fallback = null;
        List<TrackRendererPlugin.TrackRendererBuilder> builders = getTrackRendererBuilders();
        for (TrackRendererPlugin.TrackRendererBuilder builder : builders) {
            if (builder.isTypeSupported(type, drmConfiguration)) {
                if (builder.isDefault()) {
                    _default = builder;
                } else {
                    fallback = builder;
                }
            }
        }

        if (_default != null) {
            return _default;
        }

        return fallback;
    }

    public List<TrackRendererPlugin.TrackRendererBuilder> getTrackRendererBuilders() {
        // Built on first use only, so plugins registered with the SDK after that are not picked up
        // by this instance.
        if (trackRendererBuilders == null) {
            trackRendererBuilders = new ArrayList<>();
            for (TrackRendererPlugin plugin : (List<TrackRendererPlugin>) PlayerSDK.getTrackRendererPlugins()) {
                trackRendererBuilders.add(plugin.create());
            }
        }
        return trackRendererBuilders;
    }
}
