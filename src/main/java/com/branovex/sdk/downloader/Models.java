/*
 * Converts the downloader's in-memory model (downloads, chunks, track downloads, audio, subtitle
 * and video track descriptions, DRM settings) to and from the generated DownloadsProtocol message
 * types, so that a download's state can be stored and rebuilt. Each toDto builds a message through
 * its protobuf builder, and each fromDto rebuilds the object from the message's getters. The
 * Download conversions are the entry points and call the per-type converters for their nested
 * lists. Both directions carry empty and null inputs differently: array-to-list converters return
 * an empty list, while list-to-array converters return null for an empty list.
 */
package com.branovex.sdk.downloader;

import android.net.Uri;
import android.os.Bundle;

import com.branovex.android.downloader.TrackIndexConverter;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;
import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.Format;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless holder of static converters, so every method can be called from any thread without
 * setup.
 */
public class Models {

    /**
     * Rebuilds a chunk in two steps: the constructor takes the chunk's fixed range description,
     * then the progress fields are assigned directly.
     */
    public static DownloadChunk fromDto(DownloadsProtocol.ChunkDTO chunkDTO) {
        if (chunkDTO == null) {
            return null;
        }
        // Unknown media type values from the message are normalised here, so a stored 9 comes back
        // as 3; toDto writes the field back raw.
        int mediaType = dtoToMediaType(chunkDTO.getMediaType());

        DownloadChunk chunk = new DownloadChunk(
                Uri.parse(chunkDTO.getUri()),
                mediaType,
                chunkDTO.getChunkType(),
                chunkDTO.getMediaStartUs(),
                chunkDTO.getMediaEndtUs(),
                chunkDTO.getPosition(),
                chunkDTO.getLength());

        // Restores download progress and placement (bytes read, target file, index, track index,
        // finished flag), so a rebuilt chunk resumes rather than starting over.
        chunk.bytesRead = chunkDTO.getBytesRead();
        chunk.file = chunkDTO.getFile();
        chunk.index = chunkDTO.getIndex();
        chunk.trackIndex = chunkDTO.getTrackIndex();
        chunk.finished = chunkDTO.getFinished();

        return chunk;
    }

    /**
     * Mirror of the chunk fromDto: every field is copied unconditionally, and the Uri is stored as
     * its string form for Uri.parse to read back.
     */
    public static DownloadsProtocol.ChunkDTO toDto(DownloadChunk downloadChunk) {
        if (downloadChunk == null) {
            return null;
        }
        DownloadsProtocol.ChunkDTO dto = DownloadsProtocol.ChunkDTO.newBuilder()
                .setUri(downloadChunk.uri.toString())
                .setMediaType(downloadChunk.mediaType)
                .setChunkType(downloadChunk.chunkType)
                .setMediaStartUs(downloadChunk.mediaStartUs)
                .setMediaEndtUs(downloadChunk.mediaEndUs)
                .setPosition(downloadChunk.position)
                .setLength(downloadChunk.length)
                .setBytesRead(downloadChunk.bytesRead)
                .setFile(downloadChunk.file)
                .setIndex(downloadChunk.index)
                .setTrackIndex(downloadChunk.trackIndex)
                .setFinished(downloadChunk.finished)
                .build();
        return dto;
    }

