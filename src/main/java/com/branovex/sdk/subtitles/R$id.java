/*
 * Holds integer view identifiers as static constants, with a private constructor so the class
 * serves only as a namespace. The subtitle code uses presto_branovex_subtitles_view.
 * SubtitlesPlugin copies it into SUBTITLES_VIEW_ID. SubtitlesTrackRenderer passes it to
 * PlayerController.getComponentView and ViewScanner.scanComponentView to find the SubtitlesView in
 * the player layout.
 */
package com.branovex.sdk.subtitles;

public final class R$id {
  public static final int action0 = 2131361840;

  public static final int action_container = 2131361851;

  public static final int action_divider = 2131361853;

  public static final int action_image = 2131361854;

  public static final int action_text = 2131361860;

  public static final int actions = 2131361861;

  public static final int always = 2131361878;

  public static final int async = 2131361889;

  public static final int blocking = 2131361903;

  public static final int bottom = 2131361905;

  public static final int cancel_action = 2131361928;

  public static final int chronometer = 2131361955;

  public static final int end = 2131362030;

  public static final int end_padder = 2131362032;

  public static final int exo_ad_overlay = 2131362046;

  public static final int exo_artwork = 2131362047;

  public static final int exo_buffering = 2131362048;

  public static final int exo_content_frame = 2131362049;

  public static final int exo_controller = 2131362050;

  public static final int exo_controller_placeholder = 2131362051;

  public static final int exo_duration = 2131362052;

  public static final int exo_error_message = 2131362053;

  public static final int exo_ffwd = 2131362054;

  public static final int exo_next = 2131362055;

  public static final int exo_overlay = 2131362056;

  public static final int exo_pause = 2131362057;

  public static final int exo_play = 2131362058;

  public static final int exo_position = 2131362059;

  public static final int exo_prev = 2131362060;

  public static final int exo_progress = 2131362061;

  public static final int exo_progress_placeholder = 2131362062;

  public static final int exo_repeat_toggle = 2131362063;

  public static final int exo_rew = 2131362064;

  public static final int exo_shuffle = 2131362065;

  public static final int exo_shutter = 2131362066;

  public static final int exo_subtitles = 2131362067;

  public static final int exo_track_selection_view = 2131362068;

  public static final int exo_vr = 2131362069;

  public static final int fill = 2131362074;

  public static final int fit = 2131362078;

  public static final int fixed_height = 2131362085;

  public static final int fixed_width = 2131362086;

  public static final int forever = 2131362089;

  public static final int icon = 2131362111;

  public static final int icon_group = 2131362113;

  public static final int info = 2131362123;

  public static final int italic = 2131362128;

  public static final int left = 2131362134;

  public static final int line1 = 2131362138;

  public static final int line3 = 2131362139;

  public static final int media_actions = 2131362174;

  public static final int never = 2131362279;

  public static final int none = 2131362284;

  public static final int normal = 2131362285;

  public static final int notification_background = 2131362287;

  public static final int notification_main_column = 2131362288;

  public static final int notification_main_column_container = 2131362289;

  /**
   * This field is declared blank and assigned in the static initializer, so it is not a
   * compile-time constant. Under Java's rules, code that references it, such as
   * SubtitlesPlugin.SUBTITLES_VIEW_ID, reads the field once R$id is initialized instead of having
   * the value inlined. For the same reason it cannot be used as a switch case label.
   */
  public static final int presto_branovex_subtitles_view;

  /**
   * This identifier is separate from presto_branovex_subtitles_view, and the renderer code here
   * looks the SubtitlesView up only by the latter.
   */
  public static final int presto_exo_subtitle_view = 2131362332;

  public static final int right = 2131362344;

  public static final int right_icon = 2131362346;

  public static final int right_side = 2131362347;

  public static final int spherical_gl_surface_view = 2131362399;

  public static final int start = 2131362412;

  public static final int status_bar_latest_event_content = 2131362420;

  public static final int surfaceView = 2131362428;

  public static final int surface_view = 2131362429;

  public static final int tag_transition_group = 2131362442;

  public static final int tag_unhandled_key_event_manager = 2131362443;

  public static final int tag_unhandled_key_listeners = 2131362444;

  public static final int text = 2131362446;

  public static final int text2 = 2131362447;

  public static final int textureView = 2131362464;

  public static final int texture_view = 2131362465;

  public static final int time = 2131362466;

  public static final int title = 2131362467;

  public static final int top = 2131362475;

  public static final int video_decoder_gl_surface_view = 2131362498;

  public static final int when_playing = 2131362509;

  public static final int zoom = 2131362523;

  static {
    // This is the single assignment a blank final allows. It runs once, when R$id is first
    // initialized, before any reader can see the field.
    presto_branovex_subtitles_view = 2131362330;
  }

  /**
   * The constructor is private and empty, so no instance can be created from outside and all
   * access goes through the static fields.
   */
  private R$id() {}
}
