package dk.tv2.player.compose;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_baseline_pause = 2131231397;

    public static final int ic_baseline_play_arrow = 2131231398;

    public static final int ic_baseline_stop = 2131231400;

    public static final int player_ic_close = 2131231776;

    public static final int player_ic_stop_large = 2131231777;

    public static final int player_ic_tv2 = 2131231778;

    private drawable() {
    }
  }

  public static final class string {
    public static final int ad_remaining_time_text = 2131886113;

    public static final int channel_indicator_text = 2131886185;

    public static final int channels_text = 2131886186;

    public static final int close_fullscreen_text = 2131886209;

    public static final int episodes_text = 2131886319;

    public static final int live_tv_indicator_text = 2131886478;

    public static final int more_videos_text = 2131886576;

    public static final int next_video_related_text = 2131886679;

    public static final int next_video_text = 2131886680;

    public static final int playback_time_text = 2131886701;

    public static final int player_radio_tip = 2131886702;

    public static final int radio_notification_title = 2131886726;

    public static final int start_from_beginning_text = 2131886783;

    public static final int subtitles_text = 2131886785;

    private string() {
    }
  }
}
