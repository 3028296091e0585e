package dk.tv2.tv2play.utils.datastore.profile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

/**
 * Protobuf type {@code ProfilesDS}
 */
public final class ProfilesDS extends
        GeneratedMessageLite<ProfilesDS, ProfilesDS.Builder> implements
        // @@protoc_insertion_point(message_implements:ProfilesDS)
        ProfilesDSOrBuilder {
  private ProfilesDS() {
    profile_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int PROFILE_FIELD_NUMBER = 1;
  private Internal.ProtobufList<dk.tv2.tv2play.utils.datastore.profile.ProfileDS> profile_;
  /**
   * <code>repeated .ProfileDS profile = 1;</code>
   */
  @java.lang.Override
  public java.util.List<dk.tv2.tv2play.utils.datastore.profile.ProfileDS> getProfileList() {
    return profile_;
  }
  /**
   * <code>repeated .ProfileDS profile = 1;</code>
   */
  public java.util.List<? extends dk.tv2.tv2play.utils.datastore.profile.ProfileDSOrBuilder> 
      getProfileOrBuilderList() {
    return profile_;
  }
  /**
   * <code>repeated .ProfileDS profile = 1;</code>
   */
  @java.lang.Override
  public int getProfileCount() {
    return profile_.size();
  }
  /**
   * <code>repeated .ProfileDS profile = 1;</code>
   */
  @java.lang.Override
  public dk.tv2.tv2play.utils.datastore.profile.ProfileDS getProfile(int index) {
    return profile_.get(index);
  }
  /**
   * <code>repeated .ProfileDS profile = 1;</code>
   */
  public dk.tv2.tv2play.utils.datastore.profile.ProfileDSOrBuilder getProfileOrBuilder(
      int index) {
    return profile_.get(index);
  }
  private void ensureProfileIsMutable() {
    Internal.ProtobufList<dk.tv2.tv2play.utils.datastore.profile.ProfileDS> tmp = profile_;
    if (!tmp.isModifiable()) {
      profile_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated .ProfileDS profile = 1;</code>
   */
  private void setProfile(
      int index, dk.tv2.tv2play.utils.datastore.profile.ProfileDS value) {
    value.getClass();
  ensureProfileIsMutable();
    profile_.set(index, value);
  }
  /**
   * <code>repeated .ProfileDS profile = 1;</code>
   */
  private void addProfile(dk.tv2.tv2play.utils.datastore.profile.ProfileDS value) {
    value.getClass();
  ensureProfileIsMutable();
    profile_.add(value);
  }
  /**
   * <code>repeated .ProfileDS profile = 1;</code>
   */
  private void addProfile(
      int index, dk.tv2.tv2play.utils.datastore.profile.ProfileDS value) {
    value.getClass();
  ensureProfileIsMutable();
    profile_.add(index, value);
  }
  /**
   * <code>repeated .ProfileDS profile = 1;</code>
   */
  private void addAllProfile(
      Iterable<? extends dk.tv2.tv2play.utils.datastore.profile.ProfileDS> values) {
    ensureProfileIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, profile_);
  }
  /**
   * <code>repeated .ProfileDS profile = 1;</code>
   */
  private void clearProfile() {
    profile_ = emptyProtobufList();
  }
  /**
   * <code>repeated .ProfileDS profile = 1;</code>
   */
  private void removeProfile(int index) {
    ensureProfileIsMutable();
    profile_.remove(index);
  }

  public static final int CURRENT_FIELD_NUMBER = 2;
  private dk.tv2.tv2play.utils.datastore.profile.ProfileDS current_;
  /**
   * <code>.ProfileDS current = 2;</code>
   */
  @java.lang.Override
  public boolean hasCurrent() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.ProfileDS current = 2;</code>
   */
  @java.lang.Override
  public dk.tv2.tv2play.utils.datastore.profile.ProfileDS getCurrent() {
    return current_ == null ? dk.tv2.tv2play.utils.datastore.profile.ProfileDS.getDefaultInstance() : current_;
  }
  /**
   * <code>.ProfileDS current = 2;</code>
   */
  private void setCurrent(dk.tv2.tv2play.utils.datastore.profile.ProfileDS value) {
    value.getClass();
    current_ = value;
    bitField0_ |= 0x00000001;
    }
  /**
   * <code>.ProfileDS current = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeCurrent(dk.tv2.tv2play.utils.datastore.profile.ProfileDS value) {
    value.getClass();
    if (current_ != null &&
        current_ != dk.tv2.tv2play.utils.datastore.profile.ProfileDS.getDefaultInstance()) {
      current_ =
        dk.tv2.tv2play.utils.datastore.profile.ProfileDS.newBuilder(current_).mergeFrom(value).buildPartial();
    } else {
      current_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>.ProfileDS current = 2;</code>
   */
  private void clearCurrent() {  current_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static dk.tv2.tv2play.utils.datastore.profile.ProfilesDS parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static dk.tv2.tv2play.utils.datastore.profile.ProfilesDS parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static dk.tv2.tv2play.utils.datastore.profile.ProfilesDS parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static dk.tv2.tv2play.utils.datastore.profile.ProfilesDS parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static dk.tv2.tv2play.utils.datastore.profile.ProfilesDS parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static dk.tv2.tv2play.utils.datastore.profile.ProfilesDS parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static dk.tv2.tv2play.utils.datastore.profile.ProfilesDS parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static dk.tv2.tv2play.utils.datastore.profile.ProfilesDS parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static dk.tv2.tv2play.utils.datastore.profile.ProfilesDS parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static dk.tv2.tv2play.utils.datastore.profile.ProfilesDS parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static dk.tv2.tv2play.utils.datastore.profile.ProfilesDS parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static dk.tv2.tv2play.utils.datastore.profile.ProfilesDS parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(dk.tv2.tv2play.utils.datastore.profile.ProfilesDS prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ProfilesDS}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        dk.tv2.tv2play.utils.datastore.profile.ProfilesDS, Builder> implements
      // @@protoc_insertion_point(builder_implements:ProfilesDS)
      dk.tv2.tv2play.utils.datastore.profile.ProfilesDSOrBuilder {
    // Construct using dk.tv2.tv2play.utils.datastore.profile.ProfilesDS.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    @java.lang.Override
    public java.util.List<dk.tv2.tv2play.utils.datastore.profile.ProfileDS> getProfileList() {
      return java.util.Collections.unmodifiableList(
          instance.getProfileList());
    }
    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    @java.lang.Override
    public int getProfileCount() {
      return instance.getProfileCount();
    }    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    @java.lang.Override
    public dk.tv2.tv2play.utils.datastore.profile.ProfileDS getProfile(int index) {
      return instance.getProfile(index);
    }
    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    public Builder setProfile(
        int index, dk.tv2.tv2play.utils.datastore.profile.ProfileDS value) {
      copyOnWrite();
      instance.setProfile(index, value);
      return this;
    }
    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    public Builder setProfile(
        int index, dk.tv2.tv2play.utils.datastore.profile.ProfileDS.Builder builderForValue) {
      copyOnWrite();
      instance.setProfile(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    public Builder addProfile(dk.tv2.tv2play.utils.datastore.profile.ProfileDS value) {
      copyOnWrite();
      instance.addProfile(value);
      return this;
    }
    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    public Builder addProfile(
        int index, dk.tv2.tv2play.utils.datastore.profile.ProfileDS value) {
      copyOnWrite();
      instance.addProfile(index, value);
      return this;
    }
    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    public Builder addProfile(
        dk.tv2.tv2play.utils.datastore.profile.ProfileDS.Builder builderForValue) {
      copyOnWrite();
      instance.addProfile(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    public Builder addProfile(
        int index, dk.tv2.tv2play.utils.datastore.profile.ProfileDS.Builder builderForValue) {
      copyOnWrite();
      instance.addProfile(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    public Builder addAllProfile(
        Iterable<? extends dk.tv2.tv2play.utils.datastore.profile.ProfileDS> values) {
      copyOnWrite();
      instance.addAllProfile(values);
      return this;
    }
    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    public Builder clearProfile() {
      copyOnWrite();
      instance.clearProfile();
      return this;
    }
    /**
     * <code>repeated .ProfileDS profile = 1;</code>
     */
    public Builder removeProfile(int index) {
      copyOnWrite();
      instance.removeProfile(index);
      return this;
    }

    /**
     * <code>.ProfileDS current = 2;</code>
     */
    @java.lang.Override
    public boolean hasCurrent() {
      return instance.hasCurrent();
    }
    /**
     * <code>.ProfileDS current = 2;</code>
     */
    @java.lang.Override
    public dk.tv2.tv2play.utils.datastore.profile.ProfileDS getCurrent() {
      return instance.getCurrent();
    }
    /**
     * <code>.ProfileDS current = 2;</code>
     */
    public Builder setCurrent(dk.tv2.tv2play.utils.datastore.profile.ProfileDS value) {
      copyOnWrite();
      instance.setCurrent(value);
      return this;
      }
    /**
     * <code>.ProfileDS current = 2;</code>
     */
    public Builder setCurrent(
        dk.tv2.tv2play.utils.datastore.profile.ProfileDS.Builder builderForValue) {
      copyOnWrite();
      instance.setCurrent(builderForValue.build());
      return this;
    }
    /**
     * <code>.ProfileDS current = 2;</code>
     */
    public Builder mergeCurrent(dk.tv2.tv2play.utils.datastore.profile.ProfileDS value) {
      copyOnWrite();
      instance.mergeCurrent(value);
      return this;
    }
    /**
     * <code>.ProfileDS current = 2;</code>
     */
    public Builder clearCurrent() {  copyOnWrite();
      instance.clearCurrent();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ProfilesDS)
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new dk.tv2.tv2play.utils.datastore.profile.ProfilesDS();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "profile_",
            dk.tv2.tv2play.utils.datastore.profile.ProfileDS.class,
            "current_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u1009" +
              "\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<dk.tv2.tv2play.utils.datastore.profile.ProfilesDS> parser = PARSER;
        if (parser == null) {
          synchronized (dk.tv2.tv2play.utils.datastore.profile.ProfilesDS.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<dk.tv2.tv2play.utils.datastore.profile.ProfilesDS>(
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


  // @@protoc_insertion_point(class_scope:ProfilesDS)
  private static final dk.tv2.tv2play.utils.datastore.profile.ProfilesDS DEFAULT_INSTANCE;
  static {
    ProfilesDS defaultInstance = new ProfilesDS();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ProfilesDS.class, defaultInstance);
  }

  public static dk.tv2.tv2play.utils.datastore.profile.ProfilesDS getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ProfilesDS> PARSER;

  public static com.google.protobuf.Parser<ProfilesDS> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
