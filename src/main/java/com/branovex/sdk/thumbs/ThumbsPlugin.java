/*
 * Registers thumbnail support with the player SDK: a controller component, a downloader, a
 * renderer builder for image tracks and, on request, a default view. createProvider picks a
 * provider from the thumbnail data's type, or from the URL extension when the type is 0, and gives
 * it a loader factory that may add a cache. Each controller component starts with no delegate. The
 * first sideloaded thumbnail track in onOpenState creates one; otherwise a player model change
 * creates a DASH-based one once the controller has thumbnail tracks. Thumbnail and
 * download-resource requests go to that delegate and do nothing or return null while there is
 * none.
 */
package com.branovex.sdk.thumbs;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.branovex.android.PlayerSDK;
import com.branovex.android.Plugin;
import com.branovex.android.downloader.Downloadable;
import com.branovex.android.downloader.DownloadableResource;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerControllerListener;
import com.branovex.android.player.PlayerControllerPlugin;
import com.branovex.android.player.PlayerListener;
import com.branovex.android.player.PlayerView;
import com.branovex.android.player.PlayerViewPlugin;
import com.branovex.android.player.TrackRendererPlugin;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.utils.ViewScanner;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RendererCapabilities;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Thumbnails plugin
 */
public class ThumbsPlugin extends Plugin {


    /**
     * Default loading strategy.
     */
    public static final LoadingStrategy DEFAULT_LOADING_STRATEGY = new LoadingStrategy.Builder()
            .loadStartDelayMs(C.TIME_UNSET)
            .addTimeWave(1, TimeUnit.MINUTES)
            .addTimeWave(15, TimeUnit.SECONDS)
            .addStepWave(1)
            .get();

    /**
     * A simple sequential loading strategy that loads the entries
     * one step at a time. Used when downloading content.
     */
    public static final LoadingStrategy SEQUENTIAL_LOADING_STRATEGY = new LoadingStrategy.Builder()
            .loadStartDelayMs(0L)
            .addStepWave(1)
            .get();

    /**
     * A resource id used by the framework to inject the default
     * {@link DefaultThumbnailView}
     */
    public static final int PRESTO_DEFAULT_THUMBNAIL_VIEW = R.id.presto_default_thumbnail_view;

    /**
     * A number of threads that are used to handle thumbnail data (download, parse etc)
     */
    public static int loadThreadCount = 2;

    /**
     * Read only inside register(), so it must be changed before register() runs to affect the
     * controller plugin it creates.
     */
    public LoadingStrategy loadingStrategy = DEFAULT_LOADING_STRATEGY;

    /**
     * Whether the default thumbnail view plugin is registered as well.
     */
    public final boolean useDefaultView;

    /**
     * Creates a new thumbnails plugin
     *
     * @param useDefaultView whether we should attach the view part as well
     */
    public ThumbsPlugin(boolean useDefaultView) {
        this.useDefaultView = useDefaultView;
    }

    @Override
    public String getId() {
        return "thumbnails";
    }

    @Override
    public void register() {
        // Each sub-plugin is created once here; the controller plugin takes the strategy as it is
        // at this moment.
        PlayerSDK.register(new ThumbnailPlayerControllerPlugin(loadingStrategy));
        PlayerSDK.register(new ThumbnailsDownloaderPlugin());
        PlayerSDK.register(new ThumbnailsTrackRendererPlugin());
        // Register a view if necessary
        if (useDefaultView) {
            // The view plugin is registered only when requested; without it the component still
            // works if a view with the default id is supplied by other means.
            PlayerSDK.register(new ThumbnailViewPlugin());
        }
    }

    // ---------- Factory methods ---------------------------

    /**
     * Creates a new {@link ThumbnailProvider} based on the given thumbnail data
     */
    public static ThumbnailProvider createProvider(PlayerController playerController, ThumbnailDataTrack thumbnailData, LoadingStrategy loadingStrategy, String baseUrl) {
        // Passing a null factory makes the five-argument overload build a LoaderFactory from the
        // controller and the data's cache flags.
        return createProvider(playerController, thumbnailData, loadingStrategy, baseUrl, null);
    }

