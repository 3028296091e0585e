package dk.tv2.player.heartbeats;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "dk.tv2.player.heartbeats";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.5.27";
  public static final String GOOGLE_INTERACTIVE_MEDIA_VERSION = "3.34.0";
}
