package com.branovex.sdk.downloader;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;

public final class DownloadsProtocol {
  private DownloadsProtocol() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public static final class TrackDownloadDTO extends
      com.google.protobuf.GeneratedMessageLite<
          TrackDownloadDTO, TrackDownloadDTO.Builder> implements
      TrackDownloadDTOOrBuilder {
    private TrackDownloadDTO() {
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int POSITIONUS_FIELD_NUMBER = 1;
    private long positionUs_;
    /**
     * <code>optional int64 positionUs = 1;</code>
     */
    @Override
    public boolean hasPositionUs() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int64 positionUs = 1;</code>
     */
    @Override
    public long getPositionUs() {
      return positionUs_;
    }
    /**
     * <code>optional int64 positionUs = 1;</code>
     */
    private void setPositionUs(long value) {
      bitField0_ |= 0x00000001;
      positionUs_ = value;
    }
    /**
     * <code>optional int64 positionUs = 1;</code>
     */
    private void clearPositionUs() {
      bitField0_ = (bitField0_ & ~0x00000001);
      positionUs_ = 0L;
    }

    public static final int COMPLETED_FIELD_NUMBER = 2;
    private boolean completed_;
    /**
     * <code>optional bool completed = 2;</code>
     */
    @Override
    public boolean hasCompleted() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional bool completed = 2;</code>
     */
    @Override
    public boolean getCompleted() {
      return completed_;
    }
    /**
     * <code>optional bool completed = 2;</code>
     */
    private void setCompleted(boolean value) {
      bitField0_ |= 0x00000002;
      completed_ = value;
    }
    /**
     * <code>optional bool completed = 2;</code>
     */
    private void clearCompleted() {
      bitField0_ = (bitField0_ & ~0x00000002);
      completed_ = false;
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    /**
     * <code>optional int32 type = 3;</code>
     */
    @Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 type = 3;</code>
     */
    @Override
    public int getType() {
      return type_;
    }
    /**
     * <code>optional int32 type = 3;</code>
     */
    private void setType(int value) {
      bitField0_ |= 0x00000004;
      type_ = value;
    }
    /**
     * <code>optional int32 type = 3;</code>
     */
    private void clearType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      type_ = 0;
    }

    public static final int ORIGINALCOMPOSITEINDEX_FIELD_NUMBER = 4;
    private int originalCompositeIndex_;
    /**
     * <code>optional int32 originalCompositeIndex = 4;</code>
     */
    @Override
    public boolean hasOriginalCompositeIndex() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional int32 originalCompositeIndex = 4;</code>
     */
    @Override
    public int getOriginalCompositeIndex() {
      return originalCompositeIndex_;
    }
    /**
     * <code>optional int32 originalCompositeIndex = 4;</code>
     */
    private void setOriginalCompositeIndex(int value) {
      bitField0_ |= 0x00000008;
      originalCompositeIndex_ = value;
    }
    /**
     * <code>optional int32 originalCompositeIndex = 4;</code>
     */
    private void clearOriginalCompositeIndex() {
      bitField0_ = (bitField0_ & ~0x00000008);
      originalCompositeIndex_ = 0;
    }

    public static final int ENUMINDEX_FIELD_NUMBER = 5;
    private int enumIndex_;
    /**
     * <code>optional int32 enumIndex = 5;</code>
     */
    @Override
    public boolean hasEnumIndex() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional int32 enumIndex = 5;</code>
     */
    @Override
    public int getEnumIndex() {
      return enumIndex_;
    }
    /**
     * <code>optional int32 enumIndex = 5;</code>
     */
    private void setEnumIndex(int value) {
      bitField0_ |= 0x00000010;
      enumIndex_ = value;
    }
    /**
     * <code>optional int32 enumIndex = 5;</code>
     */
    private void clearEnumIndex() {
      bitField0_ = (bitField0_ & ~0x00000010);
      enumIndex_ = 0;
    }

    public static final int REMOVEHDCONTENT_FIELD_NUMBER = 6;
    private boolean removeHdContent_;
    /**
     * <code>optional bool removeHdContent = 6;</code>
     */
    @Override
    public boolean hasRemoveHdContent() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional bool removeHdContent = 6;</code>
     */
    @Override
    public boolean getRemoveHdContent() {
      return removeHdContent_;
    }
    /**
     * <code>optional bool removeHdContent = 6;</code>
     */
    private void setRemoveHdContent(boolean value) {
      bitField0_ |= 0x00000020;
      removeHdContent_ = value;
    }
    /**
     * <code>optional bool removeHdContent = 6;</code>
     */
    private void clearRemoveHdContent() {
      bitField0_ = (bitField0_ & ~0x00000020);
      removeHdContent_ = false;
    }

    public static final int BYTESREAD_FIELD_NUMBER = 7;
    private long bytesRead_;
    /**
     * <code>optional int64 bytesRead = 7;</code>
     */
    @Override
    public boolean hasBytesRead() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional int64 bytesRead = 7;</code>
     */
    @Override
    public long getBytesRead() {
      return bytesRead_;
    }
    /**
     * <code>optional int64 bytesRead = 7;</code>
     */
    private void setBytesRead(long value) {
      bitField0_ |= 0x00000040;
      bytesRead_ = value;
    }
    /**
     * <code>optional int64 bytesRead = 7;</code>
     */
    private void clearBytesRead() {
      bitField0_ = (bitField0_ & ~0x00000040);
      bytesRead_ = 0L;
    }

    public static final int CONTENTTYPE_FIELD_NUMBER = 8;
    private int contentType_;
    /**
     * <code>optional int32 contentType = 8;</code>
     */
    @Override
    public boolean hasContentType() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional int32 contentType = 8;</code>
     */
    @Override
    public int getContentType() {
      return contentType_;
    }
    /**
     * <code>optional int32 contentType = 8;</code>
     */
    private void setContentType(int value) {
      bitField0_ |= 0x00000080;
      contentType_ = value;
    }
    /**
     * <code>optional int32 contentType = 8;</code>
     */
    private void clearContentType() {
      bitField0_ = (bitField0_ & ~0x00000080);
      contentType_ = 0;
    }

    public static final int SIZE_FIELD_NUMBER = 9;
    private long size_;
    /**
     * <code>optional int64 size = 9;</code>
     */
    @Override
    public boolean hasSize() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional int64 size = 9;</code>
     */
    @Override
    public long getSize() {
      return size_;
    }
    /**
     * <code>optional int64 size = 9;</code>
     */
    private void setSize(long value) {
      bitField0_ |= 0x00000100;
      size_ = value;
    }
    /**
     * <code>optional int64 size = 9;</code>
     */
    private void clearSize() {
      bitField0_ = (bitField0_ & ~0x00000100);
      size_ = 0L;
    }

    public static com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO, Builder> implements
        com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTOOrBuilder {
      // Construct using com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int64 positionUs = 1;</code>
       */
      @Override
      public boolean hasPositionUs() {
        return instance.hasPositionUs();
      }
      /**
       * <code>optional int64 positionUs = 1;</code>
       */
      @Override
      public long getPositionUs() {
        return instance.getPositionUs();
      }
      /**
       * <code>optional int64 positionUs = 1;</code>
       */
      public Builder setPositionUs(long value) {
        copyOnWrite();
        instance.setPositionUs(value);
        return this;
      }
      /**
       * <code>optional int64 positionUs = 1;</code>
       */
      public Builder clearPositionUs() {
        copyOnWrite();
        instance.clearPositionUs();
        return this;
      }

      /**
       * <code>optional bool completed = 2;</code>
       */
      @Override
      public boolean hasCompleted() {
        return instance.hasCompleted();
      }
      /**
       * <code>optional bool completed = 2;</code>
       */
      @Override
      public boolean getCompleted() {
        return instance.getCompleted();
      }
      /**
       * <code>optional bool completed = 2;</code>
       */
      public Builder setCompleted(boolean value) {
        copyOnWrite();
        instance.setCompleted(value);
        return this;
      }
      /**
       * <code>optional bool completed = 2;</code>
       */
      public Builder clearCompleted() {
        copyOnWrite();
        instance.clearCompleted();
        return this;
      }

      /**
       * <code>optional int32 type = 3;</code>
       */
      @Override
      public boolean hasType() {
        return instance.hasType();
      }
      /**
       * <code>optional int32 type = 3;</code>
       */
      @Override
      public int getType() {
        return instance.getType();
      }
      /**
       * <code>optional int32 type = 3;</code>
       */
      public Builder setType(int value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>optional int32 type = 3;</code>
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>optional int32 originalCompositeIndex = 4;</code>
       */
      @Override
      public boolean hasOriginalCompositeIndex() {
        return instance.hasOriginalCompositeIndex();
      }
      /**
       * <code>optional int32 originalCompositeIndex = 4;</code>
       */
      @Override
      public int getOriginalCompositeIndex() {
        return instance.getOriginalCompositeIndex();
      }
      /**
       * <code>optional int32 originalCompositeIndex = 4;</code>
       */
      public Builder setOriginalCompositeIndex(int value) {
        copyOnWrite();
        instance.setOriginalCompositeIndex(value);
        return this;
      }
      /**
       * <code>optional int32 originalCompositeIndex = 4;</code>
       */
      public Builder clearOriginalCompositeIndex() {
        copyOnWrite();
        instance.clearOriginalCompositeIndex();
        return this;
      }

      /**
       * <code>optional int32 enumIndex = 5;</code>
       */
      @Override
      public boolean hasEnumIndex() {
        return instance.hasEnumIndex();
      }
      /**
       * <code>optional int32 enumIndex = 5;</code>
       */
      @Override
      public int getEnumIndex() {
        return instance.getEnumIndex();
      }
      /**
       * <code>optional int32 enumIndex = 5;</code>
       */
      public Builder setEnumIndex(int value) {
        copyOnWrite();
        instance.setEnumIndex(value);
        return this;
      }
      /**
       * <code>optional int32 enumIndex = 5;</code>
       */
      public Builder clearEnumIndex() {
        copyOnWrite();
        instance.clearEnumIndex();
        return this;
      }

      /**
       * <code>optional bool removeHdContent = 6;</code>
       */
      @Override
      public boolean hasRemoveHdContent() {
        return instance.hasRemoveHdContent();
      }
      /**
       * <code>optional bool removeHdContent = 6;</code>
       */
      @Override
      public boolean getRemoveHdContent() {
        return instance.getRemoveHdContent();
      }
      /**
       * <code>optional bool removeHdContent = 6;</code>
       */
      public Builder setRemoveHdContent(boolean value) {
        copyOnWrite();
        instance.setRemoveHdContent(value);
        return this;
      }
      /**
       * <code>optional bool removeHdContent = 6;</code>
       */
      public Builder clearRemoveHdContent() {
        copyOnWrite();
        instance.clearRemoveHdContent();
        return this;
      }

      /**
       * <code>optional int64 bytesRead = 7;</code>
       */
      @Override
      public boolean hasBytesRead() {
        return instance.hasBytesRead();
      }
      /**
       * <code>optional int64 bytesRead = 7;</code>
       */
      @Override
      public long getBytesRead() {
        return instance.getBytesRead();
      }
      /**
       * <code>optional int64 bytesRead = 7;</code>
       */
      public Builder setBytesRead(long value) {
        copyOnWrite();
        instance.setBytesRead(value);
        return this;
      }
      /**
       * <code>optional int64 bytesRead = 7;</code>
       */
      public Builder clearBytesRead() {
        copyOnWrite();
        instance.clearBytesRead();
        return this;
      }

      /**
       * <code>optional int32 contentType = 8;</code>
       */
      @Override
      public boolean hasContentType() {
        return instance.hasContentType();
      }
      /**
       * <code>optional int32 contentType = 8;</code>
       */
      @Override
      public int getContentType() {
        return instance.getContentType();
      }
      /**
       * <code>optional int32 contentType = 8;</code>
       */
      public Builder setContentType(int value) {
        copyOnWrite();
        instance.setContentType(value);
        return this;
      }
      /**
       * <code>optional int32 contentType = 8;</code>
       */
      public Builder clearContentType() {
        copyOnWrite();
        instance.clearContentType();
        return this;
      }

      /**
       * <code>optional int64 size = 9;</code>
       */
      @Override
      public boolean hasSize() {
        return instance.hasSize();
      }
      /**
       * <code>optional int64 size = 9;</code>
       */
      @Override
      public long getSize() {
        return instance.getSize();
      }
      /**
       * <code>optional int64 size = 9;</code>
       */
      public Builder setSize(long value) {
        copyOnWrite();
        instance.setSize(value);
        return this;
      }
      /**
       * <code>optional int64 size = 9;</code>
       */
      public Builder clearSize() {
        copyOnWrite();
        instance.clearSize();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "positionUs_",
              "completed_",
              "type_",
              "originalCompositeIndex_",
              "enumIndex_",
              "removeHdContent_",
              "bytesRead_",
              "contentType_",
              "size_",
            };
            String info =
                "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0000\t\u0001\u1502\u0000\u0002\u1507\u0001" +
                "\u0003\u1504\u0002\u0004\u1504\u0003\u0005\u1504\u0004\u0006\u1507\u0005\u0007" +
                "\u1502\u0006\b\u1504\u0007\t\u1502\b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO> parser = PARSER;
          if (parser == null) {
            synchronized (com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO>(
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
          memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TrackDownloadDTO();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          TrackDownloadDTO.class, DEFAULT_INSTANCE);
    }

    public static com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TrackDownloadDTO> PARSER;

    public static com.google.protobuf.Parser<com.branovex.sdk.downloader.DownloadsProtocol.TrackDownloadDTO> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TrackDownloadDTOOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional int64 positionUs = 1;</code>
     */
    boolean hasPositionUs();
    /**
     * <code>optional int64 positionUs = 1;</code>
     */
    long getPositionUs();

    /**
     * <code>optional bool completed = 2;</code>
     */
    boolean hasCompleted();
    /**
     * <code>optional bool completed = 2;</code>
     */
    boolean getCompleted();

    /**
     * <code>optional int32 type = 3;</code>
     */
    boolean hasType();
    /**
     * <code>optional int32 type = 3;</code>
     */
    int getType();

    /**
     * <code>optional int32 originalCompositeIndex = 4;</code>
     */
    boolean hasOriginalCompositeIndex();
    /**
     * <code>optional int32 originalCompositeIndex = 4;</code>
     */
    int getOriginalCompositeIndex();

    /**
     * <code>optional int32 enumIndex = 5;</code>
     */
    boolean hasEnumIndex();
    /**
     * <code>optional int32 enumIndex = 5;</code>
     */
    int getEnumIndex();

    /**
     * <code>optional bool removeHdContent = 6;</code>
     */
    boolean hasRemoveHdContent();
    /**
     * <code>optional bool removeHdContent = 6;</code>
     */
    boolean getRemoveHdContent();

    /**
     * <code>optional int64 bytesRead = 7;</code>
     */
    boolean hasBytesRead();
    /**
     * <code>optional int64 bytesRead = 7;</code>
     */
    long getBytesRead();

    /**
     * <code>optional int32 contentType = 8;</code>
     */
    boolean hasContentType();
    /**
     * <code>optional int32 contentType = 8;</code>
     */
    int getContentType();

    /**
     * <code>optional int64 size = 9;</code>
     */
    boolean hasSize();
    /**
     * <code>optional int64 size = 9;</code>
     */
    long getSize();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
}
