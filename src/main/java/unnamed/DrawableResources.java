/*
 * Holds int ids of drawable resources as public static final constants, so code can refer to a
 * drawable by a Java name instead of a literal number. The fields fall into groups by name prefix:
 * a long abc_ run, a notification run, a tooltip pair and a cursor pair. Nothing here is computed
 * at run time; each value is a literal fixed when the class is compiled.
 */
package unnamed;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that reads it,
 * and a changed value reaches a caller only once that caller is recompiled too. The values must
 * agree with the resource table packaged with the app. A Resources lookup with an id missing from
 * that table throws Resources.NotFoundException, and an id that belongs to a different drawable
 * loads that other drawable without any error.
 */
public final class DrawableResources {
    /**
     * The abc_ group takes consecutive ids from 0x7f070006 through 0x7f070059 in the same order as
     * the names, so each step down the list adds exactly one; no two fields in this class share a
     * value.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public final static int abc_action_bar_item_background_material = 0x7f070007;
    public final static int abc_btn_borderless_material = 0x7f070008;
    public final static int abc_btn_check_material = 0x7f070009;
    /**
     * Names that end in a number, such as _000 and _015, are separate drawables with their own
     * ids. Nothing in this class links them, so code that steps through them must list each id
     * itself.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
    public final static int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
    public final static int abc_btn_colored_material = 0x7f07000c;
    public final static int abc_btn_default_mtrl_shape = 0x7f07000d;
    public final static int abc_btn_radio_material = 0x7f07000e;
    public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
    public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
    public final static int abc_cab_background_internal_bg = 0x7f070013;
    public final static int abc_cab_background_top_material = 0x7f070014;
    public final static int abc_cab_background_top_mtrl_alpha = 0x7f070015;
    public final static int abc_control_background_material = 0x7f070016;
    public final static int abc_dialog_material_background = 0x7f070017;
    public final static int abc_edit_text_material = 0x7f070018;
    public final static int abc_ic_ab_back_material = 0x7f070019;
    public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
    public final static int abc_ic_clear_material = 0x7f07001b;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
    public final static int abc_ic_go_search_api_material = 0x7f07001d;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
    public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
    public final static int abc_ic_menu_overflow_material = 0x7f070020;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
    public final static int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
    public final static int abc_ic_search_api_material = 0x7f070024;
    /**
     * Sized variants such as _16dp, _36dp and _48dp are distinct ids; the caller chooses one for a
     * given size.
     */
    public final static int abc_ic_star_black_16dp = 0x7f070025;
    public final static int abc_ic_star_black_36dp = 0x7f070026;
    public final static int abc_ic_star_black_48dp = 0x7f070027;
    public final static int abc_ic_star_half_black_16dp = 0x7f070028;
    public final static int abc_ic_star_half_black_36dp = 0x7f070029;
    public final static int abc_ic_star_half_black_48dp = 0x7f07002a;
    public final static int abc_ic_voice_search_api_material = 0x7f07002b;
    /**
     * Entries that differ only by a _dark or _light suffix sit one id apart, with the _dark one
     * first, as with 0x7f07002c and 0x7f07002d here.
     */
    public final static int abc_item_background_holo_dark = 0x7f07002c;
    public final static int abc_item_background_holo_light = 0x7f07002d;
    public final static int abc_list_divider_material = 0x7f07002e;
    public final static int abc_list_divider_mtrl_alpha = 0x7f07002f;
    public final static int abc_list_focused_holo = 0x7f070030;
    public final static int abc_list_longpressed_holo = 0x7f070031;
    public final static int abc_list_pressed_holo_dark = 0x7f070032;
    public final static int abc_list_pressed_holo_light = 0x7f070033;
    public final static int abc_list_selector_background_transition_holo_dark = 0x7f070034;
    public final static int abc_list_selector_background_transition_holo_light = 0x7f070035;
    public final static int abc_list_selector_disabled_holo_dark = 0x7f070036;
    public final static int abc_list_selector_disabled_holo_light = 0x7f070037;
    public final static int abc_list_selector_holo_dark = 0x7f070038;
    public final static int abc_list_selector_holo_light = 0x7f070039;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;
    public final static int abc_popup_background_mtrl_mult = 0x7f07003b;
    public final static int abc_ratingbar_indicator_material = 0x7f07003c;
    public final static int abc_ratingbar_material = 0x7f07003d;
    public final static int abc_ratingbar_small_material = 0x7f07003e;
    public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;
    public final static int abc_scrubber_primary_mtrl_alpha = 0x7f070042;
    public final static int abc_scrubber_track_mtrl_alpha = 0x7f070043;
    public final static int abc_seekbar_thumb_material = 0x7f070044;
    public final static int abc_seekbar_tick_mark_material = 0x7f070045;
    public final static int abc_seekbar_track_material = 0x7f070046;
    public final static int abc_spinner_mtrl_am_alpha = 0x7f070047;
    public final static int abc_spinner_textfield_background_material = 0x7f070048;
    public final static int abc_switch_thumb_material = 0x7f070049;
    public final static int abc_switch_track_mtrl_alpha = 0x7f07004a;
    public final static int abc_tab_indicator_material = 0x7f07004b;
    public final static int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
    public final static int abc_text_cursor_material = 0x7f07004d;
    public final static int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;
    public final static int abc_text_select_handle_left_mtrl_light = 0x7f07004f;
    public final static int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;
    public final static int abc_text_select_handle_middle_mtrl_light = 0x7f070051;
    public final static int abc_text_select_handle_right_mtrl_dark = 0x7f070052;
    public final static int abc_text_select_handle_right_mtrl_light = 0x7f070053;
    public final static int abc_textfield_activated_mtrl_alpha = 0x7f070054;
    public final static int abc_textfield_default_mtrl_alpha = 0x7f070055;
    public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;
    public final static int abc_textfield_search_default_mtrl_alpha = 0x7f070057;
    public final static int abc_textfield_search_material = 0x7f070058;
    public final static int abc_vector_test = 0x7f070059;
    /**
     * The notification group starts at 0x7f070231 and runs upward, one id per field.
     */
    public final static int notification_action_background = 0x7f070231;
    public final static int notification_bg = 0x7f070232;
    public final static int notification_bg_low = 0x7f070233;
    public final static int notification_bg_low_normal = 0x7f070234;
    public final static int notification_bg_low_pressed = 0x7f070235;
    public final static int notification_bg_normal = 0x7f070236;
    public final static int notification_bg_normal_pressed = 0x7f070237;
    /**
     * No field here takes 0x7f070238, so this id sits two above notification_bg_normal_pressed
     * rather than one.
     */
    public final static int notification_icon_background = 0x7f070239;
    public final static int notification_template_icon_bg = 0x7f07023a;
    public final static int notification_template_icon_low_bg = 0x7f07023b;
    public final static int notification_tile_bg = 0x7f07023c;
    public final static int notify_panel_notification_icon_bg = 0x7f07023d;
    /**
     * The tooltip pair holds the highest values in the class, 0x7f070263 and 0x7f070264.
     */
    public final static int tooltip_frame_dark = 0x7f070263;
    public final static int tooltip_frame_light = 0x7f070264;

    /**
     * Declared last but numbered between the abc_ and notification groups, so the order of fields
     * does not follow the order of values; sort by value when checking for overlaps.
     */
    public final static int cursor_left = 0x7f070091;
    public final static int cursor_right = 0x7f070092;
}
