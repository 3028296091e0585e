package com.branovex.android.player;

import android.content.Context;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.RendererCapabilities;

/**
 * Plugin that provides renderers for the player.
 */
public interface TrackRendererPlugin {


    /**
     * Each call returns a builder; the plugin itself holds no renderer.
     */
    TrackRendererBuilder create();

    interface TrackRendererBuilder {
        /**
         * @param rendererType The renderer type.
         * @param drmConfig The drm configuration.
         * @return false if the given rendererType is not supported.
         */
        boolean isTypeSupported(TrackRendererPlugin.Type rendererType, DrmConfiguration drmConfig);

        /**
         * Creates a new {@link BaseRenderer}.
         *
         * @param rendererType Selected renderer type.
         * @param drmConfig The drm configuration to use. May be <code>null</code>.
         * @return A container with the renderer that should be used for playback of given <code>rendererType</code>.
         */
        TrackRendererContainer createRenderer(Type rendererType, PlayerController playerController, DrmConfiguration drmConfig) throws BranovexPlayerException;

        RendererCapabilities getRendererCapabilities(Context context, Type rendererType, DrmConfiguration drmConfig);

        /**
         * Marks this builder as a default one.
         */
        boolean isDefault();
    }

    enum Type {
        Video,
        Audio,
        Subtitle,
        DtsAudio,
        Other,
        Image
    }

    /**
     * Pairs a created renderer with the view it draws to. viewId is a boxed Integer so that null
     * can mean no view.
     */
    final class TrackRendererContainer {
        public final BaseRenderer renderer;
        /**
         * View id associated with the renderer. May be <code>null</code>.
         */
        public final Integer viewId;

        public TrackRendererContainer(BaseRenderer renderer, Integer viewId) {
            this.renderer = renderer;
            this.viewId = viewId;
        }
    }
}
