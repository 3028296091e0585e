/*
 * Collects shared player constants built once when the class loads: preset video filters, named
 * UUIDs, default configuration objects, audio attribute presets and ad schedule presets. Static
 * helpers validate a content type code. Other helpers turn selection reasons, filter reason
 * bitmasks and media type codes into readable log strings, falling back to text with the raw
 * number for unlisted codes.
 */
package com.branovex.android;

import android.graphics.Point;

import com.branovex.android.adverts.AdSchedule;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.player.AudioAttributes;
import com.branovex.android.player.BufferConfiguration;
import com.branovex.android.player.LiveConfiguration;
import com.branovex.android.player.TrickplayConfiguration;
import com.branovex.android.player.VideoFilterConfiguration;

import java.util.UUID;

public class SdkConsts {

  // ================ VIDEO SIZE FILTER ================
  public static final Point VIDEO_SIZE_FILTER_AUTO = new Point();
  public static final VideoFilterConfiguration VIDEO_FILTER_AUTO =
      new VideoFilterConfiguration.Builder().get();

  /**
   * Both dimensions are Integer.MAX_VALUE, so no width or height can exceed this size.
   */
  public static final Point VIDEO_SIZE_FILTER_NONE = new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);
  /**
   * Turns off only the viewport filter on top of the builder defaults, whereas VIDEO_FILTER_AUTO
   * takes the defaults unchanged.
   */
  public static final VideoFilterConfiguration VIDEO_FILTER_NONE =
      new VideoFilterConfiguration.Builder().enableViewportFilter(false).get();

  // ================ UUIDS ================
  public static final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
  /**
   * Each UUID is built from its most significant and least significant 64-bit halves.
   */
  public static final UUID WISEPLAY_UUID = new UUID(4422091961135677928L, -5169044695670406100L);
  public static final UUID PLAYREADY_UUID = new UUID(-7348484286925749626L, -6083546864340672619L);
  public static final UUID COMMON_PSSH_UUID = new UUID(1186680826959645954L, -5988876978535335093L);

  // ================ DEFAULT CONFIGURATIONS ================
  public static BufferConfiguration DEFAULT_BUFFER_CONFIGURATION = new BufferConfiguration();
  /**
   * These defaults are final, unlike DEFAULT_BUFFER_CONFIGURATION above, which can be reassigned
   * at runtime so that every later reader gets the new object.
   */
  public static final LiveConfiguration DEFAULT_LIVE_CONFIGURATION = new LiveConfiguration();
  public static final NetworkConfiguration DEFAULT_PLAYER_NETWORK_CONFIGURATION = new NetworkConfiguration();
  public static final TrickplayConfiguration DEFAULT_PLAYER_TRICKPLAY_CONFIGURATION = new TrickplayConfiguration();

  // ================ AUDIO ================
  public static final AudioAttributes AUDIO_ATTRIBUTES_FOCUS_ENABLED =
          new AudioAttributes
                  .Builder()
                  .get();
  /**
   * Sets usage, flags and content type to -1, while the focus-enabled preset keeps all builder
   * defaults.
   */
  public static final AudioAttributes AUDIO_ATTRIBUTES_FOCUS_DISABLED =
          new AudioAttributes
                  .Builder()
                  .setUsage(-1)
                  .setFlags(-1)
                  .setContentType(-1)
                  .get();
  /**
   * Refers to the same object as AUDIO_ATTRIBUTES_FOCUS_ENABLED, not a separate instance.
   */
  public static final AudioAttributes DEFAULT_AUDIO_ATTRIBUTES = AUDIO_ATTRIBUTES_FOCUS_ENABLED;

  // ================ ADS ================
  public static final AdSchedule AD_SCHEDULE_MANUAL = new AdSchedule.Builder().scheduleType(0).get();
  public static final AdSchedule DEFAULT_AD_SCHEDULE = null;

  /**
   * Accepts exactly the codes -1 through 5 and throws IllegalArgumentException for anything else.
   * For example, 6 or -2 fails, and the message shows the rejected value.
   */
  public static void assertValidContentType(int streamType) {
    if (streamType != -1
        && streamType != 0
        && streamType != 2
        && streamType != 3
        && streamType != 1
        && streamType != 4
        && streamType != 5) {
      throw new IllegalArgumentException(
          "Unknown content type: '"
              + streamType
              + "'. Please use one of SdkConsts.CONTENT_TYPE_UNKNOWN, SdkConsts.CONTENT_TYPE_DASH, SdkConsts.CONTENT_TYPE_HLS, SdkConsts.CONTENT_TYPE_SMOOTHSTREAMING, or SdkConsts.CONTENT_TYPE_MP4");
    }
  }


  /**
   * Maps codes 0 to 5 and the two values 10100 and 10101 to names. Any other code, for example 7,
   * yields "Unspecified[7]".
   */
  public static String selectionReasonToString(int type) {
    switch(type) {
      case 0: {
        return "Unknown";
      }
      case 1: {
        return "Initial";
      }
      case 2: {
        return "Manual";
      }
      case 3: {
        return "Adaptive";
      }
      case 4: {
        return "Trickplay";
      }
      case 5: {
        return "Network";
      }
      case 10100: {
        return "Abort";
      }
      case 10101: {
        return "Framedrop";
      }

    }
    return "Unspecified[" + type + "]";
  }

  /**
   * Treats reason as a bitmask and appends one bracketed label per set bit among 2, 4, 8, 16, 32,
   * 64, 128, 256, 512 and 1024, in the order tested rather than bit order; bit 1 adds nothing. For
   * example, reason 10 (8 + 2) gives "Reason [10] [Blacklisted] [Exceed max viewport pixels]", and
   * 0 gives just "Reason [0]".
   */
  public static String filterReasonToString(int reason) {
    String msg = "Reason [" + reason + "]";
    if ((reason & 2) == 2) {
      msg += " [Blacklisted]";
    }
    if ((reason & 8) == 8) {
      msg += " [Exceed max viewport pixels]";
    }
    if ((reason & 4) == 4) {
      msg += " [HD not permitted]";
    }
    if ((reason & 16) == 16) {
      msg += " [No codec]";
    }
    if ((reason & 64) == 64) {
      msg += " [Bitrate is not allowed]";
    }
    if ((reason & 32) == 32) {
      msg += " [Framerate is not allowed]";
    }
    if ((reason & 256) == 256) {
      msg += " [Height is not allowed]";
    }
    if ((reason & 128) == 128) {
      msg += " [Width is not allowed]";
    }
    if ((reason & 512) == 512) {
      msg += " [Pixels value is not allowed]";
    }
    if ((reason & 1024) == 1024) {
      msg += " [Custom filter rule]";
    }
    return msg;
  }


  /**
   * Codes 0 to 4 map to fixed names, and anything else, such as 7, returns "Custom[7]".
   */
  public static String mediaTypeToString(int type) {
    switch (type) {
      case 0: {
        return "Video";
      }
      case 1: {
        return "Audio";
      }
      case 2: {
        return "Text";
      }
      case 3: {
        return "Other";
      }
      case 4: {
        return "Thumbnail";
      }
    }
    return "Custom[" + type + "]";
  }

}
