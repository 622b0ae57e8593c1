/*
 * Holds fixed drawable resource ids for notification backgrounds and icon backgrounds as static
 * final int constants. Java inlines such constants into the code that uses them, so that code must
 * be rebuilt if a value here changes.
 */
package unnamed;

public final class NotificationDrawableIds {

    public static final int notification_bg = 2131165746;
    public static final int notification_bg_low = 2131165747;
    public static final int notification_bg_low_normal = 2131165748;
    public static final int notification_bg_low_pressed = 2131165749;
    public static final int notification_bg_normal = 2131165750;
    public static final int notification_bg_normal_pressed = 2131165751;
    public static final int notification_action_background = 2131165745;
    public static final int notification_icon_background = 2131165753;
    public static final int notification_template_icon_bg = 2131165754;
    public static final int notification_template_icon_low_bg = 2131165755;
    public static final int notification_tile_bg = 2131165756;
    public static final int notify_panel_notification_icon_bg = 2131165757;
}
