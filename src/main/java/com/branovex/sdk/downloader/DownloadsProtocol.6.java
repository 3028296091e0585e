package com.branovex.sdk.downloader;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DownloadsProtocol {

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

            // @@protoc_insertion_point(builder_scope:AudioTrackDTO)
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

}
