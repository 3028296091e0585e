package com.branovex.sdk.downloader;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protocol buffers for SDK file downloads feature.
 */
public final class DownloadsProtocol {
    /**
     * Read-only view of a chunk message. Each has method reports whether its field was set, and
     * the matching getter returns the default value when it was not.
     */
    public interface ChunkDTOOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasFile();

        String getFile();

        /**
         * UTF-8 encoded form of getFile.
         */
        com.google.protobuf.ByteString
        getFileBytes();

        boolean hasBytesRead();

        long getBytesRead();

        boolean hasIndex();

        int getIndex();

        boolean hasLength();

        long getLength();

        boolean hasPosition();

        long getPosition();

        boolean hasMediaType();

        int getMediaType();

        boolean hasMediaStartUs();

        long getMediaStartUs();

        boolean hasMediaEndtUs();

        long getMediaEndtUs();

        boolean hasUri();

        String getUri();

        /**
         * UTF-8 encoded form of getUri.
         */
        com.google.protobuf.ByteString
        getUriBytes();

        boolean hasChunkType();

        int getChunkType();

        boolean hasFinished();

        boolean getFinished();

        boolean hasTrackIndex();

        int getTrackIndex();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Common subtitle track object.
     */
    public interface SubtitleTrackDTOOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * As with the chunk view, the getters return default values for unset fields, so check the
         * has method before relying on a 0 or default string.
         */
        boolean hasTrackIndex();

        int getTrackIndex();

        boolean hasOriginalCompositeIndex();

        int getOriginalCompositeIndex();

        boolean hasId();

        String getId();

        com.google.protobuf.ByteString
        getIdBytes();

        boolean hasLanguage();

        String getLanguage();

        com.google.protobuf.ByteString
        getLanguageBytes();

        boolean hasMimeType();

        String getMimeType();

        com.google.protobuf.ByteString
        getMimeTypeBytes();

        boolean hasName();

        String getName();

        com.google.protobuf.ByteString
        getNameBytes();

        boolean hasUrl();

        String getUrl();

        com.google.protobuf.ByteString
        getUrlBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Common video track/representation object.
     */
    public interface VideoTrackQualityDTOOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * Two track index fields are kept side by side; each has its own presence flag and can be
         * set independently of the other.
         */
        boolean hasTrackIndex();

        int getTrackIndex();

        boolean hasOriginalTrackIndex();

        int getOriginalTrackIndex();

        boolean hasFrameRate();

        float getFrameRate();

        boolean hasBitrate();

        int getBitrate();

        boolean hasWidth();

        int getWidth();

        boolean hasHeight();

        int getHeight();

        boolean hasCodecs();

        String getCodecs();

        com.google.protobuf.ByteString
        getCodecsBytes();

        boolean hasMimeType();

        String getMimeType();

