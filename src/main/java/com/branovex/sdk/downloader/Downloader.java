package com.branovex.sdk.downloader;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.utils.SelectorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base class for format-specific downloaders; holds the bundle that configures one download.
 */
public abstract class Downloader
{
    public final Bundle bundle;

    public Downloader(Bundle bundle)
    {
        this.bundle = bundle;
    }

    /**
     * Sets the query params and header params from the bundle on the dataSourceFactory
     * @param dataSourceFactory dataSourceFactory to set the query params and header params on
     */
    public void setDataSourceFactoryParams(DataSourceFactory dataSourceFactory)
    {
        // Either bundle may be absent; the static overload skips null bundles.
        Bundle headerParamsBundle = bundle.getBundle("INTENT_HEADER_PARAMS_BUNDLE");
        Bundle queryParamsBundle = bundle.getBundle("INTENT_QUERY_PARAMS_BUNDLE");
        setDataSourceFactoryParams(dataSourceFactory, headerParamsBundle, queryParamsBundle);
    }

    /**
     * Sets the query params and header params from the bundles on the dataSourceFactory
     * @param dataSourceFactory dataSourceFactory to set the query params and header params on
     * @param headerParamsBundle bundle with the header params. Null if not set.
     * @param queryParamsBundle bundle with the query params. Null if not set.
     */
    public static void setDataSourceFactoryParams(DataSourceFactory dataSourceFactory, Bundle headerParamsBundle, Bundle queryParamsBundle)
    {
        if (headerParamsBundle != null) {
            for (String key : headerParamsBundle.keySet()) {
                String value = headerParamsBundle.getString(key);
                // Bundle.getString gives null for a missing key or a non-String value, so such
                // entries are skipped.
                if (value == null) continue;
                dataSourceFactory.addHeaderParameter(key, value);
            }
        }
        if (queryParamsBundle != null) {
            for (String key : queryParamsBundle.keySet()) {
                String value = queryParamsBundle.getString(key);
                if (value == null) continue;
                dataSourceFactory.addQueryParameter(key, value);
            }
        }
    }

    /**
     * Factory method to obtain a downloader based on the config data
     * @param bundle the configuration bundle
     * @return a downloader or null if the passed info could not be used to create one
     */
    public static Downloader build(Bundle bundle)
    {
        // -1 means unset. The type is then guessed from the URL, and with no URL it stays -1 and
        // build returns null.
        int type = bundle.getInt("INTENT_CONTENT_TYPE", -1);
        if(type == -1)
        {
            String url = bundle.getString("INTENT_URL");
            if (url != null) {
                type = PlayerConfig.guessFormat(url);
            }
        }

        DrmConfiguration drmConfiguration = bundle.getParcelable("INTENT_DRM_CONFIGURATION");
        int hdContentFilter = bundle.getInt("INTENT_HD_CONTENT_FILTER", PlayerSDK.PLAYBACK_HD_CONTENT);
        // HD content is removed when the filter and DRM configuration together do not allow HD
        // playback; the filter defaults to PlayerSDK.PLAYBACK_HD_CONTENT.
        boolean removeHdContent = !SelectorUtils.isHdPlaybackEnabled(hdContentFilter, drmConfiguration);
        Point sizeFilter = bundle.getParcelable("INTENT_VIDEO_SIZE_FILTER");
        if(sizeFilter == null) {
            sizeFilter = PlayerSDK.VIDEO_SIZE_FILTER;
        }
        int videoCodecFilter = bundle.getInt("INTENT_VIDEO_CODEC_FILTER", PlayerSDK.VIDEO_CODEC_FILTER);

        // Any type not handled here, including a URL whose format cannot be guessed, yields null.
        switch (type) {
            case 3: // File
                // The file downloader takes no codec or size filter, only the HD flag.
                return new FileDownloader(bundle, removeHdContent);
            case 0:
                return new DashDownloader(bundle, removeHdContent, videoCodecFilter, sizeFilter);
            case 2:
                return new SmoothStreamingDownloader(bundle, removeHdContent, videoCodecFilter, sizeFilter);
            default:
                return null;
        }
    }

