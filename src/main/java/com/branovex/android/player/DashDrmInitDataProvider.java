/*
 * Finds the DRM init data for the video and audio tracks of a DASH stream, first in the manifest
 * and, failing that, in the initialization segments. loadDrmInitData downloads and parses the
 * manifest through loadManifest, then asks loadManifestDrmInitData for each track type in one
 * period. Only when neither track has scheme data beyond the common PSSH UUID does it fall back to
 * loadChunkDrmInitData, which downloads one init segment per track via loadFormatFromInitSegment
 * and takes the DRM data from the extracted sample format. One data source serves the manifest and
 * both segment downloads.
 */
package com.branovex.android.player;

import android.net.Uri;

import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.drm.DrmInitDataContainer;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.InitializationChunk;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Collections;

public class DashDrmInitDataProvider extends PlayerPlugin.DrmInitDataProvider {

    /**
     * Index of the period inspected; the constructor fixes it at 0, so only the first period of a
     * multi-period manifest is examined.
     */
    public final int periodIndex;

    public DashDrmInitDataProvider(ManifestModifier manifestModifier) {
        super(manifestModifier);
        periodIndex = 0;
    }

    @Override
    public DrmInitDataContainer loadDrmInitData(String url, boolean mergeVideoTracks, DataSourceFactory dataSourceFactory, InternalSourceSelector.Factory selectorFactory) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        // The parsed manifest passes through onManifest before use and the result is cast back, so
        // whatever that returns must still be a DashManifest.
        DashManifest dashManifest = (DashManifest) onManifest(loadManifest(url, mergeVideoTracks, dataSource));

        DrmInitData allVideoDrmInitData = null;
        DrmInitData allAudioDrmInitData = null;

        // A manifest with no periods skips all lookups, and the returned container then holds null
        // for both tracks.
        if (dashManifest.getPeriodCount() > 0) {
            DrmInitData videoDrmInitData = null;
            DrmInitData audioDrmInitData = null;

            Period period = dashManifest.getPeriod(periodIndex);

            videoDrmInitData = loadManifestDrmInitData(period, C.TRACK_TYPE_VIDEO);
            audioDrmInitData = loadManifestDrmInitData(period, C.TRACK_TYPE_AUDIO);

            // Manifest data counts as usable only if at least one entry is neither for the common
            // PSSH UUID nor without payload; the loop stops at the first such entry. Example: with
            // two entries, the first for the common UUID and the second carrying data, the second
            // sets hasSchemeData and the data is kept; if both were for the common UUID, the data
            // would be dropped to null.
            if (videoDrmInitData != null) {
                boolean hasSchemeData = false;
                for (int i = 0; i < videoDrmInitData.schemeDataCount && !hasSchemeData; i++) {
                    DrmInitData.SchemeData schemeData = videoDrmInitData.get(i);
                    if (schemeData.matches(SdkConsts.COMMON_PSSH_UUID) || schemeData.data == null) {
                        hasSchemeData = false;
                    } else {
                        hasSchemeData = true;
                    }
                }
                if (!hasSchemeData) {
                    com.branovex.logutils.Log.d("DashDrmInitDataProvider", "No scheme data found in manifest video DRM init data");
                    videoDrmInitData = null;
                }
            }

            // Same usability test for audio as for video above.
            if (audioDrmInitData != null) {
                boolean hasSchemeData = false;
                for (int i = 0; i < audioDrmInitData.schemeDataCount && !hasSchemeData; i++) {
                    DrmInitData.SchemeData schemeData = audioDrmInitData.get(i);
                    if (schemeData.matches(SdkConsts.COMMON_PSSH_UUID) || schemeData.data == null) {
                        hasSchemeData = false;
                    } else {
                        hasSchemeData = true;
                    }
                }

                if (!hasSchemeData) {
                    com.branovex.logutils.Log.d("DashDrmInitDataProvider", "No scheme data found in manifest audio DRM init data");
                    audioDrmInitData = null;
                }
            }

            // If either track has usable manifest data, both results are taken as they are, so the
            // other track may stay null with no segment download; segments are read only when both
            // are unusable.
            if (videoDrmInitData != null || audioDrmInitData != null) {
                allVideoDrmInitData = videoDrmInitData;
                allAudioDrmInitData = audioDrmInitData;
            } else {
                InternalSourceSelector sourceSelector = selectorFactory.create();

                // No usable DRM init data in the manifest, read it from the initialization segments
                allVideoDrmInitData = loadChunkDrmInitData(dataSource, period, C.TRACK_TYPE_VIDEO, sourceSelector);
                allAudioDrmInitData = loadChunkDrmInitData(dataSource, period, C.TRACK_TYPE_AUDIO, sourceSelector);
            }
        }

