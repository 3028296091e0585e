package dk.tv2.tv2play.utils.datastore.profile;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This is a read view shared by AvatarDS and its Builder. The strings start empty and are never
 * null, because null setters throw, and the Bytes getters return UTF-8.
 */
public interface AvatarDSOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string id = 1;</code>
   * @return The id.
   */
  String getId();
  /**
   * <code>string id = 1;</code>
   * @return The bytes for id.
   */
  com.google.protobuf.ByteString
      getIdBytes();

  /**
   * <code>string altText = 2;</code>
   * @return The altText.
   */
  String getAltText();
  /**
   * <code>string altText = 2;</code>
   * @return The bytes for altText.
   */
  com.google.protobuf.ByteString
      getAltTextBytes();

  /**
   * <code>string url = 3;</code>
   * @return The url.
   */
  String getUrl();
  /**
   * <code>string url = 3;</code>
   * @return The bytes for url.
   */
  com.google.protobuf.ByteString
      getUrlBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
