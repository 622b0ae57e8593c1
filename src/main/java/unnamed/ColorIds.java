/*
 * Gives names to a few fixed color resource ids so code need not repeat the raw numbers.
 */
package unnamed;

public final class ColorIds {

    public static final int ripple_material_light = 2131034386;
    public static final int secondary_text_default_material_light = 2131034389;
    public static final int notification_icon_bg_color = 2131034363;
    public static final int notification_action_color_filter = 2131034361;

}
