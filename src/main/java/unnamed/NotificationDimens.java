/*
 * Holds integer resource ids for notification and compat button dimensions, which must match the
 * generated resource table. Some fields are assigned on their declaration and the rest in the
 * static block; all are final, so each keeps one value for the life of the class.
 */
package unnamed;

/**
 * Fields initialised on their declaration are compile-time constants, which other classes copy in
 * when compiled. Those assigned in the static block are not, so reading them loads this class and
 * runs the block first.
 */
public final class NotificationDimens {
    public static final int compat_button_inset_horizontal_material = 2131099734;
    public static final int compat_button_inset_vertical_material = 2131099735;
    public static final int compat_button_padding_horizontal_material = 2131099736;
    public static final int compat_button_padding_vertical_material = 2131099737;
    public static final int compat_control_corner_material = 2131099738;
    public static final int compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width;
    public static final int notification_action_icon_size = 2131099920;
    public static final int notification_action_text_size = 2131099921;
    public static final int notification_big_circle_margin;
    public static final int notification_content_margin_start = 2131099923;
    public static final int notification_large_icon_height = 2131099924;
    public static final int notification_large_icon_width;
    public static final int notification_main_column_padding_top = 2131099926;
    public static final int notification_media_narrow_margin = 2131099927;
    public static final int notification_right_icon_size;
    public static final int notification_right_side_padding_top = 2131099929;
    public static final int notification_small_icon_background_padding;
    public static final int notification_small_icon_size_as_large;
    public static final int notification_subtext_size;
    public static final int notification_top_pad;
    public static final int notification_top_pad_large_text;

    static {
        // Each blank final must be assigned exactly once here, or the class does not compile.
        compat_notification_large_icon_max_height = 2131099739;
        compat_notification_large_icon_max_width = 2131099740;
        notification_big_circle_margin = 2131099922;
        notification_large_icon_width = 2131099925;
        notification_right_icon_size = 2131099928;
        notification_small_icon_background_padding = 2131099930;
        notification_small_icon_size_as_large = 2131099931;
        notification_subtext_size = 2131099932;
        notification_top_pad = 2131099933;
        notification_top_pad_large_text = 2131099934;
    }
}
