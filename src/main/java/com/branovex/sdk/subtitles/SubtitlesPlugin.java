/*
 * Plugs the subtitle renderer into the player SDK. register installs three plugins: a controller
 * plugin that creates the SubtitlesPluginComponent, a track renderer plugin whose builder creates
 * a SubtitlesTrackRenderer for subtitle tracks, and a view plugin. It also registers the
 * subtitlebaseplugin native library and sets the SDK's subtitle preview builder. Each renderer
 * built here takes the SubtitlesView from the controller's component views and becomes the
 * component's view listener, so later view changes reach it. The enabled flag is read on every
 * type check.
 */
package com.branovex.sdk.subtitles;

import android.content.Context;

import com.branovex.android.PlayerSDK;
import com.branovex.android.Plugin;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.CLLibraryLoader;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerControllerPlugin;
import com.branovex.android.player.PlayerViewPlugin;
import com.branovex.android.player.TrackRendererPlugin;
import com.branovex.android.player.VisualComponentProxy;
import com.branovex.sdk.base.subtitles.SubtitlesView;
import com.google.android.exoplayer2.RendererCapabilities;

public class SubtitlesPlugin extends Plugin {

    /**
     * Reads R$id's field when this class is initialized, since that field is not a compile-time
     * constant.
     */
    public final static int SUBTITLES_VIEW_ID = R$id.presto_branovex_subtitles_view;

    /**
     * The renderer builder reads this through isEnabled. When it is false, subtitle tracks are
     * reported unsupported, getRendererCapabilities returns null and createRenderer builds
     * nothing.
     */
    public boolean enabled = true;

    @Override
    public void register() {
        PlayerSDK.register(new SubtitlesPlayerControllerPlugin());
        PlayerSDK.register(new SubtitlesTrackRendererPlugin());
        PlayerSDK.register(new SubtitlesPlayerViewPlugin(this));
        CLLibraryLoader.register("subtitlebaseplugin");
        PlayerSDK.SUBTITLE_PREVIEW_BUILDER = new BranovexSubtitlesPreviewBuilder();
    }

    @Override
    public String getId() {
        return "subtitles-native-cl";
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static class SubtitlesPlayerViewPlugin implements PlayerViewPlugin {

        public SubtitlesPlugin subtitlesPlugin;

        public SubtitlesPlayerViewPlugin(SubtitlesPlugin subtitlesPlugin) {
            this.subtitlesPlugin = subtitlesPlugin;
        }

        @Override
        public PlayerViewComponent create() {
            return new SubtitlesViewComponentImpl(subtitlesPlugin);
        }

        @Override
        public String toString() {
            return "SubtitleViewComponent";
        }

    }

    public static class SubtitlesPluginComponent extends VisualComponentProxy {

        private SubtitlesPluginComponent() {}

        @Override
        public Class id() {
            return SubtitlesPluginComponent.class;
        }
    }

    public static class SubtitlesPlayerControllerPlugin implements PlayerControllerPlugin {

        public SubtitlesPluginComponent subtitlesPluginComponent = null;

        private SubtitlesPlayerControllerPlugin() {}

        /**
         * Each call replaces the stored component, so the field holds the one made for the most
         * recent PlayerController.
         */
        @Override
        public Component create(PlayerController playerController) {
            subtitlesPluginComponent = new SubtitlesPluginComponent();
            return subtitlesPluginComponent;
        }
    }

    /**
     * Declared as an inner, non-static class so its Builder can call
     * SubtitlesPlugin.this.isEnabled(). An instance can exist only with an enclosing plugin, which
     * register supplies.
     */
    public class SubtitlesTrackRendererPlugin implements TrackRendererPlugin {

        private SubtitlesTrackRendererPlugin() {}

        @Override
        public TrackRendererPlugin.TrackRendererBuilder create() {
            return new Builder();
        }

        public class Builder implements TrackRendererPlugin.TrackRendererBuilder {

            @Override
            public boolean isTypeSupported(Type type, DrmConfiguration drmConfiguration) {
                return SubtitlesPlugin.this.isEnabled() && type == TrackRendererPlugin.Type.Subtitle;
            }

            @Override
            public RendererCapabilities getRendererCapabilities(Context context, Type type, DrmConfiguration drmConfiguration) {
                if (isTypeSupported(type, drmConfiguration)) {
                    return SubtitlesTrackRenderer.RENDERER_CAPABILITIES;
                }
                return null;
            }

            @Override
            public TrackRendererContainer createRenderer(Type type, PlayerController playerController, DrmConfiguration drmConfiguration) {
                if (isTypeSupported(type, drmConfiguration)) {
                    // If this yields null, the renderer is still created. It logs a warning in
                    // render until setView supplies a view.
                    SubtitlesView subtitlesView = (SubtitlesView) playerController.getComponentView(R$id.presto_branovex_subtitles_view);
                    SubtitlesPluginComponent subtitlesPluginComponent = playerController.getComponent(SubtitlesPluginComponent.class);
                    // The component comes from SubtitlesPlayerControllerPlugin, so both plugins
                    // installed by register must be active for a renderer to be built.
                    if (subtitlesPluginComponent == null) {
                        throw new IllegalStateException("SubtitlesPluginComponent not found in PlayerController");
                    }
                    // subtitle renderer
                    SubtitlesTrackRenderer renderer = new SubtitlesTrackRenderer(subtitlesView, playerController.getMainHandler().getLooper(), playerController);
                    // Subscribes the renderer to component view changes, which reach its setView
                    // through onComponentViewsChanged.
                    subtitlesPluginComponent.setComponentViewListener(renderer);
                    return new TrackRendererPlugin.TrackRendererContainer(renderer, null);
                }
                return null;
            }

            @Override
            public boolean isDefault() {
                return true;
            }
        }
    }
}
