package com.branovex.sdk.downloader;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class DownloadsProtocol {

public  static final class SubtitleTrackDTO extends
    com.google.protobuf.GeneratedMessageLite<
        SubtitleTrackDTO, SubtitleTrackDTO.Builder> implements
    SubtitleTrackDTOOrBuilder {
  private SubtitleTrackDTO() {
    language_ = "";
    mimeType_ = "";
    name_ = "";
    id_ = "";
    url_ = "";
  }
  private int bitField0_;
  // 2 = not yet computed; trackIndex is a required field
  private byte memoizedIsInitialized = 2;
  public static final int TRACKINDEX_FIELD_NUMBER = 1;
  private int trackIndex_;
  /**
   * <code>required int32 trackIndex = 1;</code>
   * @return Whether the trackIndex field is set.
   */
  @java.lang.Override
  public boolean hasTrackIndex() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>required int32 trackIndex = 1;</code>
   * @return The trackIndex.
   */
  @java.lang.Override
  public int getTrackIndex() {
    return trackIndex_;
  }
  /**
   * <code>required int32 trackIndex = 1;</code>
   * @param value The trackIndex to set.
   */
  private void setTrackIndex(int value) {
    bitField0_ |= 0x00000001;
    trackIndex_ = value;
  }
  private void clearTrackIndex() {
    bitField0_ = (bitField0_ & ~0x00000001);
    trackIndex_ = 0;
  }

  public static final int LANGUAGE_FIELD_NUMBER = 2;
  private String language_;
  /**
   * <code>optional string language = 2;</code>
   * @return Whether the language field is set.
   */
  @java.lang.Override
  public boolean hasLanguage() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string language = 2;</code>
   * @return The language.
   */
  @java.lang.Override
  public String getLanguage() {
    return language_;
  }
  /**
   * <code>optional string language = 2;</code>
   * @return The bytes for language.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLanguageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(language_);
  }
  /**
   * <code>optional string language = 2;</code>
   * @param value The language to set.
   */
  private void setLanguage(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000002;
    language_ = value;
  }
  /**
   * <code>optional string language = 2;</code>
   */
  private void clearLanguage() {
    bitField0_ = (bitField0_ & ~0x00000002);
    language_ = getDefaultInstance().getLanguage();
  }
  /**
   * <code>optional string language = 2;</code>
   * @param value The bytes for language to set.
   */
  private void setLanguageBytes(
      com.google.protobuf.ByteString value) {
    language_ = value.toStringUtf8();
    bitField0_ |= 0x00000002;
  }

  public static final int MIMETYPE_FIELD_NUMBER = 3;
  private String mimeType_;
  /**
   * <code>optional string mimeType = 3;</code>
   * @return Whether the mimeType field is set.
   */
  @java.lang.Override
  public boolean hasMimeType() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional string mimeType = 3;</code>
   * @return The mimeType.
   */
  @java.lang.Override
  public String getMimeType() {
    return mimeType_;
  }
  /**
   * <code>optional string mimeType = 3;</code>
   * @return The bytes for mimeType.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMimeTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(mimeType_);
  }
  /**
   * <code>optional string mimeType = 3;</code>
   * @param value The mimeType to set.
   */
  private void setMimeType(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000004;
    mimeType_ = value;
  }
  /**
   * <code>optional string mimeType = 3;</code>
   */
  private void clearMimeType() {
    bitField0_ = (bitField0_ & ~0x00000004);
    mimeType_ = getDefaultInstance().getMimeType();
  }
  /**
   * <code>optional string mimeType = 3;</code>
   * @param value The bytes for mimeType to set.
   */
  private void setMimeTypeBytes(
      com.google.protobuf.ByteString value) {
    mimeType_ = value.toStringUtf8();
    bitField0_ |= 0x00000004;
  }

  public static final int NAME_FIELD_NUMBER = 4;
  private String name_;
  /**
   * <code>optional string name = 4;</code>
   * @return Whether the name field is set.
   */
  @java.lang.Override
  public boolean hasName() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional string name = 4;</code>
   * @return The name.
   */
  @java.lang.Override
  public String getName() {
    return name_;
  }
  /**
   * <code>optional string name = 4;</code>
   * @return The bytes for name.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>optional string name = 4;</code>
   * @param value The name to set.
   */
  private void setName(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000008;
    name_ = value;
  }
  /**
   * <code>optional string name = 4;</code>
   */
  private void clearName() {
    bitField0_ = (bitField0_ & ~0x00000008);
    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>optional string name = 4;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    name_ = value.toStringUtf8();
    bitField0_ |= 0x00000008;
  }

  public static final int ID_FIELD_NUMBER = 5;
  private String id_;
  /**
   * <code>optional string id = 5;</code>
   * @return Whether the id field is set.
   */
  @java.lang.Override
  public boolean hasId() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional string id = 5;</code>
   * @return The id.
   */
  @java.lang.Override
  public String getId() {
    return id_;
  }
  /**
   * <code>optional string id = 5;</code>
   * @return The bytes for id.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(id_);
  }
  /**
   * <code>optional string id = 5;</code>
   * @param value The id to set.
   */
  private void setId(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000010;
    id_ = value;
  }
  /**
   * <code>optional string id = 5;</code>
   */
  private void clearId() {
    bitField0_ = (bitField0_ & ~0x00000010);
    id_ = getDefaultInstance().getId();
  }
  /**
   * <code>optional string id = 5;</code>
   * @param value The bytes for id to set.
   */
  private void setIdBytes(
      com.google.protobuf.ByteString value) {
    id_ = value.toStringUtf8();
    bitField0_ |= 0x00000010;
  }

  public static final int URL_FIELD_NUMBER = 6;
  private String url_;
  /**
   * <code>optional string url = 6;</code>
   * @return Whether the url field is set.
   */
  @java.lang.Override
  public boolean hasUrl() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>optional string url = 6;</code>
   * @return The url.
   */
  @java.lang.Override
  public String getUrl() {
    return url_;
  }
  /**
   * <code>optional string url = 6;</code>
   * @return The bytes for url.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(url_);
  }
  /**
   * <code>optional string url = 6;</code>
   * @param value The url to set.
   */
  private void setUrl(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000020;
    url_ = value;
  }
  /**
   * <code>optional string url = 6;</code>
   */
  private void clearUrl() {
    bitField0_ = (bitField0_ & ~0x00000020);
    url_ = getDefaultInstance().getUrl();
  }
  /**
   * <code>optional string url = 6;</code>
   * @param value The bytes for url to set.
   */
  private void setUrlBytes(
      com.google.protobuf.ByteString value) {
    url_ = value.toStringUtf8();
    bitField0_ |= 0x00000020;
  }

  public static final int ORIGINALCOMPOSITEINDEX_FIELD_NUMBER = 7;
  private int originalCompositeIndex_;
  /**
   * <code>optional int32 originalCompositeIndex = 7;</code>
   * @return Whether the originalCompositeIndex field is set.
   */
  @java.lang.Override
  public boolean hasOriginalCompositeIndex() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * <code>optional int32 originalCompositeIndex = 7;</code>
   * @return The originalCompositeIndex.
   */
  @java.lang.Override
  public int getOriginalCompositeIndex() {
    return originalCompositeIndex_;
  }
  /**
   * <code>optional int32 originalCompositeIndex = 7;</code>
   * @param value The originalCompositeIndex to set.
   */
  private void setOriginalCompositeIndex(int value) {
    bitField0_ |= 0x00000040;
    originalCompositeIndex_ = value;
  }
  private void clearOriginalCompositeIndex() {
    bitField0_ = (bitField0_ & ~0x00000040);
    originalCompositeIndex_ = 0;
  }

  public static SubtitleTrackDTO parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SubtitleTrackDTO parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SubtitleTrackDTO parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SubtitleTrackDTO parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SubtitleTrackDTO parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SubtitleTrackDTO parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SubtitleTrackDTO parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SubtitleTrackDTO parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SubtitleTrackDTO parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SubtitleTrackDTO parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SubtitleTrackDTO parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SubtitleTrackDTO parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SubtitleTrackDTO prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        SubtitleTrackDTO, Builder> implements
      SubtitleTrackDTOOrBuilder {
    // Construct using com.branovex.sdk.downloader.DownloadsProtocol.SubtitleTrackDTO.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>required int32 trackIndex = 1;</code>
     * @return Whether the trackIndex field is set.
     */
    @java.lang.Override
    public boolean hasTrackIndex() {
      return instance.hasTrackIndex();
    }
    /**
     * <code>required int32 trackIndex = 1;</code>
     * @return The trackIndex.
     */
    @java.lang.Override
    public int getTrackIndex() {
      return instance.getTrackIndex();
    }
    /**
     * <code>required int32 trackIndex = 1;</code>
     * @param value The trackIndex to set.
     * @return This builder for chaining.
     */
    public Builder setTrackIndex(int value) {
      copyOnWrite();
      instance.setTrackIndex(value);
      return this;
    }
    /**
     * <code>required int32 trackIndex = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTrackIndex() {
      copyOnWrite();
      instance.clearTrackIndex();
      return this;
    }

    /**
     * <code>optional string language = 2;</code>
     * @return Whether the language field is set.
     */
    @java.lang.Override
    public boolean hasLanguage() {
      return instance.hasLanguage();
    }
    /**
     * <code>optional string language = 2;</code>
     * @return The language.
     */
    @java.lang.Override
    public String getLanguage() {
      return instance.getLanguage();
    }
    /**
     * <code>optional string language = 2;</code>
     * @return The bytes for language.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      return instance.getLanguageBytes();
    }
    /**
     * <code>optional string language = 2;</code>
     * @param value The language to set.
     * @return This builder for chaining.
     */
    public Builder setLanguage(
        String value) {
      copyOnWrite();
      instance.setLanguage(value);
      return this;
    }
    /**
     * <code>optional string language = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearLanguage() {
      copyOnWrite();
      instance.clearLanguage();
      return this;
    }
    /**
     * <code>optional string language = 2;</code>
     * @param value The bytes for language to set.
     * @return This builder for chaining.
     */
    public Builder setLanguageBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLanguageBytes(value);
      return this;
    }

    /**
     * <code>optional string mimeType = 3;</code>
     * @return Whether the mimeType field is set.
     */
    @java.lang.Override
    public boolean hasMimeType() {
      return instance.hasMimeType();
    }
    /**
     * <code>optional string mimeType = 3;</code>
     * @return The mimeType.
     */
    @java.lang.Override
    public String getMimeType() {
      return instance.getMimeType();
    }
    /**
     * <code>optional string mimeType = 3;</code>
     * @return The bytes for mimeType.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMimeTypeBytes() {
      return instance.getMimeTypeBytes();
    }
    /**
     * <code>optional string mimeType = 3;</code>
     * @param value The mimeType to set.
     * @return This builder for chaining.
     */
    public Builder setMimeType(
        String value) {
      copyOnWrite();
      instance.setMimeType(value);
      return this;
    }
    /**
     * <code>optional string mimeType = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearMimeType() {
      copyOnWrite();
      instance.clearMimeType();
      return this;
    }
    /**
     * <code>optional string mimeType = 3;</code>
     * @param value The bytes for mimeType to set.
     * @return This builder for chaining.
     */
    public Builder setMimeTypeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMimeTypeBytes(value);
      return this;
    }

    /**
     * <code>optional string name = 4;</code>
     * @return Whether the name field is set.
     */
    @java.lang.Override
    public boolean hasName() {
      return instance.hasName();
    }
    /**
     * <code>optional string name = 4;</code>
     * @return The name.
     */
    @java.lang.Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <code>optional string name = 4;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <code>optional string name = 4;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>optional string name = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>optional string name = 4;</code>
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public Builder setNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <code>optional string id = 5;</code>
     * @return Whether the id field is set.
     */
    @java.lang.Override
    public boolean hasId() {
      return instance.hasId();
    }
    /**
     * <code>optional string id = 5;</code>
     * @return The id.
     */
    @java.lang.Override
    public String getId() {
      return instance.getId();
    }
    /**
     * <code>optional string id = 5;</code>
     * @return The bytes for id.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * <code>optional string id = 5;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <code>optional string id = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <code>optional string id = 5;</code>
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    /**
     * <code>optional string url = 6;</code>
     * @return Whether the url field is set.
     */
    @java.lang.Override
    public boolean hasUrl() {
      return instance.hasUrl();
    }
    /**
     * <code>optional string url = 6;</code>
     * @return The url.
     */
    @java.lang.Override
    public String getUrl() {
      return instance.getUrl();
    }
    /**
     * <code>optional string url = 6;</code>
     * @return The bytes for url.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return instance.getUrlBytes();
    }
    /**
     * <code>optional string url = 6;</code>
     * @param value The url to set.
     * @return This builder for chaining.
     */
    public Builder setUrl(
        String value) {
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }
    /**
     * <code>optional string url = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    /**
     * <code>optional string url = 6;</code>
     * @param value The bytes for url to set.
     * @return This builder for chaining.
     */
    public Builder setUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
      return this;
    }

    /**
     * <code>optional int32 originalCompositeIndex = 7;</code>
     * @return Whether the originalCompositeIndex field is set.
     */
    @java.lang.Override
    public boolean hasOriginalCompositeIndex() {
      return instance.hasOriginalCompositeIndex();
    }
    /**
     * <code>optional int32 originalCompositeIndex = 7;</code>
     * @return The originalCompositeIndex.
     */
    @java.lang.Override
    public int getOriginalCompositeIndex() {
      return instance.getOriginalCompositeIndex();
    }
    /**
     * <code>optional int32 originalCompositeIndex = 7;</code>
     * @param value The originalCompositeIndex to set.
     * @return This builder for chaining.
     */
    public Builder setOriginalCompositeIndex(int value) {
      copyOnWrite();
      instance.setOriginalCompositeIndex(value);
      return this;
    }
    /**
     * <code>optional int32 originalCompositeIndex = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearOriginalCompositeIndex() {
      copyOnWrite();
      instance.clearOriginalCompositeIndex();
      return this;
    }

  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SubtitleTrackDTO();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "trackIndex_",
            "language_",
            "mimeType_",
            "name_",
            "id_",
            "url_",
            "originalCompositeIndex_",
          };
          String info =
              "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0001\u0001\u1504\u0000" +
              "\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1008" +
              "\u0005\u0007\u1004\u0006";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SubtitleTrackDTO> parser = PARSER;
        if (parser == null) {
          synchronized (SubtitleTrackDTO.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SubtitleTrackDTO>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return memoizedIsInitialized;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SubtitleTrackDTO DEFAULT_INSTANCE;
  static {
    SubtitleTrackDTO defaultInstance =
        new SubtitleTrackDTO();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        SubtitleTrackDTO.class, defaultInstance);
  }

  public static SubtitleTrackDTO getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SubtitleTrackDTO> PARSER;

  public static com.google.protobuf.Parser<SubtitleTrackDTO> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

  public interface SubtitleTrackDTOOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    @java.lang.Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>required int32 trackIndex = 1;</code>
     * @return Whether the trackIndex field is set.
     */
    boolean hasTrackIndex();
    /**
     * <code>required int32 trackIndex = 1;</code>
     * @return The trackIndex.
     */
    int getTrackIndex();

    /**
     * <code>optional string language = 2;</code>
     * @return Whether the language field is set.
     */
    boolean hasLanguage();
    /**
     * <code>optional string language = 2;</code>
     * @return The language.
     */
    String getLanguage();
    /**
     * <code>optional string language = 2;</code>
     * @return The bytes for language.
     */
    com.google.protobuf.ByteString
        getLanguageBytes();

    /**
     * <code>optional string mimeType = 3;</code>
     * @return Whether the mimeType field is set.
     */
    boolean hasMimeType();
    /**
     * <code>optional string mimeType = 3;</code>
     * @return The mimeType.
     */
    String getMimeType();
    /**
     * <code>optional string mimeType = 3;</code>
     * @return The bytes for mimeType.
     */
    com.google.protobuf.ByteString
        getMimeTypeBytes();

    /**
     * <code>optional string name = 4;</code>
     * @return Whether the name field is set.
     */
    boolean hasName();
    /**
     * <code>optional string name = 4;</code>
     * @return The name.
     */
    String getName();
    /**
     * <code>optional string name = 4;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <code>optional string id = 5;</code>
     * @return Whether the id field is set.
     */
    boolean hasId();
    /**
     * <code>optional string id = 5;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>optional string id = 5;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>optional string url = 6;</code>
     * @return Whether the url field is set.
     */
    boolean hasUrl();
    /**
     * <code>optional string url = 6;</code>
     * @return The url.
     */
    String getUrl();
    /**
     * <code>optional string url = 6;</code>
     * @return The bytes for url.
     */
    com.google.protobuf.ByteString
        getUrlBytes();

    /**
     * <code>optional int32 originalCompositeIndex = 7;</code>
     * @return Whether the originalCompositeIndex field is set.
     */
    boolean hasOriginalCompositeIndex();
    /**
     * <code>optional int32 originalCompositeIndex = 7;</code>
     * @return The originalCompositeIndex.
     */
    int getOriginalCompositeIndex();

    @java.lang.Override
    boolean isInitialized();
  }
}
