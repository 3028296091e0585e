/*
 * Supplies ExoPlayer text renderers that decode subtitle and caption tracks and draw their cues
 * into the player's SubtitleView. Constructing the plugin registers a per-controller component
 * plus a marker plugin. The inner Builder answers support and capability queries, and in
 * createRenderer it looks up that component and the view, styles the view with the SDK's default
 * subtitle style, and wires an ExoTextRenderer as both the cue output and the component's view
 * listener. All renderers built here share one decoder factory that maps MIME types to decoder
 * classes and constructs them by reflection.
 */
package com.branovex.android.player;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.branovex.android.PlayerSDK;
import com.branovex.android.Plugin;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.utils.ViewScanner;
import com.branovex.logutils.Log;
import com.branovex.subtitles.presentation.SubtitlesStyle;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.text.cea.Cea608Decoder;
import com.google.android.exoplayer2.text.dvb.DvbDecoder;
import com.google.android.exoplayer2.text.subrip.SubripDecoder;
import com.google.android.exoplayer2.text.teletext.TtxDecoder;
import com.google.android.exoplayer2.text.ttml.RelaxedTtmlDecoder;
import com.google.android.exoplayer2.text.tx3g.Tx3gDecoder;
import com.google.android.exoplayer2.text.webvtt.Mp4WebvttDecoder;
import com.google.android.exoplayer2.text.webvtt.WebvttDecoder;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.Collection;
import java.util.List;

public class ExoSubtitlesRendererPlugin implements TrackRendererPlugin {

    public ExoSubtitlesRendererPlugin() {
        // register the plugin controller that is responsible for maintaining the latest PlayerController state
        PlayerSDK.register(new ExoSubtitlesControllerPlugin());

        // register a fake plugin that shows that subtitles-native is supported
        PlayerSDK.register(new Plugin() {
            @Override
            public String getId() {
                return "subtitles-native";
            }

            @Override
            public void register() {

            }
        });
    }

    @Override
    public TrackRendererBuilder create() {
        return new Builder();
    }


    /**
     * Shared by every renderer this plugin instance builds; supportsFormat and createDecoder both
     * go through getDecoderClass, so a MIME type listed there is both reported as supported and
     * decoded.
     */
    public SubtitleDecoderFactory subtitleDecoderFactory = new SubtitleDecoderFactory() {
        @Override
        public boolean supportsFormat(Format format) {
            return this.getDecoderClass(format.sampleMimeType) != null;
        }

        @Override
        public SubtitleDecoder createDecoder(Format format) {
            // Any failure inside, including the unsupported-format exception thrown just below, is
            // rethrown as IllegalStateException with the original cause attached.
            try {
                Class<?> clazz = this.getDecoderClass(format.sampleMimeType);
                if (clazz == null) {
                    throw new IllegalArgumentException("Attempted to create decoder for unsupported format");
                } else {
                    SubtitleDecoder decoder;
                    // Decoder constructors differ by type: the CEA-608 decoder takes the MIME type
                    // and the format's accessibility channel, the DVB and teletext decoders take
                    // the format's initialization data, and all others are built with no
                    // arguments.
                    if (!format.sampleMimeType.equals("application/cea-608") && !format.sampleMimeType.equals("application/x-mp4-cea-608")) {
                        if (format.sampleMimeType.equals("application/dvbsubs")) {
                            decoder = (SubtitleDecoder) clazz.asSubclass(SubtitleDecoder.class).getConstructor(List.class).newInstance(format.initializationData);
                        } else if (format.sampleMimeType.equals("application/dvbttx")) {
                            decoder = (SubtitleDecoder) clazz.asSubclass(SubtitleDecoder.class).getConstructor(List.class).newInstance(format.initializationData);
                        } else {
                            decoder = (SubtitleDecoder) clazz.asSubclass(SubtitleDecoder.class).getConstructor().newInstance();
                        }
                    } else {
                        decoder = (SubtitleDecoder) clazz.asSubclass(SubtitleDecoder.class).getConstructor(String.class, Integer.TYPE).newInstance(format.sampleMimeType, format.accessibilityChannel);
                    }

                    return decoder;
                }
            } catch (Exception e) {
                throw new IllegalStateException("Unexpected error instantiating decoder", e);
            }
        }

        public final Class<?> getDecoderClass(String mimeType) {
            // A format with no sample MIME type is reported as unsupported instead of failing on
            // the switch.
            if (mimeType == null) {
                return null;
            } else {
                switch(mimeType) {
                    case "application/x-mp4-vtt":
                        return Mp4WebvttDecoder.class;
                    case "application/x-subrip":
                        return SubripDecoder.class;
                    case "text/vtt":
                        return WebvttDecoder.class;
                    case "application/ttml+xml":
                        return RelaxedTtmlDecoder.class;
                    case "application/x-quicktime-tx3g":
                        return Tx3gDecoder.class;
                    case "application/cea-608":
                    case "application/x-mp4-cea-608":
                        return Cea608Decoder.class;
                    case "application/dvbsubs":
                        return DvbDecoder.class;
                    case "application/dvbttx":
                        return TtxDecoder.class;
                    default:
                        return null;
                }
            }
        }
    };

    public static class ExoSubtitleComponent extends VisualComponentProxy {

        @Override
        public Class id() {
            // Returns the same class that createRenderer passes to getComponent when it looks this
            // component up.
            return ExoSubtitleComponent.class;
        }
    }

