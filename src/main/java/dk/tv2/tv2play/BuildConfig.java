package dk.tv2.tv2play;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "dk.tv2.tv2play";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 90620;

  public static final String VERSION_NAME = "6.2.0";

  public static final String BUILD_DATE = "2024.09.05";
}
