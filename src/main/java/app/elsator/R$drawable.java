/*
 * Holds a fixed table of 612 named int constants, one per drawable name, and nothing else: there
 * are no methods, no mutable state and no call order to respect. Callers read a field such as
 * welcome or ic_logo and pass its int wherever a drawable id is wanted. Every value shares the
 * high 16 bits 0x7f07, and the low 16 bits rise by exactly one per field in the order written,
 * from 0x0006 on the first field to 0x0269 on the last. The fields are compile-time constants, so
 * code that names them keeps its own copy of each number instead of reading this class at run
 * time.
 */
package app.elsator;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated from
 * outside and all use goes through the static fields. Names run in ascending character order,
 * which is why bg_707bfc_cir_2 sits before bg_active_number: the digit 7 (0x37) sorts below the
 * letter a (0x61).
 */
public final class R$drawable {
  /**
   * Lowest entry in the table; its low 16 bits are 0x0006, so it is index 6. The field n places
   * below it holds 0x7f070006 + n, which lets any value be checked by counting fields: the 87th
   * field, analysis_ascending, is 86 places down and holds 0x7f070006 + 86 = 0x7f07005c.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  /**
   * Each field is a static final int set from a literal, which makes it a constant variable in
   * Java: javac copies the number into every class that references it. Changing a value here
   * therefore does not reach callers compiled earlier until they are recompiled too.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;

  /**
   * Because these are constant variables, any of them may serve as a case label in a switch over
   * an int id; two labels with the same value would not compile, and no two fields here share a
   * value.
   */
  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  /**
   * Sorts directly after abc_btn_check_material because a name always sorts after any name that is
   * its own prefix; the value steps 0x7f070009 + 1 = 0x7f07000a, with the hex letter a taking the
   * next slot rather than a jump to 0x10.
   */
  public static final int abc_btn_check_material_anim = 0x7f07000a;

  /**
   * Follows the _anim entry because, once the shared text abc_btn_check_ is passed, t (0x74) sorts
   * above m (0x6d); the value moves on to 0x7f07000b, index 11.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  /**
   * The digits are compared one character at a time, not as numbers: 00001 and 00012 first differ
   * at the fourth digit, where 0 sorts below 1, so the 00001 entry gets the lower value
   * 0x7f070013.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  /**
   * Crosses a hex digit inside the low byte: abc_dialog_material_background holds 0x7f070019 and
   * this one 0x7f07001a, a step of one even though the last digit changes from 9 to a.
   */
  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_star_black_16dp = 0x7f070027;

  /**
   * The star entries with 16dp, 36dp and 48dp suffixes are ordered by their first differing digit,
   * 1 then 3 then 4, giving indexes 39, 40 and 41 (0x27, 0x28, 0x29).
   */
  public static final int abc_ic_star_black_36dp = 0x7f070028;

  public static final int abc_ic_star_black_48dp = 0x7f070029;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

  public static final int abc_ic_voice_search_api_material = 0x7f07002d;

  public static final int abc_item_background_holo_dark = 0x7f07002e;

  public static final int abc_item_background_holo_light = 0x7f07002f;

  public static final int abc_list_divider_material = 0x7f070030;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

  public static final int abc_list_focused_holo = 0x7f070032;

  public static final int abc_list_longpressed_holo = 0x7f070033;

  public static final int abc_list_pressed_holo_dark = 0x7f070034;

  public static final int abc_list_pressed_holo_light = 0x7f070035;

  /**
   * Name length plays no part in the value; this long name gets 0x7f070036 just as a short one in
   * the same place would, since only its sorted position counts.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

  public static final int abc_list_selector_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_holo_light = 0x7f07003b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

  public static final int abc_ratingbar_indicator_material = 0x7f07003e;

  public static final int abc_ratingbar_material = 0x7f07003f;

  public static final int abc_ratingbar_small_material = 0x7f070040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

  public static final int abc_seekbar_thumb_material = 0x7f070046;

  public static final int abc_seekbar_tick_mark_material = 0x7f070047;

  public static final int abc_seekbar_track_material = 0x7f070048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

  public static final int abc_spinner_textfield_background_material = 0x7f07004a;

  public static final int abc_switch_thumb_material = 0x7f07004b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

  public static final int abc_tab_indicator_material = 0x7f07004d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

  public static final int abc_text_cursor_material = 0x7f07004f;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_material = 0x7f07005a;

  /**
   * Last of the abc_ run at index 0x5b = 91; the very next name, analysis_ascending, starts a new
   * prefix and takes 0x5c = 92 with no gap between the two groups.
   */
  public static final int abc_vector_test = 0x7f07005b;

  /**
   * The analysis_ entries come after all abc_ entries because the second letter n (0x6e) sorts
   * above b (0x62); within the group, ascending precedes bg_blue since s sorts above b only after
   * the shared analysis_ text, where a < b.
   */
  public static final int analysis_ascending = 0x7f07005c;

  public static final int analysis_bg_blue = 0x7f07005d;

  public static final int analysis_data = 0x7f07005e;

  public static final int analysis_descending = 0x7f07005f;

  public static final int analysis_go = 0x7f070060;

  public static final int analysis_order_none = 0x7f070061;

  public static final int analysis_store = 0x7f070062;

  public static final int arrow_down = 0x7f070063;