        com.google.protobuf.ByteString
        getMimeTypeBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * A download, with its remote manifest URL, local manifest and local folder.
     */
    public static final class DownloadDTO extends
            com.google.protobuf.GeneratedMessageLite implements
            DownloadDTOOrBuilder {

        /**
         * This is the wire field number of the video track list. Serialized downloads depend on
         * it, so it must not change.
         */
        public static final int VIDEOTRACKS_FIELD_NUMBER = 5;
        private static final DownloadDTO DEFAULT_INSTANCE = new DownloadDTO();
        /**
         * Each singular field has one presence bit: 0x01 id, 0x02 remoteUrl, 0x04 localBaseFolder,
         * 0x08 localManifestUrl, 0x10 selectedVideoTrack, 0x20 state and 0x40 drmConfiguration.
         * Repeated and map fields have no bit. A new singular field needs an unused bit, because a
         * shared bit would make two has methods answer together.
         */
        private int bitField0_;
        private com.google.protobuf.MapFieldLite<String, String> headers_ = com.google.protobuf.MapFieldLite.emptyMapField();
        private com.google.protobuf.MapFieldLite<String, String> queryParams_ = com.google.protobuf.MapFieldLite.emptyMapField();
        private String id_ = "";
        private String remoteUrl_ = "";
        private String localBaseFolder_ = "";
        private String localManifestUrl_ = "";
        private com.google.protobuf.Internal.ProtobufList<VideoTrackQualityDTO> videoTracks_ = emptyProtobufList();
        private com.google.protobuf.Internal.ProtobufList<AudioTrackDTO> audioTracks_ = emptyProtobufList();
        private com.google.protobuf.Internal.ProtobufList<SubtitleTrackDTO> subtitleTracks_ = emptyProtobufList();
        private int selectedVideoTrack_;
        private com.google.protobuf.Internal.IntList selectedAudioTracks_ = emptyIntList();
        private com.google.protobuf.Internal.IntList selectedSubtitleTracks_ = emptyIntList();
        private com.google.protobuf.Internal.ProtobufList<ChunkDTO> chunks_ = emptyProtobufList();
        private int state_;
        private DrmConfigurationDTO drmConfiguration_;
        private DrmTodayConfigurationDTO drmTodayConfiguration_;
        private com.google.protobuf.Internal.ProtobufList videoTrackDownloads_ = emptyProtobufList();
        private com.google.protobuf.Internal.ProtobufList audioTrackDownloads_ = emptyProtobufList();
        private com.google.protobuf.Internal.ProtobufList textTrackDownloads_ = emptyProtobufList();
        private long bytesDownloaded_;
        private int contentType_;
        private boolean mergeVideoTracks_;
        private int selectedTrickPlayTrack_;
        private com.google.protobuf.Internal.ProtobufList trickPlayTracks_ = emptyProtobufList();
        private com.google.protobuf.Internal.ProtobufList trickPlayTrackDownloads_ = emptyProtobufList();
        private byte memoizedIsInitialized = 2;

        static {
            // Java runs static initializers in textual order, so this registration depends on
            // DEFAULT_INSTANCE already being built by its field initializer above. That field must
            // stay above this block.
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DownloadDTO.class, DEFAULT_INSTANCE);
        }

        /**
         * The constructor is private, so instances come only from within this class, including the
         * default instance.
         */
        private DownloadDTO() {
        }

        @Override
        public boolean hasId() {
            // Presence is read from the bit alone. An id explicitly set to the default value still
            // reports true here until clearId runs.
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public String getId() {
            return id_;
        }

        @Override
        public com.google.protobuf.ByteString
        getIdBytes() {
            // Each call encodes id_ to UTF-8 into a new ByteString, so callers that need the bytes
            // repeatedly should keep the result.
            return com.google.protobuf.ByteString.copyFromUtf8(id_);
        }

        private void setId(
                String value) {
            // getClass() is called only to throw NullPointerException on a null value. It runs
            // before the bit is set, so a rejected null leaves both id_ and its presence bit
            // unchanged.
            value.getClass();
            bitField0_ |= 0x00000001;
            id_ = value;
        }

        private void clearId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // The value is restored from the default instance along with the bit, so getId
            // afterwards matches a message where the field was never set.
            id_ = getDefaultInstance().getId();
        }

        private void setIdBytes(
                com.google.protobuf.ByteString value) {
            // This setter has no explicit null check. A null value throws from toStringUtf8 before
            // the bit is set, so the message is left unchanged.
            id_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        @Override
        public boolean hasRemoteUrl() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public String getRemoteUrl() {
            return remoteUrl_;
        }

        @Override
        public com.google.protobuf.ByteString
        getRemoteUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(remoteUrl_);
        }

        private void setRemoteUrl(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            remoteUrl_ = value;
        }

        private void clearRemoteUrl() {
            bitField0_ = (bitField0_ & ~0x00000002);
            remoteUrl_ = getDefaultInstance().getRemoteUrl();
        }

        private void setRemoteUrlBytes(
                com.google.protobuf.ByteString value) {
            remoteUrl_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        @Override
        public boolean hasLocalBaseFolder() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public String getLocalBaseFolder() {
            return localBaseFolder_;
        }

        @Override
        public com.google.protobuf.ByteString
        getLocalBaseFolderBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(localBaseFolder_);
        }

        private void setLocalBaseFolder(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000004;
            localBaseFolder_ = value;
        }

        private void clearLocalBaseFolder() {
            bitField0_ = (bitField0_ & ~0x00000004);
            localBaseFolder_ = getDefaultInstance().getLocalBaseFolder();
        }

