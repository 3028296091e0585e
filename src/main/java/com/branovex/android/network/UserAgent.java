package com.branovex.android.network;

import android.os.Build;
import android.provider.Settings;

import com.branovex.android.PlayerSDK;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * User Agent String generator
 */
public class UserAgent {

  /**
   * HashMap iteration order is unspecified, so the order of extra entries in the header is not
   * stable.
   */
  public static final Map EXTRA_VALUES = new HashMap();

  /**
   * If set all non ASCII characters are stripped from the user agent header
   */
  public static boolean STRIP_NON_ASCII_CHARACTERS = true;

  public static String overrideValue;

  /**
   * Bit flags: 1 model, 2 API level, 4 ExoPlayer version, 8 device id; the default 7 enables all
   * but the device id.
   */
  public static int enabledFields = 4 + 1 + 2;

  public static String prefix;

  /**
   * Add additional data to the user agent
   * @param key The key can be a typical apps key, or a SDK Component as such
   * @param value If the value is null, this functions acts as De-Register
   */
  public static void register(String key, String value) {
    // A null key is rejected; a null value removes the key.
    if (key == null) {
      throw new NullPointerException("NULL key can not be registered");
    } else {
      if (value != null) {
        EXTRA_VALUES.put(key, value);
      } else if (EXTRA_VALUES.containsKey(key)) {
        // This acts as the de-register
        EXTRA_VALUES.remove(key);
      }
    }
  }

  /**
   * Override the user agent string
   *
   * @return a string with user agent.
   */
  public String toString() {
    // An override replaces the whole header, skipping the prefix, the extra values and non-ASCII
    // stripping.
    return overrideValue != null ? overrideValue : this.generateUserAgent();
  }

  public static void setPrefix(String prefixStr) { prefix = prefixStr; }

  public final String generateUserAgent() {
    StringBuilder builder = new StringBuilder();
    if ((enabledFields & 1) != 0) {
      builder.append(this.model());
    }

    if ((enabledFields & 2) != 0) {
      builder.append(this.apiVersion());
    }

    if ((enabledFields & 4) != 0) {
      builder.append(this.exoVersion());
    }

    if ((enabledFields & 8) != 0) {
      builder.append(this.deviceId());
    }

    Iterator iterator = EXTRA_VALUES.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      builder.append(this.encode((String) entry.getKey(), (String) entry.getValue()));
    }

    // A prefix replaces the SDK version entry and is used verbatim. Without one the result looks
    // like "branoVexAndroidSDK/4.2.80 (Model/X Api/30 ExoPlayerLib/2.11.7)", with the trailing
    // space trimmed inside the parentheses.
    String userAgent = prefix != null ? prefix : this.versionName();
    userAgent = userAgent + "(" + builder.toString().trim() + ")";
    if (STRIP_NON_ASCII_CHARACTERS) {
      // Removes everything outside printable ASCII 0x20 to 0x7E, including tabs and newlines.
      userAgent = userAgent.replaceAll("[^\\x20-\\x7E]", "");
    }

    return userAgent;
  }

  public final String encode(String field, String value) {
    // Only spaces are replaced; a slash in a value stays and a null value throws
    // NullPointerException.
    field = field.replaceAll(" ", "_");
    value = value.replaceAll(" ", "_");
    return field + "/" + value + " ";
  }

  public final String versionName() {
    return this.encode("branoVexAndroidSDK", "4.2.80");
  }

  public final String exoVersion() {
    return this.encode("ExoPlayerLib", "2.11.7");
  }

  public final String deviceId() {
    // A null android_id makes encode throw, which is caught here and reported as UNAVAILABLE.
    try {
      return this.encode("Device", Settings.Secure.getString(
          PlayerSDK.getContext().getContentResolver(), "android_id"));
    } catch (Throwable potentialException) {
      return this.encode("Device", "UNAVAILABLE");
    }
  }

  public final String model() {
    return this.encode("Model", Build.MODEL);
  }

  public final String apiVersion() {
    return this.encode("Api", Integer.toString(Build.VERSION.SDK_INT));
  }
}
