package com.branovex.sdk.downloader;

public final class DownloadsProtocol {
  public  static final class DownloadDTO extends
      com.google.protobuf.GeneratedMessageLite<
          DownloadDTO, DownloadDTO.Builder> implements
      DownloadDTOOrBuilder {

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          DownloadDTO, Builder> implements
        DownloadDTOOrBuilder {

      @java.lang.Override
      public java.util.Map<java.lang.String, java.lang.String> getQueryParamsMap() {
        return java.util.Collections.unmodifiableMap(
            ((DownloadDTO) instance).getQueryParamsMap());
      }
      @java.lang.Override
      public java.lang.String getQueryParamsOrDefault(
          java.lang.String key,
          java.lang.String defaultValue) {
        key.getClass();
        java.util.Map<java.lang.String, java.lang.String> map =
            ((DownloadDTO) instance).getQueryParamsMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      @java.lang.Override
      public java.lang.String getQueryParamsOrThrow(
          java.lang.String key) {
        key.getClass();
        java.util.Map<java.lang.String, java.lang.String> map =
            ((DownloadDTO) instance).getQueryParamsMap();
        if (!map.containsKey(key)) {
          throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
      }


      public Builder putQueryParams(
          java.lang.String key,
          java.lang.String value) {
        key.getClass();
        value.getClass();
        copyOnWrite();
        ((DownloadDTO) instance).getMutableQueryParamsMap().put(key, value);
        return this;
      }
      public Builder putAllQueryParams(
          java.util.Map<java.lang.String, java.lang.String> values) {
        copyOnWrite();
        ((DownloadDTO) instance).getMutableQueryParamsMap().putAll(values);
        return this;
      }



      @java.lang.Override
      public java.util.List<VideoTrackQualityDTO> getTrickPlayTracksList() {
        return java.util.Collections.unmodifiableList(
            ((DownloadDTO) instance).getTrickPlayTracksList());
      }
      @java.lang.Override
      public int getTrickPlayTracksCount() {
        return ((DownloadDTO) instance).getTrickPlayTracksCount();
      }
      @java.lang.Override
      public VideoTrackQualityDTO getTrickPlayTracks(int index) {
        return ((DownloadDTO) instance).getTrickPlayTracks(index);
      }
      public Builder setTrickPlayTracks(
          int index, VideoTrackQualityDTO value) {
        copyOnWrite();
        ((DownloadDTO) instance).setTrickPlayTracks(index, value);
        return this;
      }
      public Builder setTrickPlayTracks(
          int index, VideoTrackQualityDTO.Builder builderForValue) {
        copyOnWrite();
        ((DownloadDTO) instance).setTrickPlayTracks(index,
            builderForValue.build());
        return this;
      }
      public Builder addTrickPlayTracks(VideoTrackQualityDTO value) {
        copyOnWrite();
        ((DownloadDTO) instance).addTrickPlayTracks(value);
        return this;
      }
      public Builder addTrickPlayTracks(
          int index, VideoTrackQualityDTO value) {
        copyOnWrite();
        ((DownloadDTO) instance).addTrickPlayTracks(index, value);
        return this;
      }
      public Builder addTrickPlayTracks(
          VideoTrackQualityDTO.Builder builderForValue) {
        copyOnWrite();
        ((DownloadDTO) instance).addTrickPlayTracks(builderForValue.build());
        return this;
      }
      public Builder addTrickPlayTracks(
          int index, VideoTrackQualityDTO.Builder builderForValue) {
        copyOnWrite();
        ((DownloadDTO) instance).addTrickPlayTracks(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllTrickPlayTracks(
          java.lang.Iterable<? extends VideoTrackQualityDTO> values) {
        copyOnWrite();
        ((DownloadDTO) instance).addAllTrickPlayTracks(values);
        return this;
      }
      public Builder clearTrickPlayTracks() {
        copyOnWrite();
        ((DownloadDTO) instance).clearTrickPlayTracks();
        return this;
      }
      public Builder removeTrickPlayTracks(int index) {
        copyOnWrite();
        ((DownloadDTO) instance).removeTrickPlayTracks(index);
        return this;
      }

      @java.lang.Override
      public boolean hasSelectedTrickPlayTrack() {
        return ((DownloadDTO) instance).hasSelectedTrickPlayTrack();
      }
      @java.lang.Override
      public int getSelectedTrickPlayTrack() {
        return ((DownloadDTO) instance).getSelectedTrickPlayTrack();
      }
      public Builder setSelectedTrickPlayTrack(int value) {
        copyOnWrite();
        ((DownloadDTO) instance).setSelectedTrickPlayTrack(value);
        return this;
      }
      public Builder clearSelectedTrickPlayTrack() {
        copyOnWrite();
        ((DownloadDTO) instance).clearSelectedTrickPlayTrack();
        return this;
      }

      @java.lang.Override
      public java.util.List<TrackDownloadDTO> getTrickPlayTrackDownloadsList() {
        return java.util.Collections.unmodifiableList(
            ((DownloadDTO) instance).getTrickPlayTrackDownloadsList());
      }
      @java.lang.Override
      public int getTrickPlayTrackDownloadsCount() {
        return ((DownloadDTO) instance).getTrickPlayTrackDownloadsCount();
      }
      @java.lang.Override
      public TrackDownloadDTO getTrickPlayTrackDownloads(int index) {
        return ((DownloadDTO) instance).getTrickPlayTrackDownloads(index);
      }
      public Builder setTrickPlayTrackDownloads(
          int index, TrackDownloadDTO value) {
        copyOnWrite();
        ((DownloadDTO) instance).setTrickPlayTrackDownloads(index, value);
        return this;
      }
      public Builder setTrickPlayTrackDownloads(
          int index, TrackDownloadDTO.Builder builderForValue) {
        copyOnWrite();
        ((DownloadDTO) instance).setTrickPlayTrackDownloads(index,
            builderForValue.build());
        return this;
      }
      public Builder addTrickPlayTrackDownloads(TrackDownloadDTO value) {
        copyOnWrite();
        ((DownloadDTO) instance).addTrickPlayTrackDownloads(value);
        return this;
      }
      public Builder addTrickPlayTrackDownloads(
          int index, TrackDownloadDTO value) {
        copyOnWrite();
        ((DownloadDTO) instance).addTrickPlayTrackDownloads(index, value);
        return this;
      }
      public Builder addTrickPlayTrackDownloads(
          TrackDownloadDTO.Builder builderForValue) {
        copyOnWrite();
        ((DownloadDTO) instance).addTrickPlayTrackDownloads(builderForValue.build());
        return this;
      }
      public Builder addTrickPlayTrackDownloads(
          int index, TrackDownloadDTO.Builder builderForValue) {
        copyOnWrite();
        ((DownloadDTO) instance).addTrickPlayTrackDownloads(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllTrickPlayTrackDownloads(
          java.lang.Iterable<? extends TrackDownloadDTO> values) {
        copyOnWrite();
        ((DownloadDTO) instance).addAllTrickPlayTrackDownloads(values);
        return this;
      }
      public Builder clearTrickPlayTrackDownloads() {
        copyOnWrite();
        ((DownloadDTO) instance).clearTrickPlayTrackDownloads();
        return this;
      }
      public Builder removeTrickPlayTrackDownloads(int index) {
        copyOnWrite();
        ((DownloadDTO) instance).removeTrickPlayTrackDownloads(index);
        return this;
      }
    }

    public static final class HeadersDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          java.lang.String, java.lang.String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .<java.lang.String, java.lang.String>newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");

      private HeadersDefaultEntryHolder() {}
    }

    public static final class QueryParamsDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          java.lang.String, java.lang.String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .<java.lang.String, java.lang.String>newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");

      private QueryParamsDefaultEntryHolder() {}
    }
  }

  public interface DownloadDTOOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean containsHeaders(java.lang.String key);

    boolean containsQueryParams(java.lang.String key);

    TrackDownloadDTO getAudioTrackDownloads(int index);

    int getAudioTrackDownloadsCount();

    java.util.List<TrackDownloadDTO> getAudioTrackDownloadsList();

    AudioTrackDTO getAudioTracks(int index);

    int getAudioTracksCount();

    java.util.List<AudioTrackDTO> getAudioTracksList();

    long getBytesDownloaded();

    ChunkDTO getChunks(int index);

    int getChunksCount();

    java.util.List<ChunkDTO> getChunksList();

    int getContentType();

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    DrmConfigurationDTO getDrmConfiguration();

    DrmTodayConfigurationDTO getDrmTodayConfiguration();

    @java.lang.Deprecated
    java.util.Map<java.lang.String, java.lang.String> getHeaders();

    int getHeadersCount();

    java.util.Map<java.lang.String, java.lang.String> getHeadersMap();

    java.lang.String getHeadersOrDefault(java.lang.String key, java.lang.String defaultValue);

    java.lang.String getHeadersOrThrow(java.lang.String key);

    java.lang.String getId();

    com.google.protobuf.ByteString getIdBytes();

    java.lang.String getLocalBaseFolder();

    com.google.protobuf.ByteString getLocalBaseFolderBytes();

    java.lang.String getLocalManifestUrl();

    com.google.protobuf.ByteString getLocalManifestUrlBytes();

    boolean getMergeVideoTracks();

    @java.lang.Deprecated
    java.util.Map<java.lang.String, java.lang.String> getQueryParams();

    int getQueryParamsCount();

    java.util.Map<java.lang.String, java.lang.String> getQueryParamsMap();

    java.lang.String getQueryParamsOrDefault(java.lang.String key, java.lang.String defaultValue);

    java.lang.String getQueryParamsOrThrow(java.lang.String key);

    java.lang.String getRemoteUrl();

    com.google.protobuf.ByteString getRemoteUrlBytes();

    int getSelectedAudioTracks(int index);

    int getSelectedAudioTracksCount();

    java.util.List<java.lang.Integer> getSelectedAudioTracksList();

    int getSelectedSubtitleTracks(int index);

    int getSelectedSubtitleTracksCount();

    java.util.List<java.lang.Integer> getSelectedSubtitleTracksList();

    int getSelectedTrickPlayTrack();

    int getSelectedVideoTrack();

    int getState();

    SubtitleTrackDTO getSubtitleTracks(int index);

    int getSubtitleTracksCount();

    java.util.List<SubtitleTrackDTO> getSubtitleTracksList();

    TrackDownloadDTO getTextTrackDownloads(int index);

    int getTextTrackDownloadsCount();

    java.util.List<TrackDownloadDTO> getTextTrackDownloadsList();

    TrackDownloadDTO getTrickPlayTrackDownloads(int index);

    int getTrickPlayTrackDownloadsCount();

    java.util.List<TrackDownloadDTO> getTrickPlayTrackDownloadsList();

    VideoTrackQualityDTO getTrickPlayTracks(int index);

    int getTrickPlayTracksCount();

    java.util.List<VideoTrackQualityDTO> getTrickPlayTracksList();

    TrackDownloadDTO getVideoTrackDownloads(int index);

    int getVideoTrackDownloadsCount();

    java.util.List<TrackDownloadDTO> getVideoTrackDownloadsList();

    VideoTrackQualityDTO getVideoTracks(int index);

    int getVideoTracksCount();

    java.util.List<VideoTrackQualityDTO> getVideoTracksList();

    boolean hasBytesDownloaded();

    boolean hasContentType();

    boolean hasDrmConfiguration();

    boolean hasDrmTodayConfiguration();

    boolean hasId();

    boolean hasLocalBaseFolder();

    boolean hasLocalManifestUrl();

    boolean hasMergeVideoTracks();

    boolean hasRemoteUrl();

    boolean hasSelectedTrickPlayTrack();

    boolean hasSelectedVideoTrack();

    boolean hasState();

    @java.lang.Override
    boolean isInitialized();
  }
  public  static final class StorageDTO extends
      com.google.protobuf.GeneratedMessageLite<
          StorageDTO, StorageDTO.Builder> implements
      StorageDTOOrBuilder {
    private StorageDTO() {
      ids_ = emptyProtobufList();
    }
    public static final int IDS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> ids_;
    /**
     * <code>repeated string ids = 1;</code>
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getIdsList() {
      return ids_;
    }
    /**
     * <code>repeated string ids = 1;</code>
     */
    @java.lang.Override
    public int getIdsCount() {
      return ids_.size();
    }
    /**
     * <code>repeated string ids = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getIds(int index) {
      return ids_.get(index);
    }
    /**
     * <code>repeated string ids = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          ids_.get(index));
    }
    private void ensureIdsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = ids_;
      if (!tmp.isModifiable()) {
        ids_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setIds(
        int index, java.lang.String value) {
      value.getClass();
  ensureIdsIsMutable();
      ids_.set(index, value);
    }
    private void addIds(
        java.lang.String value) {
      value.getClass();
  ensureIdsIsMutable();
      ids_.add(value);
    }
    private void addAllIds(
        java.lang.Iterable<java.lang.String> values) {
      ensureIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, ids_);
    }
    private void clearIds() {
      ids_ = emptyProtobufList();
    }
    private void addIdsBytes(
        com.google.protobuf.ByteString value) {
      ensureIdsIsMutable();
      ids_.add(value.toStringUtf8());
    }

    public static StorageDTO parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StorageDTO parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StorageDTO parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StorageDTO parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StorageDTO parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StorageDTO parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StorageDTO parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static StorageDTO parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StorageDTO parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static StorageDTO parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StorageDTO parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static StorageDTO parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(StorageDTO prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          StorageDTO, Builder> implements
        StorageDTOOrBuilder {
      // Construct using com.branovex.sdk.downloader.DownloadsProtocol.StorageDTO.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated string ids = 1;</code>
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getIdsList() {
        return java.util.Collections.unmodifiableList(
            ((StorageDTO) instance).getIdsList());
      }
      /**
       * <code>repeated string ids = 1;</code>
       */
      @java.lang.Override
      public int getIdsCount() {
        return ((StorageDTO) instance).getIdsCount();
      }/**
       * <code>repeated string ids = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getIds(int index) {
        return ((StorageDTO) instance).getIds(index);
      }
      /**
       * <code>repeated string ids = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdsBytes(int index) {
        return ((StorageDTO) instance).getIdsBytes(index);
      }
      /**
       * <code>repeated string ids = 1;</code>
       */
      public Builder setIds(
          int index, java.lang.String value) {
        copyOnWrite();
        ((StorageDTO) instance).setIds(index, value);
        return this;
      }
      /**
       * <code>repeated string ids = 1;</code>
       */
      public Builder addIds(
          java.lang.String value) {
        copyOnWrite();
        ((StorageDTO) instance).addIds(value);
        return this;
      }
      /**
       * <code>repeated string ids = 1;</code>
       */
      public Builder addAllIds(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        ((StorageDTO) instance).addAllIds(values);
        return this;
      }
      /**
       * <code>repeated string ids = 1;</code>
       */
      public Builder clearIds() {
        copyOnWrite();
        ((StorageDTO) instance).clearIds();
        return this;
      }
      /**
       * <code>repeated string ids = 1;</code>
       */
      public Builder addIdsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((StorageDTO) instance).addIdsBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new StorageDTO();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "ids_",
            };
            java.lang.String info =
                "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<StorageDTO> parser = PARSER;
          if (parser == null) {
            synchronized (StorageDTO.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<StorageDTO>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final StorageDTO DEFAULT_INSTANCE;
    static {
      StorageDTO defaultInstance = new StorageDTO();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          StorageDTO.class, defaultInstance);
    }

    public static StorageDTO getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StorageDTO> PARSER;

    public static com.google.protobuf.Parser<StorageDTO> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface StorageDTOOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>repeated string ids = 1;</code>
     */
    java.lang.String getIds(int index);
    /**
     * <code>repeated string ids = 1;</code>
     */
    com.google.protobuf.ByteString
        getIdsBytes(int index);
    /**
     * <code>repeated string ids = 1;</code>
     */
    int getIdsCount();
    /**
     * <code>repeated string ids = 1;</code>
     */
    java.util.List<java.lang.String>
        getIdsList();

    @java.lang.Override
    boolean isInitialized();
  }
}