  public static final int arrow_down_blue = 0x7f070064;

  public static final int arrow_down_gray = 0x7f070065;

  public static final int arrow_rank = 0x7f070066;

  public static final int arrow_right_gray = 0x7f070067;

  public static final int arrow_right_white = 0x7f070068;

  public static final int arrow_up = 0x7f070069;

  public static final int arrow_up_gray = 0x7f07006a;

  public static final int avd_hide_password = 0x7f07006b;

  public static final int avd_show_password = 0x7f07006c;

  public static final int background_tab = 0x7f07006d;

  /**
   * Digits in a name sort before every lowercase letter, so this entry opens the bg_ group at
   * 0x7f07006e ahead of all alphabetic bg_ names.
   */
  public static final int bg_707bfc_cir_2 = 0x7f07006e;

  public static final int bg_active_number = 0x7f07006f;

  public static final int bg_agentdetail = 0x7f070070;

  public static final int bg_black_point = 0x7f070071;

  public static final int bg_border_dddddd_corners_3 = 0x7f070072;

  public static final int bg_btn_login = 0x7f070073;

  public static final int bg_chart_head = 0x7f070074;

  public static final int bg_checkbox = 0x7f070075;

  /**
   * The bg_checkbox_login names sort inside the bg_checkbox group because bg_checkbox_ is shared
   * and l sorts below s; that keeps the login variants at 0x76 through 0x78, ahead of
   * bg_checkbox_selected at 0x79.
   */
  public static final int bg_checkbox_login = 0x7f070076;

  public static final int bg_checkbox_login_selected = 0x7f070077;

  public static final int bg_checkbox_login_unselect = 0x7f070078;

  public static final int bg_checkbox_selected = 0x7f070079;

  public static final int bg_checkbox_unselecte = 0x7f07007a;

  public static final int bg_clear_edit_text_round = 0x7f07007b;

  public static final int bg_copy_order_num = 0x7f07007c;

  public static final int bg_corners_5 = 0x7f07007d;

  public static final int bg_custom_toast = 0x7f07007e;

  /**
   * Holds the highest low byte of the first 256 ids on the 0x7f0700.. scale that reads like 0x7f:
   * 0x7f07007f. The next field, bg_dash, is 0x7f070080; only the low 16 bits move, and the 0x7f07
   * prefix stays untouched.
   */
  public static final int bg_custormer_like = 0x7f07007f;

  public static final int bg_dash = 0x7f070080;

  public static final int bg_data_chart = 0x7f070081;

  public static final int bg_dcdfff_cir_2 = 0x7f070082;

  public static final int bg_details_diving_line = 0x7f070083;

  public static final int bg_dialog_event_details = 0x7f070084;

  public static final int bg_eef0ff_point = 0x7f070085;

  public static final int bg_event_button = 0x7f070086;

  public static final int bg_event_button_selected = 0x7f070087;

  public static final int bg_event_desc = 0x7f070088;

  public static final int bg_event_details = 0x7f070089;

  public static final int bg_event_details_button = 0x7f07008a;

  public static final int bg_event_details_content = 0x7f07008b;

  public static final int bg_event_details_status = 0x7f07008c;

  public static final int bg_event_title_name = 0x7f07008d;

  public static final int bg_goods_tips = 0x7f07008e;

  public static final int bg_home_active = 0x7f07008f;

  public static final int bg_home_content = 0x7f070090;

  public static final int bg_home_head = 0x7f070091;

  public static final int bg_home_head_setting = 0x7f070092;

  public static final int bg_home_num = 0x7f070093;

  public static final int bg_line = 0x7f070094;

  public static final int bg_linechart_gradient = 0x7f070095;

  public static final int bg_loading_dialog = 0x7f070096;

  public static final int bg_main_head = 0x7f070097;

  public static final int bg_main_title = 0x7f070098;

  public static final int bg_money = 0x7f070099;

  public static final int bg_money_gray = 0x7f07009a;

  public static final int bg_my_info_city_cancel = 0x7f07009b;

  public static final int bg_normal_point = 0x7f07009c;

  public static final int bg_offline_goal = 0x7f07009d;

  public static final int bg_order_receiver_title = 0x7f07009e;

  public static final int bg_platinum_point = 0x7f07009f;

  public static final int bg_point = 0x7f0700a0;

  public static final int bg_progress_value = 0x7f0700a1;

  public static final int bg_retry = 0x7f0700a2;

  public static final int bg_shop_one_point = 0x7f0700a3;

  /**
   * Placed after bg_shop_one_point because the two names first differ at their second letter after
   * bg_shop_o, where n (0x6e) sorts below u (0x75); the value is 0x7f0700a4.
   */
  public static final int bg_shop_out_of_three_point = 0x7f0700a4;

  public static final int bg_shop_three_point = 0x7f0700a5;

  public static final int bg_shop_two_point = 0x7f0700a6;

  public static final int bg_solid_23b4f3_corners_3 = 0x7f0700a7;

  public static final int bg_store_commission = 0x7f0700a8;

  public static final int bg_store_detail = 0x7f0700a9;

  public static final int bg_store_home = 0x7f0700aa;

  public static final int bg_trans_point = 0x7f0700ab;

  public static final int bg_update_popup = 0x7f0700ac;

  public static final int bg_white_cir_2 = 0x7f0700ad;