    /**
     * Rebuilds a Download from its stored message: identity and folder go into the constructor,
     * then selections, track lists, chunks, per-track downloads, DRM, state and request parameters
     * are applied through setters.
     */
    public static Download fromDto(DownloadsProtocol.DownloadDTO dto) {
        if (dto == null) {
            return null;
        }
        Download d = new Download(
                dto.getId(),
                dto.getRemoteUrl(),
                new File(dto.getLocalBaseFolder()),
                dto.getMergeVideoTracks());

        // Selected audio and subtitle tracks come back as int arrays; an absent list becomes an
        // empty array, not null.
        d.setSelectedVideoTrackQuality(dto.getSelectedVideoTrack());
        d.setSelectedTrickPlayTrackQuality(dto.getSelectedTrickPlayTrack());
        d.setSelectedAudioTracks(intListToArray(dto.getSelectedAudioTracksList()));
        d.setSelectedSubtitleTracks(intListToArray(dto.getSelectedSubtitleTracksList()));
        // The list converters return null for an empty repeated field, so a download stored with
        // no tracks or chunks is rebuilt with null arrays here.
        d.setAudioTracks(fromAudioTrackDto(dto.getAudioTracksList()));
        d.setSubtitleTracks(fromSubtitleTrackDto(dto.getSubtitleTracksList()));
        d.setChunks(fromChunkDto(dto.getChunksList()));
        // hasLocalManifestUrl separates an unset field from an empty string, so a manifest URL
        // that was never written comes back as null.
        d.setLocalManifestUrl(dto.hasLocalManifestUrl() ? dto.getLocalManifestUrl() : null);
        d.setVideoTrackQualities(fromVideoTrackQualityDto(dto.getVideoTracksList()));
        d.setTrickPlayTrackQualities(fromVideoTrackQualityDto(dto.getTrickPlayTracksList()));
        d.setVideoTrackDownloads(fromDto(dto.getVideoTrackDownloadsList()));
        d.setTrickPlayTrackDownloads(fromDto(dto.getTrickPlayTrackDownloadsList()));
        d.setAudioTrackDownloads(fromDto(dto.getAudioTrackDownloadsList()));
        d.setSubtitleTrackDownloads(fromDto(dto.getTextTrackDownloadsList()));
        // When both DRM fields are present the plain configuration wins; with neither,
        // setDrmConfiguration is not called.
        if (dto.hasDrmConfiguration()) {
            d.setDrmConfiguration(fromDto(dto.getDrmConfiguration()));
        } else if (dto.hasDrmTodayConfiguration()) {
            d.setDrmConfiguration(fromDto(dto.getDrmTodayConfiguration()));
        }
        // State and content type go through the dtoTo* mappers, so out-of-range stored values are
        // replaced by a fixed fallback instead of being passed on.
        d.setState(dtoToDownloadState(dto.getState()));
        d.setContentType(dtoToContentType(dto.getContentType()));
        // Written from getDownloadedSize in toDto, so this restores that value.
        d.setBytesDownloaded(dto.getBytesDownloaded());
        d.setHeaderParams(dto.getHeadersMap());
        d.setQueryParams(dto.getQueryParamsMap());

        return d;
    }


