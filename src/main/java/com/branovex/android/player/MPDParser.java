/*
 * Adjusts manifests by overriding the build steps of the ExoPlayer DASH parser. parse can buffer
 * the whole stream first, buildMediaPresentationDescription changes live timing and the UTC timing
 * element, buildPeriod can merge video adaptation sets, and buildFormat shifts text formats. Every
 * setting is fixed at construction except the custom UTC timing element, which can be changed
 * between parses, so each manifest uses the element set most recently.
 */
package com.branovex.android.player;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.android.exoplayer2.source.dash.manifest.EventStream;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.ProgramInformation;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.ServiceDescriptionElement;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's DASH manifest parser:
 * <ul>
 *   <li>with prescan, the manifest is read completely before it is parsed;</li>
 *   <li>with mergeVideoTracks, the video adaptation sets of a period become one adaptation set
 *   (the first one's, holding every video representation), so ABR can switch between all;</li>
 *   <li>a live manifest's minimum update period is at least minManifestUpdatePeriodMs, and its
 *   availability start time is moved by availabilityStartTimeOffsetMs;</li>
 *   <li>text formats get timeOffset as their subsample offset;</li>
 *   <li>a custom UTC timing element replaces a missing one, or with force any one.</li>
 * </ul>
 */
public class MPDParser extends DashManifestParser {

    public final boolean prescan;
    public final boolean mergeVideoTracks;
    public final long minManifestUpdatePeriodMs;
    public final long availabilityStartTimeOffsetMs;
    /**
     * This value is passed unchanged to setSubsampleOffsetUs, and only for text formats.
     */
    public final long timeOffset;
    @Nullable
    public UtcTimingElement customUtcTimingElement;
    public boolean forceCustomUtcTimingElement;

    public MPDParser(boolean prescan, boolean mergeVideoTracks) {
        // Passes zero for the last three settings: a live availability start time is not moved,
        // and text formats get a zero subsample offset.
        this(prescan, mergeVideoTracks, 0, 0, 0);
    }

    public MPDParser(boolean prescan, boolean mergeVideoTracks, long minManifestUpdatePeriodMs,
                     long availabilityStartTimeOffsetMs, long timeOffset) {
        this.prescan = prescan;
        this.mergeVideoTracks = mergeVideoTracks;
        this.minManifestUpdatePeriodMs = minManifestUpdatePeriodMs;
        this.availabilityStartTimeOffsetMs = availabilityStartTimeOffsetMs;
        this.timeOffset = timeOffset;
    }

    /**
     * Sets the UTC timing element that a manifest without one gets; with force every manifest gets it.
     */
    public void setCustomUtcTimingElement(@Nullable UtcTimingElement customUtcTimingElement, boolean force) {
        this.customUtcTimingElement = customUtcTimingElement;
        this.forceCustomUtcTimingElement = force;
    }

    @Override
    public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        if (prescan) {
            // Reads the whole manifest into memory before parsing, so the parser works on a byte
            // array instead of the source stream; memory use grows with the manifest size.
            inputStream = new ByteArrayInputStream(Util.toByteArray(inputStream));
        }
        return super.parse(uri, inputStream);
    }

    @Override
    protected DashManifest buildMediaPresentationDescription(long availabilityStartTime, long durationMs,
            long minBufferTimeMs, boolean dynamic, long minUpdatePeriodMs, long timeShiftBufferDepthMs,
            long suggestedPresentationDelayMs, long publishTimeMs, @Nullable ProgramInformation programInformation,
            @Nullable UtcTimingElement utcTiming, @Nullable ServiceDescriptionElement serviceDescription,
            @Nullable Uri location, List<Period> periods) {
        // Only dynamic (live) manifests have their update period and start time changed; static
        // manifests keep the values they were parsed with.
        if (dynamic) {
            // The update period is raised to the floor only when it is set and smaller than the
            // floor; for example, 2000 ms with a 5000 ms floor becomes 5000, while 8000 stays 8000
            // and an unset period stays unset.
            if (minUpdatePeriodMs != C.TIME_UNSET && minUpdatePeriodMs < minManifestUpdatePeriodMs) {
                minUpdatePeriodMs = minManifestUpdatePeriodMs;
            }
            // An unset start time is left alone so the unset marker is not shifted; a set start
            // time of 1,000,000 with an offset of 2000 becomes 1,002,000.
            if (availabilityStartTime != C.TIME_UNSET) {
                availabilityStartTime += availabilityStartTimeOffsetMs;
            }
        }
        // Applies to static and live manifests alike: the custom element replaces a missing
        // element, or any element when forced; if no custom element is set, the parsed one is
        // kept, even when it is null.
        if (customUtcTimingElement != null && (forceCustomUtcTimingElement || utcTiming == null)) {
            utcTiming = customUtcTimingElement;
        }
        return super.buildMediaPresentationDescription(availabilityStartTime, durationMs, minBufferTimeMs,
                dynamic, minUpdatePeriodMs, timeShiftBufferDepthMs, suggestedPresentationDelayMs, publishTimeMs,
                programInformation, utcTiming, serviceDescription, location, periods);
    }

    @Override
    protected Period buildPeriod(@Nullable String id, long startMs, List<AdaptationSet> adaptationSets,
                                 List<EventStream> eventStreams, @Nullable Descriptor assetIdentifier) {
        // Merging happens before the superclass builds the period, so the period and everything
        // derived from it see a single video adaptation set.
        if (mergeVideoTracks) {
            adaptationSets = mergeVideoAdaptationSets(adaptationSets);
        }
        return super.buildPeriod(id, startMs, adaptationSets, eventStreams, assetIdentifier);
    }

    @Override
    protected Format buildFormat(@Nullable String id, @Nullable String containerMimeType, int width, int height,
            float frameRate, int audioChannels, int audioSamplingRate, int bitrate, @Nullable String language,
            List<Descriptor> roleDescriptors, List<Descriptor> accessibilityDescriptors, @Nullable String codecs,
            List<Descriptor> essentialProperties, List<Descriptor> supplementalProperties) {
        Format format = super.buildFormat(id, containerMimeType, width, height, frameRate, audioChannels,
                audioSamplingRate, bitrate, language, roleDescriptors, accessibilityDescriptors, codecs,
                essentialProperties, supplementalProperties);
        // Either the sample or the container MIME type being text is enough; all other formats are
        // returned exactly as the superclass built them.
        if (MimeTypes.isText(format.sampleMimeType) || MimeTypes.isText(format.containerMimeType)) {
            // buildUpon produces a new format, so only the returned copy carries the offset.
            format = format.buildUpon().setSubsampleOffsetUs(timeOffset).build();
        }
        return format;
    }

    /**
     * Moves the representations of every further video adaptation set into the first one.
     */
    static List<AdaptationSet> mergeVideoAdaptationSets(List<AdaptationSet> adaptationSets) {
        // Builds a new list instead of changing the input; non-video sets keep their relative
        // order, and the first video set keeps its position among them.
        List<AdaptationSet> result = new ArrayList<>(adaptationSets.size());
        int firstVideo = -1;
        List<Representation> videoRepresentations = null;
        for (AdaptationSet set : adaptationSets) {
            if (set.type != C.TRACK_TYPE_VIDEO) {
                result.add(set);
            } else if (firstVideo == -1) {
                // Records where the first video set sits in the result so it can be replaced there
                // after the loop, since later sets are appended after it.
                firstVideo = result.size();
                // Copying the list means appending the other sets' representations does not change
                // the first set's own list.
                videoRepresentations = new ArrayList<>(set.representations);
                result.add(set);
            } else {
                // Later video sets are left out of the result; only their representations remain,
                // and they sit under the first set's id and descriptors.
                videoRepresentations.addAll(set.representations);
            }
        }
        // Rebuilds only when something was merged: with video sets of 3 and 2 representations the
        // list holds 5, so the first set is replaced by one holding all 5; an extra video set with
        // no representations leaves the counts equal and the original set is kept.
        if (firstVideo != -1 && videoRepresentations.size() != result.get(firstVideo).representations.size()) {
            AdaptationSet first = result.get(firstVideo);
            // The new set takes its id, type and descriptors from the first video set only; the
            // descriptors of the merged sets are not carried over.
            result.set(firstVideo, new AdaptationSet(first.id, first.type, videoRepresentations,
                    first.accessibilityDescriptors, first.essentialProperties, first.supplementalProperties));
        }
        return result;
    }
}
