package com.branovex.android.player;

import android.content.Context;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmInitDataContainer;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;

import java.io.IOException;
import java.util.List;

/**
 * Defines the contract for a player plugin and how a plugin interacts with the player.
 */
public interface PlayerPlugin {

    /**
     * Returns the capabilities of the renderers provided by this plugin.
     *
     * @param context           Android context
     * @param drmConfiguration  the DRM configuration
     * @return the renderer capabilities
     */
    RendererCapabilities[] getRendererCapabilities(final Context context,
                                                   DrmConfiguration drmConfiguration);

    /**
     * Called when renderers should be created.
     *
     * @param playerController the corresponding {@link PlayerController}
     * @param drmConfiguration the DRM configuration
     * @return the list of renderer containers
     */
    List<TrackRendererPlugin.TrackRendererContainer> createRendererContainers(PlayerController playerController,
                                                                              DrmConfiguration drmConfiguration) throws BranovexPlayerException;

    /**
     * Creates the {@link MediaSource} for the given configuration.
     *
     * @param modelInfo  the player configuration.
     * @param controller the corresponding {@link PlayerController}
     * @return the media source
     */
    MediaSource createMediaSource(PlayerConfig modelInfo, PlayerController controller);

    /**
     * Creates a provider for DRM init data.
     *
     * @param manifestModifier the {@link ManifestModifier} that can be used to modify the loaded manifest.
     * @return the provider
     */
    abstract DrmInitDataProvider createDrmInitDataProvider(ManifestModifier manifestModifier);

    /**
     * Asks the plugin whether a given format is supported.
     *
     * @param trackType        type of track
     * @param drmConfiguration the DRM configuration that is active
     * @return true if the track is supported, otherwise false.
     */
    boolean isFormatSupported(int trackType, DrmConfiguration drmConfiguration);

    /**
     * A provider for DRM init data.
     */
    public abstract class DrmInitDataProvider {

        /**
         * Creates a provider with no manifest modifier.
         */
        public DrmInitDataProvider() {
        }

        /**
         * The manifestModifier is not stored here. This constructor sets up no more state than the
         * no-argument one.
         */
        public DrmInitDataProvider(ManifestModifier manifestModifier) {
        }

        /**
         * Called with a loaded manifest. Returns the manifest to use; by default the same object that was passed in.
         *
         * @param manifest the manifest.
         * @return the manifest to use.
         */
        public FilterableManifest onManifest(FilterableManifest manifest) {
            // By default this passes the manifest through unchanged. Subclasses may return a
            // different or filtered manifest, and the returned object is the one used from then
            // on.
            return manifest;
        }

        /**
         * Loads the DRM init data for the manifest at the given URL.
         *
         * @param manifestUrl           the url of the manifest
         * @param cacheEnabled          whether caching is enabled
         * @param dataSourceFactory     used to load the manifest
         * @param parserManagerFactory  the source selector factory
         * @return the init data container
         * @throws IOException if the manifest could not be loaded.
         */
        public abstract DrmInitDataContainer loadDrmInitData(String manifestUrl,
                                                             boolean cacheEnabled,
                                                             DataSourceFactory dataSourceFactory,
                                                             InternalSourceSelector.Factory parserManagerFactory) throws IOException;

    }
}
