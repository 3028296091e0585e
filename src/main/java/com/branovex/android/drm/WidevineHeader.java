/*
 * Parses and serialises the Widevine PSSH data as a protobuf-nano message with seven fields.
 * parseFrom feeds a header reset by clear into mergeFrom, which reads tag after tag until the
 * input ends. writeTo and computeSerializedSize skip every field still at its clear default, so
 * both must test the same conditions in the same way, or the computed size will not match the
 * bytes written.
 */
package com.branovex.android.drm;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * The Widevine PSSH data (protobuf-nano messages).
 */
public final class WidevineHeader {

  /**
   * Only holds the message class; it is never instantiated.
   */
  private WidevineHeader() {}

  /** Represents a Widevine Key and Metadata. */
  public static final class WidevineCencHeader extends MessageNano {

      /** <code>algorithm = 1;</code> (accepted values 0 and 1) */
      public int algorithm;

      /** <code>repeated bytes key_id = 2;</code> */
      public byte[][] keyId;

      /** <code>optional string provider = 3;</code> */
      public String provider;

      /**
       * <code>optional bytes content_id = 4;</code>
       */
      public byte[] contentId;

      /** <code>optional string track_type = 5;</code> */
      public String trackType;

      /** <code>optional string policy = 6;</code> */
      public String policy;

      /** <code>optional uint32 crypto_period_index = 7;</code> */
      public int cryptoPeriodIndex;

      public WidevineCencHeader() {
          clear();
      }

      /**
       * Resets every field to the value that writeTo treats as absent; cachedSize -1 marks the
       * serialized size as not yet computed.
       */
      public WidevineCencHeader clear() {
          algorithm = 0;
          keyId = WireFormatNano.EMPTY_BYTES_ARRAY;
          provider = "";
          contentId = WireFormatNano.EMPTY_BYTES;
          trackType = "";
          policy = "";
          cryptoPeriodIndex = 0;
          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          // Field 1 with value 0 is omitted, and parsing the output gives back 0 either way
          // because clear starts from 0.
          if (algorithm != 0) {
              output.writeInt32(1, algorithm);
          }
          // Each non-null key id becomes its own field-2 entry; null entries are dropped here and
          // likewise left out of computeSerializedSize.
          if (keyId != null && keyId.length > 0) {
              for (int i = 0; i < keyId.length; i++) {
                  byte[] element = keyId[i];
                  if (element != null) {
                      output.writeBytes(2, element);
                  }
              }
          }
          if (!provider.equals("")) {
              output.writeString(3, provider);
          }
          if (!Arrays.equals(contentId, WireFormatNano.EMPTY_BYTES)) {
              output.writeBytes(4, contentId);
          }
          if (!trackType.equals("")) {
              output.writeString(5, trackType);
          }
          if (!policy.equals("")) {
              output.writeString(6, policy);
          }
          if (cryptoPeriodIndex != 0) {
              output.writeUInt32(7, cryptoPeriodIndex);
          }
          super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (algorithm != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, algorithm);
          }
          if (keyId != null && keyId.length > 0) {
              int dataCount = 0;
              int dataSize = 0;
              for (int i = 0; i < keyId.length; i++) {
                  byte[] element = keyId[i];
                  if (element != null) {
                      dataCount++;
                      dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                  }
              }
              size += dataSize;
              // The tag of field 2 with wire type 2 is 18, which fits in one varint byte, so each
              // written key id adds one tag byte on top of its length-prefixed data.
              size += 1 * dataCount;
          }
          if (!provider.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, provider);
          }
          if (!Arrays.equals(contentId, WireFormatNano.EMPTY_BYTES)) {
              size += CodedOutputByteBufferNano.computeBytesSize(4, contentId);
          }
          if (!trackType.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(5, trackType);
          }
          if (!policy.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(6, policy);
          }
          if (cryptoPeriodIndex != 0) {
              size += CodedOutputByteBufferNano.computeUInt32Size(7, cryptoPeriodIndex);
          }
          return size;
      }

      @SuppressWarnings("ManualArrayCopy")
      @Override
      public WidevineCencHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              // A tag is the field number shifted left by three plus the wire type: 8 is field 1
              // varint, 18 is field 2 length-delimited, up to 56 for field 7 varint; 0 marks the
              // end of the input.
              int tag = input.readTag();
              if (tag == 0) {
                  return this;
              }
              switch (tag) {
                  case 8:
                      int value = input.readInt32();
                      // Algorithm values other than 0 and 1 are read and dropped, leaving the
                      // previous value in place.
                      switch (value) {
                          case 0:
                          case 1:
                              algorithm = value;
                              break;
                      }
                      break;
                  case 18:
                      {
                          // Counts the run of consecutive field-2 entries starting here, so that
                          // they are appended to the key ids already held in one allocation.
                          // Example: with one key id held and a run of two, the new array has
                          // three slots; the loop reads slot 1 and consumes the next tag 18, and
                          // slot 2 is read after the loop, leaving the following tag for the outer
                          // readTag.
                          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                          int i = keyId == null ? 0 : keyId.length;
                          byte[][] newArray = new byte[i + arrayLength][];
                          if (i != 0) {
                              System.arraycopy(keyId, 0, newArray, 0, i);
                          }
                          for (; i < newArray.length - 1; i++) {
                              newArray[i] = input.readBytes();
                              input.readTag();
                          }
                          // Last one without readTag.
                          newArray[i] = input.readBytes();
                          keyId = newArray;
                          break;
                      }
                  case 26:
                      provider = input.readString();
                      break;
                  case 34:
                      contentId = input.readBytes();
                      break;
                  case 42:
                      trackType = input.readString();
                      break;
                  case 50:
                      policy = input.readString();
                      break;
                  case 56:
                      cryptoPeriodIndex = input.readUInt32();
                      break;
                  default:
                      {
                          // Skips a field this message does not know; a false return, as for an
                          // end-group tag, ends the parse with the fields read so far.
                          if (!WireFormatNano.parseUnknownField(input, tag)) {
                              return this;
                          }
                          break;
                      }
              }
          }
      }

      /**
       * Throws InvalidProtocolBufferNanoException when the bytes are not a valid message.
       */
      public static WidevineCencHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new WidevineCencHeader(), data);
      }
  }
}
