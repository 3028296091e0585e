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
}