  public static final int bg_yellow_frame = 0x7f0700ae;

  /**
   * btn_ names follow every bg_ name because the second characters compare as g (0x67) below t
   * (0x74), so the bg_ run ends at 0x7f0700ae and btn_arrow_down takes 0x7f0700af.
   */
  public static final int btn_arrow_down = 0x7f0700af;

  public static final int btn_arrow_up = 0x7f0700b0;

  public static final int btn_checkbox_checked_mtrl = 0x7f0700b1;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700b2;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0700b3;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700b4;

  public static final int btn_close_manage = 0x7f0700b5;

  public static final int btn_radio_off_mtrl = 0x7f0700b6;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700b7;

  public static final int btn_radio_on_mtrl = 0x7f0700b8;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700b9;

  public static final int calender_unchoose = 0x7f0700ba;

  public static final int circle_new_message = 0x7f0700bb;

  public static final int corner_ffffff = 0x7f0700bc;

  public static final int correr_23b4f3_btn = 0x7f0700bd;

  public static final int cursor_style = 0x7f0700be;

  /**
   * dd_icon sorts before ddgl_icon because underscore (0x5f) is below g (0x67) at the third
   * character, giving 0x7f0700bf and 0x7f0700c0.
   */
  public static final int dd_icon = 0x7f0700bf;

  public static final int ddgl_icon = 0x7f0700c0;

  public static final int decoration_loading = 0x7f0700c1;

  public static final int delete_text = 0x7f0700c2;

  public static final int design_bottom_navigation_item_background = 0x7f0700c3;

  public static final int design_fab_background = 0x7f0700c4;

  public static final int design_ic_visibility = 0x7f0700c5;

  public static final int design_ic_visibility_off = 0x7f0700c6;

  public static final int design_password_eye = 0x7f0700c7;

  public static final int design_snackbar_background = 0x7f0700c8;

  public static final int dg_icon = 0x7f0700c9;

  public static final int dgzs_icon = 0x7f0700ca;

  public static final int dk_align_ruler = 0x7f0700cb;

  public static final int dk_app_toast_shape = 0x7f0700cc;

  public static final int dk_arrow_bottom = 0x7f0700cd;

  public static final int dk_arrow_right = 0x7f0700ce;

  public static final int dk_block_monitor = 0x7f0700cf;

  public static final int dk_btn_pause_style = 0x7f0700d0;

  public static final int dk_btn_play_style = 0x7f0700d1;

  public static final int dk_checkbox_checked = 0x7f0700d2;

  public static final int dk_checkbox_unchecked = 0x7f0700d3;

  public static final int dk_close_icon = 0x7f0700d4;

  public static final int dk_close_icon_big = 0x7f0700d5;

  public static final int dk_close_white = 0x7f0700d6;

  public static final int dk_color_picker = 0x7f0700d7;

  public static final int dk_confirm_button_background = 0x7f0700d8;

  public static final int dk_cpu = 0x7f0700d9;

  public static final int dk_crash_catch = 0x7f0700da;

  public static final int dk_custom = 0x7f0700db;

  public static final int dk_data_clean = 0x7f0700dc;

  public static final int dk_db_view = 0x7f0700dd;

  public static final int dk_dialog_button_background = 0x7f0700de;

  public static final int dk_dir_icon = 0x7f0700df;

  public static final int dk_divider = 0x7f0700e0;

  public static final int dk_divider_gray = 0x7f0700e1;

  /**
   * The dk_ group is the largest contiguous block here, running from dk_align_ruler at 0x7f0700cb
   * to dk_web_door_history_qrcode at 0x7f07012d, which is 0x12d - 0xcb + 1 = 99 entries.
   */
  public static final int dk_doraemon = 0x7f0700e2;

  public static final int dk_dotted_line_horizontal = 0x7f0700e3;

  public static final int dk_dotted_line_vertical = 0x7f0700e4;

  public static final int dk_file_db = 0x7f0700e5;

  public static final int dk_file_explorer = 0x7f0700e6;

  public static final int dk_file_icon = 0x7f0700e7;

  public static final int dk_float_button = 0x7f0700e8;

  public static final int dk_float_ui_performance_info_bg = 0x7f0700e9;

  public static final int dk_frame_hist = 0x7f0700ea;

  public static final int dk_gps_mock = 0x7f0700eb;

  public static final int dk_hint_bg = 0x7f0700ec;

  public static final int dk_ic_light_hint = 0x7f0700ed;

  public static final int dk_ic_pause = 0x7f0700ee;

  public static final int dk_ic_pause_disable = 0x7f0700ef;

  public static final int dk_ic_pause_pressed = 0x7f0700f0;

  public static final int dk_ic_play = 0x7f0700f1;

  public static final int dk_ic_play_disable = 0x7f0700f2;

  public static final int dk_ic_play_pressed = 0x7f0700f3;

  public static final int dk_ic_screen = 0x7f0700f4;

  public static final int dk_ic_volume = 0x7f0700f5;

  public static final int dk_ic_volume_hint = 0x7f0700f6;

  public static final int dk_info_background = 0x7f0700f7;

  public static final int dk_input_cursor = 0x7f0700f8;

  public static final int dk_item_performance_detail = 0x7f0700f9;

  public static final int dk_jpg_icon = 0x7f0700fa;

