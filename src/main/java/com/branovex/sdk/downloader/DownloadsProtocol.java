package com.branovex.sdk.downloader;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Protocol buffers for SDK file downloads feature.
 */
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
  public interface DrmTodayConfigurationDTOOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasAssetId();
    String getAssetId();
    com.google.protobuf.ByteString
        getAssetIdBytes();

    boolean hasUrl();
    String getUrl();
    com.google.protobuf.ByteString
        getUrlBytes();

    boolean hasMerchant();
    String getMerchant();
    com.google.protobuf.ByteString
        getMerchantBytes();

    boolean hasDrm();
    int getDrm();

    boolean hasUser();
    String getUser();
    com.google.protobuf.ByteString
        getUserBytes();

    boolean hasSessionId();
    String getSessionId();
    com.google.protobuf.ByteString
        getSessionIdBytes();

    boolean hasMobile();
    boolean getMobile();

    boolean hasMobileUrl();
    String getMobileUrl();
    com.google.protobuf.ByteString
        getMobileUrlBytes();

    boolean hasOfflineId();
    String getOfflineId();
    com.google.protobuf.ByteString
        getOfflineIdBytes();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
  public  static final class DrmTodayConfigurationDTO extends
      com.google.protobuf.GeneratedMessageLite<
          DrmTodayConfigurationDTO, DrmTodayConfigurationDTO.Builder> implements
      DrmTodayConfigurationDTOOrBuilder {
    private DrmTodayConfigurationDTO() {
      assetId_ = "";
      url_ = "";
      merchant_ = "";
      user_ = "";
      sessionId_ = "";
      mobileUrl_ = "";
      offlineId_ = "";
    }
    private int bitField0_;
    // 2 = not yet computed
    private byte memoizedIsInitialized = 2;
    public static final int ASSETID_FIELD_NUMBER = 1;
    private String assetId_;
    public boolean hasAssetId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public String getAssetId() {
      return assetId_;
    }
    public com.google.protobuf.ByteString
        getAssetIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(assetId_);
    }
    private void setAssetId(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      assetId_ = value;
    }
    private void clearAssetId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      assetId_ = getDefaultInstance().getAssetId();
    }
    private void setAssetIdBytes(
        com.google.protobuf.ByteString value) {
      assetId_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int URL_FIELD_NUMBER = 2;
    private String url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public String getUrl() {
      return url_;
    }
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(url_);
    }
    private void setUrl(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      url_ = value;
    }
    private void clearUrl() {
      bitField0_ = (bitField0_ & ~0x00000002);
      url_ = getDefaultInstance().getUrl();
    }
    private void setUrlBytes(
        com.google.protobuf.ByteString value) {
      url_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int MERCHANT_FIELD_NUMBER = 3;
    private String merchant_;
    public boolean hasMerchant() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public String getMerchant() {
      return merchant_;
    }
    public com.google.protobuf.ByteString
        getMerchantBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(merchant_);
    }
    private void setMerchant(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      merchant_ = value;
    }
    private void clearMerchant() {
      bitField0_ = (bitField0_ & ~0x00000004);
      merchant_ = getDefaultInstance().getMerchant();
    }
    private void setMerchantBytes(
        com.google.protobuf.ByteString value) {
      merchant_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int DRM_FIELD_NUMBER = 4;
    private int drm_;
    public boolean hasDrm() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public int getDrm() {
      return drm_;
    }
    private void setDrm(int value) {
      bitField0_ |= 0x00000008;
      drm_ = value;
    }
    private void clearDrm() {
      bitField0_ = (bitField0_ & ~0x00000008);
      drm_ = 0;
    }

    public static final int USER_FIELD_NUMBER = 5;
    private String user_;
    public boolean hasUser() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    public String getUser() {
      return user_;
    }
    public com.google.protobuf.ByteString
        getUserBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(user_);
    }
    private void setUser(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000010;
      user_ = value;
    }
    private void clearUser() {
      bitField0_ = (bitField0_ & ~0x00000010);
      user_ = getDefaultInstance().getUser();
    }
    private void setUserBytes(
        com.google.protobuf.ByteString value) {
      user_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int SESSIONID_FIELD_NUMBER = 6;
    private String sessionId_;
    public boolean hasSessionId() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    public String getSessionId() {
      return sessionId_;
    }
    public com.google.protobuf.ByteString
        getSessionIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sessionId_);
    }
    private void setSessionId(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000020;
      sessionId_ = value;
    }
    private void clearSessionId() {
      bitField0_ = (bitField0_ & ~0x00000020);
      sessionId_ = getDefaultInstance().getSessionId();
    }
    private void setSessionIdBytes(
        com.google.protobuf.ByteString value) {
      sessionId_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static final int MOBILE_FIELD_NUMBER = 7;
    private boolean mobile_;
    public boolean hasMobile() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    public boolean getMobile() {
      return mobile_;
    }
    private void setMobile(boolean value) {
      bitField0_ |= 0x00000040;
      mobile_ = value;
    }
    private void clearMobile() {
      bitField0_ = (bitField0_ & ~0x00000040);
      mobile_ = false;
    }

    public static final int MOBILEURL_FIELD_NUMBER = 8;
    private String mobileUrl_;
    public boolean hasMobileUrl() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    public String getMobileUrl() {
      return mobileUrl_;
    }
    public com.google.protobuf.ByteString
        getMobileUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(mobileUrl_);
    }
    private void setMobileUrl(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000080;
      mobileUrl_ = value;
    }
    private void clearMobileUrl() {
      bitField0_ = (bitField0_ & ~0x00000080);
      mobileUrl_ = getDefaultInstance().getMobileUrl();
    }
    private void setMobileUrlBytes(
        com.google.protobuf.ByteString value) {
      mobileUrl_ = value.toStringUtf8();
      bitField0_ |= 0x00000080;
    }

    public static final int OFFLINEID_FIELD_NUMBER = 9;
    private String offlineId_;
    public boolean hasOfflineId() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    public String getOfflineId() {
      return offlineId_;
    }
    public com.google.protobuf.ByteString
        getOfflineIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(offlineId_);
    }
    private void setOfflineId(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000100;
      offlineId_ = value;
    }
    private void clearOfflineId() {
      bitField0_ = (bitField0_ & ~0x00000100);
      offlineId_ = getDefaultInstance().getOfflineId();
    }
    private void setOfflineIdBytes(
        com.google.protobuf.ByteString value) {
      offlineId_ = value.toStringUtf8();
      bitField0_ |= 0x00000100;
    }

    public static DrmTodayConfigurationDTO parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DrmTodayConfigurationDTO parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DrmTodayConfigurationDTO parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DrmTodayConfigurationDTO parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DrmTodayConfigurationDTO parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DrmTodayConfigurationDTO parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DrmTodayConfigurationDTO parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DrmTodayConfigurationDTO parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DrmTodayConfigurationDTO parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DrmTodayConfigurationDTO parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DrmTodayConfigurationDTO parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DrmTodayConfigurationDTO parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DrmTodayConfigurationDTO prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          DrmTodayConfigurationDTO, Builder>
        implements
        DrmTodayConfigurationDTOOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasAssetId() {
        return instance.hasAssetId();
      }
      public String getAssetId() {
        return instance.getAssetId();
      }
      public com.google.protobuf.ByteString
          getAssetIdBytes() {
        return instance.getAssetIdBytes();
      }
      public Builder setAssetId(
          String value) {
        copyOnWrite();
        instance.setAssetId(value);
        return this;
      }
      public Builder clearAssetId() {
        copyOnWrite();
        instance.clearAssetId();
        return this;
      }
      public Builder setAssetIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAssetIdBytes(value);
        return this;
      }

      public boolean hasUrl() {
        return instance.hasUrl();
      }
      public String getUrl() {
        return instance.getUrl();
      }
      public com.google.protobuf.ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      public Builder setUrl(
          String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      public Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

      public boolean hasMerchant() {
        return instance.hasMerchant();
      }
      public String getMerchant() {
        return instance.getMerchant();
      }
      public com.google.protobuf.ByteString
          getMerchantBytes() {
        return instance.getMerchantBytes();
      }
      public Builder setMerchant(
          String value) {
        copyOnWrite();
        instance.setMerchant(value);
        return this;
      }
      public Builder clearMerchant() {
        copyOnWrite();
        instance.clearMerchant();
        return this;
      }
      public Builder setMerchantBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMerchantBytes(value);
        return this;
      }

      public boolean hasDrm() {
        return instance.hasDrm();
      }
      public int getDrm() {
        return instance.getDrm();
      }
      public Builder setDrm(int value) {
        copyOnWrite();
        instance.setDrm(value);
        return this;
      }
      public Builder clearDrm() {
        copyOnWrite();
        instance.clearDrm();
        return this;
      }

      public boolean hasUser() {
        return instance.hasUser();
      }
      public String getUser() {
        return instance.getUser();
      }
      public com.google.protobuf.ByteString
          getUserBytes() {
        return instance.getUserBytes();
      }
      public Builder setUser(
          String value) {
        copyOnWrite();
        instance.setUser(value);
        return this;
      }
      public Builder clearUser() {
        copyOnWrite();
        instance.clearUser();
        return this;
      }
      public Builder setUserBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserBytes(value);
        return this;
      }

      public boolean hasSessionId() {
        return instance.hasSessionId();
      }
      public String getSessionId() {
        return instance.getSessionId();
      }
      public com.google.protobuf.ByteString
          getSessionIdBytes() {
        return instance.getSessionIdBytes();
      }
      public Builder setSessionId(
          String value) {
        copyOnWrite();
        instance.setSessionId(value);
        return this;
      }
      public Builder clearSessionId() {
        copyOnWrite();
        instance.clearSessionId();
        return this;
      }
      public Builder setSessionIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSessionIdBytes(value);
        return this;
      }

      public boolean hasMobile() {
        return instance.hasMobile();
      }
      public boolean getMobile() {
        return instance.getMobile();
      }
      public Builder setMobile(boolean value) {
        copyOnWrite();
        instance.setMobile(value);
        return this;
      }
      public Builder clearMobile() {
        copyOnWrite();
        instance.clearMobile();
        return this;
      }

      public boolean hasMobileUrl() {
        return instance.hasMobileUrl();
      }
      public String getMobileUrl() {
        return instance.getMobileUrl();
      }
      public com.google.protobuf.ByteString
          getMobileUrlBytes() {
        return instance.getMobileUrlBytes();
      }
      public Builder setMobileUrl(
          String value) {
        copyOnWrite();
        instance.setMobileUrl(value);
        return this;
      }
      public Builder clearMobileUrl() {
        copyOnWrite();
        instance.clearMobileUrl();
        return this;
      }
      public Builder setMobileUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMobileUrlBytes(value);
        return this;
      }

      public boolean hasOfflineId() {
        return instance.hasOfflineId();
      }
      public String getOfflineId() {
        return instance.getOfflineId();
      }
      public com.google.protobuf.ByteString
          getOfflineIdBytes() {
        return instance.getOfflineIdBytes();
      }
      public Builder setOfflineId(
          String value) {
        copyOnWrite();
        instance.setOfflineId(value);
        return this;
      }
      public Builder clearOfflineId() {
        copyOnWrite();
        instance.clearOfflineId();
        return this;
      }
      public Builder setOfflineIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOfflineIdBytes(value);
        return this;
      }
}
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DrmTodayConfigurationDTO();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "assetId_",
              "url_",
              "merchant_",
              "drm_",
              "user_",
              "sessionId_",
              "mobile_",
              "mobileUrl_",
              "offlineId_",
            };
            String info =
                "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0000\u0007\u0001\u1008\u0000\u0002\u1508" +
                "\u0001\u0003\u1508\u0002\u0004\u1504\u0003\u0005\u1508\u0004\u0006\u1508\u0005" +
                "\u0007\u1507\u0006\b\u1008\u0007\t\u1508\b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<DrmTodayConfigurationDTO> parser = PARSER;
          if (parser == null) {
            synchronized (DrmTodayConfigurationDTO.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DrmTodayConfigurationDTO>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
    }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return Byte.valueOf(memoizedIsInitialized);
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          memoizedIsInitialized =
              (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final DrmTodayConfigurationDTO DEFAULT_INSTANCE;
    static {
      DrmTodayConfigurationDTO defaultInstance = new DrmTodayConfigurationDTO();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          DrmTodayConfigurationDTO.class, defaultInstance);
    }

    public static DrmTodayConfigurationDTO getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DrmTodayConfigurationDTO> PARSER;

    public static com.google.protobuf.Parser<DrmTodayConfigurationDTO> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
}

    public static final class DrmConfigurationDTO extends
            GeneratedMessageLite<
                    DrmConfigurationDTO, DrmConfigurationDTO.Builder> implements
            DrmConfigurationDTOOrBuilder {
        private DrmConfigurationDTO() {
            url_ = "";
            offlineId_ = "";
        }
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        public static final int URL_FIELD_NUMBER = 1;
        private String url_;
        @Override
        public boolean hasUrl() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public String getUrl() {
            return url_;
        }
        @Override
        public ByteString
                getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }
        private void setUrl(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000001;
            url_ = value;
        }
        private void clearUrl() {
            bitField0_ = (bitField0_ & ~0x00000001);
            url_ = getDefaultInstance().getUrl();
        }
        private void setUrlBytes(
                ByteString value) {
            url_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int PLAYCLEARSAMPLESWITHOUTKEYS_FIELD_NUMBER = 2;
        private boolean playClearSamplesWithoutKeys_;
        @Override
        public boolean hasPlayClearSamplesWithoutKeys() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public boolean getPlayClearSamplesWithoutKeys() {
            return playClearSamplesWithoutKeys_;
        }
        private void setPlayClearSamplesWithoutKeys(boolean value) {
            bitField0_ |= 0x00000002;
            playClearSamplesWithoutKeys_ = value;
        }
        private void clearPlayClearSamplesWithoutKeys() {
            bitField0_ = (bitField0_ & ~0x00000002);
            playClearSamplesWithoutKeys_ = false;
        }

        public static final int DRM_FIELD_NUMBER = 3;
        private int drm_;
        @Override
        public boolean hasDrm() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        @Override
        public int getDrm() {
            return drm_;
        }
        private void setDrm(int value) {
            bitField0_ |= 0x00000004;
            drm_ = value;
        }
        private void clearDrm() {
            bitField0_ = (bitField0_ & ~0x00000004);
            drm_ = 0;
        }

        public static final int AUDIODRM_FIELD_NUMBER = 4;
        private int audioDrm_;
        @Override
        public boolean hasAudioDrm() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        @Override
        public int getAudioDrm() {
            return audioDrm_;
        }
        private void setAudioDrm(int value) {
            bitField0_ |= 0x00000008;
            audioDrm_ = value;
        }
        private void clearAudioDrm() {
            bitField0_ = (bitField0_ & ~0x00000008);
            audioDrm_ = 0;
        }

        public static final int OFFLINEID_FIELD_NUMBER = 5;
        private String offlineId_;
        @Override
        public boolean hasOfflineId() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        @Override
        public String getOfflineId() {
            return offlineId_;
        }
        @Override
        public ByteString
                getOfflineIdBytes() {
            return ByteString.copyFromUtf8(offlineId_);
        }
        private void setOfflineId(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000010;
            offlineId_ = value;
        }
        private void clearOfflineId() {
            bitField0_ = (bitField0_ & ~0x00000010);
            offlineId_ = getDefaultInstance().getOfflineId();
        }
        private void setOfflineIdBytes(
                ByteString value) {
            offlineId_ = value.toStringUtf8();
            bitField0_ |= 0x00000010;
        }

        public static DrmConfigurationDTO parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DrmConfigurationDTO parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DrmConfigurationDTO parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DrmConfigurationDTO parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DrmConfigurationDTO parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DrmConfigurationDTO parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DrmConfigurationDTO parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DrmConfigurationDTO parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DrmConfigurationDTO parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DrmConfigurationDTO parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DrmConfigurationDTO parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DrmConfigurationDTO parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DrmConfigurationDTO prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DrmConfigurationDTO, Builder> implements
                DrmConfigurationDTOOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasUrl() {
                return instance.hasUrl();
            }
            @Override
            public String getUrl() {
                return instance.getUrl();
            }
            @Override
            public ByteString
                    getUrlBytes() {
                return instance.getUrlBytes();
            }
            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            public Builder setUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            @Override
            public boolean hasPlayClearSamplesWithoutKeys() {
                return instance.hasPlayClearSamplesWithoutKeys();
            }
            @Override
            public boolean getPlayClearSamplesWithoutKeys() {
                return instance.getPlayClearSamplesWithoutKeys();
            }
            public Builder setPlayClearSamplesWithoutKeys(boolean value) {
                copyOnWrite();
                instance.setPlayClearSamplesWithoutKeys(value);
                return this;
            }
            public Builder clearPlayClearSamplesWithoutKeys() {
                copyOnWrite();
                instance.clearPlayClearSamplesWithoutKeys();
                return this;
            }

            @Override
            public boolean hasDrm() {
                return instance.hasDrm();
            }
            @Override
            public int getDrm() {
                return instance.getDrm();
            }
            public Builder setDrm(int value) {
                copyOnWrite();
                instance.setDrm(value);
                return this;
            }
            public Builder clearDrm() {
                copyOnWrite();
                instance.clearDrm();
                return this;
            }

            @Override
            public boolean hasAudioDrm() {
                return instance.hasAudioDrm();
            }
            @Override
            public int getAudioDrm() {
                return instance.getAudioDrm();
            }
            public Builder setAudioDrm(int value) {
                copyOnWrite();
                instance.setAudioDrm(value);
                return this;
            }
            public Builder clearAudioDrm() {
                copyOnWrite();
                instance.clearAudioDrm();
                return this;
            }

            @Override
            public boolean hasOfflineId() {
                return instance.hasOfflineId();
            }
            @Override
            public String getOfflineId() {
                return instance.getOfflineId();
            }
            @Override
            public ByteString
                    getOfflineIdBytes() {
                return instance.getOfflineIdBytes();
            }
            public Builder setOfflineId(
                    String value) {
                copyOnWrite();
                instance.setOfflineId(value);
                return this;
            }
            public Builder clearOfflineId() {
                copyOnWrite();
                instance.clearOfflineId();
                return this;
            }
            public Builder setOfflineIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOfflineIdBytes(value);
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
                    return new DrmConfigurationDTO();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "url_",
                            "playClearSamplesWithoutKeys_",
                            "drm_",
                            "audioDrm_",
                            "offlineId_",
                    };
                    // Encoded field layout for the lite runtime's schema
                    String info =
                            "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0005\u0001\u1508" +
                                    "\u0000\u0002\u1507\u0001\u0003\u1504\u0002\u0004\u1504\u0003\u0005\u1508" +
                                    "\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DrmConfigurationDTO> parser = PARSER;
                    if (parser == null) {
                        synchronized (DrmConfigurationDTO.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DrmConfigurationDTO>(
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


        private static final DrmConfigurationDTO DEFAULT_INSTANCE;
        static {
            DrmConfigurationDTO defaultInstance = new DrmConfigurationDTO();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DrmConfigurationDTO.class, defaultInstance);
        }

        public static DrmConfigurationDTO getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DrmConfigurationDTO> PARSER;

        public static Parser<DrmConfigurationDTO> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
}

    public interface DrmConfigurationDTOOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasUrl();
        String getUrl();
        ByteString
                getUrlBytes();

        boolean hasPlayClearSamplesWithoutKeys();
        boolean getPlayClearSamplesWithoutKeys();

        boolean hasDrm();
        int getDrm();

        boolean hasAudioDrm();
        int getAudioDrm();

        boolean hasOfflineId();
        String getOfflineId();
        ByteString
                getOfflineIdBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
}

	public interface ChunkDTOOrBuilder extends
			MessageLiteOrBuilder {

		@Override
		MessageLite getDefaultInstanceForType();

		@Override
		boolean isInitialized();

		/**
		 * <code>optional string uri = 1;</code>
		 *
		 * @return Whether the uri field is set.
		 */
		boolean hasUri();

		/**
		 * <code>optional string uri = 1;</code>
		 *
		 * @return The uri.
		 */
		String getUri();

		/**
		 * <code>optional string uri = 1;</code>
		 *
		 * @return The bytes for uri.
		 */
		ByteString getUriBytes();

		/**
		 * <code>optional int32 mediaType = 2;</code>
		 *
		 * @return Whether the mediaType field is set.
		 */
		boolean hasMediaType();

		/**
		 * <code>optional int32 mediaType = 2;</code>
		 *
		 * @return The mediaType.
		 */
		int getMediaType();

		/**
		 * <code>optional int32 chunkType = 3;</code>
		 *
		 * @return Whether the chunkType field is set.
		 */
		boolean hasChunkType();

		/**
		 * <code>optional int32 chunkType = 3;</code>
		 *
		 * @return The chunkType.
		 */
		int getChunkType();

		/**
		 * <code>optional int64 mediaStartUs = 4;</code>
		 * @return Whether the mediaStartUs field is set.
		 */
		boolean hasMediaStartUs();
		/**
		 * <code>optional int64 mediaStartUs = 4;</code>
		 * @return The mediaStartUs.
		 */
		long getMediaStartUs();

		/**
		 * <code>optional int64 mediaEndtUs = 5;</code>
		 * @return Whether the mediaEndtUs field is set.
		 */
		boolean hasMediaEndtUs();
		/**
		 * <code>optional int64 mediaEndtUs = 5;</code>
		 * @return The mediaEndtUs.
		 */
		long getMediaEndtUs();

		/**
		 * <code>optional int64 position = 6;</code>
		 *
		 * @return Whether the position field is set.
		 */
		boolean hasPosition();

		/**
		 * <code>optional int64 position = 6;</code>
		 *
		 * @return The position.
		 */
		long getPosition();

		/**
		 * <code>optional int64 length = 7;</code>
		 *
		 * @return Whether the length field is set.
		 */
		boolean hasLength();

		/**
		 * <code>optional int64 length = 7;</code>
		 *
		 * @return The length.
		 */
		long getLength();

		/**
		 * <code>optional int64 bytesRead = 8;</code>
		 *
		 * @return Whether the bytesRead field is set.
		 */
		boolean hasBytesRead();

		/**
		 * <code>optional int64 bytesRead = 8;</code>
		 *
		 * @return The bytesRead.
		 */
		long getBytesRead();

		/**
		 * <code>optional string file = 9;</code>
		 *
		 * @return Whether the file field is set.
		 */
		boolean hasFile();

		/**
		 * <code>optional string file = 9;</code>
		 *
		 * @return The file.
		 */
		String getFile();

		/**
		 * <code>optional string file = 9;</code>
		 *
		 * @return The bytes for file.
		 */
		ByteString getFileBytes();

		/**
		 * <code>optional int32 index = 10;</code>
		 *
		 * @return Whether the index field is set.
		 */
		boolean hasIndex();

		/**
		 * <code>optional int32 index = 10;</code>
		 *
		 * @return The index.
		 */
		int getIndex();

		/**
		 * <code>optional int32 trackIndex = 11;</code>
		 *
		 * @return Whether the trackIndex field is set.
		 */
		boolean hasTrackIndex();

		/**
		 * <code>optional int32 trackIndex = 11;</code>
		 *
		 * @return The trackIndex.
		 */
		int getTrackIndex();

		/**
		 * <code>optional bool finished = 12;</code>
		 *
		 * @return Whether the finished field is set.
		 */
		boolean hasFinished();

		/**
		 * <code>optional bool finished = 12;</code>
		 *
		 * @return The finished.
		 */
		boolean getFinished();
}

	public static final class ChunkDTO extends
			GeneratedMessageLite<ChunkDTO,
					ChunkDTO.Builder> implements
			ChunkDTOOrBuilder {
		private ChunkDTO() {
			uri_ = "";
			file_ = "";
		}

		/**
		 * <code>optional string uri = 1;</code>
		 *
		 * @return Whether the uri field is set.
		 */
		@Override
		public boolean hasUri() {
			return ((bitField0_ & 0x00000001) != 0);
		}

		/**
		 * <code>optional string uri = 1;</code>
		 *
		 * @return The uri.
		 */
		@Override
		public String getUri() {
			return uri_;
		}

		/**
		 * <code>optional string uri = 1;</code>
		 *
		 * @return The bytes for uri.
		 */
		@Override
		public ByteString
		getUriBytes() {
			return ByteString.copyFromUtf8(uri_);
		}

		/**
		 * <code>optional string uri = 1;</code>
		 *
		 * @param value The uri to set.
		 */
		private void setUri(
				String value) {
			value.getClass();
			bitField0_ |= 0x00000001;
			uri_ = value;
		}

		/**
		 * <code>optional string uri = 1;</code>
		 */
		private void clearUri() {
			bitField0_ = (bitField0_ & ~0x00000001);
			uri_ = getDefaultInstance().getUri();
		}

		/**
		 * <code>optional string uri = 1;</code>
		 *
		 * @param value The bytes for uri to set.
		 */
		private void setUriBytes(
				ByteString value) {
			uri_ = value.toStringUtf8();
			bitField0_ |= 0x00000001;
		}

		/**
		 * <code>optional int32 mediaType = 2;</code>
		 *
		 * @return Whether the mediaType field is set.
		 */
		@Override
		public boolean hasMediaType() {
			return ((bitField0_ & 0x00000002) != 0);
		}

		/**
		 * <code>optional int32 mediaType = 2;</code>
		 *
		 * @return The mediaType.
		 */
		@Override
		public int getMediaType() {
			return mediaType_;
		}

		/**
		 * <code>optional int32 mediaType = 2;</code>
		 *
		 * @param value The mediaType to set.
		 */
		private void setMediaType(int value) {
			bitField0_ |= 0x00000002;
			mediaType_ = value;
		}

		/**
		 * <code>optional int32 mediaType = 2;</code>
		 */
		private void clearMediaType() {
			bitField0_ = (bitField0_ & ~0x00000002);
			mediaType_ = 0;
		}

		/**
		 * <code>optional int32 chunkType = 3;</code>
		 *
		 * @return Whether the chunkType field is set.
		 */
		@Override
		public boolean hasChunkType() {
			return ((bitField0_ & 0x00000004) != 0);
		}

		/**
		 * <code>optional int32 chunkType = 3;</code>
		 *
		 * @return The chunkType.
		 */
		@Override
		public int getChunkType() {
			return chunkType_;
		}

		/**
		 * <code>optional int32 chunkType = 3;</code>
		 *
		 * @param value The chunkType to set.
		 */
		private void setChunkType(int value) {
			bitField0_ |= 0x00000004;
			chunkType_ = value;
		}

		/**
		 * <code>optional int32 chunkType = 3;</code>
		 */
		private void clearChunkType() {
			bitField0_ = (bitField0_ & ~0x00000004);
			chunkType_ = 0;
		}
		/**
		 * <code>optional int64 mediaStartUs = 4;</code>
		 * @return Whether the mediaStartUs field is set.
		 */
		@Override
		public boolean hasMediaStartUs() {
			return ((bitField0_ & 0x00000008) != 0);
		}
		/**
		 * <code>optional int64 mediaStartUs = 4;</code>
		 * @return The mediaStartUs.
		 */
		@Override
		public long getMediaStartUs() {
			return mediaStartUs_;
		}
		/**
		 * <code>optional int64 mediaStartUs = 4;</code>
		 * @param value The mediaStartUs to set.
		 */
		private void setMediaStartUs(long value) {
			bitField0_ |= 0x00000008;
			mediaStartUs_ = value;
		}
		/**
		 * <code>optional int64 mediaStartUs = 4;</code>
		 */
		private void clearMediaStartUs() {
			bitField0_ = (bitField0_ & ~0x00000008);
			mediaStartUs_ = 0L;
		}

		/**
		 * <code>optional int64 mediaEndtUs = 5;</code>
		 * @return Whether the mediaEndtUs field is set.
		 */
		@Override
		public boolean hasMediaEndtUs() {
			return ((bitField0_ & 0x00000010) != 0);
		}
		/**
		 * <code>optional int64 mediaEndtUs = 5;</code>
		 * @return The mediaEndtUs.
		 */
		@Override
		public long getMediaEndtUs() {
			return mediaEndtUs_;
		}
		/**
		 * <code>optional int64 mediaEndtUs = 5;</code>
		 * @param value The mediaEndtUs to set.
		 */
		private void setMediaEndtUs(long value) {
			bitField0_ |= 0x00000010;
			mediaEndtUs_ = value;
		}
		/**
		 * <code>optional int64 mediaEndtUs = 5;</code>
		 */
		private void clearMediaEndtUs() {
			bitField0_ = (bitField0_ & ~0x00000010);
			mediaEndtUs_ = 0L;
		}

		/**
		 * <code>optional int64 position = 6;</code>
		 *
		 * @return Whether the position field is set.
		 */
		@Override
		public boolean hasPosition() {
			return ((bitField0_ & 0x00000020) != 0);
		}

		/**
		 * <code>optional int64 position = 6;</code>
		 *
		 * @return The position.
		 */
		@Override
		public long getPosition() {
			return position_;
		}

		/**
		 * <code>optional int64 position = 6;</code>
		 *
		 * @param value The position to set.
		 */
		private void setPosition(long value) {
			bitField0_ |= 0x00000020;
			position_ = value;
		}

		/**
		 * <code>optional int64 position = 6;</code>
		 */
		private void clearPosition() {
			bitField0_ = (bitField0_ & ~0x00000020);
			position_ = 0L;
		}

		/**
		 * <code>optional int64 length = 7;</code>
		 *
		 * @return Whether the length field is set.
		 */
		@Override
		public boolean hasLength() {
			return ((bitField0_ & 0x00000040) != 0);
		}

		/**
		 * <code>optional int64 length = 7;</code>
		 *
		 * @return The length.
		 */
		@Override
		public long getLength() {
			return length_;
		}

		/**
		 * <code>optional int64 length = 7;</code>
		 *
		 * @param value The length to set.
		 */
		private void setLength(long value) {
			bitField0_ |= 0x00000040;
			length_ = value;
		}

		/**
		 * <code>optional int64 length = 7;</code>
		 */
		private void clearLength() {
			bitField0_ = (bitField0_ & ~0x00000040);
			length_ = 0L;
		}

		/**
		 * <code>optional int64 bytesRead = 8;</code>
		 *
		 * @return Whether the bytesRead field is set.
		 */
		@Override
		public boolean hasBytesRead() {
			return ((bitField0_ & 0x00000080) != 0);
		}

		/**
		 * <code>optional int64 bytesRead = 8;</code>
		 *
		 * @return The bytesRead.
		 */
		@Override
		public long getBytesRead() {
			return bytesRead_;
		}

		/**
		 * <code>optional int64 bytesRead = 8;</code>
		 *
		 * @param value The bytesRead to set.
		 */
		private void setBytesRead(long value) {
			bitField0_ |= 0x00000080;
			bytesRead_ = value;
		}

		/**
		 * <code>optional int64 bytesRead = 8;</code>
		 */
		private void clearBytesRead() {
			bitField0_ = (bitField0_ & ~0x00000080);
			bytesRead_ = 0L;
		}

		/**
		 * <code>optional string file = 9;</code>
		 *
		 * @return Whether the file field is set.
		 */
		@Override
		public boolean hasFile() {
			return ((bitField0_ & 0x00000100) != 0);
		}

		/**
		 * <code>optional string file = 9;</code>
		 *
		 * @return The file.
		 */
		@Override
		public String getFile() {
			return file_;
		}

		/**
		 * <code>optional string file = 9;</code>
		 *
		 * @return The bytes for file.
		 */
		@Override
		public ByteString
		getFileBytes() {
			return ByteString.copyFromUtf8(file_);
		}

		/**
		 * <code>optional string file = 9;</code>
		 *
		 * @param value The file to set.
		 */
		private void setFile(
				String value) {
			value.getClass();
			bitField0_ |= 0x00000100;
			file_ = value;
		}

		/**
		 * <code>optional string file = 9;</code>
		 */
		private void clearFile() {
			bitField0_ = (bitField0_ & ~0x00000100);
			file_ = getDefaultInstance().getFile();
		}

		/**
		 * <code>optional string file = 9;</code>
		 *
		 * @param value The bytes for file to set.
		 */
		private void setFileBytes(
				ByteString value) {
			file_ = value.toStringUtf8();
			bitField0_ |= 0x00000100;
		}

		/**
		 * <code>optional int32 index = 10;</code>
		 *
		 * @return Whether the index field is set.
		 */
		@Override
		public boolean hasIndex() {
			return ((bitField0_ & 0x00000200) != 0);
		}

		/**
		 * <code>optional int32 index = 10;</code>
		 *
		 * @return The index.
		 */
		@Override
		public int getIndex() {
			return index_;
		}

		/**
		 * <code>optional int32 index = 10;</code>
		 *
		 * @param value The index to set.
		 */
		private void setIndex(int value) {
			bitField0_ |= 0x00000200;
			index_ = value;
		}

		/**
		 * <code>optional int32 index = 10;</code>
		 */
		private void clearIndex() {
			bitField0_ = (bitField0_ & ~0x00000200);
			index_ = 0;
		}

		/**
		 * <code>optional int32 trackIndex = 11;</code>
		 *
		 * @return Whether the trackIndex field is set.
		 */
		@Override
		public boolean hasTrackIndex() {
			return ((bitField0_ & 0x00000400) != 0);
		}

		/**
		 * <code>optional int32 trackIndex = 11;</code>
		 *
		 * @return The trackIndex.
		 */
		@Override
		public int getTrackIndex() {
			return trackIndex_;
		}

		/**
		 * <code>optional int32 trackIndex = 11;</code>
		 *
		 * @param value The trackIndex to set.
		 */
		private void setTrackIndex(int value) {
			bitField0_ |= 0x00000400;
			trackIndex_ = value;
		}

		/**
		 * <code>optional int32 trackIndex = 11;</code>
		 */
		private void clearTrackIndex() {
			bitField0_ = (bitField0_ & ~0x00000400);
			trackIndex_ = 0;
		}

		/**
		 * <code>optional bool finished = 12;</code>
		 *
		 * @return Whether the finished field is set.
		 */
		@Override
		public boolean hasFinished() {
			return ((bitField0_ & 0x00000800) != 0);
		}

		/**
		 * <code>optional bool finished = 12;</code>
		 *
		 * @return The finished.
		 */
		@Override
		public boolean getFinished() {
			return finished_;
		}

		/**
		 * <code>optional bool finished = 12;</code>
		 *
		 * @param value The finished to set.
		 */
		private void setFinished(boolean value) {
			bitField0_ |= 0x00000800;
			finished_ = value;
		}

		/**
		 * <code>optional bool finished = 12;</code>
		 */
		private void clearFinished() {
			bitField0_ = (bitField0_ & ~0x00000800);
			finished_ = false;
		}

		public static ChunkDTO parseFrom(
				ByteBuffer data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ChunkDTO parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ChunkDTO parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ChunkDTO parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ChunkDTO parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static ChunkDTO parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static ChunkDTO parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ChunkDTO parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ChunkDTO parseDelimitedFrom(InputStream input)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static ChunkDTO parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ChunkDTO parseFrom(CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static ChunkDTO parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static ChunkDTO.Builder newBuilder() {
			return DEFAULT_INSTANCE.createBuilder();
		}

		public static Builder newBuilder(ChunkDTO prototype) {
			return DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						ChunkDTO, Builder>
				implements
				ChunkDTOOrBuilder {
			// Construct using com.branovex.sdk.downloader.DownloadsProtocol.ChunkDTO.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			/**
			 * <code>optional string uri = 1;</code>
			 *
			 * @return Whether the uri field is set.
			 */
			@Override
			public boolean hasUri() {
				return instance.hasUri();
			}

			/**
			 * <code>optional string uri = 1;</code>
			 *
			 * @return The uri.
			 */
			@Override
			public String getUri() {
				return instance.getUri();
			}

			/**
			 * <code>optional string uri = 1;</code>
			 *
			 * @return The bytes for uri.
			 */
			@Override
			public ByteString
			getUriBytes() {
				return instance.getUriBytes();
			}

			/**
			 * <code>optional string uri = 1;</code>
			 *
			 * @param value The uri to set.
			 * @return This builder for chaining.
			 */
			public Builder setUri(
					String value) {
				copyOnWrite();
				instance.setUri(value);
				return this;
			}

			/**
			 * <code>optional string uri = 1;</code>
			 *
			 * @return This builder for chaining.
			 */
			public Builder clearUri() {
				copyOnWrite();
				instance.clearUri();
				return this;
			}

			/**
			 * <code>optional string uri = 1;</code>
			 *
			 * @param value The bytes for uri to set.
			 * @return This builder for chaining.
			 */
			public Builder setUriBytes(
					ByteString value) {
				copyOnWrite();
				instance.setUriBytes(value);
				return this;
			}

			/**
			 * <code>optional int32 mediaType = 2;</code>
			 *
			 * @return Whether the mediaType field is set.
			 */
			@Override
			public boolean hasMediaType() {
				return instance.hasMediaType();
			}

			/**
			 * <code>optional int32 mediaType = 2;</code>
			 *
			 * @return The mediaType.
			 */
			@Override
			public int getMediaType() {
				return instance.getMediaType();
			}

			/**
			 * <code>optional int32 mediaType = 2;</code>
			 *
			 * @param value The mediaType to set.
			 * @return This builder for chaining.
			 */
			public Builder setMediaType(int value) {
				copyOnWrite();
				instance.setMediaType(value);
				return this;
			}

			/**
			 * <code>optional int32 mediaType = 2;</code>
			 *
			 * @return This builder for chaining.
			 */
			public Builder clearMediaType() {
				copyOnWrite();
				instance.clearMediaType();
				return this;
			}

			/**
			 * <code>optional int32 chunkType = 3;</code>
			 *
			 * @return Whether the chunkType field is set.
			 */
			@Override
			public boolean hasChunkType() {
				return instance.hasChunkType();
			}

			/**
			 * <code>optional int32 chunkType = 3;</code>
			 *
			 * @return The chunkType.
			 */
			@Override
			public int getChunkType() {
				return instance.getChunkType();
			}

			/**
			 * <code>optional int32 chunkType = 3;</code>
			 *
			 * @param value The chunkType to set.
			 * @return This builder for chaining.
			 */
			public Builder setChunkType(int value) {
				copyOnWrite();
				instance.setChunkType(value);
				return this;
			}

			/**
			 * <code>optional int32 chunkType = 3;</code>
			 *
			 * @return This builder for chaining.
			 */
			public Builder clearChunkType() {
				copyOnWrite();
				instance.clearChunkType();
				return this;
			}
			/**
			 * <code>optional int64 mediaStartUs = 4;</code>
			 * @return Whether the mediaStartUs field is set.
			 */
			@Override
			public boolean hasMediaStartUs() {
				return instance.hasMediaStartUs();
			}
			/**
			 * <code>optional int64 mediaStartUs = 4;</code>
			 * @return The mediaStartUs.
			 */
			@Override
			public long getMediaStartUs() {
				return instance.getMediaStartUs();
			}
			/**
			 * <code>optional int64 mediaStartUs = 4;</code>
			 * @param value The mediaStartUs to set.
			 * @return This builder for chaining.
			 */
			public Builder setMediaStartUs(long value) {
				copyOnWrite();
				instance.setMediaStartUs(value);
				return this;
			}
			/**
			 * <code>optional int64 mediaStartUs = 4;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearMediaStartUs() {
				copyOnWrite();
				instance.clearMediaStartUs();
				return this;
			}

			/**
			 * <code>optional int64 mediaEndtUs = 5;</code>
			 * @return Whether the mediaEndtUs field is set.
			 */
			@Override
			public boolean hasMediaEndtUs() {
				return instance.hasMediaEndtUs();
			}
			/**
			 * <code>optional int64 mediaEndtUs = 5;</code>
			 * @return The mediaEndtUs.
			 */
			@Override
			public long getMediaEndtUs() {
				return instance.getMediaEndtUs();
			}
			/**
			 * <code>optional int64 mediaEndtUs = 5;</code>
			 * @param value The mediaEndtUs to set.
			 * @return This builder for chaining.
			 */
			public Builder setMediaEndtUs(long value) {
				copyOnWrite();
				instance.setMediaEndtUs(value);
				return this;
			}
			/**
			 * <code>optional int64 mediaEndtUs = 5;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearMediaEndtUs() {
				copyOnWrite();
				instance.clearMediaEndtUs();
				return this;
			}

			/**
			 * <code>optional int64 position = 6;</code>
			 *
			 * @return Whether the position field is set.
			 */
			@Override
			public boolean hasPosition() {
				return instance.hasPosition();
			}

			/**
			 * <code>optional int64 position = 6;</code>
			 *
			 * @return The position.
			 */
			@Override
			public long getPosition() {
				return instance.getPosition();
			}

			/**
			 * <code>optional int64 position = 6;</code>
			 *
			 * @param value The position to set.
			 * @return This builder for chaining.
			 */
			public Builder setPosition(long value) {
				copyOnWrite();
				instance.setPosition(value);
				return this;
			}

			/**
			 * <code>optional int64 position = 6;</code>
			 *
			 * @return This builder for chaining.
			 */
			public Builder clearPosition() {
				copyOnWrite();
				instance.clearPosition();
				return this;
			}

			/**
			 * <code>optional int64 length = 7;</code>
			 *
			 * @return Whether the length field is set.
			 */
			@Override
			public boolean hasLength() {
				return instance.hasLength();
			}

			/**
			 * <code>optional int64 length = 7;</code>
			 *
			 * @return The length.
			 */
			@Override
			public long getLength() {
				return instance.getLength();
			}

			/**
			 * <code>optional int64 length = 7;</code>
			 *
			 * @param value The length to set.
			 * @return This builder for chaining.
			 */
			public Builder setLength(long value) {
				copyOnWrite();
				instance.setLength(value);
				return this;
			}

			/**
			 * <code>optional int64 length = 7;</code>
			 *
			 * @return This builder for chaining.
			 */
			public Builder clearLength() {
				copyOnWrite();
				instance.clearLength();
				return this;
			}

			/**
			 * <code>optional int64 bytesRead = 8;</code>
			 *
			 * @return Whether the bytesRead field is set.
			 */
			@Override
			public boolean hasBytesRead() {
				return instance.hasBytesRead();
			}

			/**
			 * <code>optional int64 bytesRead = 8;</code>
			 *
			 * @return The bytesRead.
			 */
			@Override
			public long getBytesRead() {
				return instance.getBytesRead();
			}

			/**
			 * <code>optional int64 bytesRead = 8;</code>
			 *
			 * @param value The bytesRead to set.
			 * @return This builder for chaining.
			 */
			public Builder setBytesRead(long value) {
				copyOnWrite();
				instance.setBytesRead(value);
				return this;
			}

			/**
			 * <code>optional int64 bytesRead = 8;</code>
			 *
			 * @return This builder for chaining.
			 */
			public Builder clearBytesRead() {
				copyOnWrite();
				instance.clearBytesRead();
				return this;
			}

			/**
			 * <code>optional string file = 9;</code>
			 *
			 * @return Whether the file field is set.
			 */
			@Override
			public boolean hasFile() {
				return instance.hasFile();
			}

			/**
			 * <code>optional string file = 9;</code>
			 *
			 * @return The file.
			 */
			@Override
			public String getFile() {
				return instance.getFile();
			}

			/**
			 * <code>optional string file = 9;</code>
			 *
			 * @return The bytes for file.
			 */
			@Override
			public ByteString
			getFileBytes() {
				return instance.getFileBytes();
			}

			/**
			 * <code>optional string file = 9;</code>
			 *
			 * @param value The file to set.
			 * @return This builder for chaining.
			 */
			public Builder setFile(
					String value) {
				copyOnWrite();
				instance.setFile(value);
				return this;
			}

			/**
			 * <code>optional string file = 9;</code>
			 *
			 * @return This builder for chaining.
			 */
			public Builder clearFile() {
				copyOnWrite();
				instance.clearFile();
				return this;
			}

			/**
			 * <code>optional string file = 9;</code>
			 *
			 * @param value The bytes for file to set.
			 * @return This builder for chaining.
			 */
			public Builder setFileBytes(
					ByteString value) {
				copyOnWrite();
				instance.setFileBytes(value);
				return this;
			}

			/**
			 * <code>optional int32 index = 10;</code>
			 *
			 * @return Whether the index field is set.
			 */
			@Override
			public boolean hasIndex() {
				return instance.hasIndex();
			}

			/**
			 * <code>optional int32 index = 10;</code>
			 *
			 * @return The index.
			 */
			@Override
			public int getIndex() {
				return instance.getIndex();
			}

			/**
			 * <code>optional int32 index = 10;</code>
			 *
			 * @param value The index to set.
			 * @return This builder for chaining.
			 */
			public Builder setIndex(int value) {
				copyOnWrite();
				instance.setIndex(value);
				return this;
			}

			/**
			 * <code>optional int32 index = 10;</code>
			 *
			 * @return This builder for chaining.
			 */
			public Builder clearIndex() {
				copyOnWrite();
				instance.clearIndex();
				return this;
			}

			/**
			 * <code>optional int32 trackIndex = 11;</code>
			 *
			 * @return Whether the trackIndex field is set.
			 */
			@Override
			public boolean hasTrackIndex() {
				return instance.hasTrackIndex();
			}

			/**
			 * <code>optional int32 trackIndex = 11;</code>
			 *
			 * @return The trackIndex.
			 */
			@Override
			public int getTrackIndex() {
				return instance.getTrackIndex();
			}

			/**
			 * <code>optional int32 trackIndex = 11;</code>
			 *
			 * @param value The trackIndex to set.
			 * @return This builder for chaining.
			 */
			public Builder setTrackIndex(int value) {
				copyOnWrite();
				instance.setTrackIndex(value);
				return this;
			}

			/**
			 * <code>optional int32 trackIndex = 11;</code>
			 *
			 * @return This builder for chaining.
			 */
			public Builder clearTrackIndex() {
				copyOnWrite();
				instance.clearTrackIndex();
				return this;
			}

			/**
			 * <code>optional bool finished = 12;</code>
			 *
			 * @return Whether the finished field is set.
			 */
			@Override
			public boolean hasFinished() {
				return instance.hasFinished();
			}

			/**
			 * <code>optional bool finished = 12;</code>
			 *
			 * @return The finished.
			 */
			@Override
			public boolean getFinished() {
				return instance.getFinished();
			}

			/**
			 * <code>optional bool finished = 12;</code>
			 *
			 * @param value The finished to set.
			 * @return This builder for chaining.
			 */
			public Builder setFinished(boolean value) {
				copyOnWrite();
				instance.setFinished(value);
				return this;
			}

			/**
			 * <code>optional bool finished = 12;</code>
			 *
			 * @return This builder for chaining.
			 */
			public Builder clearFinished() {
				copyOnWrite();
				instance.clearFinished();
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
					return new ChunkDTO();
				}
				case NEW_BUILDER: {
					return new Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"bitField0_",
							"uri_",
							"mediaType_",
							"chunkType_",
							"mediaStartUs_",
							"mediaEndtUs_",
							"position_",
							"length_",
							"bytesRead_",
							"file_",
							"index_",
							"trackIndex_",
							"finished_",
					};
					String info =
							"\u0001\f\u0000\u0001\u0001\f\f\u0000\u0000\f\u0001\u1508\u0000\u0002\u1504\u0001" +
									"\u0003\u1504\u0002" + "\u0004\u1502\u0003" + "\u0005\u1502\u0004\u0006\u1502\u0005\u0007" +
									"\u1502\u0006" + "\b\u1502\u0007\t\u1508\b\n\u1504\t\u000b\u1504\n\f\u1507\u000b";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					Parser<ChunkDTO> parser = PARSER;
					if (parser == null) {
						synchronized (ChunkDTO.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<ChunkDTO>(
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

		private static final ChunkDTO DEFAULT_INSTANCE;

		static {
			DEFAULT_INSTANCE = new ChunkDTO();
			GeneratedMessageLite.registerDefaultInstance(
					ChunkDTO.class, DEFAULT_INSTANCE);
		}

		public static ChunkDTO getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<ChunkDTO> PARSER;

		public static Parser<ChunkDTO> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		private int bitField0_;
		private byte memoizedIsInitialized = 2;
		public static final int URI_FIELD_NUMBER = 1;
		private String uri_;

		public static final int MEDIATYPE_FIELD_NUMBER = 2;
		private int mediaType_;

		public static final int CHUNKTYPE_FIELD_NUMBER = 3;
		private int chunkType_;
		public static final int MEDIASTARTUS_FIELD_NUMBER = 4;
		private long mediaStartUs_;

		public static final int MEDIAENDTUS_FIELD_NUMBER = 5;
		private long mediaEndtUs_;
		public static final int POSITION_FIELD_NUMBER = 6;
		private long position_;

		public static final int LENGTH_FIELD_NUMBER = 7;
		private long length_;

		public static final int BYTESREAD_FIELD_NUMBER = 8;
		private long bytesRead_;

		public static final int FILE_FIELD_NUMBER = 9;
		private String file_;

		public static final int INDEX_FIELD_NUMBER = 10;
		private int index_;

		public static final int TRACKINDEX_FIELD_NUMBER = 11;
		private int trackIndex_;

		public static final int FINISHED_FIELD_NUMBER = 12;
		private boolean finished_;
}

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

    /**
     * Protobuf type {@code AudioTrackDTO}
     */
    public  static final class AudioTrackDTO extends
            com.google.protobuf.GeneratedMessageLite<
                    AudioTrackDTO, AudioTrackDTO.Builder> implements
            // @@protoc_insertion_point(message_implements:AudioTrackDTO)
            AudioTrackDTOOrBuilder {
        private int bitField0_;
        // 2 = not yet checked, 0 = not initialized, 1 = initialized
        private byte memoizedIsInitialized = 2;
        public static final int TRACKINDEX_FIELD_NUMBER = 1;
        private int trackIndex_;
        /**
         * <code>required int32 trackIndex = 1;</code>
         * @return Whether the trackIndex field is set.
         */
        @Override
        public boolean hasTrackIndex() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>required int32 trackIndex = 1;</code>
         * @return The trackIndex.
         */
        @Override
        public int getTrackIndex() {
            return trackIndex_;
        }
        /**
         * <code>required int32 trackIndex = 1;</code>
         */
        private void setTrackIndex(int value) {
            bitField0_ |= 0x00000001;
            trackIndex_ = value;
        }
        /**
         * <code>required int32 trackIndex = 1;</code>
         */
        private void clearTrackIndex() {
            bitField0_ = (bitField0_ & ~0x00000001);
            trackIndex_ = 0;
        }

        public static final int BITRATE_FIELD_NUMBER = 2;
        private int bitrate_;
        /**
         * <code>required int32 bitrate = 2;</code>
         * @return Whether the bitrate field is set.
         */
        @Override
        public boolean hasBitrate() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>required int32 bitrate = 2;</code>
         * @return The bitrate.
         */
        @Override
        public int getBitrate() {
            return bitrate_;
        }
        /**
         * <code>required int32 bitrate = 2;</code>
         */
        private void setBitrate(int value) {
            bitField0_ |= 0x00000002;
            bitrate_ = value;
        }
        /**
         * <code>required int32 bitrate = 2;</code>
         */
        private void clearBitrate() {
            bitField0_ = (bitField0_ & ~0x00000002);
            bitrate_ = 0;
        }

        public static final int DURATIONUS_FIELD_NUMBER = 3;
        private long durationUs_;
        /**
         * <code>required int64 durationUs = 3;</code>
         * @return Whether the durationUs field is set.
         */
        @Override
        public boolean hasDurationUs() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>required int64 durationUs = 3;</code>
         * @return The durationUs.
         */
        @Override
        public long getDurationUs() {
            return durationUs_;
        }
        /**
         * <code>required int64 durationUs = 3;</code>
         */
        private void setDurationUs(long value) {
            bitField0_ |= 0x00000004;
            durationUs_ = value;
        }
        /**
         * <code>required int64 durationUs = 3;</code>
         */
        private void clearDurationUs() {
            bitField0_ = (bitField0_ & ~0x00000004);
            durationUs_ = 0L;
        }

        public static final int AUDIOCHANNELS_FIELD_NUMBER = 4;
        private int audioChannels_;
        /**
         * <code>required int32 audioChannels = 4;</code>
         * @return Whether the audioChannels field is set.
         */
        @Override
        public boolean hasAudioChannels() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>required int32 audioChannels = 4;</code>
         * @return The audioChannels.
         */
        @Override
        public int getAudioChannels() {
            return audioChannels_;
        }
        /**
         * <code>required int32 audioChannels = 4;</code>
         */
        private void setAudioChannels(int value) {
            bitField0_ |= 0x00000008;
            audioChannels_ = value;
        }
        /**
         * <code>required int32 audioChannels = 4;</code>
         */
        private void clearAudioChannels() {
            bitField0_ = (bitField0_ & ~0x00000008);
            audioChannels_ = 0;
        }

        public static final int AUDIOSAMPLINGRATE_FIELD_NUMBER = 5;
        private float audioSamplingRate_;
        /**
         * <code>required float audioSamplingRate = 5;</code>
         * @return Whether the audioSamplingRate field is set.
         */
        @Override
        public boolean hasAudioSamplingRate() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>required float audioSamplingRate = 5;</code>
         * @return The audioSamplingRate.
         */
        @Override
        public float getAudioSamplingRate() {
            return audioSamplingRate_;
        }
        /**
         * <code>required float audioSamplingRate = 5;</code>
         */
        private void setAudioSamplingRate(float value) {
            bitField0_ |= 0x00000010;
            audioSamplingRate_ = value;
        }
        /**
         * <code>required float audioSamplingRate = 5;</code>
         */
        private void clearAudioSamplingRate() {
            bitField0_ = (bitField0_ & ~0x00000010);
            audioSamplingRate_ = 0F;
        }

        public static final int CODECS_FIELD_NUMBER = 6;
        private String codecs_ = "";
        /**
         * <code>optional string codecs = 6;</code>
         * @return Whether the codecs field is set.
         */
        @Override
        public boolean hasCodecs() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * <code>optional string codecs = 6;</code>
         * @return The codecs.
         */
        @Override
        public String getCodecs() {
            return codecs_;
        }
        /**
         * <code>optional string codecs = 6;</code>
         * @return The bytes for codecs.
         */
        @Override
        public com.google.protobuf.ByteString
        getCodecsBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(codecs_);
        }
        /**
         * <code>optional string codecs = 6;</code>
         * @param value The codecs to set.
         */
        private void setCodecs(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000020;
            codecs_ = value;
        }
        /**
         * <code>optional string codecs = 6;</code>
         */
        private void clearCodecs() {
            bitField0_ = (bitField0_ & ~0x00000020);
            codecs_ = getDefaultInstance().getCodecs();
        }
        /**
         * <code>optional string codecs = 6;</code>
         * @param value The bytes for codecs to set.
         */
        private void setCodecsBytes(
                com.google.protobuf.ByteString value) {
            codecs_ = value.toStringUtf8();
            bitField0_ |= 0x00000020;
        }

        public static final int LANGUAGE_FIELD_NUMBER = 7;
        private String language_ = "";
        /**
         * <code>optional string language = 7;</code>
         * @return Whether the language field is set.
         */
        @Override
        public boolean hasLanguage() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /**
         * <code>optional string language = 7;</code>
         * @return The language.
         */
        @Override
        public String getLanguage() {
            return language_;
        }
        /**
         * <code>optional string language = 7;</code>
         * @return The bytes for language.
         */
        @Override
        public com.google.protobuf.ByteString
        getLanguageBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(language_);
        }
        /**
         * <code>optional string language = 7;</code>
         * @param value The language to set.
         */
        private void setLanguage(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000040;
            language_ = value;
        }
        /**
         * <code>optional string language = 7;</code>
         */
        private void clearLanguage() {
            bitField0_ = (bitField0_ & ~0x00000040);
            language_ = getDefaultInstance().getLanguage();
        }
        /**
         * <code>optional string language = 7;</code>
         * @param value The bytes for language to set.
         */
        private void setLanguageBytes(
                com.google.protobuf.ByteString value) {
            language_ = value.toStringUtf8();
            bitField0_ |= 0x00000040;
        }

        public static final int MIMETYPE_FIELD_NUMBER = 8;
        private String mimeType_ = "";
        /**
         * <code>optional string mimeType = 8;</code>
         * @return Whether the mimeType field is set.
         */
        @Override
        public boolean hasMimeType() {
            return ((bitField0_ & 0x00000080) != 0);
        }
        /**
         * <code>optional string mimeType = 8;</code>
         * @return The mimeType.
         */
        @Override
        public String getMimeType() {
            return mimeType_;
        }
        /**
         * <code>optional string mimeType = 8;</code>
         * @return The bytes for mimeType.
         */
        @Override
        public com.google.protobuf.ByteString
        getMimeTypeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(mimeType_);
        }
        /**
         * <code>optional string mimeType = 8;</code>
         * @param value The mimeType to set.
         */
        private void setMimeType(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000080;
            mimeType_ = value;
        }
        /**
         * <code>optional string mimeType = 8;</code>
         */
        private void clearMimeType() {
            bitField0_ = (bitField0_ & ~0x00000080);
            mimeType_ = getDefaultInstance().getMimeType();
        }
        /**
         * <code>optional string mimeType = 8;</code>
         * @param value The bytes for mimeType to set.
         */
        private void setMimeTypeBytes(
                com.google.protobuf.ByteString value) {
            mimeType_ = value.toStringUtf8();
            bitField0_ |= 0x00000080;
        }

        public static final int NAME_FIELD_NUMBER = 9;
        private String name_ = "";
        /**
         * <code>optional string name = 9;</code>
         * @return Whether the name field is set.
         */
        @Override
        public boolean hasName() {
            return ((bitField0_ & 0x00000100) != 0);
        }
        /**
         * <code>optional string name = 9;</code>
         * @return The name.
         */
        @Override
        public String getName() {
            return name_;
        }
        /**
         * <code>optional string name = 9;</code>
         * @return The bytes for name.
         */
        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(name_);
        }
        /**
         * <code>optional string name = 9;</code>
         * @param value The name to set.
         */
        private void setName(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000100;
            name_ = value;
        }
        /**
         * <code>optional string name = 9;</code>
         */
        private void clearName() {
            bitField0_ = (bitField0_ & ~0x00000100);
            name_ = getDefaultInstance().getName();
        }
        /**
         * <code>optional string name = 9;</code>
         * @param value The bytes for name to set.
         */
        private void setNameBytes(
                com.google.protobuf.ByteString value) {
            name_ = value.toStringUtf8();
            bitField0_ |= 0x00000100;
        }

        public static final int ID_FIELD_NUMBER = 10;
        private String id_ = "";
        /**
         * <code>optional string id = 10;</code>
         * @return Whether the id field is set.
         */
        @Override
        public boolean hasId() {
            return ((bitField0_ & 0x00000200) != 0);
        }
        /**
         * <code>optional string id = 10;</code>
         * @return The id.
         */
        @Override
        public String getId() {
            return id_;
        }
        /**
         * <code>optional string id = 10;</code>
         * @return The bytes for id.
         */
        @Override
        public com.google.protobuf.ByteString
        getIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(id_);
        }
        /**
         * <code>optional string id = 10;</code>
         * @param value The id to set.
         */
        private void setId(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000200;
            id_ = value;
        }
        /**
         * <code>optional string id = 10;</code>
         */
        private void clearId() {
            bitField0_ = (bitField0_ & ~0x00000200);
            id_ = getDefaultInstance().getId();
        }
        /**
         * <code>optional string id = 10;</code>
         * @param value The bytes for id to set.
         */
        private void setIdBytes(
                com.google.protobuf.ByteString value) {
            id_ = value.toStringUtf8();
            bitField0_ |= 0x00000200;
        }

        public static final int ORIGINALCOMPOSITEINDEX_FIELD_NUMBER = 11;
        private int originalCompositeIndex_;
        /**
         * <code>optional int32 originalCompositeIndex = 11;</code>
         * @return Whether the originalCompositeIndex field is set.
         */
        @Override
        public boolean hasOriginalCompositeIndex() {
            return ((bitField0_ & 0x00000400) != 0);
        }
        /**
         * <code>optional int32 originalCompositeIndex = 11;</code>
         * @return The originalCompositeIndex.
         */
        @Override
        public int getOriginalCompositeIndex() {
            return originalCompositeIndex_;
        }
        /**
         * <code>optional int32 originalCompositeIndex = 11;</code>
         */
        private void setOriginalCompositeIndex(int value) {
            bitField0_ |= 0x00000400;
            originalCompositeIndex_ = value;
        }
        /**
         * <code>optional int32 originalCompositeIndex = 11;</code>
         */
        private void clearOriginalCompositeIndex() {
            bitField0_ = (bitField0_ & ~0x00000400);
            originalCompositeIndex_ = 0;
        }

        public static AudioTrackDTO parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AudioTrackDTO parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioTrackDTO parseFrom(
                ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AudioTrackDTO parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioTrackDTO parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AudioTrackDTO parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioTrackDTO parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AudioTrackDTO parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AudioTrackDTO parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioTrackDTO parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE,
                    input, extensionRegistry);
        }

        public static AudioTrackDTO parseFrom(
                CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AudioTrackDTO parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AudioTrackDTO.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static AudioTrackDTO.Builder
        newBuilder(AudioTrackDTO prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code AudioTrackDTO}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AudioTrackDTO, AudioTrackDTO.Builder> implements
                // @@protoc_insertion_point(builder_implements:AudioTrackDTO)
                AudioTrackDTOOrBuilder {
            // Construct using DownloadsProtocol.AudioTrackDTO.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>required int32 trackIndex = 1;</code>
             * @return Whether the trackIndex field is set.
             */
            @Override
            public boolean hasTrackIndex() {
                return instance.hasTrackIndex();
            }
            /**
             * <code>required int32 trackIndex = 1;</code>
             * @return The trackIndex.
             */
            @Override
            public int getTrackIndex() {
                return instance.getTrackIndex();
            }
            /**
             * <code>required int32 trackIndex = 1;</code>
             * @param value The trackIndex to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setTrackIndex(int value) {
                copyOnWrite();
                instance.setTrackIndex(value);
                return this;
            }
            /**
             * <code>required int32 trackIndex = 1;</code>
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder clearTrackIndex() {
                copyOnWrite();
                instance.clearTrackIndex();
                return this;
            }

            /**
             * <code>required int32 bitrate = 2;</code>
             * @return Whether the bitrate field is set.
             */
            @Override
            public boolean hasBitrate() {
                return instance.hasBitrate();
            }
            /**
             * <code>required int32 bitrate = 2;</code>
             * @return The bitrate.
             */
            @Override
            public int getBitrate() {
                return instance.getBitrate();
            }
            /**
             * <code>required int32 bitrate = 2;</code>
             * @param value The bitrate to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setBitrate(int value) {
                copyOnWrite();
                instance.setBitrate(value);
                return this;
            }
            /**
             * <code>required int32 bitrate = 2;</code>
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder clearBitrate() {
                copyOnWrite();
                instance.clearBitrate();
                return this;
            }

            /**
             * <code>required int64 durationUs = 3;</code>
             * @return Whether the durationUs field is set.
             */
            @Override
            public boolean hasDurationUs() {
                return instance.hasDurationUs();
            }
            /**
             * <code>required int64 durationUs = 3;</code>
             * @return The durationUs.
             */
            @Override
            public long getDurationUs() {
                return instance.getDurationUs();
            }
            /**
             * <code>required int64 durationUs = 3;</code>
             * @param value The durationUs to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setDurationUs(long value) {
                copyOnWrite();
                instance.setDurationUs(value);
                return this;
            }
            /**
             * <code>required int64 durationUs = 3;</code>
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder clearDurationUs() {
                copyOnWrite();
                instance.clearDurationUs();
                return this;
            }

            /**
             * <code>required int32 audioChannels = 4;</code>
             * @return Whether the audioChannels field is set.
             */
            @Override
            public boolean hasAudioChannels() {
                return instance.hasAudioChannels();
            }
            /**
             * <code>required int32 audioChannels = 4;</code>
             * @return The audioChannels.
             */
            @Override
            public int getAudioChannels() {
                return instance.getAudioChannels();
            }
            /**
             * <code>required int32 audioChannels = 4;</code>
             * @param value The audioChannels to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setAudioChannels(int value) {
                copyOnWrite();
                instance.setAudioChannels(value);
                return this;
            }
            /**
             * <code>required int32 audioChannels = 4;</code>
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder clearAudioChannels() {
                copyOnWrite();
                instance.clearAudioChannels();
                return this;
            }

            /**
             * <code>required float audioSamplingRate = 5;</code>
             * @return Whether the audioSamplingRate field is set.
             */
            @Override
            public boolean hasAudioSamplingRate() {
                return instance.hasAudioSamplingRate();
            }
            /**
             * <code>required float audioSamplingRate = 5;</code>
             * @return The audioSamplingRate.
             */
            @Override
            public float getAudioSamplingRate() {
                return instance.getAudioSamplingRate();
            }
            /**
             * <code>required float audioSamplingRate = 5;</code>
             * @param value The audioSamplingRate to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setAudioSamplingRate(float value) {
                copyOnWrite();
                instance.setAudioSamplingRate(value);
                return this;
            }
            /**
             * <code>required float audioSamplingRate = 5;</code>
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder clearAudioSamplingRate() {
                copyOnWrite();
                instance.clearAudioSamplingRate();
                return this;
            }

            /**
             * <code>optional string codecs = 6;</code>
             * @return Whether the codecs field is set.
             */
            @Override
            public boolean hasCodecs() {
                return instance.hasCodecs();
            }
            /**
             * <code>optional string codecs = 6;</code>
             * @return The codecs.
             */
            @Override
            public String getCodecs() {
                return instance.getCodecs();
            }
            /**
             * <code>optional string codecs = 6;</code>
             * @return The bytes for codecs.
             */
            @Override
            public com.google.protobuf.ByteString
            getCodecsBytes() {
                return instance.getCodecsBytes();
            }
            /**
             * <code>optional string codecs = 6;</code>
             * @param value The codecs to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setCodecs(
                    String value) {
                copyOnWrite();
                instance.setCodecs(value);
                return this;
            }
            /**
             * <code>optional string codecs = 6;</code>
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder clearCodecs() {
                copyOnWrite();
                instance.clearCodecs();
                return this;
            }
            /**
             * <code>optional string codecs = 6;</code>
             * @param value The bytes for codecs to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setCodecsBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCodecsBytes(value);
                return this;
            }

            /**
             * <code>optional string language = 7;</code>
             * @return Whether the language field is set.
             */
            @Override
            public boolean hasLanguage() {
                return instance.hasLanguage();
            }
            /**
             * <code>optional string language = 7;</code>
             * @return The language.
             */
            @Override
            public String getLanguage() {
                return instance.getLanguage();
            }
            /**
             * <code>optional string language = 7;</code>
             * @return The bytes for language.
             */
            @Override
            public com.google.protobuf.ByteString
            getLanguageBytes() {
                return instance.getLanguageBytes();
            }
            /**
             * <code>optional string language = 7;</code>
             * @param value The language to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setLanguage(
                    String value) {
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }
            /**
             * <code>optional string language = 7;</code>
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder clearLanguage() {
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }
            /**
             * <code>optional string language = 7;</code>
             * @param value The bytes for language to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setLanguageBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setLanguageBytes(value);
                return this;
            }

            /**
             * <code>optional string mimeType = 8;</code>
             * @return Whether the mimeType field is set.
             */
            @Override
            public boolean hasMimeType() {
                return instance.hasMimeType();
            }
            /**
             * <code>optional string mimeType = 8;</code>
             * @return The mimeType.
             */
            @Override
            public String getMimeType() {
                return instance.getMimeType();
            }
            /**
             * <code>optional string mimeType = 8;</code>
             * @return The bytes for mimeType.
             */
            @Override
            public com.google.protobuf.ByteString
            getMimeTypeBytes() {
                return instance.getMimeTypeBytes();
            }
            /**
             * <code>optional string mimeType = 8;</code>
             * @param value The mimeType to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setMimeType(
                    String value) {
                copyOnWrite();
                instance.setMimeType(value);
                return this;
            }
            /**
             * <code>optional string mimeType = 8;</code>
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder clearMimeType() {
                copyOnWrite();
                instance.clearMimeType();
                return this;
            }
            /**
             * <code>optional string mimeType = 8;</code>
             * @param value The bytes for mimeType to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setMimeTypeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setMimeTypeBytes(value);
                return this;
            }

            /**
             * <code>optional string name = 9;</code>
             * @return Whether the name field is set.
             */
            @Override
            public boolean hasName() {
                return instance.hasName();
            }
            /**
             * <code>optional string name = 9;</code>
             * @return The name.
             */
            @Override
            public String getName() {
                return instance.getName();
            }
            /**
             * <code>optional string name = 9;</code>
             * @return The bytes for name.
             */
            @Override
            public com.google.protobuf.ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            /**
             * <code>optional string name = 9;</code>
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            /**
             * <code>optional string name = 9;</code>
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            /**
             * <code>optional string name = 9;</code>
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <code>optional string id = 10;</code>
             * @return Whether the id field is set.
             */
            @Override
            public boolean hasId() {
                return instance.hasId();
            }
            /**
             * <code>optional string id = 10;</code>
             * @return The id.
             */
            @Override
            public String getId() {
                return instance.getId();
            }
            /**
             * <code>optional string id = 10;</code>
             * @return The bytes for id.
             */
            @Override
            public com.google.protobuf.ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }
            /**
             * <code>optional string id = 10;</code>
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setId(
                    String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * <code>optional string id = 10;</code>
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }
            /**
             * <code>optional string id = 10;</code>
             * @param value The bytes for id to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            /**
             * <code>optional int32 originalCompositeIndex = 11;</code>
             * @return Whether the originalCompositeIndex field is set.
             */
            @Override
            public boolean hasOriginalCompositeIndex() {
                return instance.hasOriginalCompositeIndex();
            }
            /**
             * <code>optional int32 originalCompositeIndex = 11;</code>
             * @return The originalCompositeIndex.
             */
            @Override
            public int getOriginalCompositeIndex() {
                return instance.getOriginalCompositeIndex();
            }
            /**
             * <code>optional int32 originalCompositeIndex = 11;</code>
             * @param value The originalCompositeIndex to set.
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder setOriginalCompositeIndex(int value) {
                copyOnWrite();
                instance.setOriginalCompositeIndex(value);
                return this;
            }
            /**
             * <code>optional int32 originalCompositeIndex = 11;</code>
             * @return This builder for chaining.
             */
            public AudioTrackDTO.Builder clearOriginalCompositeIndex() {
                copyOnWrite();
                instance.clearOriginalCompositeIndex();
                return this;
            }
}
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AudioTrackDTO();
                }
                case NEW_BUILDER: {
                    return new AudioTrackDTO.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "trackIndex_",
                            "bitrate_",
                            "durationUs_",
                            "audioChannels_",
                            "audioSamplingRate_",
                            "codecs_",
                            "language_",
                            "mimeType_",
                            "name_",
                            "id_",
                            "originalCompositeIndex_",
                    };
                    String info =
                            "\u0001\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0000\u0005\u0001\u1504\u0000"
                                    + "\u0002\u1504\u0001\u0003\u1502\u0002\u0004\u1504\u0003\u0005\u1501\u0004"
                                    + "\u0006\u1008\u0005\u0007\u1008\u0006\b\u1008\u0007\t\u1008\b\n\u1008"
                                    + "\t\u000b\u1004\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<AudioTrackDTO> parser = PARSER;
                    if (parser == null) {
                        synchronized (AudioTrackDTO.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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
                    memoizedIsInitialized = (byte) ((arg0 == null) ? 0 : 1);
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:AudioTrackDTO)
        private static final AudioTrackDTO DEFAULT_INSTANCE;

        public static AudioTrackDTO getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AudioTrackDTO> PARSER;

        public static com.google.protobuf.Parser<AudioTrackDTO> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            AudioTrackDTO defaultInstance = new AudioTrackDTO();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    AudioTrackDTO.class, defaultInstance);
        }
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
    public  static final class DownloadDTO extends
            GeneratedMessageLite<
                    DownloadDTO, DownloadDTO.Builder> implements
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

    /**
     * Repeated fields have no presence bit; an empty list is their only unset state.
     */
    private com.google.protobuf.Internal.ProtobufList<TrackDownloadDTO> videoTrackDownloads_ =
        emptyProtobufList();

    private com.google.protobuf.Internal.ProtobufList<TrackDownloadDTO> audioTrackDownloads_ =
        emptyProtobufList();

    private com.google.protobuf.Internal.ProtobufList<TrackDownloadDTO> textTrackDownloads_ =
        emptyProtobufList();
        private long bytesDownloaded_;
        private int contentType_;
        private boolean mergeVideoTracks_;
        private int selectedTrickPlayTrack_;

    /**
     * Holds VideoTrackQualityDTO entries, unlike the other track lists, which hold
     * TrackDownloadDTO.
     */
    private com.google.protobuf.Internal.ProtobufList<VideoTrackQualityDTO> trickPlayTracks_ =
        emptyProtobufList();

    private com.google.protobuf.Internal.ProtobufList<TrackDownloadDTO> trickPlayTrackDownloads_ =
        emptyProtobufList();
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

        private void addTrickPlayTrackDownloads(TrackDownloadDTO value) {
            value.getClass();
            this.ensureTrickPlayTrackDownloadsIsMutable();
            this.trickPlayTrackDownloads_.add(value);
        }

        private void addTrickPlayTrackDownloads(
                int index, TrackDownloadDTO value) {
            value.getClass();
            this.ensureTrickPlayTrackDownloadsIsMutable();
            this.trickPlayTrackDownloads_.add(index, value);
        }

        private void addAllTrickPlayTrackDownloads(
                Iterable<? extends TrackDownloadDTO> values) {
            this.ensureTrickPlayTrackDownloadsIsMutable();
            AbstractMessageLite.addAll(values, this.trickPlayTrackDownloads_);
        }

        private void clearTrickPlayTrackDownloads() {
            this.trickPlayTrackDownloads_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeTrickPlayTrackDownloads(int index) {
            this.ensureTrickPlayTrackDownloadsIsMutable();
            this.trickPlayTrackDownloads_.remove(index);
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

        public static DownloadDTO parseFrom(final ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DownloadDTO parseFrom(
                final ByteBuffer data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DownloadDTO parseFrom(final ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DownloadDTO parseFrom(
                final ByteString data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DownloadDTO parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DownloadDTO parseFrom(
                final byte[] data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DownloadDTO parseFrom(final InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DownloadDTO parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DownloadDTO parseDelimitedFrom(final InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DownloadDTO parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DownloadDTO parseFrom(final CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DownloadDTO parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(
                final DownloadDTO prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(
                final MethodToInvoke method,
                final Object arg0, final Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DownloadDTO();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    final Object[] objects = new Object[]{
                            "bitField0_",
                            "id_",
                            "remoteUrl_",
                            "localBaseFolder_",
                            "localManifestUrl_",
                            "videoTracks_",
                            VideoTrackQualityDTO.class,
                            "audioTracks_",
                            AudioTrackDTO.class,
                            "subtitleTracks_",
                            SubtitleTrackDTO.class,
                            "selectedVideoTrack_",
                            "selectedAudioTracks_",
                            "selectedSubtitleTracks_",
                            "chunks_",
                            ChunkDTO.class,
                            "state_",
                            "drmConfiguration_",
                            "drmTodayConfiguration_",
                            "contentType_",
                            "videoTrackDownloads_",
                            TrackDownloadDTO.class,
                            "audioTrackDownloads_",
                            TrackDownloadDTO.class,
                            "textTrackDownloads_",
                            TrackDownloadDTO.class,
                            "bytesDownloaded_",
                            "mergeVideoTracks_",
                            "headers_",
                            HeadersDefaultEntryHolder.defaultEntry,
                            "queryParams_",
                            QueryParamsDefaultEntryHolder.defaultEntry,
                            "trickPlayTracks_",
                            VideoTrackQualityDTO.class,
                            "selectedTrickPlayTrack_",
                            "trickPlayTrackDownloads_",
                            TrackDownloadDTO.class,
                    };
                    final String info =
                            "\u0001\u0019\u0000\u0001\u0001\u0019\u0019\u0002\u000b\u0011\u0001\u1508\u0000" +
                                    "\u0002\u1508\u0001\u0003\u1508\u0002\u0004\u1008\u0003\u0005\u041b\u0006\u041b\u0007\u041b" +
                                    "\b\u1504\u0004\t\u0016\n\u0016\u000b\u041b\f\u1504\u0005\r\u1409\u0006\u000e\u1409" +
                                    "\u0007\u000f\u1504\b\u0010\u041b\u0011\u041b\u0012\u041b\u0013\u1002\t\u0014\u1007" +
                                    "\n\u00152\u00162\u0017\u041b\u0018\u1004\u000b\u0019\u041b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (DownloadDTO.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
                    memoizedIsInitialized = (byte) ((arg0 == null) ? 0 : 1);
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static DownloadDTO getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser PARSER;

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DownloadDTO, DownloadDTO.Builder> implements
                DownloadDTOOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasId() {
                return ((DownloadDTO) instance).hasId();
            }

            @Override
            public String getId() {
                return ((DownloadDTO) instance).getId();
            }

            @Override
            public ByteString getIdBytes() {
                return ((DownloadDTO) instance).getIdBytes();
            }

            public Builder setId(String value) {
                copyOnWrite();
                ((DownloadDTO) instance).setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((DownloadDTO) instance).clearId();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                copyOnWrite();
                ((DownloadDTO) instance).setIdBytes(value);
                return this;
            }

            @Override
            public boolean hasRemoteUrl() {
                return ((DownloadDTO) instance).hasRemoteUrl();
            }

            @Override
            public String getRemoteUrl() {
                return ((DownloadDTO) instance).getRemoteUrl();
            }

            @Override
            public ByteString getRemoteUrlBytes() {
                return ((DownloadDTO) instance).getRemoteUrlBytes();
            }

            public Builder setRemoteUrl(String value) {
                copyOnWrite();
                ((DownloadDTO) instance).setRemoteUrl(value);
                return this;
            }

            public Builder clearRemoteUrl() {
                copyOnWrite();
                ((DownloadDTO) instance).clearRemoteUrl();
                return this;
            }

            public Builder setRemoteUrlBytes(ByteString value) {
                copyOnWrite();
                ((DownloadDTO) instance).setRemoteUrlBytes(value);
                return this;
            }

            @Override
            public boolean hasLocalBaseFolder() {
                return ((DownloadDTO) instance).hasLocalBaseFolder();
            }

            @Override
            public String getLocalBaseFolder() {
                return ((DownloadDTO) instance).getLocalBaseFolder();
            }

            @Override
            public ByteString getLocalBaseFolderBytes() {
                return ((DownloadDTO) instance).getLocalBaseFolderBytes();
            }

            public Builder setLocalBaseFolder(String value) {
                copyOnWrite();
                ((DownloadDTO) instance).setLocalBaseFolder(value);
                return this;
            }

            public Builder clearLocalBaseFolder() {
                copyOnWrite();
                ((DownloadDTO) instance).clearLocalBaseFolder();
                return this;
            }

            public Builder setLocalBaseFolderBytes(ByteString value) {
                copyOnWrite();
                ((DownloadDTO) instance).setLocalBaseFolderBytes(value);
                return this;
            }

            @Override
            public boolean hasLocalManifestUrl() {
                return ((DownloadDTO) instance).hasLocalManifestUrl();
            }

            @Override
            public String getLocalManifestUrl() {
                return ((DownloadDTO) instance).getLocalManifestUrl();
            }

            @Override
            public ByteString getLocalManifestUrlBytes() {
                return ((DownloadDTO) instance).getLocalManifestUrlBytes();
            }

            public Builder setLocalManifestUrl(String value) {
                copyOnWrite();
                ((DownloadDTO) instance).setLocalManifestUrl(value);
                return this;
            }

            public Builder clearLocalManifestUrl() {
                copyOnWrite();
                ((DownloadDTO) instance).clearLocalManifestUrl();
                return this;
            }

            public Builder setLocalManifestUrlBytes(ByteString value) {
                copyOnWrite();
                ((DownloadDTO) instance).setLocalManifestUrlBytes(value);
                return this;
            }

            @Override
            public List<VideoTrackQualityDTO> getVideoTracksList() {
                return Collections.unmodifiableList(
                        ((DownloadDTO) instance).getVideoTracksList());
            }

            @Override
            public int getVideoTracksCount() {
                return ((DownloadDTO) instance).getVideoTracksCount();
            }

            @Override
            public VideoTrackQualityDTO getVideoTracks(int index) {
                return ((DownloadDTO) instance).getVideoTracks(index);
            }

            public Builder setVideoTracks(
                    int index, VideoTrackQualityDTO value) {
                copyOnWrite();
                ((DownloadDTO) instance).setVideoTracks(index, value);
                return this;
            }

            public Builder setVideoTracks(
                    int index, VideoTrackQualityDTO.Builder builderForValue) {
                copyOnWrite();
                ((DownloadDTO) instance).setVideoTracks(
                        index, (VideoTrackQualityDTO) builderForValue.build());
                return this;
            }

            public Builder addVideoTracks(VideoTrackQualityDTO value) {
                copyOnWrite();
                ((DownloadDTO) instance).addVideoTracks(value);
                return this;
            }

            public Builder addVideoTracks(
                    int index, VideoTrackQualityDTO value) {
                copyOnWrite();
                ((DownloadDTO) instance).addVideoTracks(index, value);
                return this;
            }

            public Builder addVideoTracks(
                    VideoTrackQualityDTO.Builder builderForValue) {
                copyOnWrite();
                ((DownloadDTO) instance).addVideoTracks((VideoTrackQualityDTO) builderForValue.build());
                return this;
            }

            public Builder addVideoTracks(
                    int index, VideoTrackQualityDTO.Builder builderForValue) {
                copyOnWrite();
                ((DownloadDTO) instance).addVideoTracks(
                        index, (VideoTrackQualityDTO) builderForValue.build());
                return this;
            }

            public Builder addAllVideoTracks(
                    Iterable<? extends VideoTrackQualityDTO> values) {
                copyOnWrite();
                ((DownloadDTO) instance).addAllVideoTracks(values);
                return this;
            }

            public Builder clearVideoTracks() {
                copyOnWrite();
                ((DownloadDTO) instance).clearVideoTracks();
                return this;
            }

            public Builder removeVideoTracks(int index) {
                copyOnWrite();
                ((DownloadDTO) instance).removeVideoTracks(index);
                return this;
            }

            @Override
            public List<AudioTrackDTO> getAudioTracksList() {
                return Collections.unmodifiableList(
                        ((DownloadDTO) instance).getAudioTracksList());
            }

            @Override
            public int getAudioTracksCount() {
                return ((DownloadDTO) instance).getAudioTracksCount();
            }

            @Override
            public AudioTrackDTO getAudioTracks(int index) {
                return ((DownloadDTO) instance).getAudioTracks(index);
            }

            public Builder setAudioTracks(
                    int index, AudioTrackDTO value) {
                copyOnWrite();
                ((DownloadDTO) instance).setAudioTracks(index, value);
                return this;
            }

            public Builder setAudioTracks(
                    int index, AudioTrackDTO.Builder builderForValue) {
                copyOnWrite();
                ((DownloadDTO) instance).setAudioTracks(
                        index, (AudioTrackDTO) builderForValue.build());
                return this;
            }

            public Builder addAudioTracks(AudioTrackDTO value) {
                copyOnWrite();
                ((DownloadDTO) instance).addAudioTracks(value);
                return this;
            }

            public Builder addAudioTracks(
                    int index, AudioTrackDTO value) {
                copyOnWrite();
                ((DownloadDTO) instance).addAudioTracks(index, value);
                return this;
            }

            public Builder addAudioTracks(
                    AudioTrackDTO.Builder builderForValue) {
                copyOnWrite();
                ((DownloadDTO) instance).addAudioTracks((AudioTrackDTO) builderForValue.build());
                return this;
            }

            public Builder addAudioTracks(
                    int index, AudioTrackDTO.Builder builderForValue) {
                copyOnWrite();
                ((DownloadDTO) instance).addAudioTracks(
                        index, (AudioTrackDTO) builderForValue.build());
                return this;
            }

            public Builder addAllAudioTracks(
                    Iterable<? extends AudioTrackDTO> values) {
                copyOnWrite();
                ((DownloadDTO) instance).addAllAudioTracks(values);
                return this;
            }

            public Builder clearAudioTracks() {
                copyOnWrite();
                ((DownloadDTO) instance).clearAudioTracks();
                return this;
            }

            public Builder removeAudioTracks(int index) {
                copyOnWrite();
                ((DownloadDTO) instance).removeAudioTracks(index);
                return this;
            }

            @Override
            public List<SubtitleTrackDTO> getSubtitleTracksList() {
                return Collections.unmodifiableList(
                        ((DownloadDTO) instance).getSubtitleTracksList());
            }

            @Override
            public int getSubtitleTracksCount() {
                return ((DownloadDTO) instance).getSubtitleTracksCount();
            }

            @Override
            public SubtitleTrackDTO getSubtitleTracks(int index) {
                return ((DownloadDTO) instance).getSubtitleTracks(index);
            }

            public Builder setSubtitleTracks(
                    int index, SubtitleTrackDTO value) {
                copyOnWrite();
                ((DownloadDTO) instance).setSubtitleTracks(index, value);
                return this;
            }

            public Builder setSubtitleTracks(
                    int index, SubtitleTrackDTO.Builder builderForValue) {
                copyOnWrite();
                ((DownloadDTO) instance).setSubtitleTracks(
                        index, (SubtitleTrackDTO) builderForValue.build());
                return this;
            }

            public Builder addSubtitleTracks(SubtitleTrackDTO value) {
                copyOnWrite();
                ((DownloadDTO) instance).addSubtitleTracks(value);
                return this;
            }

            public Builder addSubtitleTracks(
                    int index, SubtitleTrackDTO value) {
                copyOnWrite();
                ((DownloadDTO) instance).addSubtitleTracks(index, value);
                return this;
            }

            public Builder addSubtitleTracks(
                    SubtitleTrackDTO.Builder builderForValue) {
                copyOnWrite();
                ((DownloadDTO) instance).addSubtitleTracks(
                        (SubtitleTrackDTO) builderForValue.build());
                return this;
            }

            public Builder addSubtitleTracks(
                    int index, SubtitleTrackDTO.Builder builderForValue) {
                copyOnWrite();
                ((DownloadDTO) instance).addSubtitleTracks(
                        index, (SubtitleTrackDTO) builderForValue.build());
                return this;
            }

            public Builder addAllSubtitleTracks(
                    Iterable<? extends SubtitleTrackDTO> values) {
                copyOnWrite();
                ((DownloadDTO) instance).addAllSubtitleTracks(values);
                return this;
            }

            public Builder clearSubtitleTracks() {
                copyOnWrite();
                ((DownloadDTO) instance).clearSubtitleTracks();
                return this;
            }

            public Builder removeSubtitleTracks(int index) {
                copyOnWrite();
                ((DownloadDTO) instance).removeSubtitleTracks(index);
                return this;
            }

            @Override
            public boolean hasSelectedVideoTrack() {
                return ((DownloadDTO) instance).hasSelectedVideoTrack();
            }

            @Override
            public int getSelectedVideoTrack() {
                return ((DownloadDTO) instance).getSelectedVideoTrack();
            }

            public Builder setSelectedVideoTrack(int value) {
                copyOnWrite();
                ((DownloadDTO) instance).setSelectedVideoTrack(value);
                return this;
            }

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

  public interface AudioTrackDTOOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasTrackIndex();
    int getTrackIndex();

    boolean hasBitrate();
    int getBitrate();

    boolean hasDurationUs();
    long getDurationUs();

    boolean hasAudioChannels();
    int getAudioChannels();

    boolean hasAudioSamplingRate();
    float getAudioSamplingRate();

    boolean hasCodecs();
    String getCodecs();
    com.google.protobuf.ByteString getCodecsBytes();

    boolean hasLanguage();
    String getLanguage();
    com.google.protobuf.ByteString getLanguageBytes();

    boolean hasMimeType();
    String getMimeType();
    com.google.protobuf.ByteString getMimeTypeBytes();

    boolean hasName();
    String getName();
    com.google.protobuf.ByteString getNameBytes();

    boolean hasId();
    String getId();
    com.google.protobuf.ByteString getIdBytes();

    boolean hasOriginalCompositeIndex();
    int getOriginalCompositeIndex();

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();
  }

  /**
   * One video quality of a download (a representation of its video track): track indexes, bitrate,
   * size, frame rate, MIME type and codecs. Every field is optional.
   */
  public static final class VideoTrackQualityDTO extends
      com.google.protobuf.GeneratedMessageLite<
          VideoTrackQualityDTO, VideoTrackQualityDTO.Builder> implements
      VideoTrackQualityDTOOrBuilder {
    private VideoTrackQualityDTO() {
      mimeType_ = "";
      codecs_ = "";
    }
    private int bitField0_;

    public static final int TRACKINDEX_FIELD_NUMBER = 1;
    private int trackIndex_;
    @java.lang.Override
    public boolean hasTrackIndex() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @java.lang.Override
    public int getTrackIndex() {
      return trackIndex_;
    }
    private void setTrackIndex(int value) {
      bitField0_ |= 0x00000001;
      trackIndex_ = value;
    }
    private void clearTrackIndex() {
      bitField0_ = (bitField0_ & ~0x00000001);
      trackIndex_ = 0;
    }

    public static final int ORIGINALTRACKINDEX_FIELD_NUMBER = 2;
    private int originalTrackIndex_;
    @java.lang.Override
    public boolean hasOriginalTrackIndex() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @java.lang.Override
    public int getOriginalTrackIndex() {
      return originalTrackIndex_;
    }
    private void setOriginalTrackIndex(int value) {
      bitField0_ |= 0x00000002;
      originalTrackIndex_ = value;
    }
    private void clearOriginalTrackIndex() {
      bitField0_ = (bitField0_ & ~0x00000002);
      originalTrackIndex_ = 0;
    }

    public static final int BITRATE_FIELD_NUMBER = 3;
    private int bitrate_;
    @java.lang.Override
    public boolean hasBitrate() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @java.lang.Override
    public int getBitrate() {
      return bitrate_;
    }
    private void setBitrate(int value) {
      bitField0_ |= 0x00000004;
      bitrate_ = value;
    }
    private void clearBitrate() {
      bitField0_ = (bitField0_ & ~0x00000004);
      bitrate_ = 0;
    }

    public static final int WIDTH_FIELD_NUMBER = 4;
    private int width_;
    @java.lang.Override
    public boolean hasWidth() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @java.lang.Override
    public int getWidth() {
      return width_;
    }
    private void setWidth(int value) {
      bitField0_ |= 0x00000008;
      width_ = value;
    }
    private void clearWidth() {
      bitField0_ = (bitField0_ & ~0x00000008);
      width_ = 0;
    }

    public static final int HEIGHT_FIELD_NUMBER = 5;
    private int height_;
    @java.lang.Override
    public boolean hasHeight() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    @java.lang.Override
    public int getHeight() {
      return height_;
    }
    private void setHeight(int value) {
      bitField0_ |= 0x00000010;
      height_ = value;
    }
    private void clearHeight() {
      bitField0_ = (bitField0_ & ~0x00000010);
      height_ = 0;
    }

    public static final int FRAMERATE_FIELD_NUMBER = 6;
    private float frameRate_;
    @java.lang.Override
    public boolean hasFrameRate() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    @java.lang.Override
    public float getFrameRate() {
      return frameRate_;
    }
    private void setFrameRate(float value) {
      bitField0_ |= 0x00000020;
      frameRate_ = value;
    }
    private void clearFrameRate() {
      bitField0_ = (bitField0_ & ~0x00000020);
      frameRate_ = 0;
    }

    public static final int MIMETYPE_FIELD_NUMBER = 7;
    private String mimeType_;
    @java.lang.Override
    public boolean hasMimeType() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    @java.lang.Override
    public String getMimeType() {
      return mimeType_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMimeTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(mimeType_);
    }
    private void setMimeType(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000040;
      mimeType_ = value;
    }
    private void clearMimeType() {
      bitField0_ = (bitField0_ & ~0x00000040);
      mimeType_ = getDefaultInstance().getMimeType();
    }

    public static final int CODECS_FIELD_NUMBER = 8;
    private String codecs_;
    @java.lang.Override
    public boolean hasCodecs() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    @java.lang.Override
    public String getCodecs() {
      return codecs_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCodecsBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(codecs_);
    }
    private void setCodecs(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000080;
      codecs_ = value;
    }
    private void clearCodecs() {
      bitField0_ = (bitField0_ & ~0x00000080);
      codecs_ = getDefaultInstance().getCodecs();
    }

    public static VideoTrackQualityDTO parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static VideoTrackQualityDTO parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(VideoTrackQualityDTO prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          VideoTrackQualityDTO, Builder> implements
        VideoTrackQualityDTOOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public boolean hasTrackIndex() {
        return instance.hasTrackIndex();
      }
      @java.lang.Override
      public int getTrackIndex() {
        return instance.getTrackIndex();
      }
      public Builder setTrackIndex(int value) {
        copyOnWrite();
        instance.setTrackIndex(value);
        return this;
      }
      public Builder clearTrackIndex() {
        copyOnWrite();
        instance.clearTrackIndex();
        return this;
      }
      @java.lang.Override
      public boolean hasOriginalTrackIndex() {
        return instance.hasOriginalTrackIndex();
      }
      @java.lang.Override
      public int getOriginalTrackIndex() {
        return instance.getOriginalTrackIndex();
      }
      public Builder setOriginalTrackIndex(int value) {
        copyOnWrite();
        instance.setOriginalTrackIndex(value);
        return this;
      }
      public Builder clearOriginalTrackIndex() {
        copyOnWrite();
        instance.clearOriginalTrackIndex();
        return this;
      }
      @java.lang.Override
      public boolean hasBitrate() {
        return instance.hasBitrate();
      }
      @java.lang.Override
      public int getBitrate() {
        return instance.getBitrate();
      }
      public Builder setBitrate(int value) {
        copyOnWrite();
        instance.setBitrate(value);
        return this;
      }
      public Builder clearBitrate() {
        copyOnWrite();
        instance.clearBitrate();
        return this;
      }
      @java.lang.Override
      public boolean hasWidth() {
        return instance.hasWidth();
      }
      @java.lang.Override
      public int getWidth() {
        return instance.getWidth();
      }
      public Builder setWidth(int value) {
        copyOnWrite();
        instance.setWidth(value);
        return this;
      }
      public Builder clearWidth() {
        copyOnWrite();
        instance.clearWidth();
        return this;
      }
      @java.lang.Override
      public boolean hasHeight() {
        return instance.hasHeight();
      }
      @java.lang.Override
      public int getHeight() {
        return instance.getHeight();
      }
      public Builder setHeight(int value) {
        copyOnWrite();
        instance.setHeight(value);
        return this;
      }
      public Builder clearHeight() {
        copyOnWrite();
        instance.clearHeight();
        return this;
      }
      @java.lang.Override
      public boolean hasFrameRate() {
        return instance.hasFrameRate();
      }
      @java.lang.Override
      public float getFrameRate() {
        return instance.getFrameRate();
      }
      public Builder setFrameRate(float value) {
        copyOnWrite();
        instance.setFrameRate(value);
        return this;
      }
      public Builder clearFrameRate() {
        copyOnWrite();
        instance.clearFrameRate();
        return this;
      }
      @java.lang.Override
      public boolean hasMimeType() {
        return instance.hasMimeType();
      }
      @java.lang.Override
      public String getMimeType() {
        return instance.getMimeType();
      }
      public Builder setMimeType(String value) {
        copyOnWrite();
        instance.setMimeType(value);
        return this;
      }
      public Builder clearMimeType() {
        copyOnWrite();
        instance.clearMimeType();
        return this;
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMimeTypeBytes() {
        return instance.getMimeTypeBytes();
      }
      @java.lang.Override
      public boolean hasCodecs() {
        return instance.hasCodecs();
      }
      @java.lang.Override
      public String getCodecs() {
        return instance.getCodecs();
      }
      public Builder setCodecs(String value) {
        copyOnWrite();
        instance.setCodecs(value);
        return this;
      }
      public Builder clearCodecs() {
        copyOnWrite();
        instance.clearCodecs();
        return this;
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCodecsBytes() {
        return instance.getCodecsBytes();
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VideoTrackQualityDTO();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "trackIndex_",
              "originalTrackIndex_",
              "bitrate_",
              "width_",
              "height_",
              "frameRate_",
              "mimeType_",
              "codecs_",
            };
            java.lang.String info =
                "\u0001\u0008\u0000\u0001\u0001\u0008\u0008\u0000\u0000\u0000\u0001\u1004" +
                "\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1004" +
                "\u0004\u0006\u1001\u0005\u0007\u1008\u0006\u0008\u1008\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<VideoTrackQualityDTO> parser = PARSER;
          if (parser == null) {
            synchronized (VideoTrackQualityDTO.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<VideoTrackQualityDTO>(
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

    private static final VideoTrackQualityDTO DEFAULT_INSTANCE;
    static {
      VideoTrackQualityDTO defaultInstance = new VideoTrackQualityDTO();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        VideoTrackQualityDTO.class, defaultInstance);
    }

    public static VideoTrackQualityDTO getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<VideoTrackQualityDTO> PARSER;

    public static com.google.protobuf.Parser<VideoTrackQualityDTO> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