    /**
     * Creates a new {@link ThumbnailProvider} based on the given thumbnail data
     */
    public static ThumbnailProvider createProvider(PlayerController playerController, ThumbnailDataTrack thumbnailData, LoadingStrategy loadingStrategy, String baseUrl, ThumbnailLoader.Factory loaderFactory) {
        // The track URL is resolved against baseUrl; the JPEG provider receives this string, while
        // the BIF and WebVTT providers receive the parsed Uri.
        final String url = thumbnailData.getAbsoluteUrl(baseUrl);
        final Uri uri = Uri.parse(url);

        final ThumbnailProvider provider;

        if (loaderFactory == null) {
            // Default loading goes through the controller's data source factory, with caching
            // decided per track by isEnableCache and isPreserveCache.
            loaderFactory = new LoaderFactory(playerController.getDataSourceFactory(), thumbnailData.isEnableCache(), thumbnailData.isPreserveCache());
        }

        // See whether we can choose
        final int thumbnailType = getThumbnailType(thumbnailData.getType(), uri);
        // Example: type 0 with a URL ending in "/thumbs.VTT" lowercases to "thumbs.vtt", resolves
        // to 2 and yields a VttThumbnailProvider. Type 0 with no known extension throws, and a
        // type outside 0 to 3 returns null, which callers have to check.
        switch (thumbnailType) {
            case 3: // BIF
                provider = new BifThumbnailProvider(loaderFactory, playerController, uri);
                break;
            case 2: // WebVTT
                provider = new VttThumbnailProvider(loaderFactory, playerController, loadingStrategy, uri);
                break;
            case 1: // JPEG
                // For JPEG the grid width and height travel as a Point, together with the data's
                // time value, which sideloaded tracks take from the track interval.
                provider = new JpgThumbnailProvider(loaderFactory, playerController, loadingStrategy, url, thumbnailData.getTimeMs(), new Point(thumbnailData.getGridWidth(), thumbnailData.getGridHeight()));
                break;
            case 0: // type could not be inferred
                throw new IllegalArgumentException("Unable to infer the type of thumbnails from " + url + ". Please specify the ThumbnailData.type explicitly");

            default:
                provider = null;
                break;
        }
        return provider;
    }


    // ----------------- Registration plugin bodies --------------------

    /**
     * {@link PlayerControllerPlugin} implementation that injects the
     * {@link ThumbnailProvider} component
     */
    public static class ThumbnailPlayerControllerPlugin implements PlayerControllerPlugin {

        /**
         * Shared by every component this plugin creates, one per controller.
         */
        public final LoadingStrategy loadingStrategy;

        public ThumbnailPlayerControllerPlugin(LoadingStrategy loadingStrategy) {
            this.loadingStrategy = loadingStrategy;
        }

        @Override
        public Component create(PlayerController controller) {
            return new ThumbnailPlayerControllerComponent(controller, loadingStrategy);
        }

    }

    /**
     * Injects a PlayerControllerComponent that holds a reference to the current thumbnail tracks and is able to provide
     * a thumbnail image.
     */
    public static class ThumbnailPlayerControllerComponent implements PlayerControllerPlugin.VisualComponent, ThumbnailProvider, PlayerControllerListener {

        public final PlayerController playerController;
        /**
         * Kept in a field so the same listener instance can be removed again in onDestroy.
         */
        public final PlayerListener playerModelChangedListener = new AbstractPlayerListener() {
            @Override
            public void onPlayerModelChanged() {
                updateDelegateFromPlayerModel();
            }
        };
        /**
         * Handed to whichever delegate is created later, by onOpenState or by a model change.
         */
        public LoadingStrategy pendingLoadingStrategy;
        public ThumbnailProvider delegate;
        public DefaultThumbnailView thumbnailView;

        public ThumbnailPlayerControllerComponent(PlayerController controller, LoadingStrategy loadingStrategy) {
            this.playerController = controller;

            // Both registrations are undone only in onDestroy; onRelease leaves them in place.
            controller.addPlayerControllerListener(this);
            controller.addPlayerListener(playerModelChangedListener);


            this.thumbnailView = null;

            this.pendingLoadingStrategy = loadingStrategy;
        }

        /**
         * The early return keeps any existing delegate, so a sideloaded provider set in
         * onOpenState is not replaced by the DASH provider on later model changes.
         */
        public final void updateDelegateFromPlayerModel() {
            if (delegate != null) {
                return;
            }

            if (playerController.getThumbnailTracks().size() > 0) {
                // The DASH delegate always enables caching and never preserves the cache, whatever
                // the track settings are.
                delegate = new DASHThumbnailProvider(new LoaderFactory(playerController.getDataSourceFactory(), true, false), playerController, pendingLoadingStrategy);
            }
        }

        @Override
        public Class id() {
            return ThumbnailProvider.class;
        }

        /**
         * Clears the view and drops the delegate but keeps the listeners, so a later open or model
         * change can create a new delegate on the same controller.
         */
        @Override
        public void onRelease(PlayerController controller) {
            if (thumbnailView != null) {
                thumbnailView.clear();
            }

            if (delegate != null) {
                delegate.destroy();
                delegate = null;
            }
        }

