/*
 * Holds int identifiers as public static final constants for lookup by name; the values run
 * consecutively.
 */
package unnamed;

public final class ResourceIds3 {

    public static final int abc_action_bar_embed_tabs = 2130968576;

    public static final int abc_allow_stacked_button_bar = 2130968577;

    public static final int abc_config_actionMenuItemAllCaps = 2130968578;

    public static final int default_circle_indicator_centered;

    public static final int default_circle_indicator_snap;

    public static final int default_line_indicator_centered = 2130968581;

    public static final int default_title_indicator_selected_bold = 2130968582;

    public static final int default_underline_indicator_fades = 2130968583;

    static {
        // Because these two fields are assigned in the static initializer, they are not
        // compile-time constants, and callers read them at run time instead of having them
        // inlined.
        default_circle_indicator_centered = 2130968579;
        default_circle_indicator_snap = 2130968580;
    }
}
