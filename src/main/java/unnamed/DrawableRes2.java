/*
 * Maps names to fixed int values, one public static final int per name, with no methods, state or
 * logic. The values rise strictly down the list, which is sorted by name, so every value is
 * distinct and a name's neighbours hold the nearest values. Each field is a compile-time constant,
 * so the Java compiler copies the number into every class that uses it, and an edited value
 * reaches such a class only when that class is recompiled.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed. Every member is a public static final int set from a
 * literal, which makes each one usable as a case label in a switch statement, and because all
 * values differ, a switch over any mix of these names compiles without duplicate-label errors.
 */
public final class DrawableRes2 {
  /**
   * The abc_ names form one unbroken run: this first value is 2131165190, each following entry
   * adds exactly one, and the run ends at abc_vector_test with 2131165273, giving 84 names over 84
   * values. Only inside this run does a name's value equal 2131165190 plus its position counted
   * from zero; abc_btn_check_material, fourth, is 2131165190 + 3 = 2131165193.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=2131165190;
  public static final int abc_action_bar_item_background_material=2131165191;
  public static final int abc_btn_borderless_material=2131165192;
  public static final int abc_btn_check_material=2131165193;
  /**
   * Pairs that differ only by a numeric suffix, such as _000 and _015 here, still get separate
   * values one apart, 2131165194 and 2131165195, so neither can stand in for the other wherever
   * the int is compared.
   */
  public static final int abc_btn_check_to_on_mtrl_000=2131165194;
  public static final int abc_btn_check_to_on_mtrl_015=2131165195;
  public static final int abc_btn_colored_material=2131165196;
  public static final int abc_btn_default_mtrl_shape=2131165197;
  public static final int abc_btn_radio_material=2131165198;
  public static final int abc_btn_radio_to_on_mtrl_000=2131165199;
  public static final int abc_btn_radio_to_on_mtrl_015=2131165200;
  public static final int abc_btn_switch_to_on_mtrl_00001=2131165201;
  public static final int abc_btn_switch_to_on_mtrl_00012=2131165202;
  public static final int abc_cab_background_internal_bg=2131165203;
  public static final int abc_cab_background_top_material=2131165204;
  public static final int abc_cab_background_top_mtrl_alpha=2131165205;
  public static final int abc_control_background_material=2131165206;
  public static final int abc_dialog_material_background=2131165207;
  public static final int abc_edit_text_material=2131165208;
  public static final int abc_ic_ab_back_material=2131165209;
  public static final int abc_ic_arrow_drop_right_black_24dp=2131165210;
  public static final int abc_ic_clear_material=2131165211;
  public static final int abc_ic_commit_search_api_mtrl_alpha=2131165212;
  public static final int abc_ic_go_search_api_material=2131165213;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=2131165214;
  public static final int abc_ic_menu_cut_mtrl_alpha=2131165215;
  public static final int abc_ic_menu_overflow_material=2131165216;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=2131165217;
  public static final int abc_ic_menu_selectall_mtrl_alpha=2131165218;
  public static final int abc_ic_menu_share_mtrl_alpha=2131165219;
  public static final int abc_ic_search_api_material=2131165220;
  public static final int abc_ic_star_black_16dp=2131165221;
  public static final int abc_ic_star_black_36dp=2131165222;
  public static final int abc_ic_star_black_48dp=2131165223;
  public static final int abc_ic_star_half_black_16dp=2131165224;
  public static final int abc_ic_star_half_black_36dp=2131165225;
  public static final int abc_ic_star_half_black_48dp=2131165226;
  public static final int abc_ic_voice_search_api_material=2131165227;
  /**
   * Where a name exists in dark and light forms, the dark one comes first and holds the smaller
   * value because of the name order: 2131165228 for dark, 2131165229 for light here. Nothing in
   * the class ties the two together beyond that order, so getting one from the other by adding or
   * subtracting one relies on these exact literals.
   */
  public static final int abc_item_background_holo_dark=2131165228;
  public static final int abc_item_background_holo_light=2131165229;
  public static final int abc_list_divider_material=2131165230;
  public static final int abc_list_divider_mtrl_alpha=2131165231;
  public static final int abc_list_focused_holo=2131165232;
  public static final int abc_list_longpressed_holo=2131165233;
  public static final int abc_list_pressed_holo_dark=2131165234;
  public static final int abc_list_pressed_holo_light=2131165235;
  public static final int abc_list_selector_background_transition_holo_dark=2131165236;
  public static final int abc_list_selector_background_transition_holo_light=2131165237;
  public static final int abc_list_selector_disabled_holo_dark=2131165238;
  public static final int abc_list_selector_disabled_holo_light=2131165239;
  public static final int abc_list_selector_holo_dark=2131165240;
  public static final int abc_list_selector_holo_light=2131165241;
  public static final int abc_menu_hardkey_panel_mtrl_mult=2131165242;
  public static final int abc_popup_background_mtrl_mult=2131165243;
  public static final int abc_ratingbar_indicator_material=2131165244;
  public static final int abc_ratingbar_material=2131165245;
  public static final int abc_ratingbar_small_material=2131165246;
  public static final int abc_scrubber_control_off_mtrl_alpha=2131165247;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=2131165248;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=2131165249;
  public static final int abc_scrubber_primary_mtrl_alpha=2131165250;
  public static final int abc_scrubber_track_mtrl_alpha=2131165251;
  public static final int abc_seekbar_thumb_material=2131165252;
  public static final int abc_seekbar_tick_mark_material=2131165253;
  public static final int abc_seekbar_track_material=2131165254;
  public static final int abc_spinner_mtrl_am_alpha=2131165255;
  public static final int abc_spinner_textfield_background_material=2131165256;
  public static final int abc_switch_thumb_material=2131165257;
  public static final int abc_switch_track_mtrl_alpha=2131165258;
  public static final int abc_tab_indicator_material=2131165259;
  public static final int abc_tab_indicator_mtrl_alpha=2131165260;
  public static final int abc_text_cursor_material=2131165261;
  public static final int abc_text_select_handle_left_mtrl_dark=2131165262;
  public static final int abc_text_select_handle_left_mtrl_light=2131165263;
  public static final int abc_text_select_handle_middle_mtrl_dark=2131165264;
  public static final int abc_text_select_handle_middle_mtrl_light=2131165265;
  public static final int abc_text_select_handle_right_mtrl_dark=2131165266;
  public static final int abc_text_select_handle_right_mtrl_light=2131165267;
  public static final int abc_textfield_activated_mtrl_alpha=2131165268;
  public static final int abc_textfield_default_mtrl_alpha=2131165269;
  public static final int abc_textfield_search_activated_mtrl_alpha=2131165270;
  public static final int abc_textfield_search_default_mtrl_alpha=2131165271;
  /**
   * Last textfield entry at 2131165272; the numbering carries on without a gap into
   * abc_vector_test below, so the blank line between them marks no break in the values.
   */
  public static final int abc_textfield_search_material=2131165272;

