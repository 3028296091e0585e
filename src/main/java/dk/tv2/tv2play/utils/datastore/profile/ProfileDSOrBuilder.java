package dk.tv2.tv2play.utils.datastore.profile;

/**
 * Read-only view shared by ProfileDS and its Builder. Unset strings read as "" rather than null,
 * and getAvatar gives the default AvatarDS when unset, so only hasAvatar tells a missing avatar
 * from an empty one.
 */
public interface ProfileDSOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>int32 profileId = 1;</code>
   * @return The profileId.
   */
  int getProfileId();

  /**
   * <code>string name = 2;</code>
   * @return The name.
   */
  java.lang.String getName();
  /**
   * <code>string name = 2;</code>
   * @return The bytes for name.
   */
  com.google.protobuf.ByteString
      getNameBytes();

  /**
   * <code>bool restricted = 3;</code>
   * @return The restricted.
   */
  boolean getRestricted();

  /**
   * <code>string profileToken = 4;</code>
   * @return The profileToken.
   */
  java.lang.String getProfileToken();
  /**
   * <code>string profileToken = 4;</code>
   * @return The bytes for profileToken.
   */
  com.google.protobuf.ByteString
      getProfileTokenBytes();

  /**
   * <code>string avatarId = 5;</code>
   * @return The avatarId.
   */
  java.lang.String getAvatarId();
  /**
   * <code>string avatarId = 5;</code>
   * @return The bytes for avatarId.
   */
  com.google.protobuf.ByteString
      getAvatarIdBytes();

  /**
   * <code>AvatarDS avatar = 6;</code>
   */
  boolean hasAvatar();
  /**
   * <code>AvatarDS avatar = 6;</code>
   */
  AvatarDS getAvatar();
}
