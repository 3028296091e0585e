package dk.tv2.tv2play.utils.datastore.profile;

/**
 * Protobuf type {@code ProfileDS}
 */
public final class ProfileDS extends
    com.google.protobuf.GeneratedMessageLite<
        ProfileDS, ProfileDS.Builder> implements
    ProfileDSOrBuilder {
  private ProfileDS() {
    name_ = "";
    profileToken_ = "";
    avatarId_ = "";
  }

  private int bitField0_;
  public static final int PROFILEID_FIELD_NUMBER = 1;
  private int profileId_;
  /**
   * <code>int32 profileId = 1;</code>
   * @return The profileId.
   */
  @java.lang.Override
  public int getProfileId() {
    return profileId_;
  }
  /**
   * <code>int32 profileId = 1;</code>
   * @param value The profileId to set.
   */
  private void setProfileId(int value) {
    
    profileId_ = value;
  }
  /**
   * <code>int32 profileId = 1;</code>
   */
  private void clearProfileId() {
    
    profileId_ = 0;
  }

  public static final int NAME_FIELD_NUMBER = 2;
  private java.lang.String name_;
  /**
   * <code>string name = 2;</code>
   * @return The name.
   */
  @java.lang.Override
  public java.lang.String getName() {
    return name_;
  }
  /**
   * <code>string name = 2;</code>
   * @return The bytes for name.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 2;</code>
   * @param value The name to set.
   */
  private void setName(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    name_ = value;
  }
  /**
   * <code>string name = 2;</code>
   */
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 2;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
    
  }

  public static final int RESTRICTED_FIELD_NUMBER = 3;
  private boolean restricted_;
  /**
   * <code>bool restricted = 3;</code>
   * @return The restricted.
   */
  @java.lang.Override
  public boolean getRestricted() {
    return restricted_;
  }
  /**
   * <code>bool restricted = 3;</code>
   * @param value The restricted to set.
   */
  private void setRestricted(boolean value) {
    
    restricted_ = value;
  }
  /**
   * <code>bool restricted = 3;</code>
   */
  private void clearRestricted() {
    
    restricted_ = false;
  }

  public static final int PROFILETOKEN_FIELD_NUMBER = 4;
  private java.lang.String profileToken_;
  /**
   * <code>string profileToken = 4;</code>
   * @return The profileToken.
   */
  @java.lang.Override
  public java.lang.String getProfileToken() {
    return profileToken_;
  }
  /**
   * <code>string profileToken = 4;</code>
   * @return The bytes for profileToken.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getProfileTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(profileToken_);
  }
  /**
   * <code>string profileToken = 4;</code>
   * @param value The profileToken to set.
   */
  private void setProfileToken(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    profileToken_ = value;
  }
  /**
   * <code>string profileToken = 4;</code>
   */
  private void clearProfileToken() {
    
    profileToken_ = getDefaultInstance().getProfileToken();
  }
  /**
   * <code>string profileToken = 4;</code>
   * @param value The bytes for profileToken to set.
   */
  private void setProfileTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    profileToken_ = value.toStringUtf8();
    
  }

  public static final int AVATARID_FIELD_NUMBER = 5;
  private java.lang.String avatarId_;
  /**
   * <code>string avatarId = 5;</code>
   * @return The avatarId.
   */
  @java.lang.Override
  public java.lang.String getAvatarId() {
    return avatarId_;
  }
  /**
   * <code>string avatarId = 5;</code>
   * @return The bytes for avatarId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAvatarIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(avatarId_);
  }
  /**
   * <code>string avatarId = 5;</code>
   * @param value The avatarId to set.
   */
  private void setAvatarId(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    avatarId_ = value;
  }
  /**
   * <code>string avatarId = 5;</code>
   */
  private void clearAvatarId() {
    
    avatarId_ = getDefaultInstance().getAvatarId();
  }
  /**
   * <code>string avatarId = 5;</code>
   * @param value The bytes for avatarId to set.
   */
  private void setAvatarIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    avatarId_ = value.toStringUtf8();
    
  }

  public static final int AVATAR_FIELD_NUMBER = 6;
  private AvatarDS avatar_;
  /**
   * <code>AvatarDS avatar = 6;</code>
   */
  @java.lang.Override
  public boolean hasAvatar() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>AvatarDS avatar = 6;</code>
   */
  @java.lang.Override
  public AvatarDS getAvatar() {
    return avatar_ == null ? AvatarDS.getDefaultInstance() : avatar_;
  }
  /**
   * <code>AvatarDS avatar = 6;</code>
   */
  private void setAvatar(AvatarDS value) {
    value.getClass();
  avatar_ = value;
    bitField0_ |= 0x00000001;
    }
  /**
   * <code>AvatarDS avatar = 6;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeAvatar(AvatarDS value) {
    value.getClass();
  if (avatar_ != null &&
        avatar_ != AvatarDS.getDefaultInstance()) {
      avatar_ =
        AvatarDS.newBuilder(avatar_).mergeFrom(value).buildPartial();
    } else {
      avatar_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>AvatarDS avatar = 6;</code>
   */
  private void clearAvatar() {  avatar_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static ProfileDS parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ProfileDS parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProfileDS parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ProfileDS parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProfileDS parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ProfileDS parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProfileDS parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ProfileDS parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProfileDS parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ProfileDS parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProfileDS parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ProfileDS parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ProfileDS prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ProfileDS}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ProfileDS, Builder> implements
      ProfileDSOrBuilder {
    // Construct using dk.tv2.tv2play.utils.datastore.profile.ProfileDS.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 profileId = 1;</code>
     * @return The profileId.
     */
    @java.lang.Override
    public int getProfileId() {
      return instance.getProfileId();
    }
    /**
     * <code>int32 profileId = 1;</code>
     * @param value The profileId to set.
     * @return This builder for chaining.
     */
    public Builder setProfileId(int value) {
      copyOnWrite();
      instance.setProfileId(value);
      return this;
    }
    /**
     * <code>int32 profileId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearProfileId() {
      copyOnWrite();
      instance.clearProfileId();
      return this;
    }

    /**
     * <code>string name = 2;</code>
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
      return instance.getName();
    }
    /**
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <code>string name = 2;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        java.lang.String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>string name = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>string name = 2;</code>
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
     * <code>bool restricted = 3;</code>
     * @return The restricted.
     */
    @java.lang.Override
    public boolean getRestricted() {
      return instance.getRestricted();
    }
    /**
     * <code>bool restricted = 3;</code>
     * @param value The restricted to set.
     * @return This builder for chaining.
     */
    public Builder setRestricted(boolean value) {
      copyOnWrite();
      instance.setRestricted(value);
      return this;
    }
    /**
     * <code>bool restricted = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearRestricted() {
      copyOnWrite();
      instance.clearRestricted();
      return this;
    }

    /**
     * <code>string profileToken = 4;</code>
     * @return The profileToken.
     */
    @java.lang.Override
    public java.lang.String getProfileToken() {
      return instance.getProfileToken();
    }
    /**
     * <code>string profileToken = 4;</code>
     * @return The bytes for profileToken.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProfileTokenBytes() {
      return instance.getProfileTokenBytes();
    }
    /**
     * <code>string profileToken = 4;</code>
     * @param value The profileToken to set.
     * @return This builder for chaining.
     */
    public Builder setProfileToken(
        java.lang.String value) {
      copyOnWrite();
      instance.setProfileToken(value);
      return this;
    }
    /**
     * <code>string profileToken = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearProfileToken() {
      copyOnWrite();
      instance.clearProfileToken();
      return this;
    }
    /**
     * <code>string profileToken = 4;</code>
     * @param value The bytes for profileToken to set.
     * @return This builder for chaining.
     */
    public Builder setProfileTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setProfileTokenBytes(value);
      return this;
    }

    /**
     * <code>string avatarId = 5;</code>
     * @return The avatarId.
     */
    @java.lang.Override
    public java.lang.String getAvatarId() {
      return instance.getAvatarId();
    }
    /**
     * <code>string avatarId = 5;</code>
     * @return The bytes for avatarId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAvatarIdBytes() {
      return instance.getAvatarIdBytes();
    }
    /**
     * <code>string avatarId = 5;</code>
     * @param value The avatarId to set.
     * @return This builder for chaining.
     */
    public Builder setAvatarId(
        java.lang.String value) {
      copyOnWrite();
      instance.setAvatarId(value);
      return this;
    }
    /**
     * <code>string avatarId = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearAvatarId() {
      copyOnWrite();
      instance.clearAvatarId();
      return this;
    }
    /**
     * <code>string avatarId = 5;</code>
     * @param value The bytes for avatarId to set.
     * @return This builder for chaining.
     */
    public Builder setAvatarIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAvatarIdBytes(value);
      return this;
    }

    /**
     * <code>AvatarDS avatar = 6;</code>
     */
    @java.lang.Override
    public boolean hasAvatar() {
      return instance.hasAvatar();
    }
    /**
     * <code>AvatarDS avatar = 6;</code>
     */
    @java.lang.Override
    public AvatarDS getAvatar() {
      return instance.getAvatar();
    }
    /**
     * <code>AvatarDS avatar = 6;</code>
     */
    public Builder setAvatar(AvatarDS value) {
      copyOnWrite();
      instance.setAvatar(value);
      return this;
      }
    /**
     * <code>AvatarDS avatar = 6;</code>
     */
    public Builder setAvatar(
        AvatarDS.Builder builderForValue) {
      copyOnWrite();
      instance.setAvatar(builderForValue.build());
      return this;
    }
    /**
     * <code>AvatarDS avatar = 6;</code>
     */
    public Builder mergeAvatar(AvatarDS value) {
      copyOnWrite();
      instance.mergeAvatar(value);
      return this;
    }
    /**
     * <code>AvatarDS avatar = 6;</code>
     */
    public Builder clearAvatar() {  copyOnWrite();
      instance.clearAvatar();
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProfileDS();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "profileId_",
            "name_",
            "restricted_",
            "profileToken_",
            "avatarId_",
            "avatar_",
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0208" +
              "\u0003\u0007\u0004\u0208\u0005\u0208\u0006\u1009\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ProfileDS> parser = PARSER;
        if (parser == null) {
          synchronized (ProfileDS.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProfileDS>(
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


  private static final ProfileDS DEFAULT_INSTANCE;
  static {
    ProfileDS defaultInstance = new ProfileDS();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ProfileDS.class, defaultInstance);
  }

  public static ProfileDS getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ProfileDS> PARSER;

  public static com.google.protobuf.Parser<ProfileDS> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