    /**
     * Builds one AudioTrack per message in list order; both a null list and an empty list give
     * null.
     */
    public static AudioTrack[] fromAudioTrackDto(List<DownloadsProtocol.AudioTrackDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }
        if (dtoList.size() == 0) {
            return null;
        }
        AudioTrack[] out = new AudioTrack[dtoList.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = fromDto(dtoList.get(i));
        }
        return out;
    }

    /**
     * The stored composite index is split by TrackIndexConverter into the group index and the
     * track index the constructor takes; toDto recombines them with toCompositeIndex.
     */
    public static TrackDownload fromDto(DownloadsProtocol.TrackDownloadDTO dto) {
        if (dto == null) {
            return null;
        }
        return new TrackDownload(
                dto.getPositionUs(),
                dto.getType(),
                TrackIndexConverter.toTrackGroupFromCompositeIndex(dto.getOriginalCompositeIndex()),
                TrackIndexConverter.toTrackFromCompositeIndex(dto.getOriginalCompositeIndex()),
                dto.getEnumIndex(),
                dto.getRemoveHdContent(),
                dto.getBytesRead(),
                dto.getCompleted(),
                dto.getContentType(),
                dto.getSize());
    }

    public static SubtitleTrack[] fromSubtitleTrackDto(List<DownloadsProtocol.SubtitleTrackDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }
        if (dtoList.size() == 0) {
            return null;
        }
        SubtitleTrack[] out = new SubtitleTrack[dtoList.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = fromDto(dtoList.get(i));
        }
        return out;
    }

    /**
     * Same shape as the other list converters: null or empty gives null, otherwise one chunk per
     * message in order.
     */
    public static DownloadChunk[] fromChunkDto(List<DownloadsProtocol.ChunkDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }
        if (dtoList.size() == 0) {
            return null;
        }
        DownloadChunk[] out = new DownloadChunk[dtoList.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = fromDto(dtoList.get(i));
        }
        return out;
    }

    /**
     * Serialises a Download into one message, nesting every track, chunk and DRM setting so that
     * fromDto can rebuild it.
     */
    public static DownloadsProtocol.DownloadDTO toDto(Download download) {
        if (download == null) {
            return null;
        }
        DownloadsProtocol.DownloadDTO.Builder builder = DownloadsProtocol.DownloadDTO.newBuilder();
        builder.setId(download.getId());
        builder.setRemoteUrl(download.getRemoteUrl());
        builder.setLocalBaseFolder(download.getLocalBaseFolder().getAbsolutePath());
        // Protobuf builder setters reject null, so optional strings are only set when present;
        // fromDto then reads them back through the has check.
        if (download.getLocalManifestUrl() != null) {
            builder.setLocalManifestUrl(download.getLocalManifestUrl());
        }
        // The array converters return an empty list for null or empty arrays, so addAll always
        // gets a list and simply adds nothing.
        builder.addAllAudioTracks(toDto(download.getAudioTracks()));
        builder.addAllSubtitleTracks(toDto(download.getSubtitleTracks()));
        builder.addAllVideoTracks(toDto(download.getVideoTrackQualities()));
        builder.addAllTrickPlayTracks(toDto(download.getTrickPlayTrackQualities()));
        builder.addAllVideoTrackDownloads(toDto(download.getVideoTrackDownloads()));
        builder.addAllTrickPlayTrackDownloads(toDto(download.getTrickPlayTrackDownloads()));
        builder.addAllAudioTrackDownloads(toDto(download.getAudioTrackDownloads()));
        builder.addAllTextTrackDownloads(toDto(download.getSubtitleTrackDownloads()));
        builder.setSelectedVideoTrack(download.getSelectedVideoTrackQuality());
        builder.setSelectedTrickPlayTrack(download.getSelectedTrickPlayTrackQuality());
        builder.addAllSelectedAudioTracks(intArrayToList(download.getSelectedAudioTracks()));
        builder.addAllSelectedSubtitleTracks(intArrayToList(download.getSelectedSubtitleTracks()));
        builder.addAllChunks(toDto(download.getChunks()));
        builder.setState(download.getState());
        builder.setContentType(download.getContentType());
        // Stores the downloaded size under bytesDownloaded, which fromDto passes to
        // setBytesDownloaded.
        builder.setBytesDownloaded(download.getDownloadedSize());
        builder.setMergeVideoTracks(download.getMergeVideoTracks());
        // The instanceof test has to come first: the else branch resolves to the DrmConfiguration
        // overload at compile time, so a DrmTodayConfiguration sent there would lose its asset,
        // merchant, user and session fields.
        if (download.getDrmConfiguration() != null) {
            if (download.getDrmConfiguration() instanceof DrmTodayConfiguration) {
                builder.setDrmTodayConfiguration(toDto((DrmTodayConfiguration) download.getDrmConfiguration()));
            } else {
                builder.setDrmConfiguration(toDto(download.getDrmConfiguration()));
            }
        }
        // Headers and query parameters are kept as Bundles and stored as string maps; non-string
        // entries are dropped by bundleToMap.
        builder.putAllHeaders(bundleToMap(download.getHeaderParams()));
        builder.putAllQueryParams(bundleToMap(download.getQueryParams()));

        return builder.build();
    }

    /**
     * Copies only the entries whose value Bundle.getString returns as a string; keys with null or
     * non-string values are left out. For example, a bundle with "a"→"x" and "b"→5 gives {a=x}.
     */
    public static Map bundleToMap(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Null elements are skipped, so the list can be shorter than the array; an array of three
     * chunks with one null stores two.
     */
    public static List<DownloadsProtocol.ChunkDTO> toDto(DownloadChunk[] chunks) {
        if (chunks == null || chunks.length == 0) {
            return Collections.emptyList();
        }
        List<DownloadsProtocol.ChunkDTO> result = new ArrayList<>(chunks.length);
        for (int i = 0; i < chunks.length; i++) {
            DownloadChunk chunk = chunks[i];
            if (chunk != null) {
                result.add(toDto(chunk));
            }
        }
        return result;
    }

    public static List<DownloadsProtocol.AudioTrackDTO> toDto(AudioTrack[] audioTracks) {
        if (audioTracks == null || audioTracks.length == 0) {
            return Collections.emptyList();
        }
        List<DownloadsProtocol.AudioTrackDTO> result = new ArrayList<>(audioTracks.length);
        for (int i = 0; i < audioTracks.length; i++) {
            AudioTrack track = audioTracks[i];
            if (track != null) {
                result.add(toDto(track));
            }
        }
        return result;
    }

    public static List<DownloadsProtocol.SubtitleTrackDTO> toDto(SubtitleTrack[] subtitleTracks) {
        if (subtitleTracks == null || subtitleTracks.length == 0) {
            return Collections.emptyList();
        }
        List<DownloadsProtocol.SubtitleTrackDTO> result = new ArrayList<>(subtitleTracks.length);
        for (int i = 0; i < subtitleTracks.length; i++) {
            SubtitleTrack track = subtitleTracks[i];
            if (track != null) {
                result.add(toDto(track));
            }
        }
        return result;
    }

    /**
     * Numeric fields are copied as is, while codecs and MIME type are only set when non-null
     * because the builder rejects null.
     */
    public static DownloadsProtocol.VideoTrackQualityDTO toDto(VideoTrackQuality track) {
        if (track == null) {
            return null;
        }
        DownloadsProtocol.VideoTrackQualityDTO.Builder builder = DownloadsProtocol.VideoTrackQualityDTO.newBuilder();
        builder.setBitrate(track.getBitrate());
        builder.setWidth(track.getWidth());
        builder.setHeight(track.getHeight());
        builder.setFrameRate(track.getFrameRate());
        builder.setTrackIndex(track.getTrackIndex());
        builder.setOriginalTrackIndex(track.getOriginalTrackIndex());
        if (track.getCodecs() != null) {
            builder.setCodecs(track.getCodecs());
        }
        if (track.getMimeType() != null) {
            builder.setMimeType(track.getMimeType());
        }
        return builder.build();
    }

    /**
     * Rebuilds the quality by wrapping a synthetic ExoPlayer video Format, using an empty id and
     * no initialization or DRM data, with -1 as the maximum input size.
     */
    public static VideoTrackQuality fromDto(DownloadsProtocol.VideoTrackQualityDTO dto) {
        if (dto == null) {
            return null;
        }
        Format format = Format.createVideoSampleFormat(
                "",
                dto.hasMimeType() ? dto.getMimeType() : null,
                dto.hasCodecs() ? dto.getCodecs() : null,
                dto.getBitrate(),
                -1,
                dto.getWidth(),
                dto.getHeight(),
                dto.getFrameRate(),
                null,
                null
        );
        // Track indices are not part of the Format, so they are set on the wrapper after
        // construction.
        VideoTrackQuality vtq = new VideoTrackQuality(format);
        vtq.setTrackIndex(dto.getTrackIndex());
        vtq.setOriginalTrackIndex(dto.getOriginalTrackIndex());
        return vtq;
    }

    /**
     * Copies the audio track's Format-backed properties; the group index and track index are
     * packed into one composite index for storage.
     */
    public static DownloadsProtocol.AudioTrackDTO toDto(AudioTrack track) {
        if (track == null) {
            return null;
        }
        DownloadsProtocol.AudioTrackDTO.Builder builder = DownloadsProtocol.AudioTrackDTO.newBuilder();
        builder.setTrackIndex(track.getTrackIndex());
        builder.setBitrate(track.getBitrate());
        builder.setDurationUs(track.getDurationUs());
        builder.setAudioChannels(track.getAudioChannels());
        builder.setAudioSamplingRate(track.getAudioSamplingRate());

        if (track.getLanguage() != null) {
            builder.setLanguage(track.getLanguage());
        }
        if (track.getCodecs() != null) {
            builder.setCodecs(track.getCodecs());
        }
        if (track.getMimeType() != null) {
            builder.setMimeType(track.getMimeType());
        }
        if (track.getName() != null) {
            builder.setName(track.getName());
        }
        if (track.getId() != null) {
            builder.setId(track.getId());
        }
        // fromDto splits this value again through setOriginalIndices.
        builder.setOriginalCompositeIndex(TrackIndexConverter.toCompositeIndex(track.getOriginalGroupIndex(), track.getOriginalTrackIndex()));

        return builder.build();
    }

    /**
     * Rebuilds an audio track from a synthetic audio Format; absent optional strings become null,
     * and the sampling rate is narrowed to int for the Format factory.
     */
    public static AudioTrack fromDto(DownloadsProtocol.AudioTrackDTO dto) {
        if (dto == null) {
            return null;
        }
        // Arguments in order: id, MIME type, codecs, bitrate, -1 as the maximum input size,
        // channel count, sample rate, no initialization data, no DRM data, selection flags 1,
        // language.
        Format format = Format.createAudioSampleFormat(
                dto.getId(),
                dto.hasMimeType() ? dto.getMimeType() : null,
                dto.hasCodecs() ? dto.getCodecs() : null,
                dto.getBitrate(),
                -1,
                dto.getAudioChannels(),
                (int) dto.getAudioSamplingRate(),
                null,
                null,
                1,
                dto.hasLanguage() ? dto.getLanguage() : null
        );
        AudioTrack at = new AudioTrack(dto.getDurationUs(), format);
        if (dto.hasName()) {
            at.setName(dto.getName());
        }
        at.setTrackIndex(dto.getTrackIndex());
        // Restores the group index and track index from the composite value, with the fallback
        // described in setOriginalIndices.
        setOriginalIndices(at, dto.getOriginalCompositeIndex());
        return at;
    }


    /**
     * Copies the subtitle's identity and location fields, setting each optional string only when
     * it is non-null, plus the packed original group and track indices.
     */
    public static DownloadsProtocol.SubtitleTrackDTO toDto(SubtitleTrack track) {
        if (track == null) {
            return null;
        }
        DownloadsProtocol.SubtitleTrackDTO.Builder builder = DownloadsProtocol.SubtitleTrackDTO.newBuilder();
        builder.setTrackIndex(track.getTrackIndex());
        if (track.getLanguage() != null) {
            builder.setLanguage(track.getLanguage());
        }
        if (track.getMimeType() != null) {
            builder.setMimeType(track.getMimeType());
        }
        if (track.getName() != null) {
            builder.setName(track.getName());
        }
        if (track.getUrl() != null) {
            builder.setUrl(track.getUrl());
        }
        if (track.getId() != null) {
            builder.setId(track.getId());
        }
        builder.setOriginalCompositeIndex(TrackIndexConverter.toCompositeIndex(track.getOriginalGroupIndex(), track.getOriginalTrackIndex()));
        return builder.build();
    }

    /**
     * Rebuilds a subtitle track from a text Format; name and URL are restored only when present,
     * so absent ones keep the SubtitleTrack defaults.
     */
    public static SubtitleTrack fromDto(DownloadsProtocol.SubtitleTrackDTO dto) {
        if (dto == null) {
            return null;
        }
        // No codecs, bitrate, accessibility channel or DRM init data: the 2.14.2 form leaves them unset.
        Format format = Format.createTextSampleFormat(
                dto.hasId() ? dto.getId() : null,
                dto.hasMimeType() ? dto.getMimeType() : null,
                1,
                dto.hasLanguage() ? dto.getLanguage() : null
                );
        // Track index, name, URL and original indices live on the wrapper, not on the Format, so
        // they are applied after construction.
        SubtitleTrack subtitle = new SubtitleTrack(format);
        subtitle.setTrackIndex(dto.getTrackIndex());
        if (dto.hasName()) {
            subtitle.setName(dto.getName());
        }
        if (dto.hasUrl()) {
            subtitle.setUrl(dto.getUrl());
        }
        setOriginalIndices(subtitle, dto.getOriginalCompositeIndex());
        return subtitle;
    }

    /**
     * Splits a stored composite index back into the original group and track indices and writes
     * both onto the track.
     */
    public static void setOriginalIndices(Track track, int originalCompositeIndex) {
        int trackIndex = TrackIndexConverter.toTrackFromCompositeIndex(originalCompositeIndex);
        int groupIndex = TrackIndexConverter.toTrackGroupFromCompositeIndex(originalCompositeIndex);
        // When the converter yields -1 for both parts, the stored value is taken as a bare group
        // index: a value in that case sets track 0 and uses the whole value as the group.
        if (trackIndex == -1 && groupIndex == -1) {
            track.setOriginalTrackIndex(0);
            track.setOriginalGroupIndex(originalCompositeIndex);
        } else {
            track.setOriginalTrackIndex(trackIndex);
            track.setOriginalGroupIndex(groupIndex);
        }
    }

    /**
     * Serialises a DrmTodayConfiguration; the Drm enum is stored by ordinal, so stored records
     * depend on the declaration order of the Drm constants.
     */
    public static DownloadsProtocol.DrmTodayConfigurationDTO toDto(DrmTodayConfiguration drmConfiguration) {
        if (drmConfiguration == null) {
            return null;
        }
        DownloadsProtocol.DrmTodayConfigurationDTO.Builder builder = DownloadsProtocol.DrmTodayConfigurationDTO.newBuilder();
        // An empty asset id is stored as absent, so fromDto gives null for both null and "" asset
        // ids.
        if (drmConfiguration.assetId != null && !drmConfiguration.assetId.isEmpty()) {
            builder.setAssetId(drmConfiguration.assetId);
        }
        builder.setUrl(drmConfiguration.url);
        builder.setMerchant(drmConfiguration.merchant);
        builder.setDrm(drmConfiguration.drm.ordinal());
        builder.setUser(drmConfiguration.userId);
        builder.setSessionId(drmConfiguration.sessionId);
        builder.setMobile(drmConfiguration.isDRMTodayMobile);
        if (drmConfiguration.drmTodayMobileRoapUrl != null) {
            builder.setMobileUrl(drmConfiguration.drmTodayMobileRoapUrl);
        }
        builder.setOfflineId(drmConfiguration.offlineId);
        return builder.build();
    }

    /**
     * Rebuilds the configuration through its builder; Drm.values()[n] turns the stored ordinal
     * back into the enum, and an ordinal outside the enum's range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static DrmTodayConfiguration fromDto(DownloadsProtocol.DrmTodayConfigurationDTO drmTodayConfigurationDTO) {
        if (drmTodayConfigurationDTO == null) {
            return null;
        }
        DrmTodayConfiguration.Builder builder;
        builder = new DrmTodayConfiguration.Builder(
                drmTodayConfigurationDTO.getUrl(),
                drmTodayConfigurationDTO.getUser(),
                drmTodayConfigurationDTO.getSessionId(),
                drmTodayConfigurationDTO.getMerchant(),
                drmTodayConfigurationDTO.hasAssetId() ? drmTodayConfigurationDTO.getAssetId() : null,
                Drm.values()[drmTodayConfigurationDTO.getDrm()]);
        builder.drmTodayMobile(drmTodayConfigurationDTO.getMobile());
        // An absent mobile URL is passed on as null rather than as the message's default value.
        builder.drmTodayMobileUrl(drmTodayConfigurationDTO.hasMobileUrl() ? drmTodayConfigurationDTO.getMobileUrl() : null);
        builder.offlineId(drmTodayConfigurationDTO.getOfflineId());
        return builder.get();
    }

    /**
     * Stores the plain DRM configuration, with both the video and the audio Drm as enum ordinals.
     */
    public static DownloadsProtocol.DrmConfigurationDTO toDto(DrmConfiguration drmConfiguration) {
        if (drmConfiguration == null) {
            return null;
        }
        DownloadsProtocol.DrmConfigurationDTO.Builder builder = DownloadsProtocol.DrmConfigurationDTO.newBuilder();
        builder.setUrl(drmConfiguration.url);
        builder.setPlayClearSamplesWithoutKeys(drmConfiguration.playClearSamplesWithoutKeys);
        builder.setDrm(drmConfiguration.drm.ordinal());
        builder.setAudioDrm(drmConfiguration.audioDrm.ordinal());
        builder.setOfflineId(drmConfiguration.offlineId);
        return builder.build();
    }

    /**
     * Inverse of the DrmConfiguration toDto: the ordinals are turned back into Drm constants by
     * index, so the stored values must lie in the range of Drm.values().
     */
    public static DrmConfiguration fromDto(DownloadsProtocol.DrmConfigurationDTO drmConfigurationDTO) {
        if (drmConfigurationDTO == null) {
            return null;
        } else {
            DrmConfiguration drmConfiguration = new DrmConfiguration(
                    drmConfigurationDTO.getUrl(),
                    drmConfigurationDTO.getPlayClearSamplesWithoutKeys(),
                    Drm.values()[drmConfigurationDTO.getDrm()],
                    Drm.values()[drmConfigurationDTO.getAudioDrm()],
                    drmConfigurationDTO.getOfflineId());
            return drmConfiguration;
        }
    }

    /**
     * Null or empty list gives null; otherwise each message goes through the VideoTrackQualityDTO
     * fromDto in order.
     */
    public static VideoTrackQuality[] fromVideoTrackQualityDto(List<DownloadsProtocol.VideoTrackQualityDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }
        if (dtoList.size() == 0) {
            return null;
        }
        VideoTrackQuality[] out = new VideoTrackQuality[dtoList.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = fromDto(dtoList.get(i));
        }
        return out;
    }

    /**
     * This list overload of fromDto serves all four per-track download lists of a Download; null
     * or empty gives null.
     */
    public static TrackDownload[] fromDto(List<DownloadsProtocol.TrackDownloadDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }
        if (dtoList.size() == 0) {
            return null;
        }
        TrackDownload[] out = new TrackDownload[dtoList.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = fromDto(dtoList.get(i));
        }
        return out;
    }

    /**
     * Null or empty gives an empty list, and null elements are skipped rather than stored.
     */
    public static List<DownloadsProtocol.VideoTrackQualityDTO> toDto(VideoTrackQuality[] qualities) {
        if (qualities == null || qualities.length == 0) {
            return Collections.emptyList();
        }
        List<DownloadsProtocol.VideoTrackQualityDTO> result = new ArrayList<>(qualities.length);
        for (int i = 0; i < qualities.length; i++) {
            VideoTrackQuality quality = qualities[i];
            if (quality != null) {
                result.add(toDto(quality));
            }
        }
        return result;
    }

    /**
     * Converts each non-null TrackDownload; the result may be shorter than the input array.
     */
    public static List<DownloadsProtocol.TrackDownloadDTO> toDto(TrackDownload[] trackDownloads) {
        if (trackDownloads == null || trackDownloads.length == 0) {
            return Collections.emptyList();
        }
        List<DownloadsProtocol.TrackDownloadDTO> result = new ArrayList<>(trackDownloads.length);
        for (int i = 0; i < trackDownloads.length; i++) {
            TrackDownload trackDownload = trackDownloads[i];
            if (trackDownload != null) {
                result.add(toDto(trackDownload));
            }
        }
        return result;
    }

    /**
     * Serialises one track download, merging the original group and track indices into a single
     * composite index.
     */
    public static DownloadsProtocol.TrackDownloadDTO toDto(TrackDownload trackDownload) {
        if (trackDownload == null) {
            return null;
        }
        DownloadsProtocol.TrackDownloadDTO.Builder builder = DownloadsProtocol.TrackDownloadDTO.newBuilder();
        builder.setRemoveHdContent(trackDownload.removeHdContent);
        // A track counts as completed only with no tasks still waiting: completed=true with
        // waitingForTasksCount=2 is stored as false, so it is not treated as finished when
        // restored.
        builder.setCompleted(trackDownload.completed && trackDownload.waitingForTasksCount == 0);
        builder.setPositionUs(trackDownload.positionUs);
        builder.setType(trackDownload.type);
        builder.setOriginalCompositeIndex(TrackIndexConverter.toCompositeIndex(trackDownload.originalTrackGroupIndex, trackDownload.originalTrackIndex));
        // The model's trackIndex is stored under enumIndex, and the TrackDownloadDTO fromDto
        // passes getEnumIndex back to the constructor.
        builder.setEnumIndex(trackDownload.trackIndex);
        builder.setBytesRead(trackDownload.bytesRead);
        builder.setContentType(trackDownload.contentType);
        builder.setSize(trackDownload.size);
        return builder.build();
    }

    /**
     * Null and empty lists both give a new empty array, so callers never get null.
     */
    public static int[] intListToArray(List<Integer> list) {
        if (list == null || list.isEmpty()) {
            return new int[0];
        }
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i);
        }
        return out;
    }

    /**
     * Always returns a new list, empty for a null array, so the result can be passed straight to
     * addAll.
     */
    public static List<Integer> intArrayToList(int[] array) {
        List<Integer> out = new ArrayList<>();
        if (array == null) {
            return out;
        }
        for (int i : array) {
            out.add(i);
        }
        return out;
    }

    /**
     * Values 0 to 4 pass through unchanged; any other value, such as 7, gives -1.
     */
    public static int dtoToContentType(int enumIndex) {
        switch (enumIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return enumIndex;
            default:
                return -1;
        }
    }

    /**
     * Values 0 to 4 pass through unchanged; any other value, such as 7, gives 2.
     */
    public static int dtoToDownloadState(int enumIndex) {
        switch (enumIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return enumIndex;
            default:
                return 2;
        }
    }

    /**
     * Values 0 to 4 pass through unchanged; any other value, such as 7, gives 3.
     */
    public static int dtoToMediaType(int enumIndex) {
        switch (enumIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return enumIndex;
            default:
                return 3;
        }
    }
}