    public class ExoSubtitlesControllerPlugin implements PlayerControllerPlugin {
        private ExoSubtitlesControllerPlugin() {
        }

        @Override
        public Component create(PlayerController playerController) {
            // Each PlayerController gets its own component, which later receives the
            // ExoTextRenderer as its view listener.
            return new ExoSubtitleComponent();
        }
    }


    public class Builder implements TrackRendererBuilder {

        @Override
        public boolean isTypeSupported(Type type, DrmConfiguration configuration) {
            // Only subtitle tracks are handled; the DRM configuration plays no part in the
            // decision.
            return (type == Type.Subtitle);
        }

        @Override
        public RendererCapabilities getRendererCapabilities(Context context, Type type, DrmConfiguration configuration) {
            if (isTypeSupported(type, configuration)) {
                // A renderer with no view, no looper and no component is built only to report
                // capabilities, and its format support comes from the shared decoder factory.
                return createTextRenderer(null, null, null);
            } else {
                return null;
            }
        }

        @Override
        public TrackRendererContainer createRenderer(Type type, PlayerController playerController, DrmConfiguration configuration) {
            if (isTypeSupported(type, configuration)) {
                // extract the sub title view from the playerController
                int viewId = DefaultPlayerPlugin.EXO_SUBTITLE_VIEW_ID;
                SubtitleView subtitleView = (SubtitleView) playerController.getComponentView(viewId);
                ExoSubtitleComponent exoSubtitleComponent = playerController.getComponent(ExoSubtitleComponent.class);
                // The component must exist before any renderer is built, because the text output
                // registers with it; a missing view, by contrast, is only logged below and the
                // renderer is still created.
                if (exoSubtitleComponent == null) {
                    throw new IllegalStateException("ExoSubtitleComponent not found in PlayerController");
                }
                if (subtitleView == null) {
                    Log.w("DefaultSubtitles", "SubtitleView component View not found.");
                } else {
                    // The SDK's default colours, edge and typeface are applied once here, with the
                    // edge type passed through mapToExoEdgeType first.
                    subtitleView.setStyle(new CaptionStyleCompat(SubtitlesStyle.DEFAULT_FOREGROUND_COLOR, SubtitlesStyle.DEFAULT_BACKGROUND_COLOR, SubtitlesStyle.DEFAULT_WINDOW_COLOR, this.mapToExoEdgeType(SubtitlesStyle.DEFAULT_EDGE_TYPE), SubtitlesStyle.DEFAULT_EDGE_COLOR, SubtitlesStyle.DEFAULT_TYPEFACE));
                }
                // Cues are delivered on the main handler's looper, so the view is updated on that
                // thread.
                TextRenderer textRenderer = this.createTextRenderer(subtitleView, playerController.getMainHandler().getLooper(), exoSubtitleComponent);
                return new TrackRendererContainer(textRenderer, viewId);
            } else {
                return null;
            }
        }

        public final TextRenderer createTextRenderer(SubtitleView subtitleView, Looper outputLooper, ExoSubtitleComponent exoSubtitleComponent) {
            ExoTextRenderer exoTextRenderer = new ExoTextRenderer(subtitleView);
            if (exoSubtitleComponent != null) {
                // Registering the output lets it pick up a new SubtitleView whenever the
                // controller's component views change.
                exoSubtitleComponent.setComponentViewListener(exoTextRenderer);
            }
            return new TextRenderer(exoTextRenderer, outputLooper, subtitleDecoderFactory);
        }

        public final int mapToExoEdgeType(int edgeType) {
            // Example: 2 gives a drop shadow, while 0 or any value above 4 gives no edge.
            switch (edgeType) {
                case 1:
                    return CaptionStyleCompat.EDGE_TYPE_OUTLINE;
                case 2:
                    return CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW;
                case 3:
                    return CaptionStyleCompat.EDGE_TYPE_RAISED;
                case 4:
                    return CaptionStyleCompat.EDGE_TYPE_DEPRESSED;
                default:
                    return CaptionStyleCompat.EDGE_TYPE_NONE;
            }
        }

        @Override
        public boolean isDefault() {
            return false;
        }

        public class ExoTextRenderer implements TextOutput, PlayerControllerPlugin.ComponentViewListener {
            /**
             * May be null until the controller supplies a view; cues that arrive in the meantime
             * are logged and dropped.
             */
            public SubtitleView view;

            public ExoTextRenderer(SubtitleView subtitleView) {
                this.view = subtitleView;
            }

            @Override
            public void onCues(List<Cue> cues) {
                if (this.view != null) {
                    this.view.setCues(cues);
                } else {
                    Log.i("DefaultSubtitles", "onCues with null SubtitleView");
                }
            }

            @Override
            public void onComponentViewsChanged(PlayerController playerController) {
                // Re-reads the view by the shared id, so a later view replaces the old one and a
                // missing view sets this back to null.
                this.view = (SubtitleView) playerController.getComponentView(DefaultPlayerPlugin.EXO_SUBTITLE_VIEW_ID);
            }

            @Override
            public Collection scanComponentViews(ViewGroup views) {
                return ViewScanner.scanComponentView(views, DefaultPlayerPlugin.EXO_SUBTITLE_VIEW_ID, SubtitleView.class);
            }
        }
    }
}
