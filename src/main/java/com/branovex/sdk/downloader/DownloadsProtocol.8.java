package com.branovex.sdk.downloader;

public final class DownloadsProtocol {

  /**
   * Read-only view shared by a message and its builder. Each optional field pairs a has method
   * with a getter, because a getter alone cannot tell an unset field from one set to its default.
   */
  public interface TrackDownloadDTOOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasEnumIndex();
    int getEnumIndex();

    boolean hasOriginalCompositeIndex();
    int getOriginalCompositeIndex();

    boolean hasContentType();
    int getContentType();

    boolean hasBytesRead();
    long getBytesRead();

    boolean hasType();
    int getType();

    boolean hasSize();
    long getSize();

    boolean hasPositionUs();
    long getPositionUs();

    boolean hasCompleted();
    boolean getCompleted();

    boolean hasRemoveHdContent();
    boolean getRemoveHdContent();

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();
  }

  /**
   * Read-only view of a video track quality entry. Each optional field pairs a has method with a
   * getter, as in TrackDownloadDTOOrBuilder.
   */
  public interface VideoTrackQualityDTOOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasTrackIndex();
    int getTrackIndex();

    boolean hasOriginalTrackIndex();
    int getOriginalTrackIndex();

    boolean hasBitrate();
    int getBitrate();

    boolean hasWidth();
    int getWidth();

    boolean hasHeight();
    int getHeight();

    boolean hasFrameRate();
    float getFrameRate();

    boolean hasMimeType();
    java.lang.String getMimeType();
    /**
     * Raw bytes of the same field that getMimeType returns as a string.
     */
    com.google.protobuf.ByteString getMimeTypeBytes();

    boolean hasCodecs();
    java.lang.String getCodecs();
    /**
     * Raw bytes of the same field that getCodecs returns as a string.
     */
    com.google.protobuf.ByteString getCodecsBytes();

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();
  }

  /**
   * Describes a download configuration.
   */
  public static final class DownloadDTO extends
      com.google.protobuf.GeneratedMessageLite implements
      DownloadDTOOrBuilder {
    // presence bits of the optional fields
    private int bitField0_;
    private DrmConfigurationDTO drmConfiguration_;
    /**
     * Merges into an existing non-default value field by field, so fields unset in the argument
     * keep their old values. With no stored value, or only the shared default instance, the
     * argument is stored by reference instead. The default instance is compared by identity so
     * that it is never used as a merge target.
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeDrmConfiguration(DrmConfigurationDTO value) {
      // Acts as a null check: a null argument throws NullPointerException before any state
      // changes.
      value.getClass();
      if (drmConfiguration_ != null &&
          drmConfiguration_ != DrmConfigurationDTO.getDefaultInstance()) {
        // buildPartial skips the required-field check, so a partially filled merge result is still
        // stored.
        drmConfiguration_ = (DrmConfigurationDTO) ((DrmConfigurationDTO.Builder) DrmConfigurationDTO.newBuilder(drmConfiguration_).mergeFrom(value)).buildPartial();
      } else {
        drmConfiguration_ = value;
      }
      // Presence is set even when the merged value equals the default, so hasDrmConfiguration
      // reports true after any merge.
      bitField0_ |= 0x00000040;
    }
    /**
     * Dropping the reference makes the getter fall back to the default instance; the bit must be
     * cleared as well, or has would still report true.
     */
    private void clearDrmConfiguration() {  drmConfiguration_ = null;
      bitField0_ = (bitField0_ & ~0x00000040);
    }

    private DrmTodayConfigurationDTO drmTodayConfiguration_;
    /**
     * Bit 0x80 marks presence separately from the reference, because a stored message can equal
     * the default.
     */
    @java.lang.Override
    public boolean hasDrmTodayConfiguration() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    @java.lang.Override
    public DrmTodayConfigurationDTO getDrmTodayConfiguration() {
      // Never returns null: an unset field yields the shared default instance.
      return drmTodayConfiguration_ == null ? DrmTodayConfigurationDTO.getDefaultInstance() : drmTodayConfiguration_;
    }
    private void setDrmTodayConfiguration(DrmTodayConfigurationDTO value) {
      value.getClass();
      drmTodayConfiguration_ = value;
      bitField0_ |= 0x00000080;
      }
    /**
     * Same rule as mergeDrmConfiguration: merge into a real value, otherwise replace by reference.
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeDrmTodayConfiguration(DrmTodayConfigurationDTO value) {
      value.getClass();
      if (drmTodayConfiguration_ != null &&
          drmTodayConfiguration_ != DrmTodayConfigurationDTO.getDefaultInstance()) {
        drmTodayConfiguration_ = (DrmTodayConfigurationDTO) ((DrmTodayConfigurationDTO.Builder) DrmTodayConfigurationDTO.newBuilder(drmTodayConfiguration_).mergeFrom(value)).buildPartial();
      } else {
        drmTodayConfiguration_ = value;
      }
      bitField0_ |= 0x00000080;
    }
    private void clearDrmTodayConfiguration() {  drmTodayConfiguration_ = null;
      bitField0_ = (bitField0_ & ~0x00000080);
    }

    /**
     * The getter returns this value whether or not bit 0x100 is set, so hasContentType is the only
     * way to tell an explicit 0 from an unset field.
     */
    private int contentType_;
    @java.lang.Override
    public boolean hasContentType() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    @java.lang.Override
    public int getContentType() {
      return contentType_;
    }
    private void setContentType(int value) {
      // Setting and clearing only touch their own bit. For example, with content type and bytes
      // downloaded both set, bitField0_ is 0x100 | 0x200 = 0x300, and clearing content type leaves
      // 0x300 & ~0x100 = 0x200.
      bitField0_ |= 0x00000100;
      contentType_ = value;
    }
    /**
     * Resets the value to 0 as well, so a later read without a has check sees 0 rather than the
     * old value.
     */
    private void clearContentType() {
      bitField0_ = (bitField0_ & ~0x00000100);
      contentType_ = 0;
    }

    /**
     * Repeated fields have no presence bit; an empty list is their only unset state.
     */
    private com.google.protobuf.Internal.ProtobufList<TrackDownloadDTO> videoTrackDownloads_ =
        emptyProtobufList();
    @java.lang.Override
    public java.util.List<TrackDownloadDTO> getVideoTrackDownloadsList() {
      // Returns the backing list itself, not a copy.
      return videoTrackDownloads_;
    }
    public java.util.List<? extends TrackDownloadDTOOrBuilder>
        getVideoTrackDownloadsOrBuilderList() {
      return videoTrackDownloads_;
    }
    @java.lang.Override
    public int getVideoTrackDownloadsCount() {
      return videoTrackDownloads_.size();
    }
    @java.lang.Override
    public TrackDownloadDTO getVideoTrackDownloads(int index) {
      // Throws IndexOutOfBoundsException when index is outside 0 to count minus 1.
      return videoTrackDownloads_.get(index);
    }
    public TrackDownloadDTOOrBuilder getVideoTrackDownloadsOrBuilder(
        int index) {
      return videoTrackDownloads_.get(index);
    }
    /**
     * Copy-on-write: the initial empty list and lists carried over from another message are not
     * modifiable, so the first mutation swaps in a private mutable copy and the shared list is
     * left untouched.
     */
    private void ensureVideoTrackDownloadsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<TrackDownloadDTO> tmp = videoTrackDownloads_;
      if (!tmp.isModifiable()) {
        videoTrackDownloads_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setVideoTrackDownloads(
        int index, TrackDownloadDTO value) {
      value.getClass();
      ensureVideoTrackDownloadsIsMutable();
      videoTrackDownloads_.set(index, value);
    }
    private void addVideoTrackDownloads(TrackDownloadDTO value) {
      value.getClass();
      ensureVideoTrackDownloadsIsMutable();
      videoTrackDownloads_.add(value);
    }
    private void addVideoTrackDownloads(
        int index, TrackDownloadDTO value) {
      value.getClass();
      ensureVideoTrackDownloadsIsMutable();
      videoTrackDownloads_.add(index, value);
    }
    /**
     * Elements are not null-checked here; the library addAll handles the iterable.
     */
    private void addAllVideoTrackDownloads(
        java.lang.Iterable<? extends TrackDownloadDTO> values) {
      ensureVideoTrackDownloadsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, videoTrackDownloads_);
    }
    /**
     * Replaces the list instead of clearing it in place, so a list already returned by the getter
     * keeps its elements.
     */
    private void clearVideoTrackDownloads() {
      videoTrackDownloads_ = emptyProtobufList();
    }
    private void removeVideoTrackDownloads(int index) {
      ensureVideoTrackDownloadsIsMutable();
      videoTrackDownloads_.remove(index);
    }

    private com.google.protobuf.Internal.ProtobufList<TrackDownloadDTO> audioTrackDownloads_ =
        emptyProtobufList();
    @java.lang.Override
    public java.util.List<TrackDownloadDTO> getAudioTrackDownloadsList() {
      return audioTrackDownloads_;
    }
    public java.util.List<? extends TrackDownloadDTOOrBuilder>
        getAudioTrackDownloadsOrBuilderList() {
      return audioTrackDownloads_;
    }
    @java.lang.Override
    public int getAudioTrackDownloadsCount() {
      return audioTrackDownloads_.size();
    }
    @java.lang.Override
    public TrackDownloadDTO getAudioTrackDownloads(int index) {
      return audioTrackDownloads_.get(index);
    }
    public TrackDownloadDTOOrBuilder getAudioTrackDownloadsOrBuilder(
        int index) {
      return audioTrackDownloads_.get(index);
    }
    /**
     * Same copy-on-write rule as the video track list.
     */
    private void ensureAudioTrackDownloadsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<TrackDownloadDTO> tmp = audioTrackDownloads_;
      if (!tmp.isModifiable()) {
        audioTrackDownloads_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setAudioTrackDownloads(
        int index, TrackDownloadDTO value) {
      value.getClass();
      ensureAudioTrackDownloadsIsMutable();
      audioTrackDownloads_.set(index, value);
    }
    private void addAudioTrackDownloads(TrackDownloadDTO value) {
      value.getClass();
      ensureAudioTrackDownloadsIsMutable();
      audioTrackDownloads_.add(value);
    }
    private void addAudioTrackDownloads(
        int index, TrackDownloadDTO value) {
      value.getClass();
      ensureAudioTrackDownloadsIsMutable();
      audioTrackDownloads_.add(index, value);
    }
    private void addAllAudioTrackDownloads(
        java.lang.Iterable<? extends TrackDownloadDTO> values) {
      ensureAudioTrackDownloadsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, audioTrackDownloads_);
    }
    private void clearAudioTrackDownloads() {
      audioTrackDownloads_ = emptyProtobufList();
    }
    private void removeAudioTrackDownloads(int index) {
      ensureAudioTrackDownloadsIsMutable();
      audioTrackDownloads_.remove(index);
    }

    private com.google.protobuf.Internal.ProtobufList<TrackDownloadDTO> textTrackDownloads_ =
        emptyProtobufList();
    @java.lang.Override
    public java.util.List<TrackDownloadDTO> getTextTrackDownloadsList() {
      return textTrackDownloads_;
    }
    public java.util.List<? extends TrackDownloadDTOOrBuilder>
        getTextTrackDownloadsOrBuilderList() {
      return textTrackDownloads_;
    }
    @java.lang.Override
    public int getTextTrackDownloadsCount() {
      return textTrackDownloads_.size();
    }
    @java.lang.Override
    public TrackDownloadDTO getTextTrackDownloads(int index) {
      return textTrackDownloads_.get(index);
    }
    public TrackDownloadDTOOrBuilder getTextTrackDownloadsOrBuilder(
        int index) {
      return textTrackDownloads_.get(index);
    }
    /**
     * Same copy-on-write rule as the video track list.
     */
    private void ensureTextTrackDownloadsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<TrackDownloadDTO> tmp = textTrackDownloads_;
      if (!tmp.isModifiable()) {
        textTrackDownloads_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setTextTrackDownloads(
        int index, TrackDownloadDTO value) {
      value.getClass();
      ensureTextTrackDownloadsIsMutable();
      textTrackDownloads_.set(index, value);
    }
    private void addTextTrackDownloads(TrackDownloadDTO value) {
      value.getClass();
      ensureTextTrackDownloadsIsMutable();
      textTrackDownloads_.add(value);
    }
    private void addTextTrackDownloads(
        int index, TrackDownloadDTO value) {
      value.getClass();
      ensureTextTrackDownloadsIsMutable();
      textTrackDownloads_.add(index, value);
    }
    private void addAllTextTrackDownloads(
        java.lang.Iterable<? extends TrackDownloadDTO> values) {
      ensureTextTrackDownloadsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, textTrackDownloads_);
    }
    private void clearTextTrackDownloads() {
      textTrackDownloads_ = emptyProtobufList();
    }
    private void removeTextTrackDownloads(int index) {
      ensureTextTrackDownloadsIsMutable();
      textTrackDownloads_.remove(index);
    }

    /**
     * Bit 0x200 separates an explicit 0 from an unset value.
     */
    private long bytesDownloaded_;
    @java.lang.Override
    public boolean hasBytesDownloaded() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    @java.lang.Override
    public long getBytesDownloaded() {
      return bytesDownloaded_;
    }
    private void setBytesDownloaded(long value) {
      bitField0_ |= 0x00000200;
      bytesDownloaded_ = value;
    }
    private void clearBytesDownloaded() {
      bitField0_ = (bitField0_ & ~0x00000200);
      bytesDownloaded_ = 0L;
    }

    /**
     * Bit 0x400 separates an explicit false from an unset value.
     */
    private boolean mergeVideoTracks_;
    @java.lang.Override
    public boolean hasMergeVideoTracks() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    @java.lang.Override
    public boolean getMergeVideoTracks() {
      return mergeVideoTracks_;
    }
    private void setMergeVideoTracks(boolean value) {
      bitField0_ |= 0x00000400;
      mergeVideoTracks_ = value;
    }
    private void clearMergeVideoTracks() {
      bitField0_ = (bitField0_ & ~0x00000400);
      mergeVideoTracks_ = false;
    }

    /**
     * Map fields have no presence bit; an empty map means unset.
     */
    private com.google.protobuf.MapFieldLite<
        java.lang.String, java.lang.String> headers_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetHeaders() {
      return headers_;
    }
    /**
     * Copy-on-write as with the lists: the shared empty map is never mutated, and the first write
     * replaces it with a private mutable copy.
     */
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetMutableHeaders() {
      if (!headers_.isMutable()) {
        headers_ = headers_.mutableCopy();
      }
      return headers_;
    }
    @java.lang.Override

    public int getHeadersCount() {
      return internalGetHeaders().size();
    }
    @java.lang.Override

    public boolean containsHeaders(
        java.lang.String key) {
      // A null key throws NullPointerException rather than returning false.
      key.getClass();
      return internalGetHeaders().containsKey(key);
    }
    /**
     * Use {@link #getHeadersMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getHeaders() {
      return getHeadersMap();
    }
    @java.lang.Override

    public java.util.Map<java.lang.String, java.lang.String> getHeadersMap() {
      // Read-only view of the current map object; a later copy-on-write replaces the field, so
      // this view does not see writes made after that.
      return java.util.Collections.unmodifiableMap(
          internalGetHeaders());
    }
    @java.lang.Override

    public java.lang.String getHeadersOrDefault(
        java.lang.String key,
        java.lang.String defaultValue) {
      key.getClass();
      java.util.Map<java.lang.String, java.lang.String> map =
          internalGetHeaders();
      // defaultValue is returned only when the key is absent.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @java.lang.Override

    public java.lang.String getHeadersOrThrow(
        java.lang.String key) {
      key.getClass();
      java.util.Map<java.lang.String, java.lang.String> map =
          internalGetHeaders();
      // An absent key throws IllegalArgumentException with no message, never returning null.
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    private java.util.Map<java.lang.String, java.lang.String> getMutableHeadersMap() {
      return internalGetMutableHeaders();
    }

    private com.google.protobuf.MapFieldLite<
        java.lang.String, java.lang.String> queryParams_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetQueryParams() {
      return queryParams_;
    }
    /**
     * Same copy-on-write rule as internalGetMutableHeaders.
     */
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetMutableQueryParams() {
      if (!queryParams_.isMutable()) {
        queryParams_ = queryParams_.mutableCopy();
      }
      return queryParams_;
    }
    @java.lang.Override

    public int getQueryParamsCount() {
      return internalGetQueryParams().size();
    }
    @java.lang.Override

    public boolean containsQueryParams(
        java.lang.String key) {
      key.getClass();
      return internalGetQueryParams().containsKey(key);
    }
    /**
     * Use {@link #getQueryParamsMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getQueryParams() {
      return getQueryParamsMap();
    }
    @java.lang.Override

    public java.util.Map<java.lang.String, java.lang.String> getQueryParamsMap() {
      return java.util.Collections.unmodifiableMap(
          internalGetQueryParams());
    }
    @java.lang.Override

    public java.lang.String getQueryParamsOrDefault(
        java.lang.String key,
        java.lang.String defaultValue) {
      key.getClass();
      java.util.Map<java.lang.String, java.lang.String> map =
          internalGetQueryParams();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @java.lang.Override

    public java.lang.String getQueryParamsOrThrow(
        java.lang.String key) {
      key.getClass();
      java.util.Map<java.lang.String, java.lang.String> map =
          internalGetQueryParams();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    private java.util.Map<java.lang.String, java.lang.String> getMutableQueryParamsMap() {
      return internalGetMutableQueryParams();
    }

    /**
     * Holds VideoTrackQualityDTO entries, unlike the other track lists, which hold
     * TrackDownloadDTO.
     */
    private com.google.protobuf.Internal.ProtobufList<VideoTrackQualityDTO> trickPlayTracks_ =
        emptyProtobufList();
    @java.lang.Override
    public java.util.List<VideoTrackQualityDTO> getTrickPlayTracksList() {
      return trickPlayTracks_;
    }
    public java.util.List<? extends VideoTrackQualityDTOOrBuilder>
        getTrickPlayTracksOrBuilderList() {
      return trickPlayTracks_;
    }
    @java.lang.Override
    public int getTrickPlayTracksCount() {
      return trickPlayTracks_.size();
    }
    @java.lang.Override
    public VideoTrackQualityDTO getTrickPlayTracks(int index) {
      return trickPlayTracks_.get(index);
    }
    public VideoTrackQualityDTOOrBuilder getTrickPlayTracksOrBuilder(
        int index) {
      return trickPlayTracks_.get(index);
    }
    /**
     * Same copy-on-write rule as the other repeated fields.
     */
    private void ensureTrickPlayTracksIsMutable() {
      com.google.protobuf.Internal.ProtobufList<VideoTrackQualityDTO> tmp = trickPlayTracks_;
      if (!tmp.isModifiable()) {
        trickPlayTracks_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setTrickPlayTracks(
        int index, VideoTrackQualityDTO value) {
      value.getClass();
      ensureTrickPlayTracksIsMutable();
      trickPlayTracks_.set(index, value);
    }
    private void addTrickPlayTracks(VideoTrackQualityDTO value) {
      value.getClass();
      ensureTrickPlayTracksIsMutable();
      trickPlayTracks_.add(value);
    }
    private void addTrickPlayTracks(
        int index, VideoTrackQualityDTO value) {
      value.getClass();
      ensureTrickPlayTracksIsMutable();
      trickPlayTracks_.add(index, value);
    }
    private void addAllTrickPlayTracks(
        java.lang.Iterable<? extends VideoTrackQualityDTO> values) {
      ensureTrickPlayTracksIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, trickPlayTracks_);
    }
    private void clearTrickPlayTracks() {
      trickPlayTracks_ = emptyProtobufList();
    }
    private void removeTrickPlayTracks(int index) {
      ensureTrickPlayTracksIsMutable();
      trickPlayTracks_.remove(index);
    }

    /**
     * Bit 0x800 separates an explicit 0 from an unset value.
     */
    private int selectedTrickPlayTrack_;
    @java.lang.Override
    public boolean hasSelectedTrickPlayTrack() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    @java.lang.Override
    public int getSelectedTrickPlayTrack() {
      return selectedTrickPlayTrack_;
    }
    private void setSelectedTrickPlayTrack(int value) {
      bitField0_ |= 0x00000800;
      selectedTrickPlayTrack_ = value;
    }
    private void clearSelectedTrickPlayTrack() {
      bitField0_ = (bitField0_ & ~0x00000800);
      selectedTrickPlayTrack_ = 0;
    }

    private com.google.protobuf.Internal.ProtobufList<TrackDownloadDTO> trickPlayTrackDownloads_ =
        emptyProtobufList();
    @java.lang.Override
    public java.util.List<TrackDownloadDTO> getTrickPlayTrackDownloadsList() {
      return trickPlayTrackDownloads_;
    }
    public java.util.List<? extends TrackDownloadDTOOrBuilder>
        getTrickPlayTrackDownloadsOrBuilderList() {
      return trickPlayTrackDownloads_;
    }
    @java.lang.Override
    public int getTrickPlayTrackDownloadsCount() {
      return trickPlayTrackDownloads_.size();
    }
    @java.lang.Override
    public TrackDownloadDTO getTrickPlayTrackDownloads(int index) {
      return trickPlayTrackDownloads_.get(index);
    }
    public TrackDownloadDTOOrBuilder getTrickPlayTrackDownloadsOrBuilder(
        int index) {
      return trickPlayTrackDownloads_.get(index);
    }
    /**
     * Same copy-on-write rule as the other repeated fields.
     */
    private void ensureTrickPlayTrackDownloadsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<TrackDownloadDTO> tmp = trickPlayTrackDownloads_;
      if (!tmp.isModifiable()) {
        trickPlayTrackDownloads_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setTrickPlayTrackDownloads(
        int index, TrackDownloadDTO value) {
      // A null element throws NullPointerException before the list is copied or changed.
      value.getClass();
      ensureTrickPlayTrackDownloadsIsMutable();
      trickPlayTrackDownloads_.set(index, value);
    }
  }
}