        /**
         * Unlike onRelease, this leaves the view untouched and detaches the component from the
         * controller.
         */
        @Override
        public void onDestroy(PlayerController controller) {
            if (delegate != null) {
                delegate.destroy();
                delegate = null;
            }

            controller.removePlayerControllerListener(this);
            controller.removePlayerListener(playerModelChangedListener);
        }

        @Override
        public void onOpenState(PlayerController controller, PlayerConfig options) {
            // See if this is a thumbnail entity and load the appropriate delegate

            final List<SideloadedTrack> thumbnailTracks = options.sideloadedTracks;
            String url = options.contentUrl;

            // Only the first THUMBNAIL track is used. With none, the delegate stays as it was; an
            // uninferable type makes createProvider throw out of this method.
            for (SideloadedTrack thumbnailTrack : thumbnailTracks) {
                if (thumbnailTrack.trackType == SideloadedTrack.Type.THUMBNAIL) {
                    final ThumbnailDataTrack entity = getThumbnailDataTrack(thumbnailTrack);
                    // The content URL serves as the base for resolving a relative track URL.
                    delegate = createProvider(controller, entity, pendingLoadingStrategy, url, null);
                    // The track is added to the controller only after its provider was created
                    // without throwing.
                    controller.addThumbnailTrack(entity);
                    break;
                }
            }
        }

        @Override
        public void onOpenBundle(PlayerController controller, Bundle bundle) {

        }

        @Override
        public void getThumbnail(long positionUs, Callback callback, int stickyEdge) {
            // Without a delegate the request is dropped and the callback is never called.
            if (delegate != null) {
                delegate.getThumbnail(positionUs, callback, stickyEdge);
            }
        }

        @Override
        public void getThumbnail(long positionUs, Callback callback, int stickyEdge, long positionToleranceUs) {
            if (delegate != null) {
                delegate.getThumbnail(positionUs, callback, stickyEdge, positionToleranceUs);
            }
        }

        @Override
        public void destroy() {
            if (delegate != null) {
                delegate.destroy();
                delegate = null;
            }
        }

        @Override
        public DownloadableResource[] getDownloadableResources(String url, File dataDir, Bundle options) {
            // The delegate is read once into a local so the null check and the call see the same
            // object.
            ThumbnailProvider provider = delegate;
            if (provider != null) {
                return provider.getDownloadableResources(url, dataDir, options);
            }

            return null;
        }

        @Override
        public void onComponentViewsChanged(PlayerController controller) {
            // Whatever view has the default id is assumed to be a DefaultThumbnailView; a null
            // result detaches the current view.
            DefaultThumbnailView view = (DefaultThumbnailView) controller.getComponentView(PRESTO_DEFAULT_THUMBNAIL_VIEW);
            setView(view);
        }

        @Override
        public Collection scanComponentViews(ViewGroup rootView) {
            return ViewScanner.scanComponentView(rootView, PRESTO_DEFAULT_THUMBNAIL_VIEW, DefaultThumbnailView.class);
        }

        /**
         * Unhooks the old view before hooking the new one, so at most one view points at this
         * component; passing the current view changes nothing.
         */
        public final void setView(DefaultThumbnailView view) {
            if (view != this.thumbnailView) {
                if (this.thumbnailView != null) {
                    this.thumbnailView.setThumbnailProvider(null);
                }
                this.thumbnailView = view;
                if (this.thumbnailView != null) {
                    this.thumbnailView.setThumbnailProvider(this);
                }
            }
        }
    }

    /**
     * getResources needs both the parcelable thumbnail data and INTENT_URL in the options, else it
     * returns null. It builds a fresh PlayerController from the SDK context only to supply a data
     * source factory, uses the sequential strategy, and turns any exception, including an
     * uninferable type, into a log entry and a null result.
     */
    public static class ThumbnailsDownloaderPlugin implements Downloadable {

        private ThumbnailsDownloaderPlugin() {}

        @Override
        public DownloadableResource[] getResources(String resourceUrl, File dataDir, Bundle options) {

            // Check the options
            ThumbnailDataTrack thumbnailData = (ThumbnailDataTrack) options.getParcelable("com.branovex.thumbnail.data");
            final String url = options.getString("INTENT_URL");

            final PlayerController playerController;
            if (thumbnailData == null || url == null) {
                return null;
            } else {
                playerController = new PlayerController(PlayerSDK.getContext());
            }

            try {
                final ThumbnailProvider provider = createProvider(playerController, thumbnailData, SEQUENTIAL_LOADING_STRATEGY, url);
                if (provider != null) {
                    return provider.getDownloadableResources(resourceUrl, dataDir, options);
                }
            } catch (Exception e) {
                Log.e("ThumbsPlugin", "Error while creating thumbnail download resource: " + e.getMessage());

            }

            return null;
        }

    }