  public static final int dk_kit_group_background = 0x7f0700fb;

  public static final int dk_line_chart_selected_background = 0x7f0700fc;

  public static final int dk_log_filter_background = 0x7f0700fd;

  public static final int dk_log_info = 0x7f0700fe;

  /**
   * The low 16 bits reach 0x00ff here, index 255; the next field, dk_more_icon, is 0x7f070100, so
   * the carry moves into the third hex digit and the high half 0x7f07 is unchanged.
   */
  public static final int dk_method_cost = 0x7f0700ff;

  public static final int dk_more_icon = 0x7f070100;

  public static final int dk_net_monitor = 0x7f070101;

  /**
   * dk_net_work_monitor_list sorts after dk_net_monitor since, after dk_net_, w is above m;
   * dk_network_bar then follows all dk_net_work_ names because underscore (0x5f) sorts below w
   * (0x77).
   */
  public static final int dk_net_work_monitor_list = 0x7f070102;

  public static final int dk_net_work_monitor_list_selected = 0x7f070103;

  public static final int dk_net_work_monitor_list_selector = 0x7f070104;

  public static final int dk_net_work_monitor_summary = 0x7f070105;

  public static final int dk_net_work_monitor_summary_selected = 0x7f070106;

  public static final int dk_net_work_monitor_summary_selector = 0x7f070107;

  public static final int dk_network_bar = 0x7f070108;

  public static final int dk_network_filter_bg = 0x7f070109;

  public static final int dk_network_method_bg = 0x7f07010a;

  public static final int dk_network_pie = 0x7f07010b;

  public static final int dk_perform_data_background = 0x7f07010c;

  public static final int dk_performance_down_arrow = 0x7f07010d;

  public static final int dk_performance_large_picture = 0x7f07010e;

  public static final int dk_performance_up_arrow = 0x7f07010f;

  /**
   * The nine radio button background names form three left, plain and right triples ordered by the
   * word between background and the suffix; the plain name sorts first in each triple as a prefix
   * of the others.
   */
  public static final int dk_radio_button_background = 0x7f070110;

  public static final int dk_radio_button_background_left = 0x7f070111;

  public static final int dk_radio_button_background_right = 0x7f070112;

  public static final int dk_radio_button_checked_background = 0x7f070113;

  public static final int dk_radio_button_checked_background_left = 0x7f070114;

  public static final int dk_radio_button_checked_background_right = 0x7f070115;

  public static final int dk_radio_button_normal_background = 0x7f070116;

  public static final int dk_radio_button_normal_background_left = 0x7f070117;

  public static final int dk_radio_button_normal_background_right = 0x7f070118;

  public static final int dk_ram = 0x7f070119;

  public static final int dk_search_icon = 0x7f07011a;

  public static final int dk_seekbar_style = 0x7f07011b;

  public static final int dk_setting_item_background = 0x7f07011c;

  public static final int dk_shadow_bottom = 0x7f07011d;

  public static final int dk_sp_modify = 0x7f07011e;

  public static final int dk_switch_background = 0x7f07011f;

  public static final int dk_sys_info = 0x7f070120;

  public static final int dk_temporary_close = 0x7f070121;

  public static final int dk_time_counter = 0x7f070122;

  public static final int dk_time_counter_background = 0x7f070123;

  public static final int dk_title_back = 0x7f070124;

  public static final int dk_txt_icon = 0x7f070125;

  public static final int dk_ui_performance = 0x7f070126;

  public static final int dk_view_border = 0x7f070127;

  public static final int dk_view_check = 0x7f070128;

  /**
   * dk_weak_network precedes the dk_web_ names because, after dk_we, a sorts below b; the value is
   * 0x7f070129.
   */
  public static final int dk_weak_network = 0x7f070129;

  public static final int dk_web_door = 0x7f07012a;

  public static final int dk_web_door_history_item_background = 0x7f07012b;

  public static final int dk_web_door_history_item_magnifier = 0x7f07012c;

  public static final int dk_web_door_history_qrcode = 0x7f07012d;

  public static final int empty_image_article = 0x7f07012e;

  public static final int flow_check_selector = 0x7f07012f;

  public static final int gk_icon = 0x7f070130;

  public static final int gkfx_icon = 0x7f070131;

  public static final int ic_arrow_right = 0x7f070132;

  public static final int ic_back_white = 0x7f070133;

  public static final int ic_clean = 0x7f070134;

  public static final int ic_clock_black_24dp = 0x7f070135;

  public static final int ic_close = 0x7f070136;

  public static final int ic_close_main_top = 0x7f070137;

  public static final int ic_commodity_analysis = 0x7f070138;

  public static final int ic_customer_analysis = 0x7f070139;

  public static final int ic_dacha = 0x7f07013a;

  public static final int ic_daogouguanli = 0x7f07013b;

  public static final int ic_data_chart_close = 0x7f07013c;

  /**
   * Two-digit suffixes here sort by character, not by number: 04 and 05 come before 1 because 0
   * sorts below 1, so ic_data_type_icon_04 is 0x7f07013d while ic_data_type_icon_1 is 0x7f07013f.
   */
  public static final int ic_data_type_icon_04 = 0x7f07013d;

  public static final int ic_data_type_icon_05 = 0x7f07013e;

  public static final int ic_data_type_icon_1 = 0x7f07013f;