  public static final int abc_vector_test = 2131165273;
  /**
   * above_shadow, at 2131165274, is the last value that still follows its predecessor by exactly
   * one before the first jump in the list.
   */
  public static final int above_shadow = 2131165274;

  /**
   * The first jump: ascending is 2131165278, four above above_shadow, and no constant here holds
   * 2131165275 through 2131165277. From this point the step between neighbours varies from 1 up to
   * 33, so a name's position in the list no longer gives its value.
   */
  public static final int ascending = 2131165278;
  public static final int background_tab = 2131165282;
  public static final int below_shadow = 2131165283;
  /**
   * Five groups of three, each ordered selected, unselected, unselected_dark, fill 2131165287
   * through 2131165301 with no gap, 5 × 3 = 15 values. In each of the five the selected form holds
   * the lowest value, for example event at 2131165287 and library at 2131165290.
   */
  public static final int bottom_navigation_event_selected = 2131165287;
  public static final int bottom_navigation_event_unselected = 2131165288;
  public static final int bottom_navigation_event_unselected_dark = 2131165289;
  public static final int bottom_navigation_library_selected = 2131165290;
  public static final int bottom_navigation_library_unselected = 2131165291;
  public static final int bottom_navigation_library_unselected_dark = 2131165292;
  public static final int bottom_navigation_more_selected = 2131165293;
  public static final int bottom_navigation_more_unselected = 2131165294;
  public static final int bottom_navigation_more_unselected_dark = 2131165295;
  public static final int bottom_navigation_search_selected = 2131165296;
  public static final int bottom_navigation_search_unselected = 2131165297;
  public static final int bottom_navigation_search_unselected_dark = 2131165298;
  public static final int bottom_navigation_store_selected = 2131165299;
  public static final int bottom_navigation_store_unselected = 2131165300;
  public static final int bottom_navigation_store_unselected_dark = 2131165301;
  /**
   * card at 2131165302 is followed by a step of two to 2131165304, so 2131165303 is not the value
   * of any name here.
   */
  public static final int card = 2131165302;
  public static final int common_full_open_on_phone = 2131165304;
  /**
   * The signin entries form two consecutive blocks of nine, icon from 2131165305 to 2131165313 and
   * text from 2131165314 to 2131165322, each ordered dark, dark_focused, dark_normal,
   * dark_normal_background, disabled, then the four light forms; disabled sits between the dark
   * and light forms only because of the name order.
   */
  public static final int common_google_signin_btn_icon_dark = 2131165305;
  public static final int common_google_signin_btn_icon_dark_focused = 2131165306;
  public static final int common_google_signin_btn_icon_dark_normal = 2131165307;
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131165308;
  public static final int common_google_signin_btn_icon_disabled = 2131165309;
  public static final int common_google_signin_btn_icon_light = 2131165310;
  public static final int common_google_signin_btn_icon_light_focused = 2131165311;
  public static final int common_google_signin_btn_icon_light_normal = 2131165312;
  public static final int common_google_signin_btn_icon_light_normal_background = 2131165313;
  public static final int common_google_signin_btn_text_dark = 2131165314;
  public static final int common_google_signin_btn_text_dark_focused = 2131165315;
  public static final int common_google_signin_btn_text_dark_normal = 2131165316;
  public static final int common_google_signin_btn_text_dark_normal_background = 2131165317;
  public static final int common_google_signin_btn_text_disabled = 2131165318;
  public static final int common_google_signin_btn_text_light = 2131165319;
  public static final int common_google_signin_btn_text_light_focused = 2131165320;
  public static final int common_google_signin_btn_text_light_normal = 2131165321;
  public static final int common_google_signin_btn_text_light_normal_background = 2131165322;
  /**
   * descending, 2131165335, is 13 above the last signin value 2131165322, which puts it 57 above
   * ascending at 2131165278 rather than next to it.
   */
  public static final int descending = 2131165335;
  public static final int design_action_bar_item_background = 2131165336;
  public static final int design_banner_foreground_light = 2131165337;
  public static final int design_book_cover_foreground_dark = 2131165338;
  public static final int design_book_cover_foreground_light = 2131165339;
  /**
   * The design_ entries often skip values between neighbours, as from 2131165339 just above to
   * 2131165349 here, a step of 10, so no single step across this group gives the next value.
   */
  public static final int design_bottom_notification_seekbar = 2131165349;
  public static final int design_bottom_notification_seekbar_dark = 2131165350;
  public static final int design_btn_black_gray = 2131165352;
  public static final int design_btn_currency = 2131165354;
  public static final int design_btn_green_rounded = 2131165359;
  public static final int design_circle_overlay_foreground_light = 2131165374;
  public static final int design_download_progress_bar_background_finished = 2131165375;
  public static final int design_download_progress_bar_progress_drawable = 2131165376;
  public static final int design_epub_reader_seekbar_sepia = 2131165395;
  public static final int design_green_ring = 2131165403;
  public static final int design_hint_map = 2131165404;
  public static final int design_hint_rounded = 2131165405;
  public static final int design_indicator = 2131165408;
  public static final int design_input_gray_rounded = 2131165409;
  public static final int design_library_selection_overlay_select = 2131165422;
  public static final int design_msg_dialog_bg = 2131165424;
  public static final int design_msg_dialog_bg2 = 2131165425;
  public static final int design_msg_dialog_btn = 2131165426;
  public static final int design_msg_dialog_btn_left_bottom_rounded = 2131165427;
  public static final int design_msg_dialog_btn_right_bottom_rounded = 2131165428;
  public static final int design_player_seekbar = 2131165435;
  public static final int design_player_seekbar_dark = 2131165436;
  public static final int design_progresswheel = 2131165439;
  public static final int design_progresswheel_background = 2131165440;
  public static final int design_rounded_view = 2131165449;
  public static final int design_social_ring = 2131165454;
  public static final int design_spinner_root = 2131165455;
  public static final int design_spinner_root_dark = 2131165456;
  public static final int design_spinner_sub = 2131165457;
  public static final int design_spinner_sub_dark = 2131165458;
  public static final int design_tab = 2131165460;
  /**
   * Twelve tab entries, left, middle and right, each selected and unselected in dark and light,
   * occupy 2131165463 through 2131165474 without a gap, 3 × 2 × 2 = 12. design_tab itself is
   * 2131165460, three below, so it is not part of this run.
   */
  public static final int design_tab_left_select_dark = 2131165463;
  public static final int design_tab_left_select_light = 2131165464;
  public static final int design_tab_left_unselect_dark = 2131165465;
  public static final int design_tab_left_unselect_light = 2131165466;
  public static final int design_tab_middle_select_dark = 2131165467;
  public static final int design_tab_middle_select_light = 2131165468;
  public static final int design_tab_middle_unselect_dark = 2131165469;
  public static final int design_tab_middle_unselect_light = 2131165470;
  public static final int design_tab_right_select_dark = 2131165471;
  public static final int design_tab_right_select_light = 2131165472;
  public static final int design_tab_right_unselect_dark = 2131165473;
  public static final int design_tab_right_unselect_light = 2131165474;
  public static final int design_text_white_with_disable = 2131165480;
  public static final int design_volume_seekbar = 2131165482;
  public static final int design_volume_seekbar_dark = 2131165483;
  public static final int design_volume_seekbar_thumb = 2131165484;
  public static final int drawer_shadow = 2131165486;
  public static final int epub_shadow_dark = 2131165488;
  public static final int epub_shadow_gray = 2131165489;
  public static final int epub_shadow_light = 2131165490;
  public static final int googleg_disabled_color_18 = 2131165494;
  public static final int googleg_standard_color_18 = 2131165495;
  public static final int guide_cover = 2131165502;
  public static final int ic_action_bar_search = 2131165503;
  public static final int ic_archived_label = 2131165505;
  public static final int ic_arrow_down = 2131165506;
  public static final int ic_arrow_left = 2131165507;
  public static final int ic_arrow_left_green = 2131165509;
  public static final int ic_arrow_left_white = 2131165510;
  public static final int ic_arrow_right = 2131165511;
  public static final int ic_arrow_right_green = 2131165512;
  public static final int ic_arrow_right_white = 2131165513;
  public static final int ic_audio_sample = 2131165519;
  public static final int ic_bookmarked_label = 2131165525;
  public static final int ic_cancel_dark = 2131165527;
  public static final int ic_cancel_light = 2131165528;
  public static final int ic_check = 2131165530;
  public static final int ic_circle_white = 2131165534;
  public static final int ic_close_player = 2131165538;
  public static final int ic_dialpad = 2131165543;
  public static final int ic_download = 2131165544;
  public static final int ic_epub_selected_theme_green = 2131165575;
  /**
   * The largest step in the class is here: ic_eye_close at 2131165608 is 33 above
   * ic_epub_selected_theme_green at 2131165575, the entry just before it.
   */
  public static final int ic_eye_close = 2131165608;
  public static final int ic_eye_open = 2131165609;
  public static final int ic_gift = 2131165612;
  public static final int ic_info_black = 2131165614;
  public static final int ic_info_white = 2131165615;
  public static final int ic_keyboard = 2131165617;
  public static final int ic_launcher = 2131165618;
  public static final int ic_library_play = 2131165619;
  public static final int ic_library_puse = 2131165620;
  public static final int ic_line_arrow_left_gray = 2131165624;
  public static final int ic_line_arrow_left_white = 2131165625;
  public static final int ic_menu = 2131165630;
  public static final int ic_option = 2131165649;
  public static final int ic_pause_black = 2131165650;
  public static final int ic_pause_white = 2131165651;
  /**
   * ic_play_black is 13 above ic_pause_white at 2131165651, so the play and pause icons of one
   * colour are not neighbours; only the black and white forms of each are.
   */
  public static final int ic_play_black = 2131165664;
  public static final int ic_play_white = 2131165665;
  public static final int ic_play_white_stroke_ = 2131165666;
  public static final int ic_read_label = 2131165668;
  public static final int ic_sample_lable = 2131165674;
  public static final int ic_search = 2131165675;
  public static final int ic_seek_further_black = 2131165678;
  public static final int ic_seek_further_white = 2131165679;
  public static final int ic_seek_later_black = 2131165680;
  public static final int ic_seek_later_white = 2131165681;
  public static final int ic_seekbar_thumb = 2131165682;
  public static final int ic_shadow = 2131165687;
  public static final int ic_share = 2131165688;
  public static final int ic_sort = 2131165692;
  public static final int ic_subscription_lable = 2131165697;
  public static final int ic_sync = 2131165698;
  public static final int ic_timer_black = 2131165701;
  public static final int ic_timer_white = 2131165702;
  public static final int ic_toc_black = 2131165703;
  public static final int ic_toc_white = 2131165704;
  /**
   * From ic_view_type_cell to ic_volume_up_white, eight names take 2131165708 through 2131165715
   * in a row, alternating between the two forms of each item as the name order places them.
   */
  public static final int ic_view_type_cell = 2131165708;
  public static final int ic_view_type_cell_dark = 2131165709;
  public static final int ic_view_type_row = 2131165710;
  public static final int ic_view_type_row_dark = 2131165711;
  public static final int ic_volume_down_black = 2131165712;
  public static final int ic_volume_down_white = 2131165713;
  public static final int ic_volume_up_black = 2131165714;
  public static final int ic_volume_up_white = 2131165715;
  public static final int icon_download_arrow_green = 2131165717;
  public static final int icon_spinner_arrow = 2131165718;
  public static final int icon_spinner_arrow_green = 2131165719;
  public static final int icon_stop_download_green = 2131165720;
  public static final int icon_stop_download_white = 2131165721;
  public static final int library_card = 2131165723;
  public static final int menu_copy = 2131165737;
  /**
   * The notification entries take 2131165745 through 2131165751, skip 2131165752, then continue
   * from 2131165753 through 2131165757 with notify_panel_notification_icon_bg; the skip breaks any
   * arithmetic from notification_action_background across the whole group.
   */
  public static final int notification_action_background = 2131165745;
  public static final int notification_bg = 2131165746;
  public static final int notification_bg_low = 2131165747;
  public static final int notification_bg_low_normal = 2131165748;
  public static final int notification_bg_low_pressed = 2131165749;
  public static final int notification_bg_normal = 2131165750;
  public static final int notification_bg_normal_pressed = 2131165751;
  public static final int notification_icon_background = 2131165753;
  public static final int notification_template_icon_bg = 2131165754;
  public static final int notification_template_icon_low_bg = 2131165755;
  public static final int notification_tile_bg = 2131165756;
  public static final int notify_panel_notification_icon_bg = 2131165757;
  public static final int pause_dark = 2131165758;
  public static final int play_dark = 2131165759;
  public static final int popup_fixed = 2131165760;
  public static final int profile_error_cover = 2131165761;
  public static final int right_drawer_shadow = 2131165770;
  public static final int shadow_below = 2131165774;
  public static final int sheet_shadow = 2131165775;
  public static final int spinner_background = 2131165782;
  /**
   * Four switch_btn values, 2131165784 to 2131165787, run straight into the five temp_ values that
   * end at 2131165792, nine in a row across two name prefixes.
   */
  public static final int switch_btn_bg_green = 2131165784;
  public static final int switch_btn_bg_white = 2131165785;
  public static final int switch_btn_normal = 2131165786;
  public static final int switch_btn_pressed = 2131165787;
  public static final int temp_audio_book_cover = 2131165788;
  public static final int temp_audio_book_cover_big_no_shadow = 2131165789;
  public static final int temp_book_cover = 2131165790;
  public static final int temp_cover_dark_forground = 2131165791;
  public static final int temp_cover_light_forground = 2131165792;
  public static final int toast_frame = 2131165794;
  public static final int tooltip_frame_dark = 2131165795;
  public static final int tooltip_frame_light = 2131165796;
  /**
   * The seven vpi__ names fill 2131165804 through 2131165810. The final value 2131165810 is the
   * largest here and sits 16317837 below Integer.MAX_VALUE (2147483647), so every constant fits in
   * an int without overflow.
   */
  public static final int vpi__tab_indicator = 2131165804;
  public static final int vpi__tab_selected_focused_holo = 2131165805;
  public static final int vpi__tab_selected_holo = 2131165806;
  public static final int vpi__tab_selected_pressed_holo = 2131165807;
  public static final int vpi__tab_unselected_focused_holo = 2131165808;
  public static final int vpi__tab_unselected_holo = 2131165809;
  public static final int vpi__tab_unselected_pressed_holo = 2131165810;
}
