/*
 * Holds fixed resource IDs, one int constant per named resource, such as animation durations and
 * indicator settings, so code can reference them by name.
 */
package unnamed;

public final class ResourceIds4 {
  public static final int abc_config_activityDefaultDur = 2131361792;
  public static final int abc_config_activityShortDur = 2131361793;
  public static final int anim_time = 2131361794;
  public static final int av_animationDuration = 2131361796;
  public static final int cancel_button_image_alpha = 2131361799;
  public static final int config_tooltipAnimTime = 2131361800;
  /**
   * This field is assigned in the static initializer instead of inline, so it is not a
   * compile-time constant. Other classes read it at run time rather than copying its value into
   * their own code.
   */
  public static final int default_circle_indicator_orientation;
  public static final int default_title_indicator_footer_indicator_style = 2131361802;
  public static final int default_title_indicator_line_position = 2131361803;
  public static final int default_underline_indicator_fade_delay = 2131361804;
  public static final int default_underline_indicator_fade_length = 2131361805;
  public static final int google_play_services_version = 2131361809;
  public static final int rcv_animationDurationHide = 2131361816;
  public static final int rcv_animationDurationReveal = 2131361817;
  public static final int status_bar_notification_info_maxnum = 2131361819;

  static {
    default_circle_indicator_orientation = 2131361801;
  }

}