  public static final int ic_data_type_icon_2 = 0x7f070140;

  public static final int ic_data_type_icon_3 = 0x7f070141;

  public static final int ic_data_type_icon_6 = 0x7f070142;

  public static final int ic_data_type_icon_7 = 0x7f070143;

  public static final int ic_data_type_icon_8 = 0x7f070144;

  public static final int ic_data_type_icon_9 = 0x7f070145;

  /**
   * Letters sort above digits, so the _normal entry comes after all the numbered
   * ic_data_type_icon_ names and takes 0x7f070146.
   */
  public static final int ic_data_type_icon_normal = 0x7f070146;

  public static final int ic_down = 0x7f070147;

  public static final int ic_down_fill = 0x7f070148;

  public static final int ic_drag = 0x7f070149;

  public static final int ic_drop_down = 0x7f07014a;

  public static final int ic_eye_activation = 0x7f07014b;

  public static final int ic_eye_close = 0x7f07014c;

  public static final int ic_for_verification = 0x7f07014d;

  public static final int ic_groupbooking = 0x7f07014e;

  public static final int ic_groupbooking_gray = 0x7f07014f;

  public static final int ic_guide_analysis = 0x7f070150;

  public static final int ic_guide_one = 0x7f070151;

  public static final int ic_guide_three = 0x7f070152;

  public static final int ic_guide_two = 0x7f070153;

  public static final int ic_guide_zero = 0x7f070154;

  public static final int ic_icon = 0x7f070155;

  public static final int ic_integration_goods = 0x7f070156;

  public static final int ic_jiantgou = 0x7f070157;

  public static final int ic_keyboard_black_24dp = 0x7f070158;

  public static final int ic_launcher_background = 0x7f070159;

  public static final int ic_left_fill = 0x7f07015a;

  public static final int ic_login_account = 0x7f07015b;

  public static final int ic_login_password = 0x7f07015c;

  public static final int ic_logo = 0x7f07015d;

  public static final int ic_message = 0x7f07015e;

  public static final int ic_message_note = 0x7f07015f;

  public static final int ic_more = 0x7f070160;

  public static final int ic_more_gray = 0x7f070161;

  /**
   * ic_more_gray sorts before ic_mtrl_checked_circle because o (0x6f) is below t (0x74) at the
   * second letter after ic_m.
   */
  public static final int ic_mtrl_checked_circle = 0x7f070162;

  public static final int ic_mtrl_chip_checked_black = 0x7f070163;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070164;

  public static final int ic_mtrl_chip_close_circle = 0x7f070165;

  public static final int ic_no_dacha = 0x7f070166;

  public static final int ic_order_management = 0x7f070167;

  public static final int ic_preferential = 0x7f070168;

  public static final int ic_preferential_gray = 0x7f070169;

  public static final int ic_presell = 0x7f07016a;

  public static final int ic_presell_gray = 0x7f07016b;

  public static final int ic_protocol_close = 0x7f07016c;

  /**
   * ic_question, ic_question_mark and ic_question_mark_dark each extend the name before them, so
   * the prefix rule places them in that order at 0x16d, 0x16e and 0x16f.
   */
  public static final int ic_question = 0x7f07016d;

  public static final int ic_question_mark = 0x7f07016e;

  public static final int ic_question_mark_dark = 0x7f07016f;

  public static final int ic_receiver_phone = 0x7f070170;

  public static final int ic_refresh = 0x7f070171;

  public static final int ic_refund = 0x7f070172;

  public static final int ic_returned_goods = 0x7f070173;

  public static final int ic_right_fill = 0x7f070174;

  public static final int ic_sale = 0x7f070175;

  public static final int ic_saletype = 0x7f070176;

  public static final int ic_saved = 0x7f070177;

  public static final int ic_search = 0x7f070178;

  /**
   * Among the ic_search_ names, 666 and 999 come before b and small because digits sort below
   * letters; the five values run 0x178 through 0x17c.
   */
  public static final int ic_search_666 = 0x7f070179;

  public static final int ic_search_999 = 0x7f07017a;

  public static final int ic_search_b = 0x7f07017b;

  public static final int ic_search_small = 0x7f07017c;

  public static final int ic_seckill = 0x7f07017d;

  public static final int ic_seckill_gray = 0x7f07017e;

  public static final int ic_seller_name = 0x7f07017f;

  public static final int ic_seller_name_notice = 0x7f070180;

  public static final int ic_setup = 0x7f070181;

  public static final int ic_shangjia = 0x7f070182;

  public static final int ic_shop_category = 0x7f070183;

  public static final int ic_sort = 0x7f070184;

  public static final int ic_sort_down = 0x7f070185;

  public static final int ic_sort_up = 0x7f070186;

  public static final int ic_sort_white = 0x7f070187;

  public static final int ic_sort_white_down = 0x7f070188;

  public static final int ic_sort_white_up = 0x7f070189;

  /**
   * Two-digit zero-padded suffixes keep character order the same as numeric order, so ic_spot01
   * through ic_spot09 hold 0x18a through 0x192 in step with their numbers.
   */
  public static final int ic_spot01 = 0x7f07018a;

  public static final int ic_spot02 = 0x7f07018b;

  public static final int ic_spot03 = 0x7f07018c;

  public static final int ic_spot04 = 0x7f07018d;

