package com.branovex.sdk.downloader;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DownloadsProtocol {

    public interface DrmTodayConfigurationDTOOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasMobileUrl();
        String getMobileUrl();
        ByteString
                getMobileUrlBytes();

        boolean hasUrl();
        String getUrl();
        ByteString
                getUrlBytes();

        boolean hasUser();
        String getUser();
        ByteString
                getUserBytes();

        boolean hasSessionId();
        String getSessionId();
        ByteString
                getSessionIdBytes();

        boolean hasAssetId();
        String getAssetId();
        ByteString
                getAssetIdBytes();

        boolean hasMerchant();
        String getMerchant();
        ByteString
                getMerchantBytes();

        boolean hasDrm();
        int getDrm();

        boolean hasMobile();
        boolean getMobile();

        boolean hasOfflineId();
        String getOfflineId();
        ByteString
                getOfflineIdBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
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
}