        private void setLocalBaseFolderBytes(
                com.google.protobuf.ByteString value) {
            localBaseFolder_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        @Override
        public boolean hasLocalManifestUrl() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public String getLocalManifestUrl() {
            return localManifestUrl_;
        }

        @Override
        public com.google.protobuf.ByteString
        getLocalManifestUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(localManifestUrl_);
        }

        private void setLocalManifestUrl(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000008;
            localManifestUrl_ = value;
        }

        private void clearLocalManifestUrl() {
            bitField0_ = (bitField0_ & ~0x00000008);
            localManifestUrl_ = getDefaultInstance().getLocalManifestUrl();
        }

        private void setLocalManifestUrlBytes(
                com.google.protobuf.ByteString value) {
            localManifestUrl_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        @Override
        public java.util.List<VideoTrackQualityDTO> getVideoTracksList() {
            // Returns the backing list itself, not a copy.
            return videoTracks_;
        }

        public java.util.List<?extends VideoTrackQualityDTOOrBuilder>
        getVideoTracksOrBuilderList() {
            return videoTracks_;
        }

        @Override
        public int getVideoTracksCount() {
            return videoTracks_.size();
        }

        @Override
        public VideoTrackQualityDTO getVideoTracks(int index) {
            return videoTracks_.get(index);
        }

        public VideoTrackQualityDTOOrBuilder getVideoTracksOrBuilder(
                int index) {
            return videoTracks_.get(index);
        }

        /**
         * Lists start as the shared unmodifiable empty list, so every mutator must call this
         * first. It swaps in a private modifiable copy once, and later calls leave the list as it
         * is.
         */
        private void ensureVideoTracksIsMutable() {
            com.google.protobuf.Internal.ProtobufList<VideoTrackQualityDTO> tmp = videoTracks_;
            if (!tmp.isModifiable()) {
                videoTracks_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setVideoTracks(
                int index, VideoTrackQualityDTO value) {
            value.getClass();
            ensureVideoTracksIsMutable();
            // set only replaces an existing element, so the index must be within 0 to count minus
            // 1. add with an index also accepts count, which appends.
            videoTracks_.set(index, value);
        }

        private void addVideoTracks(VideoTrackQualityDTO value) {
            value.getClass();
            ensureVideoTracksIsMutable();
            videoTracks_.add(value);
        }

        private void addVideoTracks(
                int index, VideoTrackQualityDTO value) {
            value.getClass();
            ensureVideoTracksIsMutable();
            videoTracks_.add(index, value);
        }

        private void addAllVideoTracks(
                Iterable<? extends VideoTrackQualityDTO> values) {
            ensureVideoTracksIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, videoTracks_);
        }

        private void clearVideoTracks() {
            // Clearing reassigns the shared empty list instead of emptying the current one. A list
            // obtained earlier from getVideoTracksList therefore keeps its elements.
            videoTracks_ = emptyProtobufList();
        }

        private void removeVideoTracks(int index) {
            ensureVideoTracksIsMutable();
            // Removing shifts every later track down by one, so an index held elsewhere for a
            // later track now points one element further on.
            videoTracks_.remove(index);
        }

        @Override
        public java.util.List<AudioTrackDTO> getAudioTracksList() {
            return audioTracks_;
        }

        public java.util.List<?extends AudioTrackDTOOrBuilder>
        getAudioTracksOrBuilderList() {
            return audioTracks_;
        }

        @Override
        public int getAudioTracksCount() {
            return audioTracks_.size();
        }

        @Override
        public AudioTrackDTO getAudioTracks(int index) {
            return audioTracks_.get(index);
        }

        public AudioTrackDTOOrBuilder getAudioTracksOrBuilder(
                int index) {
            return audioTracks_.get(index);
        }

        private void ensureAudioTracksIsMutable() {
            com.google.protobuf.Internal.ProtobufList<AudioTrackDTO> tmp = audioTracks_;
            if (!tmp.isModifiable()) {
                audioTracks_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setAudioTracks(
                int index, AudioTrackDTO value) {
            value.getClass();
            ensureAudioTracksIsMutable();
            audioTracks_.set(index, value);
        }

        private void addAudioTracks(AudioTrackDTO value) {
            value.getClass();
            ensureAudioTracksIsMutable();
            audioTracks_.add(value);
        }

        private void addAudioTracks(
                int index, AudioTrackDTO value) {
            value.getClass();
            ensureAudioTracksIsMutable();
            audioTracks_.add(index, value);
        }

        private void addAllAudioTracks(
                Iterable<? extends AudioTrackDTO> values) {
            ensureAudioTracksIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, audioTracks_);
        }

        private void clearAudioTracks() {
            audioTracks_ = emptyProtobufList();
        }

        private void removeAudioTracks(int index) {
            ensureAudioTracksIsMutable();
            audioTracks_.remove(index);
        }

        @Override
        public java.util.List<SubtitleTrackDTO> getSubtitleTracksList() {
            return subtitleTracks_;
        }

        public java.util.List<?extends SubtitleTrackDTOOrBuilder>
        getSubtitleTracksOrBuilderList() {
            return subtitleTracks_;
        }

        @Override
        public int getSubtitleTracksCount() {
            return subtitleTracks_.size();
        }

        @Override
        public SubtitleTrackDTO getSubtitleTracks(int index) {
            return subtitleTracks_.get(index);
        }

        public SubtitleTrackDTOOrBuilder getSubtitleTracksOrBuilder(
                int index) {
            return subtitleTracks_.get(index);
        }

        private void ensureSubtitleTracksIsMutable() {
            com.google.protobuf.Internal.ProtobufList<SubtitleTrackDTO> tmp = subtitleTracks_;
            if (!tmp.isModifiable()) {
                subtitleTracks_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setSubtitleTracks(
                int index, SubtitleTrackDTO value) {
            value.getClass();
            ensureSubtitleTracksIsMutable();
            subtitleTracks_.set(index, value);
        }

        private void addSubtitleTracks(SubtitleTrackDTO value) {
            value.getClass();
            ensureSubtitleTracksIsMutable();
            subtitleTracks_.add(value);
        }

        private void addSubtitleTracks(
                int index, SubtitleTrackDTO value) {
            value.getClass();
            ensureSubtitleTracksIsMutable();
            subtitleTracks_.add(index, value);
        }

        private void addAllSubtitleTracks(
                Iterable<? extends SubtitleTrackDTO> values) {
            ensureSubtitleTracksIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, subtitleTracks_);
        }

        private void clearSubtitleTracks() {
            subtitleTracks_ = emptyProtobufList();
        }

        private void removeSubtitleTracks(int index) {
            ensureSubtitleTracksIsMutable();
            subtitleTracks_.remove(index);
        }

        @Override
        public boolean hasSelectedVideoTrack() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public int getSelectedVideoTrack() {
            // Returns 0 when the field is unset, and 0 is also a usable index. Use
            // hasSelectedVideoTrack to tell the two cases apart.
            return selectedVideoTrack_;
        }

        private void setSelectedVideoTrack(int value) {
            bitField0_ |= 0x00000010;
            selectedVideoTrack_ = value;
        }

        private void clearSelectedVideoTrack() {
            bitField0_ = (bitField0_ & ~0x00000010);
            // The value is reset to 0 together with the bit, so the getter returns the same as for
            // a message where the field was never set.
            selectedVideoTrack_ = 0;
        }

        @Override
        public java.util.List<Integer>
        getSelectedAudioTracksList() {
            return selectedAudioTracks_;
        }

        @Override
        public int getSelectedAudioTracksCount() {
            return selectedAudioTracks_.size();
        }

        @Override
        public int getSelectedAudioTracks(int index) {
            // getInt reads the primitive without boxing. An index outside 0 to count minus 1
            // throws IndexOutOfBoundsException.
            return selectedAudioTracks_.getInt(index);
        }

        private void ensureSelectedAudioTracksIsMutable() {
            com.google.protobuf.Internal.IntList tmp = selectedAudioTracks_;
            if (!tmp.isModifiable()) {
                selectedAudioTracks_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setSelectedAudioTracks(
                int index, int value) {
            ensureSelectedAudioTracksIsMutable();
            // No check here ties the stored value to the size of audioTracks_. Any int is accepted
            // and may be repeated.
            selectedAudioTracks_.setInt(index, value);
        }

        private void addSelectedAudioTracks(int value) {
            ensureSelectedAudioTracksIsMutable();
            selectedAudioTracks_.addInt(value);
        }

        private void addAllSelectedAudioTracks(
                Iterable<? extends Integer> values) {
            ensureSelectedAudioTracksIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, selectedAudioTracks_);
        }

        private void clearSelectedAudioTracks() {
            selectedAudioTracks_ = emptyIntList();
        }

        @Override
        public java.util.List<Integer>
        getSelectedSubtitleTracksList() {
            return selectedSubtitleTracks_;
        }

        @Override
        public int getSelectedSubtitleTracksCount() {
            return selectedSubtitleTracks_.size();
        }

        @Override
        public int getSelectedSubtitleTracks(int index) {
            return selectedSubtitleTracks_.getInt(index);
        }

        private void ensureSelectedSubtitleTracksIsMutable() {
            com.google.protobuf.Internal.IntList tmp = selectedSubtitleTracks_;
            if (!tmp.isModifiable()) {
                selectedSubtitleTracks_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setSelectedSubtitleTracks(
                int index, int value) {
            ensureSelectedSubtitleTracksIsMutable();
            selectedSubtitleTracks_.setInt(index, value);
        }

        private void addSelectedSubtitleTracks(int value) {
            ensureSelectedSubtitleTracksIsMutable();
            selectedSubtitleTracks_.addInt(value);
        }

        private void addAllSelectedSubtitleTracks(
                Iterable<? extends Integer> values) {
            ensureSelectedSubtitleTracksIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, selectedSubtitleTracks_);
        }

        private void clearSelectedSubtitleTracks() {
            selectedSubtitleTracks_ = emptyIntList();
        }

        @Override
        public java.util.List<ChunkDTO> getChunksList() {
            return chunks_;
        }

        public java.util.List<?extends ChunkDTOOrBuilder>
        getChunksOrBuilderList() {
            return chunks_;
        }

        @Override
        public int getChunksCount() {
            return chunks_.size();
        }

        @Override
        public ChunkDTO getChunks(int index) {
            return chunks_.get(index);
        }

        public ChunkDTOOrBuilder getChunksOrBuilder(
                int index) {
            return chunks_.get(index);
        }

        private void ensureChunksIsMutable() {
            com.google.protobuf.Internal.ProtobufList<ChunkDTO> tmp = chunks_;
            if (!tmp.isModifiable()) {
                chunks_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setChunks(
                int index, ChunkDTO value) {
            value.getClass();
            ensureChunksIsMutable();
            chunks_.set(index, value);
        }

        private void addChunks(ChunkDTO value) {
            value.getClass();
            ensureChunksIsMutable();
            chunks_.add(value);
        }

        private void addChunks(
                int index, ChunkDTO value) {
            value.getClass();
            ensureChunksIsMutable();
            chunks_.add(index, value);
        }

        private void addAllChunks(
                Iterable<? extends ChunkDTO> values) {
            ensureChunksIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, chunks_);
        }

        private void clearChunks() {
            chunks_ = emptyProtobufList();
        }

        private void removeChunks(int index) {
            ensureChunksIsMutable();
            chunks_.remove(index);
        }

        @Override
        public boolean hasState() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        @Override
        public int getState() {
            // Returns 0 when unset, so hasState is the only way to tell an explicit 0 from no
            // value.
            return state_;
        }

        private void setState(int value) {
            bitField0_ |= 0x00000020;
            state_ = value;
        }

        private void clearState() {
            bitField0_ = (bitField0_ & ~0x00000020);
            state_ = 0;
        }

        @Override
        public boolean hasDrmConfiguration() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        @Override
        public DrmConfigurationDTO getDrmConfiguration() {
            // Never returns null. When the field was never set, the shared default instance is
            // returned, so callers should test hasDrmConfiguration rather than compare with null.
            return drmConfiguration_ == null ? DrmConfigurationDTO.getDefaultInstance() : drmConfiguration_;
        }

        private void setDrmConfiguration(DrmConfigurationDTO value) {
            // The null check runs before the assignment, so a null argument leaves
            // drmConfiguration_ and its presence bit unchanged. The bit is set last, after the
            // value is in place.
            value.getClass();
            drmConfiguration_ = value;
            bitField0_ |= 0x00000040;
        }

    }

}
