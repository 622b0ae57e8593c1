/*
 * Copies chosen colour resource ids from the generated R class into constants of the same names;
 * the values are resource ids, not colour values, so they still need resolving through Resources
 * before use.
 */
package unnamed;

import ir.zennetro.mybook.R;

/**
 * Colour ids by name, taken from R.
 */
public final class ColorRes {
    public static final int action_bar_background_color = R.color.action_bar_background_color;
    public static final int background_color = R.color.background_color;
    public static final int divider_in_tabbar_dark = R.color.divider_in_tabbar_dark;
    public static final int divider_in_tabbar_light = R.color.divider_in_tabbar_light;
    public static final int edit_text_hint_color = R.color.edit_text_hint_color;
    public static final int green = R.color.green;
    public static final int progress_wheel_color = R.color.progress_wheel_color;
    public static final int text_light_primary = R.color.text_light_primary;
    public static final int text_primary = R.color.text_primary;
    public static final int white = R.color.white;
}