  public static final int ic_spot05 = 0x7f07018e;

  public static final int ic_spot06 = 0x7f07018f;

  public static final int ic_spot07 = 0x7f070190;

  public static final int ic_spot08 = 0x7f070191;

  public static final int ic_spot09 = 0x7f070192;

  public static final int ic_store = 0x7f070193;

  public static final int ic_store_commission = 0x7f070194;

  public static final int ic_store_data = 0x7f070195;

  public static final int ic_switch_selected = 0x7f070196;

  public static final int ic_switch_unselect = 0x7f070197;

  public static final int ic_terminal = 0x7f070198;

  public static final int ic_title_back = 0x7f070199;

  public static final int ic_title_list_more = 0x7f07019a;

  public static final int ic_title_share = 0x7f07019b;

  public static final int ic_to_be_refunded = 0x7f07019c;

  public static final int ic_to_be_returned = 0x7f07019d;

  /**
   * ic_top comes after ic_to_be_returned because, after ic_to, p (0x70) sorts above underscore
   * (0x5f); its value is 0x7f07019e.
   */
  public static final int ic_top = 0x7f07019e;

  public static final int ic_tuikuanshenhe_img = 0x7f07019f;

  public static final int ic_up_fill = 0x7f0701a0;

  public static final int ic_user_head = 0x7f0701a1;

  public static final int ic_user_orderdefault = 0x7f0701a2;

  public static final int ic_user_red = 0x7f0701a3;

  /**
   * Every ic_ name sorts before every icon_ name because the third characters compare as
   * underscore (0x5f) against o (0x6f); so the ic_ run ends with ic_user_red at 0x1a3 and this
   * icon_ run begins at 0x1a4.
   */
  public static final int icon_category_home = 0x7f0701a4;

  public static final int icon_channel_home_commission = 0x7f0701a5;

  public static final int icon_channel_home_recharge = 0x7f0701a6;

  public static final int icon_chart_arrow_right = 0x7f0701a7;

  /**
   * The eight icon_chart_check_ entries use zero-padded suffixes 01 to 08, so they sit in numeric
   * order at 0x1a8 through 0x1af.
   */
  public static final int icon_chart_check_01 = 0x7f0701a8;

  public static final int icon_chart_check_02 = 0x7f0701a9;

  public static final int icon_chart_check_03 = 0x7f0701aa;

  public static final int icon_chart_check_04 = 0x7f0701ab;

  public static final int icon_chart_check_05 = 0x7f0701ac;

  public static final int icon_chart_check_06 = 0x7f0701ad;

  public static final int icon_chart_check_07 = 0x7f0701ae;

  public static final int icon_chart_check_08 = 0x7f0701af;

  public static final int icon_close = 0x7f0701b0;

  public static final int icon_comma = 0x7f0701b1;

  public static final int icon_commission_home = 0x7f0701b2;

  public static final int icon_customer_level_normal = 0x7f0701b3;

  public static final int icon_customer_level_platinum = 0x7f0701b4;

  public static final int icon_del_choose_date = 0x7f0701b5;

  public static final int icon_details_location = 0x7f0701b6;

  public static final int icon_down = 0x7f0701b7;

  public static final int icon_event_comma = 0x7f0701b8;

  public static final int icon_event_list_point = 0x7f0701b9;

  public static final int icon_event_list_point_unselect = 0x7f0701ba;

  public static final int icon_event_point = 0x7f0701bb;

  public static final int icon_evnet_comma = 0x7f0701bc;

  public static final int icon_final_type = 0x7f0701bd;

  public static final int icon_hint = 0x7f0701be;

  public static final int icon_home_access = 0x7f0701bf;

  public static final int icon_home_data_point = 0x7f0701c0;

  public static final int icon_home_flow = 0x7f0701c1;

  public static final int icon_home_goods_analysis = 0x7f0701c2;

  public static final int icon_home_guide = 0x7f0701c3;

  public static final int icon_home_order = 0x7f0701c4;

  public static final int icon_home_performance = 0x7f0701c5;

  public static final int icon_home_sale = 0x7f0701c6;

  public static final int icon_home_store_analysis = 0x7f0701c7;

  public static final int icon_home_vip_analysis = 0x7f0701c8;

  public static final int icon_home_vip_total = 0x7f0701c9;

  public static final int icon_index = 0x7f0701ca;

  public static final int icon_index_gray = 0x7f0701cb;

  public static final int icon_index_task_center = 0x7f0701cc;

  public static final int icon_index_task_center_gray = 0x7f0701cd;

  public static final int icon_lookmore = 0x7f0701ce;

  public static final int icon_map_store = 0x7f0701cf;

  /**
   * As with the chart check entries, the eight icon_marker_point_ names are numbered 01 to 08 and
   * hold 0x1d0 through 0x1d7, one apart.
   */
  public static final int icon_marker_point_01 = 0x7f0701d0;

  public static final int icon_marker_point_02 = 0x7f0701d1;

  public static final int icon_marker_point_03 = 0x7f0701d2;

  public static final int icon_marker_point_04 = 0x7f0701d3;

  public static final int icon_marker_point_05 = 0x7f0701d4;

  public static final int icon_marker_point_06 = 0x7f0701d5;

  public static final int icon_marker_point_07 = 0x7f0701d6;

  public static final int icon_marker_point_08 = 0x7f0701d7;

