/*
 * Integer constants named after dimension entries for browser action menus, compat buttons and
 * notifications. The two browser action values are read from the app's R.dimen class, so they
 * follow the generated resources. Every other field is a fixed integer literal that stays the same
 * when R is regenerated.
 */
package unnamed;

import ir.zennetro.mybook.R;

public final class ResourceDimens {
    public static final int browser_actions_context_menu_max_width = R.dimen.browser_actions_context_menu_max_width;
    public static final int browser_actions_context_menu_min_padding = R.dimen.browser_actions_context_menu_min_padding;
    /**
     * This field and the ones after it are literals, not R.dimen references.
     */
    public static final int compat_button_inset_horizontal_material = 2131099734;
    public static final int compat_button_inset_vertical_material = 2131099735;
    public static final int compat_button_padding_horizontal_material = 2131099736;
    public static final int compat_button_padding_vertical_material = 2131099737;
    public static final int compat_control_corner_material = 2131099738;
    public static final int compat_notification_large_icon_max_height = 2131099739;
    public static final int compat_notification_large_icon_max_width = 2131099740;
    public static final int notification_action_icon_size = 2131099920;
    public static final int notification_action_text_size = 2131099921;
    public static final int notification_big_circle_margin = 2131099922;
    public static final int notification_content_margin_start = 2131099923;
    public static final int notification_large_icon_height = 2131099924;
    public static final int notification_large_icon_width = 2131099925;
    public static final int notification_main_column_padding_top = 2131099926;
    public static final int notification_media_narrow_margin = 2131099927;
    public static final int notification_right_icon_size = 2131099928;
    public static final int notification_right_side_padding_top = 2131099929;
    public static final int notification_small_icon_background_padding = 2131099930;
    public static final int notification_small_icon_size_as_large = 2131099931;
    public static final int notification_subtext_size = 2131099932;
    public static final int notification_top_pad = 2131099933;
    public static final int notification_top_pad_large_text = 2131099934;
}
