/*
 * Holds int ids of dimension resources as public static final constants, so code can look up a
 * size by a Java name instead of a bare number.
 */
package unnamed;

/**
 * Each value is a compile-time constant that javac copies into every class reading it, so a
 * changed value only reaches callers that are recompiled. The values must also match the packaged
 * resource table, because a Resources lookup with an unknown id throws
 * Resources.NotFoundException.
 */
public final class DimenResources {
    public final static int compat_button_inset_horizontal_material = 0x7f060056;
    public final static int compat_button_inset_vertical_material = 0x7f060057;
    public final static int compat_button_padding_horizontal_material = 0x7f060058;
    public final static int compat_button_padding_vertical_material = 0x7f060059;
    public final static int compat_control_corner_material = 0x7f06005a;
    public final static int compat_notification_large_icon_max_height = 0x7f06005b;
    public final static int compat_notification_large_icon_max_width = 0x7f06005c;
    public final static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600c8;
    public final static int item_touch_helper_swipe_escape_max_velocity = 0x7f0600c9;
    public final static int item_touch_helper_swipe_escape_velocity = 0x7f0600ca;
    public final static int notification_action_icon_size = 0x7f060110;
    public final static int notification_action_text_size = 0x7f060111;
    public final static int notification_big_circle_margin = 0x7f060112;
    public final static int notification_content_margin_start = 0x7f060113;
    public final static int notification_large_icon_height = 0x7f060114;
    public final static int notification_large_icon_width = 0x7f060115;
    public final static int notification_main_column_padding_top = 0x7f060116;
    public final static int notification_media_narrow_margin = 0x7f060117;
    public final static int notification_right_icon_size = 0x7f060118;
    public final static int notification_right_side_padding_top = 0x7f060119;
    public final static int notification_small_icon_background_padding = 0x7f06011a;
    public final static int notification_small_icon_size_as_large = 0x7f06011b;
    public final static int notification_subtext_size = 0x7f06011c;
    public final static int notification_top_pad = 0x7f06011d;
    public final static int notification_top_pad_large_text = 0x7f06011e;

    /**
     * The fastscroll_ ids are lower than the notification_ ids above them, so field order here is
     * not value order; no two fields share a value.
     */
    public final static int fastscroll_default_thickness = 0x7f0600a2;
    public final static int fastscroll_margin = 0x7f0600a3;
    public final static int fastscroll_minimum_range = 0x7f0600a4;
}