  public static final int icon_member_analysis = 0x7f0701d8;

  /**
   * Single-digit suffixes 1, 2 and 3 compare directly, placing icon_no1, icon_no2 and icon_no3 at
   * 0x1d9, 0x1da and 0x1db.
   */
  public static final int icon_no1 = 0x7f0701d9;

  public static final int icon_no2 = 0x7f0701da;

  public static final int icon_no3 = 0x7f0701db;

  public static final int icon_order_home = 0x7f0701dc;

  public static final int icon_performance_analysis = 0x7f0701dd;

  public static final int icon_platform_head_bg = 0x7f0701de;

  public static final int icon_platform_home_bg = 0x7f0701df;

  public static final int icon_platform_home_hot_vip = 0x7f0701e0;

  public static final int icon_platform_home_market = 0x7f0701e1;

  public static final int icon_platform_home_today_hot_guide = 0x7f0701e2;

  public static final int icon_platform_home_today_order = 0x7f0701e3;

  public static final int icon_platform_home_today_sale = 0x7f0701e4;

  public static final int icon_platform_store = 0x7f0701e5;

  public static final int icon_pull = 0x7f0701e6;

  public static final int icon_shopping = 0x7f0701e7;

  public static final int icon_sort_down = 0x7f0701e8;

  public static final int icon_sort_up = 0x7f0701e9;

  /**
   * img_ names follow icon_ names because m sorts above c at the second letter; img_0 takes 0x1ea,
   * index 490.
   */
  public static final int img_0 = 0x7f0701ea;

  public static final int img_1 = 0x7f0701eb;

  public static final int img_beijing = 0x7f0701ec;

  public static final int img_c2m_details = 0x7f0701ed;

  public static final int img_category_shop = 0x7f0701ee;

  public static final int img_comma = 0x7f0701ef;

  public static final int img_comma_gray = 0x7f0701f0;

  public static final int img_default_commodity = 0x7f0701f1;

  public static final int img_default_indent = 0x7f0701f2;

  public static final int img_default_network = 0x7f0701f3;

  public static final int img_first_commodity = 0x7f0701f4;

  public static final int img_goods_error = 0x7f0701f5;

  public static final int img_left_commission = 0x7f0701f6;

  public static final int img_mask_shop = 0x7f0701f7;

  public static final int img_more = 0x7f0701f8;

  public static final int img_o2o_details = 0x7f0701f9;

  public static final int img_three_commodity = 0x7f0701fa;

  public static final int img_tips_shop = 0x7f0701fb;

  public static final int img_two_commodity = 0x7f0701fc;

  public static final int index_bg_selector = 0x7f0701fd;

  public static final int issue_dialog_diss = 0x7f0701fe;

  public static final int issue_dialog_ok = 0x7f0701ff;

  public static final int kh_icon = 0x7f070200;

  public static final int kp_bg = 0x7f070201;

  public static final int list_loading_goods = 0x7f070202;

  /**
   * Sorts right after list_loading_goods since that name is its prefix, and digits are not
   * involved in the comparison until the extra trailing 2.
   */
  public static final int list_loading_goods2 = 0x7f070203;

  public static final int list_nodata = 0x7f070204;

  public static final int loading_small = 0x7f070205;

  public static final int login_btn = 0x7f070206;

  public static final int login_tab_bottom = 0x7f070207;

  public static final int material_cursor_drawable = 0x7f070208;

  public static final int material_ic_calendar_black_24dp = 0x7f070209;

  public static final int material_ic_clear_black_24dp = 0x7f07020a;

  public static final int material_ic_edit_black_24dp = 0x7f07020b;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07020c;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07020d;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07020e;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07020f;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070210;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070211;

  /**
   * mtrl_ names follow all material_ names because t (0x74) is above a (0x61) at the second
   * letter; the first one takes 0x7f070212.
   */
  public static final int mtrl_dialog_background = 0x7f070212;

  public static final int mtrl_dropdown_arrow = 0x7f070213;

  public static final int mtrl_ic_arrow_drop_down = 0x7f070214;

  public static final int mtrl_ic_arrow_drop_up = 0x7f070215;

  public static final int mtrl_ic_cancel = 0x7f070216;

  public static final int mtrl_ic_error = 0x7f070217;

  public static final int mtrl_popupmenu_background = 0x7f070218;

  public static final int mtrl_popupmenu_background_dark = 0x7f070219;

  public static final int mtrl_tabs_default_indicator = 0x7f07021a;

  public static final int navigation_empty_icon = 0x7f07021b;

  /**
   * The notification_ entries run from 0x21c to 0x226; notification_bg_low comes before
   * notification_bg_low_normal and notification_bg_low_pressed by the prefix rule.
   */
  public static final int notification_action_background = 0x7f07021c;

  public static final int notification_bg = 0x7f07021d;

  public static final int notification_bg_low = 0x7f07021e;

  public static final int notification_bg_low_normal = 0x7f07021f;

  public static final int notification_bg_low_pressed = 0x7f070220;

  public static final int notification_bg_normal = 0x7f070221;

  public static final int notification_bg_normal_pressed = 0x7f070222;

  public static final int notification_icon_background = 0x7f070223;

  public static final int notification_template_icon_bg = 0x7f070224;

  public static final int notification_template_icon_low_bg = 0x7f070225;

