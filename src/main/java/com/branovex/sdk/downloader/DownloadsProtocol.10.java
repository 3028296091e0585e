package com.branovex.sdk.downloader;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DownloadsProtocol {
    /**
     * The message holds the selected track indexes, chunk list, state, DRM settings, per-kind
     * track downloads, byte count and string maps of headers and query params for one download.
     */
    public  static final class DownloadDTO extends
            GeneratedMessageLite<
                    DownloadDTO, DownloadDTO.Builder> implements
            DownloadDTOOrBuilder {
        // Forwards each accessor and mutator to the wrapped message; mutators copy it on write first
        // and return the builder for chaining.
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DownloadDTO, DownloadDTO.Builder> implements
                DownloadDTOOrBuilder {

            public  Builder clearSelectedVideoTrack() {
                // copyOnWrite must run before touching instance, because a message returned by
                // build() can still share that instance. Without it, later builder calls would
                // change messages that were already built.
                copyOnWrite();
                instance.clearSelectedVideoTrack();
                return this;
            }

            /**
             * The list is wrapped read-only so callers cannot change builder state without going
             * through copyOnWrite. Use the add, set and clear methods to modify it.
             */
            @Override
            public  List<Integer> getSelectedAudioTracksList() {
                return Collections.unmodifiableList(
                        instance.getSelectedAudioTracksList());
            }
            @Override
            public  int getSelectedAudioTracksCount() {
                return instance.getSelectedAudioTracksCount();
            }
            @Override
            public  int getSelectedAudioTracks(int index) {
                return instance.getSelectedAudioTracks(index);
            }
            /**
             * index must point at an existing element; use add to append.
             */
            public  Builder setSelectedAudioTracks(
                    int index, int value) {
                copyOnWrite();
                instance.setSelectedAudioTracks(index, value);
                return this;
            }
            /**
             * Appends to the end; duplicate values are not rejected here.
             */
            public  Builder addSelectedAudioTracks(int value) {
                copyOnWrite();
                instance.addSelectedAudioTracks(value);
                return this;
            }
            public  Builder addAllSelectedAudioTracks(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllSelectedAudioTracks(values);
                return this;
            }
            public  Builder clearSelectedAudioTracks() {
                copyOnWrite();
                instance.clearSelectedAudioTracks();
                return this;
            }

            @Override
            public  List<Integer> getSelectedSubtitleTracksList() {
                return Collections.unmodifiableList(
                        instance.getSelectedSubtitleTracksList());
            }
            @Override
            public  int getSelectedSubtitleTracksCount() {
                return instance.getSelectedSubtitleTracksCount();
            }
            @Override
            public  int getSelectedSubtitleTracks(int index) {
                return instance.getSelectedSubtitleTracks(index);
            }
            public  Builder setSelectedSubtitleTracks(
                    int index, int value) {
                copyOnWrite();
                instance.setSelectedSubtitleTracks(index, value);
                return this;
            }
            /**
             * Appends to the end; duplicate values are not rejected here.
             */
            public  Builder addSelectedSubtitleTracks(int value) {
                copyOnWrite();
                instance.addSelectedSubtitleTracks(value);
                return this;
            }
            public  Builder addAllSelectedSubtitleTracks(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllSelectedSubtitleTracks(values);
                return this;
            }
            public  Builder clearSelectedSubtitleTracks() {
                copyOnWrite();
                instance.clearSelectedSubtitleTracks();
                return this;
            }

            /**
             * Read-only view for the same reason as the selected track lists.
             */
            @Override
            public  List<ChunkDTO> getChunksList() {
                return Collections.unmodifiableList(
                        instance.getChunksList());
            }
            @Override
            public  int getChunksCount() {
                return instance.getChunksCount();
            }
            @Override
            public  ChunkDTO getChunks(int index) {
                return instance.getChunks(index);
            }
            public  Builder setChunks(
                    int index, ChunkDTO value) {
                copyOnWrite();
                instance.setChunks(index, value);
                return this;
            }
            /**
             * The builder is built at this call, so later changes to builderForValue do not reach
             * this entry.
             */
            public  Builder setChunks(
                    int index, ChunkDTO.Builder builderForValue) {
                copyOnWrite();
                instance.setChunks(index, builderForValue.build());
                return this;
            }
            public  Builder addChunks(ChunkDTO value) {
                copyOnWrite();
                instance.addChunks(value);
                return this;
            }
            /**
             * Inserts at index and shifts later chunks up by one. For example, with 3 chunks,
             * index 1 moves the old entries 1 and 2 to 2 and 3.
             */
            public  Builder addChunks(
                    int index, ChunkDTO value) {
                copyOnWrite();
                instance.addChunks(index, value);
                return this;
            }
            public  Builder addChunks(
                    ChunkDTO.Builder builderForValue) {
                copyOnWrite();
                instance.addChunks(builderForValue.build());
                return this;
            }
            public  Builder addChunks(
                    int index, ChunkDTO.Builder builderForValue) {
                copyOnWrite();
                instance.addChunks(index, builderForValue.build());
                return this;
            }
            /**
             * Appends every element in iteration order after the existing chunks.
             */
            public  Builder addAllChunks(
                    Iterable<? extends ChunkDTO> values) {
                copyOnWrite();
                instance.addAllChunks(values);
                return this;
            }
            public  Builder clearChunks() {
                copyOnWrite();
                instance.clearChunks();
                return this;
            }
            /**
             * Only the chunk and track-download lists have remove-by-index. The selected track
             * lists can only be set, added to or cleared.
             */
            public  Builder removeChunks(int index) {
                copyOnWrite();
                instance.removeChunks(index);
                return this;
            }

            /**
             * hasState separates an unset field from one set to 0, which getState alone cannot do.
             */
            @Override
            public  boolean hasState() {
                return instance.hasState();
            }
            /**
             * State is exposed as a plain int, not an enum, so callers must interpret the value
             * themselves.
             */
            @Override
            public  int getState() {
                return instance.getState();
            }
            public  Builder setState(int value) {
                copyOnWrite();
                instance.setState(value);
                return this;
            }
            /**
             * After this call, hasState returns false.
             */
            public  Builder clearState() {
                copyOnWrite();
                instance.clearState();
                return this;
            }

            @Override
            public  boolean hasDrmConfiguration() {
                return instance.hasDrmConfiguration();
            }
            @Override
            public  DrmConfigurationDTO getDrmConfiguration() {
                return instance.getDrmConfiguration();
            }
            /**
             * Replaces the whole nested message; use mergeDrmConfiguration to combine it with the
             * value already set.
             */
            public  Builder setDrmConfiguration(DrmConfigurationDTO value) {
                copyOnWrite();
                instance.setDrmConfiguration(value);
                return this;
            }
            /**
             * The builder is built at this call; later changes to builderForValue are not seen.
             */
            public  Builder setDrmConfiguration(
                    DrmConfigurationDTO.Builder builderForValue) {
                copyOnWrite();
                instance.setDrmConfiguration(builderForValue.build());
                return this;
            }
            /**
             * Merges value into the current configuration instead of replacing it.
             */
            public  Builder mergeDrmConfiguration(DrmConfigurationDTO value) {
                copyOnWrite();
                instance.mergeDrmConfiguration(value);
                return this;
            }
            public  Builder clearDrmConfiguration() {
                copyOnWrite();
                instance.clearDrmConfiguration();
                return this;
            }

            @Override
            public  boolean hasDrmTodayConfiguration() {
                return instance.hasDrmTodayConfiguration();
            }
            @Override
            public  DrmTodayConfigurationDTO getDrmTodayConfiguration() {
                return instance.getDrmTodayConfiguration();
            }
            public  Builder setDrmTodayConfiguration(DrmTodayConfigurationDTO value) {
                copyOnWrite();
                instance.setDrmTodayConfiguration(value);
                return this;
            }
            public  Builder setDrmTodayConfiguration(
                    DrmTodayConfigurationDTO.Builder builderForValue) {
                copyOnWrite();
                instance.setDrmTodayConfiguration(builderForValue.build());
                return this;
            }
            /**
             * Merges into the current value; the set overloads replace it instead.
             */
            public  Builder mergeDrmTodayConfiguration(DrmTodayConfigurationDTO value) {
                copyOnWrite();
                instance.mergeDrmTodayConfiguration(value);
                return this;
            }
            public  Builder clearDrmTodayConfiguration() {
                copyOnWrite();
                instance.clearDrmTodayConfiguration();
                return this;
            }

            /**
             * hasContentType separates unset from an explicit 0.
             */
            @Override
            public  boolean hasContentType() {
                return instance.hasContentType();
            }
            @Override
            public  int getContentType() {
                return instance.getContentType();
            }
            public  Builder setContentType(int value) {
                copyOnWrite();
                instance.setContentType(value);
                return this;
            }
            public  Builder clearContentType() {
                copyOnWrite();
                instance.clearContentType();
                return this;
            }

            /**
             * The video, audio and text track download lists share one element type and are kept
             * as three separate lists.
             */
            public  java.util.List<TrackDownloadDTO> getVideoTrackDownloadsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getVideoTrackDownloadsList());
            }
            public  int getVideoTrackDownloadsCount() {
                return instance.getVideoTrackDownloadsCount();
            }
            public  TrackDownloadDTO getVideoTrackDownloads(int index) {
                return instance.getVideoTrackDownloads(index);
            }
            public  Builder setVideoTrackDownloads(
                    int index, TrackDownloadDTO value) {
                copyOnWrite();
                instance.setVideoTrackDownloads(index, value);
                return this;
            }
            public  Builder setVideoTrackDownloads(
                    int index, TrackDownloadDTO.Builder builderForValue) {
                copyOnWrite();
                instance.setVideoTrackDownloads(index, builderForValue.build());
                return this;
            }
            public  Builder addVideoTrackDownloads(TrackDownloadDTO value) {
                copyOnWrite();
                instance.addVideoTrackDownloads(value);
                return this;
            }
            public  Builder addVideoTrackDownloads(
                    int index, TrackDownloadDTO value) {
                copyOnWrite();
                instance.addVideoTrackDownloads(index, value);
                return this;
            }
            public  Builder addVideoTrackDownloads(
                    TrackDownloadDTO.Builder builderForValue) {
                copyOnWrite();
                instance.addVideoTrackDownloads(builderForValue.build());
                return this;
            }
            /**
             * The builder is built at this call and the result is inserted at index, shifting
             * later entries.
             */
            public  Builder addVideoTrackDownloads(
                    int index, TrackDownloadDTO.Builder builderForValue) {
                copyOnWrite();
                instance.addVideoTrackDownloads(index, builderForValue.build());
                return this;
            }
            /**
             * Appends every element in iteration order after the existing video entries.
             */
            public  Builder addAllVideoTrackDownloads(
                    Iterable<? extends TrackDownloadDTO> values) {
                copyOnWrite();
                instance.addAllVideoTrackDownloads(values);
                return this;
            }
            /**
             * Copies first, so messages built earlier keep their video entries.
             */
            public  Builder clearVideoTrackDownloads() {
                copyOnWrite();
                instance.clearVideoTrackDownloads();
                return this;
            }
            public  Builder removeVideoTrackDownloads(int index) {
                copyOnWrite();
                instance.removeVideoTrackDownloads(index);
                return this;
            }

            public  java.util.List<TrackDownloadDTO> getAudioTrackDownloadsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getAudioTrackDownloadsList());
            }
            public  int getAudioTrackDownloadsCount() {
                return instance.getAudioTrackDownloadsCount();
            }
            public  TrackDownloadDTO getAudioTrackDownloads(int index) {
                return instance.getAudioTrackDownloads(index);
            }
            public  Builder setAudioTrackDownloads(
                    int index, TrackDownloadDTO value) {
                copyOnWrite();
                instance.setAudioTrackDownloads(index, value);
                return this;
            }
            public  Builder setAudioTrackDownloads(
                    int index, TrackDownloadDTO.Builder builderForValue) {
                copyOnWrite();
                instance.setAudioTrackDownloads(index, builderForValue.build());
                return this;
            }
            public  Builder addAudioTrackDownloads(TrackDownloadDTO value) {
                copyOnWrite();
                instance.addAudioTrackDownloads(value);
                return this;
            }
            public  Builder addAudioTrackDownloads(
                    int index, TrackDownloadDTO value) {
                copyOnWrite();
                instance.addAudioTrackDownloads(index, value);
                return this;
            }
            public  Builder addAudioTrackDownloads(
                    TrackDownloadDTO.Builder builderForValue) {
                copyOnWrite();
                instance.addAudioTrackDownloads(builderForValue.build());
                return this;
            }
            public  Builder addAudioTrackDownloads(
                    int index, TrackDownloadDTO.Builder builderForValue) {
                copyOnWrite();
                instance.addAudioTrackDownloads(index, builderForValue.build());
                return this;
            }
            public  Builder addAllAudioTrackDownloads(
                    Iterable<? extends TrackDownloadDTO> values) {
                copyOnWrite();
                instance.addAllAudioTrackDownloads(values);
                return this;
            }
            public  Builder clearAudioTrackDownloads() {
                copyOnWrite();
                instance.clearAudioTrackDownloads();
                return this;
            }
            public  Builder removeAudioTrackDownloads(int index) {
                copyOnWrite();
                instance.removeAudioTrackDownloads(index);
                return this;
            }

            public  java.util.List<TrackDownloadDTO> getTextTrackDownloadsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getTextTrackDownloadsList());
            }
            public  int getTextTrackDownloadsCount() {
                return instance.getTextTrackDownloadsCount();
            }
            public  TrackDownloadDTO getTextTrackDownloads(int index) {
                return instance.getTextTrackDownloads(index);
            }
            public  Builder setTextTrackDownloads(
                    int index, TrackDownloadDTO value) {
                copyOnWrite();
                instance.setTextTrackDownloads(index, value);
                return this;
            }
            public  Builder setTextTrackDownloads(
                    int index, TrackDownloadDTO.Builder builderForValue) {
                copyOnWrite();
                instance.setTextTrackDownloads(index, builderForValue.build());
                return this;
            }
            public  Builder addTextTrackDownloads(TrackDownloadDTO value) {
                copyOnWrite();
                instance.addTextTrackDownloads(value);
                return this;
            }
            public  Builder addTextTrackDownloads(
                    int index, TrackDownloadDTO value) {
                copyOnWrite();
                instance.addTextTrackDownloads(index, value);
                return this;
            }
            public  Builder addTextTrackDownloads(
                    TrackDownloadDTO.Builder builderForValue) {
                copyOnWrite();
                instance.addTextTrackDownloads(builderForValue.build());
                return this;
            }
            public  Builder addTextTrackDownloads(
                    int index, TrackDownloadDTO.Builder builderForValue) {
                copyOnWrite();
                instance.addTextTrackDownloads(index, builderForValue.build());
                return this;
            }
            public  Builder addAllTextTrackDownloads(
                    Iterable<? extends TrackDownloadDTO> values) {
                copyOnWrite();
                instance.addAllTextTrackDownloads(values);
                return this;
            }
            public  Builder clearTextTrackDownloads() {
                copyOnWrite();
                instance.clearTextTrackDownloads();
                return this;
            }
            public  Builder removeTextTrackDownloads(int index) {
                copyOnWrite();
                instance.removeTextTrackDownloads(index);
                return this;
            }

            /**
             * hasBytesDownloaded separates never set from an explicit 0 bytes.
             */
            public  boolean hasBytesDownloaded() {
                return instance.hasBytesDownloaded();
            }
            public  long getBytesDownloaded() {
                return instance.getBytesDownloaded();
            }
            /**
             * Any long is accepted, with no range check in this method.
             */
            public  Builder setBytesDownloaded(long value) {
                copyOnWrite();
                instance.setBytesDownloaded(value);
                return this;
            }
            public  Builder clearBytesDownloaded() {
                copyOnWrite();
                instance.clearBytesDownloaded();
                return this;
            }

            /**
             * hasMergeVideoTracks separates unset from an explicit false.
             */
            public  boolean hasMergeVideoTracks() {
                return instance.hasMergeVideoTracks();
            }
            public  boolean getMergeVideoTracks() {
                return instance.getMergeVideoTracks();
            }
            public  Builder setMergeVideoTracks(boolean value) {
                copyOnWrite();
                instance.setMergeVideoTracks(value);
                return this;
            }
            public  Builder clearMergeVideoTracks() {
                copyOnWrite();
                instance.clearMergeVideoTracks();
                return this;
            }

            /**
             * Reads the size straight from the current instance without copying it.
             */
            public  int getHeadersCount() {
                return instance.getHeadersMap().size();
            }

            /**
             * A null key is rejected explicitly, so the result does not depend on how the backing
             * map treats null lookups. This read does not call copyOnWrite.
             */
            public  boolean containsHeaders(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                return instance.getHeadersMap().containsKey(key);
            }

            /**
             * Copies first, so messages built earlier keep their headers.
             */
            public  Builder clearHeaders() {
                copyOnWrite();
                instance.getMutableHeadersMap().clear();
                return this;
            }

            /**
             * The null check comes before copyOnWrite, so a null key throws before any copy is
             * made. Removing a key that is absent still copies and leaves the map as it was.
             */
            public  Builder removeHeaders(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableHeadersMap().remove(key);
                return this;
            }
            /** Use {@link #getHeadersMap()} instead. */
            @Override

            @Deprecated
            public Map<String, String> getHeaders() {
                return getHeadersMap();
            }
            @Override

            public java.util.Map<String, String> getHeadersMap() {
                return java.util.Collections.unmodifiableMap(
                        instance.getHeadersMap());
            }
            /**
             * defaultValue is returned only when the key is absent. Because putHeaders rejects
             * null values, a present key never yields null here.
             */
            @Override

            public  String getHeadersOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<String, String> map =
                        instance.getHeadersMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * A missing key throws IllegalArgumentException with no message. A null key throws
             * NullPointerException before the map is read.
             */
            @Override

            public  String getHeadersOrThrow(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<String, String> map =
                        instance.getHeadersMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Both key and value are checked before copyOnWrite, so a null throws without copying
             * the message and leaves the map unchanged. Map entries therefore never hold a null
             * value.
             */
            public  Builder putHeaders(
                    String key,
                    String value) {
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }

                copyOnWrite();
                instance.getMutableHeadersMap().put(key, value);
                return this;
            }

            /**
             * Unlike putHeaders, this method checks no keys or values itself, and copyOnWrite runs
             * even when values is empty. Entries whose keys already exist are overwritten by the
             * incoming values.
             */
            public  Builder putAllHeaders(
                    Map<String, String> values) {
                copyOnWrite();
                instance.getMutableHeadersMap().putAll(values);
                return this;
            }

            /**
             * Query params follow the same rules as headers: null keys throw, and reads do not
             * copy.
             */
            public  int getQueryParamsCount() {
                return instance.getQueryParamsMap().size();
            }

            public  boolean containsQueryParams(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                return instance.getQueryParamsMap().containsKey(key);
            }

            /**
             * Copies before clearing, so messages built earlier keep their query params.
             */
            public  Builder clearQueryParams() {
                copyOnWrite();
                instance.getMutableQueryParamsMap().clear();
                return this;
            }

            /**
             * The null check comes before copyOnWrite, so a bad key copies nothing.
             */
            public  Builder removeQueryParams(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableQueryParamsMap().remove(key);
                return this;
            }
            /** Use {@link #getQueryParamsMap()} instead. */
            @Override

            @Deprecated
            public Map<String, String> getQueryParams() {
                return getQueryParamsMap();
            }
        }
    }
}