    public static class ThumbnailsTrackRendererPlugin implements TrackRendererPlugin {

        private ThumbnailsTrackRendererPlugin() {}

        @Override
        public TrackRendererBuilder create() {
            return new Builder();
        }

        /**
         * Supports only the Image track type, whatever the DRM configuration; both capability and
         * renderer lookups return null for any other type.
         */
        public static class Builder implements TrackRendererBuilder {

            private Builder() {}

            @Override
            public RendererCapabilities getRendererCapabilities(Context context, Type type, DrmConfiguration drmConfiguration) {
                if (isTypeSupported(type, drmConfiguration)) {
                    return ThumbnailsTrackRenderer.RENDERER_CAPABILITIES;
                } else {
                    return null;
                }
            }

            @Override
            public TrackRendererContainer createRenderer(Type type, PlayerController playerController, DrmConfiguration drmConfiguration) {
                if (isTypeSupported(type, drmConfiguration)) {
                    return new TrackRendererContainer(new ThumbnailsTrackRenderer(), null);
                } else {
                    return null;
                }
            }

            @Override
            public boolean isTypeSupported(Type type, DrmConfiguration drmConfiguration) {
                return type == Type.Image;
            }

            @Override
            public boolean isDefault() {
                return true;
            }
        }

    }

    /**
     * Each create() call builds a new data source and loader, so providers that call it more than
     * once get independent loaders.
     */
    public static class LoaderFactory implements ThumbnailLoader.Factory {

        public final DataSourceFactory dataSourceFactory;
        public final boolean enableCache;
        public final boolean preserveCache;

        public LoaderFactory(DataSourceFactory dataSourceFactory, boolean enableCache, boolean preserveCache) {
            this.dataSourceFactory = dataSourceFactory;
            this.enableCache = enableCache;
            this.preserveCache = preserveCache;
        }

        @Override
        public ThumbnailLoader create() {
            ThumbnailLoader delegate = new DataSourceThumbnailLoader(dataSourceFactory.createDataSource(7));
            // The wrapper's flag is the inverse of preserveCache: enableCache true and
            // preserveCache false pass true.
            return enableCache ? new CachedThumbnailLoader(delegate, !preserveCache) : delegate;
        }
    }

    /**
     * Returns the mutable static, so changes to loadThreadCount are visible to later callers.
     */
    public static int getThumbnailLoadThreads() {
        return loadThreadCount;
    }

    /**
     * Resolves the thumbnail type; type 0 is inferred from the file extension
     * (3 = BIF, 2 = WebVTT, 1 = JPEG) and stays 0 if it cannot be inferred.
     */
    public static int getThumbnailType(int type, Uri uri) {
        // An explicit nonzero type is returned unchanged even if the extension says otherwise;
        // lowercasing makes the extension match case-insensitive.
        if (type == 0) {
            String lastSegment = uri.getLastPathSegment().toLowerCase();
            if (lastSegment.endsWith(".bif")) {
                type = 3;
            } else if (lastSegment.endsWith(".vtt")) {
                type = 2;
            } else if (lastSegment.endsWith(".jpg")) {
                type = 1;
            }
        }
        return type;
    }


    public static class ThumbnailViewPlugin implements PlayerViewPlugin {

        private ThumbnailViewPlugin() {}

        @Override
        public PlayerViewComponent create() {
            return new ThumbnailViewComponent();
        }

    }

    /**
     * Automatically injects the thumbnail view
     */
    public static class ThumbnailViewComponent extends PlayerViewPlugin.SingleViewPlayerViewComponent {

        @Override
        public void attachView(PlayerView playerView, View view) {
            // Added straight to the player view's root container rather than a nested layout.
            playerView.getRootView().addView(view);
        }

        @Override
        public int getViewId() {
            return PRESTO_DEFAULT_THUMBNAIL_VIEW;
        }

        @Override
        public DefaultThumbnailView createView(PlayerView playerView) {
            return new DefaultThumbnailView(playerView.getContext());
        }

        @Override
        public int getViewElevation() {
            // on top of everything else
            return 100;
        }

    }

    /**
     * Copies a sideloaded track into thumbnail data, narrowing the grid sizes to int, taking the
     * interval as the time value and marking the result sideloaded.
     */
    public static ThumbnailDataTrack getThumbnailDataTrack(SideloadedTrack track) {
        ThumbnailDataTrack dataTrack = new ThumbnailDataTrack();
        dataTrack.setType(track.thumbnailFormat);
        dataTrack.setUrl(track.url);
        dataTrack.setGridWidth((int) track.gridWidth);
        dataTrack.setGridHeight((int) track.gridHeight);
        dataTrack.setTimeMs(track.intervalMs);
        dataTrack.setSideloaded(true);
        return dataTrack;
    }
}