        return new DrmInitDataContainer(allVideoDrmInitData, allAudioDrmInitData);
    }

    /**
     * Returns the DRM init data declared in the manifest for the first representation of the
     * adaptation set of this track type, or null when the period has no such adaptation set or it
     * has no representations; other representations are not looked at.
     */
    public final DrmInitData loadManifestDrmInitData(Period period, int trackType) {
        int adaptationSetIndex = period.getAdaptationSetIndex(trackType);
        if (adaptationSetIndex != C.INDEX_UNSET) {
            AdaptationSet adaptationSet = period.adaptationSets.get(adaptationSetIndex);
            if (!adaptationSet.representations.isEmpty()) {
                Representation representation = adaptationSet.representations.get(0);
                return representation.format.drmInitData;
            }
        }
        return null;
    }

    /**
     * Same lookup as loadManifestDrmInitData, but reads the first representation's init segment
     * instead; returns null when any step finds nothing. Download errors escape unchecked from
     * loadFormatFromInitSegment.
     */
    public final DrmInitData loadChunkDrmInitData(DataSource dataSource, Period period, int trackType, InternalSourceSelector sourceSelector) {
        int adaptationSetIndex = period.getAdaptationSetIndex(trackType);
        if (adaptationSetIndex != C.INDEX_UNSET) {
            AdaptationSet adaptationSet = period.adaptationSets.get(adaptationSetIndex);
            if (!adaptationSet.representations.isEmpty()) {
                Representation representation = adaptationSet.representations.get(0);
                Format sampleFormat = loadFormatFromInitSegment(dataSource, trackType, representation, sourceSelector);
                if (sampleFormat != null) {
                    return sampleFormat.drmInitData;
                }
            }
        }
        return null;
    }

    public final DashManifest loadManifest(String url, boolean mergeVideoTracks, DataSource dataSource) throws IOException {
        // Opened before parsing and closed in finally, so the stream is released also when opening
        // or parsing throws.
        DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, new DataSpec(Uri.parse(url)));
        try {
            inputStream.open();
            MPDParser parser = new MPDParser(PlayerSDK.PRESCAN_DASH_MANIFESTS, mergeVideoTracks);
            return parser.parse(dataSource.getUri(), inputStream);
        } finally {
            inputStream.close();
        }
    }

    /**
     * Downloads the representation's init segment into a chunk extractor and returns the first
     * sample format found, or null if the representation has no init segment or nothing was
     * extracted.
     */
    public final Format loadFormatFromInitSegment(DataSource dataSource, int trackType, Representation representation, InternalSourceSelector sourceSelector) {
        try {
            RangedUri initializationUri = representation.getInitializationUri();
            if (initializationUri == null) {
                return null;
            }

            BundledChunkExtractor wrappedExtractor = newWrappedExtractor(trackType, representation.format);

            // Try the download with all base urls until we succeed or until the selection of another base url fails
            IOException lastError = null;
            boolean loadSucceeded = false;
            String lastBaseUrl = null;
            // Each pass asks the selector for a base URL, loads the chunk and reports the outcome
            // back; the loop ends on success, when the selector refuses a retry, or when it hands
            // back the URL that just failed, which would otherwise repeat the same download
            // forever.
            do {
                String baseUrl = sourceSelector.selectBaseUrl(Collections.singletonList(representation.baseUrl));
                // Example: pass one fails on URL A and the selector allows a retry; if pass two is
                // given A again, the stored error is thrown instead of retrying.
                if (Util.areEqual(baseUrl, lastBaseUrl) && lastError != null) {
                    throw lastError;
                }
                // Only the init segment's byte range is requested, from the chosen base URL, under
                // the representation's cache key.
                DataSpec dataSpec = new DataSpec(initializationUri.resolveUri(baseUrl), initializationUri.start,
                        initializationUri.length, representation.getCacheKey());

                InitializationChunk initializationChunk = new InitializationChunk(dataSource, dataSpec, representation.format, C.SELECTION_REASON_UNKNOWN, null, wrappedExtractor);
                try {
                    initializationChunk.load();
                    sourceSelector.onLoadResult(dataSpec.uri.toString(), InternalSourceSelector.LoadResult.Success);
                    loadSucceeded = true;
                    lastError = null;
                } catch (IOException e) {
                    // The selector decides whether another base URL is worth trying; if not, this
                    // error is thrown at once.
                    boolean retryWithDifferentBaseUrl = sourceSelector.onLoadResult(dataSpec.uri.toString(), InternalSourceSelector.LoadResult.Error);
                    if (!retryWithDifferentBaseUrl) {
                        throw e;
                    } else {
                        lastError = e;
                        com.branovex.logutils.Log.d(DashDrmInitDataProvider.class.getSimpleName(), "Failed segment download, base url: " + baseUrl + " error: " + e.getMessage());
                    }
                }

                lastBaseUrl = baseUrl;
            } while (!loadSucceeded);

            return wrappedExtractor.getSampleFormats() != null && wrappedExtractor.getSampleFormats().length > 0 ? wrappedExtractor.getSampleFormats()[0] : null;
        } catch (IOException e) {
            // The IOException is passed on unchecked
            throw sneakyThrow(e);
        }
    }

    /**
     * Picks MatroskaExtractor when the container MIME type starts with the WebM video or audio
     * type and FragmentedMp4Extractor otherwise, then wraps it for the track type; the format's
     * containerMimeType must be non-null.
     */
    public final BundledChunkExtractor newWrappedExtractor(int trackType, Format format) {
        String containerMimeType = format.containerMimeType;
        boolean isWebm =
                containerMimeType.startsWith(MimeTypes.VIDEO_WEBM)
                        || containerMimeType.startsWith(MimeTypes.AUDIO_WEBM);
        Extractor extractor;
        if (isWebm) {
            extractor = new MatroskaExtractor();
        } else {
            extractor = new FragmentedMp4Extractor();
        }
        return new BundledChunkExtractor(extractor, trackType, format);
    }

    /**
     * Rethrows any throwable without declaring it: T is inferred as RuntimeException at the call
     * site and the unchecked cast is erased at run time, so the original checked exception
     * propagates unchanged. The return type lets callers write throw sneakyThrow(e), so the
     * compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
