package com.branovex.sdk.downloader;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class DownloadsProtocol {

    public static final class DownloadDTO extends GeneratedMessageLite implements DownloadDTOOrBuilder {
        private static final DownloadDTO DEFAULT_INSTANCE = new DownloadDTO();
        private byte memoizedIsInitialized = 2;
        private Internal.ProtobufList trickPlayTrackDownloads_ = GeneratedMessageLite.emptyProtobufList();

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
            static final MapEntryLite defaultEntry;

            private HeadersDefaultEntryHolder() {
            }

            static {
                defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
            }
        }

        public static final class QueryParamsDefaultEntryHolder {
            static final MapEntryLite defaultEntry;

            private QueryParamsDefaultEntryHolder() {
            }

            static {
                defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
            }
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

        public static final class Builder extends GeneratedMessageLite.Builder
                implements DownloadDTOOrBuilder {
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
        }
    }
}