    /**
     * Once we have the model, the sideloaded tracks must be added to the model before it is presented to the user.
     */
    public void addSideloadedTracks(Download download)
    {
        List<SubtitleTrack> sideloadedTracks = new ArrayList<>();
        List<TrackDownload> sideloadedTrackDownloads = new ArrayList<>();

        // Sideloaded tracks get indices counting down from Integer.MAX_VALUE
        int trackIndex = Integer.MAX_VALUE;

        // Add tracks which were supplied as bundles with the subtitle's url and information

        ArrayList<Bundle> subtitleTrackBundleArray = bundle.getParcelableArrayList("INTENT_SUBTITLE_BUNDLE_ARRAYLIST");
        // Indices continue across both sources. For example, two bundle tracks and one sideloaded
        // subtitle get MAX_VALUE, MAX_VALUE-1 and MAX_VALUE-2.
        if(subtitleTrackBundleArray != null && subtitleTrackBundleArray.size() != 0)
        {
            for(Bundle subtitleTrackBundle : subtitleTrackBundleArray)
            {
                String subTitleTrackName = subtitleTrackBundle.getString("INTENT_SUBTITLE_NAME");
                String subTitleTrackLang = subtitleTrackBundle.getString("INTENT_SUBTITLE_LANGUAGE");
                String subTitleTrackMimeType = subtitleTrackBundle.getString("INTENT_SUBTITLE_MIME_TYPE");
                String subTitleTrackUrl = subtitleTrackBundle.getString("INTENT_SUBTITLE_URL");

                SubtitleTrack subtitleTrack = new SubtitleTrack();
                subtitleTrack.setLanguage(subTitleTrackLang);
                subtitleTrack.setMimeType(subTitleTrackMimeType);
                subtitleTrack.setName(subTitleTrackName);
                subtitleTrack.setUrl(subTitleTrackUrl);

                subtitleTrack.setSideloaded(true);
                subtitleTrack.setTrackIndex(trackIndex);

                sideloadedTracks.add(subtitleTrack);
                // Each track and its TrackDownload get the same index, so the two lists stay
                // matched.
                TrackDownload subtitleTrackDownload = new TrackDownload(subtitleTrack, download.getContentType());
                subtitleTrackDownload.trackIndex = trackIndex;
                sideloadedTrackDownloads.add(subtitleTrackDownload);

                --trackIndex;
            }
        }

        ArrayList sideloadedTracksArrayList = (ArrayList)PlayerConfig.Builder.typeCheck(bundle.get("INTENT_SIDELOADED_TRACKS_ARRAYLIST"), ArrayList.class, null,
                "Expected an ArrayList of SideloadedTrack for the value of INTENT_SIDELOADED_TRACKS_ARRAYLIST");

        if(sideloadedTracksArrayList != null && sideloadedTracksArrayList.size() != 0)
        {
            for(Object object : sideloadedTracksArrayList)
            {
                // Items skipped here do not use up an index.
                if(!(object instanceof SideloadedTrack))
                {
                    continue;
                }

                SideloadedTrack sideloadedTrack = (SideloadedTrack)object;
                if(sideloadedTrack.trackType != SideloadedTrack.Type.SUBTITLE)
                {
                    continue;
                }

                SubtitleTrack subtitleTrack = new SubtitleTrack();
                subtitleTrack.setLanguage(sideloadedTrack.language);
                subtitleTrack.setMimeType(sideloadedTrack.mimeType);
                subtitleTrack.setName(sideloadedTrack.label);
                subtitleTrack.setUrl(sideloadedTrack.url);

                subtitleTrack.setSideloaded(true);
                subtitleTrack.setTrackIndex(trackIndex);

                sideloadedTracks.add(subtitleTrack);
                TrackDownload subtitleTrackDownload = new TrackDownload(subtitleTrack, download.getContentType());
                subtitleTrackDownload.trackIndex = trackIndex;
                sideloadedTrackDownloads.add(subtitleTrackDownload);

                --trackIndex;
            }
        }

        // Sideloaded tracks go first and the model's own tracks are appended after them. When
        // there are none, the model is left unchanged.
        if (sideloadedTracks.size() > 0)
        {
            if(download.getSubtitleTracks() != null)
            {
                Collections.addAll(sideloadedTracks, download.getSubtitleTracks());
            }

            download.setSubtitleTracks(sideloadedTracks);
        }

        if (sideloadedTrackDownloads.size() > 0)
        {
            if(download.getSubtitleTrackDownloads() != null)
            {
                Collections.addAll(sideloadedTrackDownloads, download.getSubtitleTrackDownloads());
            }

            download.setSubtitleTrackDownloads(sideloadedTrackDownloads);
        }
    }

    /**
     * Initializes the downloader and builds the model based on all the configurations
     * @param context android context
     * @param factory the data source factory to use
     * @param callback the callback
     */
    public abstract void createModel(Context context, DataSourceFactory factory, ModelReadyCallback callback);

    /**
     * Callback for errors during the model loading / creating process AND the result
     */
    public interface ModelReadyCallback
    {
        /**
         * Reports an error while creating the model
         * @param error the error
         */
        void onError(Exception error);

        /**
         * Called when the model was created based on the source
         * @param download the model
         */
        void onModelAvailable(Download download);
    }
}
