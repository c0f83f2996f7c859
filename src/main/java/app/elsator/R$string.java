/*
 * Maps 339 names to int identifiers, held as compile-time constants so callers can refer to them
 * by name or use them as switch labels. The names run in character-code order, with the six
 * all-capital names first. Each value is 0x7f0f0000 plus the name's zero-based position in the
 * list, ending at 0x7f0f0152. There are no methods and no mutable state, and the private
 * constructor leaves the class as a namespace of values only. Java copies such constants into
 * every class that reads them, so changing a value here does not reach those callers until they
 * are recompiled.
 */
package app.elsator;

/**
 * Declared final with only static members, so there is nothing to subclass or override. Every
 * value shares the upper half 0x7f0f, which keeps it apart from the 0x7f0d, 0x7f0e and 0x7f12
 * prefixes in R$plurals, R$raw and R$xml, so no constant here equals one from those classes.
 */
public final class R$string {
    /**
     * Position zero, so its value equals the shared base 0x7f0f0000, which is 2131689472 in
     * decimal. The top byte 0x7f leaves the sign bit clear, so every value in this class is a
     * positive int.
     */
    public static final int BUGLY_APPID = 0x7f0f0000;
    public static final int DEFAULT_LAY_H5_URL = 0x7f0f0001;
    public static final int PERMISSION_READ_WRITE = 0x7f0f0002;
    /**
     * Capital letters have lower character codes than lowercase ones, which is why the six
     * upper-case names take offsets zero to five, ahead of every lowercase name.
     */
    public static final int PORT_NUMBER = 0x7f0f0003;
    /**
     * SERVEL_TEST_URL sits before SERVEL_URL because 'T' is a lower code than 'U' at the first
     * character where the two names differ. That gives it offset 4 and SERVEL_URL offset 5.
     */
    public static final int SERVEL_TEST_URL = 0x7f0f0004;
    public static final int SERVEL_URL = 0x7f0f0005;
    /**
     * The first lowercase entry takes offset 0x0006, one past SERVEL_URL's 0x0005, so there is no
     * gap between the capital and lowercase groups.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0006;
    public static final int abc_action_bar_up_description = 0x7f0f0007;
    public static final int abc_action_menu_overflow_description = 0x7f0f0008;
    public static final int abc_action_mode_done = 0x7f0f0009;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f000a;
    /**
     * Comes after abc_activity_chooser_view_see_all because, where the two names part, that name
     * has '_' (0x5F) and this one has 'c' (0x63), and the lower code sorts first.
     */
    public static final int abc_activitychooserview_choose_application = 0x7f0f000b;
    public static final int abc_capital_off = 0x7f0f000c;
    public static final int abc_capital_on = 0x7f0f000d;
    public static final int abc_menu_alt_shortcut_label = 0x7f0f000e;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f000f;
    /**
     * Offset 0x0010 follows 0x000f with a carry into the second hex digit. In decimal the two
     * positions are 15 and 16, so this is the seventeenth constant.
     */
    public static final int abc_menu_delete_shortcut_label = 0x7f0f0010;
    public static final int abc_menu_enter_shortcut_label = 0x7f0f0011;
    public static final int abc_menu_function_shortcut_label = 0x7f0f0012;
    public static final int abc_menu_meta_shortcut_label = 0x7f0f0013;
    public static final int abc_menu_shift_shortcut_label = 0x7f0f0014;
    public static final int abc_menu_space_shortcut_label = 0x7f0f0015;
    public static final int abc_menu_sym_shortcut_label = 0x7f0f0016;
    public static final int abc_prepend_shortcut_label = 0x7f0f0017;
    public static final int abc_search_hint = 0x7f0f0018;
    public static final int abc_searchview_description_clear = 0x7f0f0019;
    public static final int abc_searchview_description_query = 0x7f0f001a;
    public static final int abc_searchview_description_search = 0x7f0f001b;
    public static final int abc_searchview_description_submit = 0x7f0f001c;
    public static final int abc_searchview_description_voice = 0x7f0f001d;
    public static final int abc_shareactionprovider_share_with = 0x7f0f001e;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f001f;
    public static final int abc_toolbar_collapse_description = 0x7f0f0020;
    /**
     * 0x21 is 33, so app_name is the 34th constant. Code that stores this int in a variable or in
     * data, rather than reading the field, keeps the old number if the value here changes.
     */
    public static final int app_name = 0x7f0f0021;
    /**
     * app_name precedes appbar_scrolling_view_behavior because '_' is lower than 'b'. The same
     * comparison puts bottom_sheet_behavior ahead of bottomsheet_action_expand_halfway.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f0f0022;
    public static final int applicationId = 0x7f0f0023;
    public static final int bottom_sheet_behavior = 0x7f0f0024;
    public static final int bottomsheet_action_expand_halfway = 0x7f0f0025;
    public static final int change_url_master = 0x7f0f0026;
    public static final int change_url_test = 0x7f0f0027;
    public static final int character_counter_content_description = 0x7f0f0028;
    public static final int character_counter_overflowed_content_description = 0x7f0f0029;
    public static final int character_counter_pattern = 0x7f0f002a;
    public static final int chip_text = 0x7f0f002b;
    public static final int clear_text_end_icon_content_description = 0x7f0f002c;
    /**
     * The dk_ block starts here at offset 0x2d (45) and runs to dk_web_door_hint at 0xea (234),
     * which makes 190 consecutive constants.
     */
    public static final int dk_align_info_text = 0x7f0f002d;
    public static final int dk_app_data_clean = 0x7f0f002e;
    public static final int dk_app_name = 0x7f0f002f;
    public static final int dk_back = 0x7f0f0030;
    public static final int dk_block_class_has_blocked = 0x7f0f0031;
    public static final int dk_block_notification_message = 0x7f0f0032;
    /**
     * dk_cancel precedes dk_category_biz because, after the shared "dk_ca", 'n' sorts before 't'.
     */
    public static final int dk_cancel = 0x7f0f0033;
    public static final int dk_category_biz = 0x7f0f0034;
    public static final int dk_category_large_image = 0x7f0f0035;
    public static final int dk_category_performance = 0x7f0f0036;
    public static final int dk_category_tools = 0x7f0f0037;
    public static final int dk_category_ui = 0x7f0f0038;
    public static final int dk_category_weex = 0x7f0f0039;
    public static final int dk_confirm = 0x7f0f003a;
    public static final int dk_cpu_detection_switch = 0x7f0f003b;
    public static final int dk_cpu_memory_remind_user = 0x7f0f003c;
    public static final int dk_cpu_title_cache_log = 0x7f0f003d;
    public static final int dk_crash_capture_clean_data = 0x7f0f003e;
    public static final int dk_crash_capture_look = 0x7f0f003f;
    public static final int dk_crash_capture_no_record = 0x7f0f0040;
    public static final int dk_crash_capture_summary_title = 0x7f0f0041;
    public static final int dk_crash_capture_switch = 0x7f0f0042;
    public static final int dk_crash_capture_tips = 0x7f0f0043;
    public static final int dk_crash_need_permission = 0x7f0f0044;
    public static final int dk_data_clean_toast = 0x7f0f0045;
    public static final int dk_db_tips_insert = 0x7f0f0046;
    public static final int dk_delete = 0x7f0f0047;
    public static final int dk_error_tips_permissions_less = 0x7f0f0048;
    public static final int dk_fail = 0x7f0f0049;
    /**
     * Falls between dk_fail and the dk_frameinfo_ names because, after "dk_f", 'l' is lower than
     * 'r'.
     */
    public static final int dk_float_permission_toast = 0x7f0f004a;
    public static final int dk_frameinfo_avg_value = 0x7f0f004b;
    public static final int dk_frameinfo_big_img = 0x7f0f004c;
    public static final int dk_frameinfo_cpu = 0x7f0f004d;
    public static final int dk_frameinfo_custom = 0x7f0f004e;
    public static final int dk_frameinfo_detection_switch = 0x7f0f004f;
    public static final int dk_frameinfo_downstream = 0x7f0f0050;
    public static final int dk_frameinfo_fps = 0x7f0f0051;
    public static final int dk_frameinfo_leakcanary = 0x7f0f0052;
    public static final int dk_frameinfo_ram = 0x7f0f0053;
    public static final int dk_frameinfo_upstream = 0x7f0f0054;
    public static final int dk_gps_location_change_toast = 0x7f0f0055;
    /**
     * dk_gps_location_change_toast sorts ahead of these dk_gpsmock_ names because the underscore
     * after "gps" is lower than 'm'.
     */
    public static final int dk_gpsmock_hint_latitude = 0x7f0f0056;
    public static final int dk_gpsmock_hint_longitude = 0x7f0f0057;
    public static final int dk_gpsmock_open = 0x7f0f0058;
    public static final int dk_gpsmock_tv_location = 0x7f0f0059;
    public static final int dk_hint = 0x7f0f005a;
    public static final int dk_item_block_goto_list = 0x7f0f005b;
    public static final int dk_item_block_mock = 0x7f0f005c;
    public static final int dk_item_block_switch = 0x7f0f005d;
    public static final int dk_item_cache_log = 0x7f0f005e;
    public static final int dk_item_time_counter_switch = 0x7f0f005f;
    public static final int dk_item_time_goto_list = 0x7f0f0060;
    public static final int dk_kit_align_ruler = 0x7f0f0061;
    public static final int dk_kit_block_monitor = 0x7f0f0062;
    public static final int dk_kit_block_monitor_detail = 0x7f0f0063;
    public static final int dk_kit_block_monitor_list = 0x7f0f0064;
    public static final int dk_kit_block_time_counter_list = 0x7f0f0065;
    public static final int dk_kit_class_name = 0x7f0f0066;
    public static final int dk_kit_color_picker = 0x7f0f0067;
    public static final int dk_kit_crash = 0x7f0f0068;
    public static final int dk_kit_data_clean = 0x7f0f0069;
    public static final int dk_kit_db_debug = 0x7f0f006a;
    /**
     * A name sorts before any longer name it prefixes. So dk_kit_db_debug (0x6a) comes right
     * before dk_kit_db_debug_desc (0x6b), and dk_kit_db_detail follows at 0x6c because 'b' is
     * lower than 't'.
     */
    public static final int dk_kit_db_debug_desc = 0x7f0f006b;
    public static final int dk_kit_db_detail = 0x7f0f006c;
    public static final int dk_kit_demo = 0x7f0f006d;
    public static final int dk_kit_exit = 0x7f0f006e;
    public static final int dk_kit_file_explorer = 0x7f0f006f;
    public static final int dk_kit_frame_info = 0x7f0f0070;
    public static final int dk_kit_frame_info_desc = 0x7f0f0071;
    public static final int dk_kit_gps_mock = 0x7f0f0072;
    public static final int dk_kit_layout_border = 0x7f0f0073;
    public static final int dk_kit_log_info = 0x7f0f0074;
    public static final int dk_kit_method_cost = 0x7f0f0075;
    public static final int dk_kit_method_cost_desc = 0x7f0f0076;
    public static final int dk_kit_mode_desc = 0x7f0f0077;
    public static final int dk_kit_mode_rb_normal = 0x7f0f0078;
    public static final int dk_kit_mode_rb_system = 0x7f0f0079;
    public static final int dk_kit_mode_title = 0x7f0f007a;
    public static final int dk_kit_net_monitor = 0x7f0f007b;
    /**
     * Placed after dk_kit_net_monitor (0x7b), because '_' sorts below 'w', and before
     * dk_kit_network_monitor (0x7d), because 'f' sorts below 'm'.
     */
    public static final int dk_kit_network_filter_hint = 0x7f0f007c;
    public static final int dk_kit_network_monitor = 0x7f0f007d;
    public static final int dk_kit_network_monitor_detail = 0x7f0f007e;
    public static final int dk_kit_network_time_format = 0x7f0f007f;
    public static final int dk_kit_path_name = 0x7f0f0080;
    public static final int dk_kit_pkg_name = 0x7f0f0081;
    public static final int dk_kit_sysinfo = 0x7f0f0082;
    public static final int dk_kit_temporary_close = 0x7f0f0083;
    /**
     * dk_kit_temporary_close precedes dk_kit_time_counter because 'e' is below 'i'. Its value 0x84
     * is 132, making this the 133rd constant.
     */
    public static final int dk_kit_time_counter = 0x7f0f0084;
    public static final int dk_kit_top_activity = 0x7f0f0085;
    public static final int dk_kit_ui_monitor = 0x7f0f0086;
    public static final int dk_kit_ui_performance = 0x7f0f0087;
    public static final int dk_kit_version = 0x7f0f0088;
    public static final int dk_kit_view_check = 0x7f0f0089;
    public static final int dk_kit_weak_network = 0x7f0f008a;
    public static final int dk_kit_web_door = 0x7f0f008b;
    public static final int dk_large_picture_file_threshold = 0x7f0f008c;
    public static final int dk_large_picture_list = 0x7f0f008d;
    public static final int dk_large_picture_look = 0x7f0f008e;
    public static final int dk_large_picture_switch = 0x7f0f008f;
    public static final int dk_large_picture_threshold = 0x7f0f0090;
    public static final int dk_large_picture_threshold_desc = 0x7f0f0091;
    public static final int dk_layout_level = 0x7f0f0092;
    public static final int dk_log_info_debug = 0x7f0f0093;
    public static final int dk_log_info_edt_hint = 0x7f0f0094;
    public static final int dk_log_info_error = 0x7f0f0095;
    public static final int dk_log_info_info = 0x7f0f0096;
    public static final int dk_log_info_verbose = 0x7f0f0097;
    public static final int dk_log_info_warn = 0x7f0f0098;
    public static final int dk_log_text_loading = 0x7f0f0099;
    public static final int dk_max_draw_time = 0x7f0f009a;
    public static final int dk_max_level = 0x7f0f009b;
    public static final int dk_net_monitor_detection_switch = 0x7f0f009c;
    public static final int dk_net_monitor_list = 0x7f0f009d;
    public static final int dk_net_monitor_show_summary = 0x7f0f009e;
    public static final int dk_net_monitor_title_summary = 0x7f0f009f;
    /**
     * The network detail names start at offset 0xa0 (160). The request_ entries come before the
     * response_ ones because 'q' is below 's'.
     */
    public static final int dk_network_detail_title_body = 0x7f0f00a0;
    public static final int dk_network_detail_title_request_body = 0x7f0f00a1;
    public static final int dk_network_detail_title_request_header = 0x7f0f00a2;
    public static final int dk_network_detail_title_request_time = 0x7f0f00a3;
    public static final int dk_network_detail_title_response_body = 0x7f0f00a4;
    public static final int dk_network_detail_title_response_header = 0x7f0f00a5;
    public static final int dk_network_detail_title_response_time = 0x7f0f00a6;
    public static final int dk_network_detail_title_size = 0x7f0f00a7;
    public static final int dk_network_detail_title_url = 0x7f0f00a8;
    public static final int dk_network_get_method = 0x7f0f00a9;
    public static final int dk_network_method = 0x7f0f00aa;
    public static final int dk_network_post_method = 0x7f0f00ab;
    public static final int dk_network_request = 0x7f0f00ac;
    public static final int dk_network_response = 0x7f0f00ad;
    public static final int dk_network_summary_data_down = 0x7f0f00ae;
    public static final int dk_network_summary_data_type = 0x7f0f00af;
    public static final int dk_network_summary_data_upload = 0x7f0f00b0;
    public static final int dk_network_summary_http_method = 0x7f0f00b1;
    public static final int dk_network_summary_total_number = 0x7f0f00b2;
    public static final int dk_network_summary_total_number_time_tips = 0x7f0f00b3;
    public static final int dk_network_summary_total_time_day = 0x7f0f00b4;
    public static final int dk_network_summary_total_time_default = 0x7f0f00b5;
    public static final int dk_network_summary_total_time_hour = 0x7f0f00b6;
    public static final int dk_network_summary_total_time_minute = 0x7f0f00b7;
    public static final int dk_network_summary_total_time_second = 0x7f0f00b8;
    public static final int dk_platform_monitor_data_button = 0x7f0f00b9;
    public static final int dk_platform_monitor_data_button_stop = 0x7f0f00ba;
    public static final int dk_platform_monitor_page_data = 0x7f0f00bb;
    public static final int dk_platform_monitor_view_stat_data = 0x7f0f00bc;
    public static final int dk_ram_detection_switch = 0x7f0f00bd;
    public static final int dk_ram_detection_title = 0x7f0f00be;
    public static final int dk_share = 0x7f0f00bf;
    /**
     * dk_submit at 0xc0 comes before dk_success at 0xc1 because, after the common "dk_su", 'b' is
     * below 'c'.
     */
    public static final int dk_submit = 0x7f0f00c0;
    public static final int dk_success = 0x7f0f00c1;
    public static final int dk_sysinfo_android_version = 0x7f0f00c2;
    public static final int dk_sysinfo_app_info = 0x7f0f00c3;
    public static final int dk_sysinfo_brand_and_model = 0x7f0f00c4;
    public static final int dk_sysinfo_device_info = 0x7f0f00c5;
    public static final int dk_sysinfo_display_size = 0x7f0f00c6;
    public static final int dk_sysinfo_ext_storage_free = 0x7f0f00c7;
    public static final int dk_sysinfo_package_min_sdk = 0x7f0f00c8;
    public static final int dk_sysinfo_package_name = 0x7f0f00c9;
    public static final int dk_sysinfo_package_target_sdk = 0x7f0f00ca;
    public static final int dk_sysinfo_package_version_code = 0x7f0f00cb;
    public static final int dk_sysinfo_package_version_name = 0x7f0f00cc;
    public static final int dk_sysinfo_permission_camera = 0x7f0f00cd;
    public static final int dk_sysinfo_permission_contact = 0x7f0f00ce;
    public static final int dk_sysinfo_permission_info = 0x7f0f00cf;
    public static final int dk_sysinfo_permission_info_unreliable = 0x7f0f00d0;
    public static final int dk_sysinfo_permission_location = 0x7f0f00d1;
    /**
     * read_phone precedes record because 'a' is below 'c'. After them, rom_free ends the
     * dk_sysinfo_ run at 0xd5 (213).
     */
    public static final int dk_sysinfo_permission_read_phone = 0x7f0f00d2;
    public static final int dk_sysinfo_permission_record = 0x7f0f00d3;
    public static final int dk_sysinfo_permission_sdcard = 0x7f0f00d4;
    public static final int dk_sysinfo_rom_free = 0x7f0f00d5;
    public static final int dk_tools_dbdebug = 0x7f0f00d6;
    /**
     * dk_tools_dbdebug precedes dk_total_draw_time because, after "dk_to", 'o' is lower than 't'.
     */
    public static final int dk_total_draw_time = 0x7f0f00d7;
    public static final int dk_view_check_info_activity = 0x7f0f00d8;
    public static final int dk_view_check_info_class = 0x7f0f00d9;
    public static final int dk_view_check_info_desc = 0x7f0f00da;
    public static final int dk_view_check_info_fragment = 0x7f0f00db;
    public static final int dk_view_check_info_id = 0x7f0f00dc;
    public static final int dk_view_check_info_size = 0x7f0f00dd;
    public static final int dk_view_id = 0x7f0f00de;
    public static final int dk_view_render_analysis = 0x7f0f00df;
    public static final int dk_weak_network_limit_message = 0x7f0f00e0;
    public static final int dk_weak_network_off = 0x7f0f00e1;
    public static final int dk_weak_network_request_limit = 0x7f0f00e2;
    public static final int dk_weak_network_response_limit = 0x7f0f00e3;
    public static final int dk_weak_network_speed_limit = 0x7f0f00e4;
    public static final int dk_weak_network_speed_unit = 0x7f0f00e5;
    public static final int dk_weak_network_switch = 0x7f0f00e6;
    public static final int dk_weak_network_timeout = 0x7f0f00e7;
    public static final int dk_web_door_clear_history = 0x7f0f00e8;
    public static final int dk_web_door_explore = 0x7f0f00e9;
    public static final int dk_web_door_hint = 0x7f0f00ea;
    /**
     * Offset 0xeb (235) directly follows dk_web_door_hint at 0xea, so the numbering has no gap
     * where the dk_ block ends.
     */
    public static final int error_icon_content_description = 0x7f0f00eb;
    public static final int exposed_dropdown_menu_content_description = 0x7f0f00ec;
    public static final int fab_transformation_scrim_behavior = 0x7f0f00ed;
    public static final int fab_transformation_sheet_behavior = 0x7f0f00ee;
    public static final int fgh_mask_bottom = 0x7f0f00ef;
    public static final int fgh_mask_top_pull = 0x7f0f00f0;
    public static final int fgh_mask_top_release = 0x7f0f00f1;
    public static final int fgh_text_game_over = 0x7f0f00f2;
    public static final int fgh_text_loading = 0x7f0f00f3;
    public static final int fgh_text_loading_failed = 0x7f0f00f4;
    public static final int fgh_text_loading_finish = 0x7f0f00f5;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f00f6;
    public static final int icon_content_description = 0x7f0f00f7;
    public static final int item_view_role_description = 0x7f0f00f8;
    public static final int load_end = 0x7f0f00f9;
    public static final int load_failed = 0x7f0f00fa;
    /**
     * load_end and load_failed come before loading because '_' sorts below 'i'.
     */
    public static final int loading = 0x7f0f00fb;
    public static final int material_clock_display_divider = 0x7f0f00fc;
    public static final int material_clock_toggle_content_description = 0x7f0f00fd;
    public static final int material_hour_selection = 0x7f0f00fe;
    public static final int material_hour_suffix = 0x7f0f00ff;
    /**
     * Offset 0x0100 (256) follows 0x00ff with a carry into the third hex digit, making this the
     * 257th constant.
     */
    public static final int material_minute_selection = 0x7f0f0100;
    public static final int material_minute_suffix = 0x7f0f0101;
    public static final int material_slider_range_end = 0x7f0f0102;
    public static final int material_slider_range_start = 0x7f0f0103;
    public static final int material_timepicker_am = 0x7f0f0104;
    public static final int material_timepicker_clock_mode_description = 0x7f0f0105;
    public static final int material_timepicker_hour = 0x7f0f0106;
    public static final int material_timepicker_minute = 0x7f0f0107;
    public static final int material_timepicker_pm = 0x7f0f0108;
    public static final int material_timepicker_select_time = 0x7f0f0109;
    public static final int material_timepicker_text_input_mode_description = 0x7f0f010a;
    public static final int mtrl_badge_numberless_content_description = 0x7f0f010b;
    public static final int mtrl_chip_close_icon_content_description = 0x7f0f010c;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0f010d;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0f010e;
    /**
     * mtrl_picker_a11y_next_month sorts ahead of mtrl_picker_announce_current_selection because
     * the digit '1' (0x31) is far below the letter 'n' (0x6E).
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f0f010f;
    public static final int mtrl_picker_a11y_prev_month = 0x7f0f0110;
    public static final int mtrl_picker_announce_current_selection = 0x7f0f0111;
    public static final int mtrl_picker_cancel = 0x7f0f0112;
    public static final int mtrl_picker_confirm = 0x7f0f0113;
    public static final int mtrl_picker_date_header_selected = 0x7f0f0114;
    public static final int mtrl_picker_date_header_title = 0x7f0f0115;
    public static final int mtrl_picker_date_header_unselected = 0x7f0f0116;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f0f0117;
    public static final int mtrl_picker_invalid_format = 0x7f0f0118;
    public static final int mtrl_picker_invalid_format_example = 0x7f0f0119;
    public static final int mtrl_picker_invalid_format_use = 0x7f0f011a;
    public static final int mtrl_picker_invalid_range = 0x7f0f011b;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f0f011c;
    public static final int mtrl_picker_out_of_range = 0x7f0f011d;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f0f011e;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f0f011f;
    public static final int mtrl_picker_range_header_selected = 0x7f0f0120;
    public static final int mtrl_picker_range_header_title = 0x7f0f0121;
    public static final int mtrl_picker_range_header_unselected = 0x7f0f0122;
    public static final int mtrl_picker_save = 0x7f0f0123;
    public static final int mtrl_picker_text_input_date_hint = 0x7f0f0124;
    /**
     * date_hint precedes date_range_end_hint because 'h' is below 'r'. Within the range pair,
     * range_end precedes range_start because 'e' is below 's'.
     */
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0f0125;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0f0126;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f0f0127;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f0f0128;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f0f0129;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0f012a;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f0f012b;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0f012c;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f0f012d;
    public static final int password_toggle_content_description = 0x7f0f012e;
    /**
     * password_toggle_content_description precedes the path_ names because, after "pa", 's' is
     * below 't'.
     */
    public static final int path_password_eye = 0x7f0f012f;
    public static final int path_password_eye_mask_strike_through = 0x7f0f0130;
    public static final int path_password_eye_mask_visible = 0x7f0f0131;
    public static final int path_password_strike_through = 0x7f0f0132;
    public static final int pickerview_cancel = 0x7f0f0133;
    public static final int pickerview_day = 0x7f0f0134;
    public static final int pickerview_hours = 0x7f0f0135;
    public static final int pickerview_minutes = 0x7f0f0136;
    public static final int pickerview_month = 0x7f0f0137;
    public static final int pickerview_seconds = 0x7f0f0138;
    /**
     * pickerview_submit at 0x139 precedes pickerview_year at 0x13a. The hex step from 9 to a is
     * still a step of one in decimal, from 313 to 314.
     */
    public static final int pickerview_submit = 0x7f0f0139;
    public static final int pickerview_year = 0x7f0f013a;
    public static final int rationale_ask = 0x7f0f013b;
    public static final int rationale_ask_again = 0x7f0f013c;
    public static final int ringradio = 0x7f0f013d;
    public static final int search_menu_title = 0x7f0f013e;
    public static final int srl_component_falsify = 0x7f0f013f;
    public static final int srl_content_empty = 0x7f0f0140;
    /**
     * The srl_footer_ entries (0x141 to 0x147) all precede the srl_header_ entries (0x148 to
     * 0x14f) because 'f' is below 'h'.
     */
    public static final int srl_footer_failed = 0x7f0f0141;
    public static final int srl_footer_finish = 0x7f0f0142;
    public static final int srl_footer_loading = 0x7f0f0143;
    public static final int srl_footer_nothing = 0x7f0f0144;
    public static final int srl_footer_pulling = 0x7f0f0145;
    public static final int srl_footer_refreshing = 0x7f0f0146;
    public static final int srl_footer_release = 0x7f0f0147;
    public static final int srl_header_failed = 0x7f0f0148;
    public static final int srl_header_finish = 0x7f0f0149;
    public static final int srl_header_loading = 0x7f0f014a;
    public static final int srl_header_pulling = 0x7f0f014b;
    public static final int srl_header_refreshing = 0x7f0f014c;
    public static final int srl_header_release = 0x7f0f014d;
    public static final int srl_header_secondary = 0x7f0f014e;
    public static final int srl_header_update = 0x7f0f014f;
    /**
     * Sorts after every srl_ name because 'r' is below 't' at the second letter.
     */
    public static final int status_bar_notification_info_overflow = 0x7f0f0150;
    public static final int system_type = 0x7f0f0151;
    /**
     * Last entry: offset 0x152 is 338, so the class holds 339 constants. Any int below 0x7f0f0000
     * or above 0x7f0f0152 matches none of these fields.
     */
    public static final int title_settings_dialog = 0x7f0f0152;

    /**
     * Private, so no instance can be created. The class has no instance members, and its values
     * are reached only through the static fields.
     */
    private R$string() {
    }
}
