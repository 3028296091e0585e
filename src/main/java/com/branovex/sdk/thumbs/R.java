package com.branovex.sdk.thumbs;

/**
 * Hand-written resource class of the thumbnails package: the view ids it finds by name.
 */
public final class R {
  /**
   * Only int constants, with a private constructor so it is never instantiated. Values must stay
   * unique because views are looked up by them.
   */
  public static final class id {
    public static final int action0 = 0x7f0a0030;
    public static final int action_container = 0x7f0a003b;
    public static final int action_divider = 0x7f0a003d;
    public static final int action_image = 0x7f0a003e;
    public static final int action_text = 0x7f0a0044;
    public static final int actions = 0x7f0a0045;
    public static final int always = 0x7f0a0056;
    public static final int async = 0x7f0a0061;
    public static final int blocking = 0x7f0a006f;
    public static final int bottom = 0x7f0a0071;
    public static final int cancel_action = 0x7f0a0088;
    public static final int chronometer = 0x7f0a00a3;
    public static final int end = 0x7f0a00ee;
    public static final int end_padder = 0x7f0a00f0;
    public static final int exo_ad_overlay = 0x7f0a00fe;
    public static final int exo_artwork = 0x7f0a00ff;
    public static final int exo_buffering = 0x7f0a0100;
    public static final int exo_content_frame = 0x7f0a0101;
    public static final int exo_controller = 0x7f0a0102;
    public static final int exo_controller_placeholder = 0x7f0a0103;
    public static final int exo_duration = 0x7f0a0104;
    public static final int exo_error_message = 0x7f0a0105;
    public static final int exo_ffwd = 0x7f0a0106;
    public static final int exo_next = 0x7f0a0107;
    public static final int exo_overlay = 0x7f0a0108;
    public static final int exo_pause = 0x7f0a0109;
    public static final int exo_play = 0x7f0a010a;
    public static final int exo_position = 0x7f0a010b;
    public static final int exo_prev = 0x7f0a010c;
    public static final int exo_progress = 0x7f0a010d;
    public static final int exo_progress_placeholder = 0x7f0a010e;
    public static final int exo_repeat_toggle = 0x7f0a010f;
    public static final int exo_rew = 0x7f0a0110;
    public static final int exo_shuffle = 0x7f0a0111;
    public static final int exo_shutter = 0x7f0a0112;
    public static final int exo_subtitles = 0x7f0a0113;
    public static final int exo_track_selection_view = 0x7f0a0114;
    public static final int exo_vr = 0x7f0a0115;
    public static final int fill = 0x7f0a011a;
    public static final int fit = 0x7f0a011e;
    public static final int fixed_height = 0x7f0a0125;
    public static final int fixed_width = 0x7f0a0126;
    public static final int forever = 0x7f0a0129;
    public static final int icon = 0x7f0a013f;
    public static final int icon_group = 0x7f0a0141;
    public static final int info = 0x7f0a014b;
    public static final int italic = 0x7f0a0150;
    public static final int left = 0x7f0a0156;
    public static final int line1 = 0x7f0a015a;
    public static final int line3 = 0x7f0a015b;
    public static final int media_actions = 0x7f0a017e;
    public static final int never = 0x7f0a01e7;
    public static final int none = 0x7f0a01ec;
    public static final int normal = 0x7f0a01ed;
    public static final int notification_background = 0x7f0a01ef;
    public static final int notification_main_column = 0x7f0a01f0;
    public static final int notification_main_column_container = 0x7f0a01f1;
    public static final int presto_default_thumbnail_view = 0x7f0a021b;
    public static final int presto_exo_subtitle_view = 0x7f0a021c;
    public static final int right = 0x7f0a0228;
    public static final int right_icon = 0x7f0a022a;
    public static final int right_side = 0x7f0a022b;
    public static final int spherical_gl_surface_view = 0x7f0a025f;
    public static final int start = 0x7f0a026c;
    public static final int status_bar_latest_event_content = 0x7f0a0274;
    public static final int surfaceView = 0x7f0a027c;
    public static final int surface_view = 0x7f0a027d;
    public static final int tag_transition_group = 0x7f0a028a;
    public static final int tag_unhandled_key_event_manager = 0x7f0a028b;
    public static final int tag_unhandled_key_listeners = 0x7f0a028c;
    public static final int text = 0x7f0a028e;
    public static final int text2 = 0x7f0a028f;
    public static final int textureView = 0x7f0a02a0;
    public static final int texture_view = 0x7f0a02a1;
    public static final int time = 0x7f0a02a2;
    public static final int title = 0x7f0a02a3;
    public static final int top = 0x7f0a02ab;
    public static final int video_decoder_gl_surface_view = 0x7f0a02c2;
    public static final int when_playing = 0x7f0a02cd;
    public static final int zoom = 0x7f0a02db;

    private id() {}
  }

  private R() {}
}