  public static final int notification_tile_bg = 0x7f070226;

  public static final int notify_panel_notification_icon_bg = 0x7f070227;

  public static final int pb_all_online = 0x7f070228;

  public static final int pb_progressbar = 0x7f070229;

  public static final int pb_store_home = 0x7f07022a;

  public static final int pop_close = 0x7f07022b;

  public static final int popup_footer = 0x7f07022c;

  public static final int rb_btn_bg_point = 0x7f07022d;

  public static final int rb_color_line = 0x7f07022e;

  public static final int rb_color_select_title = 0x7f07022f;

  public static final int rb_color_title = 0x7f070230;

  public static final int rb_line_shape_title = 0x7f070231;

  public static final int recharge_default_empty = 0x7f070232;

  public static final int red_bg_not_read_shape = 0x7f070233;

  public static final int right_arrow = 0x7f070234;

  public static final int sample_footer_loading = 0x7f070235;

  public static final int sample_footer_loading_progress = 0x7f070236;

  public static final int selector_bg_event_button = 0x7f070237;

  public static final int selector_bg_point = 0x7f070238;

  public static final int selector_bg_point_store_details = 0x7f070239;

  public static final int selector_pickerview_btn = 0x7f07023a;

  /**
   * shap_e0e0e0_23 sorts before every shape_ name because the fifth characters compare as
   * underscore (0x5f) against e (0x65).
   */
  public static final int shap_e0e0e0_23 = 0x7f07023b;

  public static final int shap_tcs_corde_guide_txt = 0x7f07023c;

  /**
   * Within the shape_ run, names starting with a digit after shape_ precede those starting with a
   * letter, so shape_105d6afe_5d6afe_12 opens the run at 0x23d.
   */
  public static final int shape_105d6afe_5d6afe_12 = 0x7f07023d;

  public static final int shape_205d6afe_10 = 0x7f07023e;

  public static final int shape_30000000_6 = 0x7f07023f;

  public static final int shape_5d6afe_15 = 0x7f070240;

  public static final int shape_5d6afe_2 = 0x7f070241;

  public static final int shape_5d6afe_23 = 0x7f070242;

  public static final int shape_5d6afe_bottom_10 = 0x7f070243;

  public static final int shape_5d6afe_fff_2 = 0x7f070244;

  public static final int shape_5d6afe_offline_goal = 0x7f070245;

  public static final int shape_a6000000_6 = 0x7f070246;

  public static final int shape_active_value_bg = 0x7f070247;

  public static final int shape_b55d6afe_white_23 = 0x7f070248;

  public static final int shape_border_5f6cfe_13 = 0x7f070249;

  public static final int shape_border_cfd3ff_3 = 0x7f07024a;

  public static final int shape_details_line_5d6afe = 0x7f07024b;

  public static final int shape_dotted_line = 0x7f07024c;

  public static final int shape_ec9416_offline_goal = 0x7f07024d;

  public static final int shape_f0f2f5_corners17 = 0x7f07024e;

  public static final int shape_f2f2f2_13 = 0x7f07024f;

  public static final int shape_f5f5f5_17 = 0x7f070250;

  public static final int shape_f5f5f5_20 = 0x7f070251;

  public static final int shape_f8f8f8_cir_20 = 0x7f070252;

  public static final int shape_ffaa76_2 = 0x7f070253;

  public static final int shape_fff_10 = 0x7f070254;

  public static final int shape_fff_17 = 0x7f070255;

  public static final int shape_fff_20 = 0x7f070256;

  public static final int shape_fff_top_10 = 0x7f070257;

  public static final int shape_ffff_2 = 0x7f070258;

  public static final int shape_indicator_line_5d6afe = 0x7f070259;

  public static final int shape_progressbar_bg = 0x7f07025a;

  public static final int shape_rb_btn_point = 0x7f07025b;

  public static final int shape_store_home_pb = 0x7f07025c;

  public static final int shape_store_home_progress = 0x7f07025d;

  public static final int shape_today_point = 0x7f07025e;

  public static final int shape_transparent_fff_2 = 0x7f07025f;

  public static final int spfx_icon = 0x7f070260;

  public static final int spgl_icon = 0x7f070261;

  public static final int sxe_icon = 0x7f070262;

  public static final int test_custom_background = 0x7f070263;

  public static final int tooltip_frame_dark = 0x7f070264;

  public static final int tooltip_frame_light = 0x7f070265;

  /**
   * total_sale_amount_font_color follows tooltip_frame_light because, after to, t (0x74) sorts
   * above o (0x6f); its value is 0x7f070266.
   */
  public static final int total_sale_amount_font_color = 0x7f070266;

  /**
   * Index 0x267 = 615, third from the end of the table.
   */
  public static final int welcome = 0x7f070267;

  public static final int wheel_bg = 0x7f070268;

  /**
   * Highest entry, index 0x269 = 617. With the first field at index 6, the table spans 617 - 6 + 1
   * = 612 values, matching its 612 fields, so each id from 0x7f070006 through 0x7f070269 maps back
   * to exactly one name.
   */
  public static final int wheel_val = 0x7f070269;

  /**
   * Private and empty, so no instance can be created from outside; nothing here depends on
   * construction, since every field is static and set from a literal.
   */
  private R$drawable() {
  }
}
