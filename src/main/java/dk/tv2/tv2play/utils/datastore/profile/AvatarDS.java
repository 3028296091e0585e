package dk.tv2.tv2play.utils.datastore.profile;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class AvatarDS extends
    GeneratedMessageLite<AvatarDS, AvatarDS.Builder> implements
    AvatarDSOrBuilder {
  private AvatarDS() {
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_ = "";
  @Override
  public String getId() {
    return id_;
  }
  @Override
  public ByteString getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }
  private void setId(
      String value) {
    value.getClass();
  
    id_ = value;
  }
  private void clearId() {
    
    id_ = getDefaultInstance().getId();
  }
  private void setIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();

  }

  public static final int ALTTEXT_FIELD_NUMBER = 2;
  private String altText_ = "";
  @Override
  public String getAltText() {
    return altText_;
  }
  @Override
  public ByteString getAltTextBytes() {
    return ByteString.copyFromUtf8(altText_);
  }
  private void setAltText(
      String value) {
    value.getClass();
  
    altText_ = value;
  }
  private void clearAltText() {
    
    altText_ = getDefaultInstance().getAltText();
  }
  private void setAltTextBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    altText_ = value.toStringUtf8();

  }

  public static final int URL_FIELD_NUMBER = 3;
  private String url_ = "";
  @Override
  public String getUrl() {
    return url_;
  }
  @Override
  public ByteString getUrlBytes() {
    return ByteString.copyFromUtf8(url_);
  }
  private void setUrl(
      String value) {
    value.getClass();
  
    url_ = value;
  }
  private void clearUrl() {
    
    url_ = getDefaultInstance().getUrl();
  }
  private void setUrlBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    url_ = value.toStringUtf8();

  }

  public static AvatarDS parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AvatarDS parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AvatarDS parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AvatarDS parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AvatarDS parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AvatarDS parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AvatarDS parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AvatarDS parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AvatarDS parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AvatarDS parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AvatarDS parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AvatarDS parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AvatarDS prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AvatarDS, Builder> implements
      AvatarDSOrBuilder {
    // Construct using dk.tv2.tv2play.utils.datastore.profile.AvatarDS.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @Override
    public String getId() {
      return instance.getId();
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @Override
    public ByteString getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * <code>string id = 1;</code>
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
     * <code>string id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <code>string id = 1;</code>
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
     * <code>string altText = 2;</code>
     * @return The altText.
     */
    @Override
    public String getAltText() {
      return instance.getAltText();
    }
    /**
     * <code>string altText = 2;</code>
     * @return The bytes for altText.
     */
    @Override
    public ByteString getAltTextBytes() {
      return instance.getAltTextBytes();
    }
    /**
     * <code>string altText = 2;</code>
     * @param value The altText to set.
     * @return This builder for chaining.
     */
    public Builder setAltText(
        String value) {
      copyOnWrite();
      instance.setAltText(value);
      return this;
    }
    /**
     * <code>string altText = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAltText() {
      copyOnWrite();
      instance.clearAltText();
      return this;
    }
    /**
     * <code>string altText = 2;</code>
     * @param value The bytes for altText to set.
     * @return This builder for chaining.
     */
    public Builder setAltTextBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAltTextBytes(value);
      return this;
    }

    /**
     * <code>string url = 3;</code>
     * @return The url.
     */
    @Override
    public String getUrl() {
      return instance.getUrl();
    }
    /**
     * <code>string url = 3;</code>
     * @return The bytes for url.
     */
    @Override
    public ByteString getUrlBytes() {
      return instance.getUrlBytes();
    }
    /**
     * <code>string url = 3;</code>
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
     * <code>string url = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    /**
     * <code>string url = 3;</code>
     * @param value The bytes for url to set.
     * @return This builder for chaining.
     */
    public Builder setUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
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
        return new AvatarDS();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "altText_",
            "url_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003" +
              "\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AvatarDS> parser = PARSER;
        if (parser == null) {
          synchronized (AvatarDS.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AvatarDS>(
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


  private static final AvatarDS DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AvatarDS();
    GeneratedMessageLite.registerDefaultInstance(
      AvatarDS.class, DEFAULT_INSTANCE);
  }

  public static AvatarDS getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AvatarDS> PARSER;

  public static com.google.protobuf.Parser<AvatarDS> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
