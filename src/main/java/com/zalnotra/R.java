package com.zalnotra;

/**
 * Constant table that maps each drawable name to its integer resource id; code passes these ids to
 * resource lookups such as getDrawable or setImageResource instead of the numbers themselves. The
 * class is final and holds only static constants, so nothing here runs or keeps state.
 */
public final class R {
    public static final class drawable {
    /**
     * Each id follows the platform layout 0xPPTTEEEE: package byte, type byte, then entry index.
     * Here 2131230726 is 0x7F080006, so package 0x7F, type 0x08 and entry 6. Every field in this
     * class shares the 0x7F08 prefix, so they all sit in one resource type.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * This one and the next field differ only in their numeric suffix. Each is its own drawable
     * with its own id, so one cannot be derived from the other by arithmetic.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    /**
     * This is the last of the abc_ run, with entry 0x59 (2131230809 - 2131230720 = 89).
     */
    public static final int abc_vector_test = 2131230809;
    /**
     * The numbering jumps from 2131230809 to 2131230870, 61 apart. The ids in this class are not
     * contiguous, so code must never step through drawables by adding an offset to an id.
     */
    public static final int item_small_top_buttom_white = 2131230870;
    /**
     * The notification_ run starts 35 ids after the previous field (2131230870 to 2131230905). It
     * runs contiguously through 2131230916 on the notify_panel_ field.
     */
    public static final int notification_action_background = 2131230905;
    public static final int notification_bg = 2131230906;
    public static final int notification_bg_low = 2131230907;
    public static final int notification_bg_low_normal = 2131230908;
    public static final int notification_bg_low_pressed = 2131230909;
    public static final int notification_bg_normal = 2131230910;
    public static final int notification_bg_normal_pressed = 2131230911;
    public static final int notification_icon_background = 2131230912;
    public static final int notification_template_icon_bg = 2131230913;
    public static final int notification_template_icon_low_bg = 2131230914;
    public static final int notification_tile_bg = 2131230915;
    public static final int notify_panel_notification_icon_bg = 2131230916;
    /**
     * The numbering jumps again, from 2131230916 to 2131230947. The skin_ run holds six
     * consecutive ids, 2131230947 through 2131230952.
     */
    public static final int skin_btn_check = 2131230947;
    public static final int skin_btn_check_box = 2131230948;
    public static final int skin_btn_check_box_outline_blank = 2131230949;
    public static final int skin_btn_radio = 2131230950;
    public static final int skin_btn_radio_checked = 2131230951;
    public static final int skin_btn_radio_unchecked = 2131230952;
    /**
     * Here the tk_ run starts at 2131230960, 8 past the last skin_ id. From this field through the
     * final tooltip_ field the ids are contiguous: 2131230960 to 2131231363, 404 fields in all.
     */
    public static final int tk_add_default = 2131230960;
    public static final int tk_add_press = 2131230961;
    public static final int tk_answer_detail = 2131230962;
    public static final int tk_answer_item_details_bg = 2131230963;
    /**
     * A drawable id for a seekbar. It is set as a view's progress or thumb drawable by id like any
     * other entry here, so renaming the drawable means updating every reference to this field.
     */
    public static final int tk_answer_seekbar = 2131230964;
    public static final int tk_arrange_down = 2131230965;
    public static final int tk_arrange_none = 2131230966;
    public static final int tk_arrange_up = 2131230967;
    public static final int tk_audio_default = 2131230968;
    public static final int tk_audio_open = 2131230969;
    /**
     * The _default and _selected pairs are two separate ids. A view that switches between them
     * swaps ids itself unless a selector drawable wraps both.
     */
    public static final int tk_btn_buju_default = 2131230970;
    public static final int tk_btn_buju_selected = 2131230971;
    public static final int tk_btn_closed_normal = 2131230972;
    public static final int tk_btn_crash_cancel = 2131230973;
    public static final int tk_btn_pause_normal = 2131230974;
    public static final int tk_btn_play_normal = 2131230975;
    public static final int tk_btn_send_default = 2131230976;
    /**
     * The open/close and _disable variants of a button each get their own id. Code that picks one
     * by state must cover all three, because no fallback exists between them.
     */
    public static final int tk_button_close_audio = 2131230977;
    public static final int tk_button_close_audio_disable = 2131230978;
    public static final int tk_button_close_draw = 2131230979;
    public static final int tk_button_close_draw_disable = 2131230980;
    public static final int tk_button_close_speak = 2131230981;
    public static final int tk_button_close_video = 2131230982;
    public static final int tk_button_close_video_disable = 2131230983;
    public static final int tk_button_contro_selected = 2131230984;
    public static final int tk_button_control_default = 2131230985;
    public static final int tk_button_courseware_default = 2131230986;
    public static final int tk_button_courseware_selected = 2131230987;
    public static final int tk_button_datiqi_default = 2131230988;
    public static final int tk_button_datiqi_selected = 2131230989;
    public static final int tk_button_jishiqi_default = 2131230990;
    public static final int tk_button_jishiqi_selected = 2131230991;
    public static final int tk_button_name_default = 2131230992;
    public static final int tk_button_name_selected = 2131230993;
    public static final int tk_button_ok_default = 2131230994;
    public static final int tk_button_open_audio = 2131230995;
    public static final int tk_button_open_audio_disable = 2131230996;
    public static final int tk_button_open_draw = 2131230997;
    public static final int tk_button_open_draw_disable = 2131230998;
    public static final int tk_button_open_speak = 2131230999;
    public static final int tk_button_open_video = 2131231000;
    public static final int tk_button_open_video_disable = 2131231001;
    public static final int tk_button_qiangda_default = 2131231002;
    public static final int tk_button_qiangda_selected = 2131231003;
    public static final int tk_button_remove = 2131231004;
    public static final int tk_button_send_click = 2131231005;
    public static final int tk_button_send_default = 2131231006;
    public static final int tk_button_shangjiangtai = 2131231007;
    public static final int tk_button_talk_all = 2131231008;
    public static final int tk_button_talk_all_unclickable = 2131231009;
    public static final int tk_button_tools_default = 2131231010;
    public static final int tk_button_tools_selected = 2131231011;
    public static final int tk_button_xiajiangtai = 2131231012;
    public static final int tk_button_xiajiangtai_disable = 2131231013;
    public static final int tk_button_xiaobaiban_default = 2131231014;
    public static final int tk_button_xiaobaiban_selected = 2131231015;
    public static final int tk_button_zhuanpan_default = 2131231016;
    public static final int tk_button_zhuanpan_selected = 2131231017;
    public static final int tk_change = 2131231018;
    public static final int tk_change_default = 2131231019;
    public static final int tk_choose_camera = 2131231020;
    public static final int tk_choose_pic = 2131231021;
    public static final int tk_close = 2131231022;
    public static final int tk_close_fork = 2131231023;
    public static final int tk_closeeyes = 2131231024;
    public static final int tk_commom_btn_handup = 2131231025;
    public static final int tk_commom_btn_xiake = 2131231026;
    public static final int tk_common_icon_left = 2131231027;
    public static final int tk_common_icon_left_disable = 2131231028;
    public static final int tk_common_icon_return = 2131231029;
    public static final int tk_common_icon_right = 2131231030;
    public static final int tk_common_icon_right_disable = 2131231031;
    public static final int tk_common_icon_voice = 2131231032;
    public static final int tk_delete = 2131231033;
    public static final int tk_double_default = 2131231034;
    public static final int tk_double_selected = 2131231035;
    public static final int tk_double_teacher_video_navigation = 2131231036;
    public static final int tk_down_arr = 2131231037;
    public static final int tk_download_progressbar_bg = 2131231038;
    public static final int tk_file_type_name_bg = 2131231039;
    public static final int tk_flip_camera = 2131231040;
    public static final int tk_frame_black_default = 2131231041;
    public static final int tk_frame_black_selected = 2131231042;
    public static final int tk_frame_blue_default = 2131231043;
    public static final int tk_frame_blue_selected = 2131231044;
    public static final int tk_frame_deep_blue_default = 2131231045;
    public static final int tk_frame_deep_blue_selected = 2131231046;
    public static final int tk_frame_green_default = 2131231047;
    public static final int tk_frame_green_selected = 2131231048;
    public static final int tk_frame_grey_default = 2131231049;
    public static final int tk_frame_grey_selected = 2131231050;
    public static final int tk_frame_icon_bottom_arrows = 2131231051;
    public static final int tk_frame_icon_control = 2131231052;
    public static final int tk_frame_icon_control_button = 2131231053;
    public static final int tk_frame_icon_control_text = 2131231054;
    public static final int tk_frame_icon_hollow_circle_default = 2131231055;
    public static final int tk_frame_icon_hollow_circle_selected = 2131231056;
    public static final int tk_frame_icon_hollow_rectangle_default = 2131231057;
    public static final int tk_frame_icon_hollow_rectangle_selected = 2131231058;
    public static final int tk_frame_icon_jiantou_default = 2131231059;
    public static final int tk_frame_icon_jiantou_selected = 2131231060;
    public static final int tk_frame_icon_line_default = 2131231061;
    public static final int tk_frame_icon_line_selected = 2131231062;
    public static final int tk_frame_icon_pen_default = 2131231063;
    public static final int tk_frame_icon_pen_selected = 2131231064;
    public static final int tk_frame_icon_sanjiao = 2131231065;
    public static final int tk_frame_icon_solie_circle_default = 2131231066;
    public static final int tk_frame_icon_solie_circle_selected = 2131231067;
    public static final int tk_frame_icon_solie_rectangle_default = 2131231068;
    public static final int tk_frame_icon_solie_rectangle_selected = 2131231069;
    public static final int tk_frame_icon_yingguangbi_default = 2131231070;
    public static final int tk_frame_icon_yingguangbi_selected = 2131231071;
    public static final int tk_frame_purple_default = 2131231072;
    public static final int tk_frame_purple_selected = 2131231073;
    public static final int tk_frame_red_default = 2131231074;
    public static final int tk_frame_red_selected = 2131231075;
    public static final int tk_frame_yellow_default = 2131231076;
    public static final int tk_frame_yellow_selected = 2131231077;
    public static final int tk_free_default = 2131231078;
    public static final int tk_free_selected = 2131231079;
    public static final int tk_fuwei_default = 2131231080;
    public static final int tk_fuwei_disable = 2131231081;
    public static final int tk_handup_txt_bg = 2131231082;
    public static final int tk_ico_gift = 2131231083;
    public static final int tk_icon_androidpad = 2131231084;
    public static final int tk_icon_androidpad_error = 2131231085;
    public static final int tk_icon_androidphone = 2131231086;
    public static final int tk_icon_androidphone_error = 2131231087;
    public static final int tk_icon_audio_disable = 2131231088;
    public static final int tk_icon_camera_close = 2131231089;
    public static final int tk_icon_close_audio = 2131231090;
    public static final int tk_icon_close_vidio = 2131231091;
    public static final int tk_icon_close_voice = 2131231092;
    public static final int tk_icon_empty = 2131231093;
    public static final int tk_icon_excel = 2131231094;
    public static final int tk_icon_exit_screen_default = 2131231095;
    public static final int tk_icon_expression = 2131231096;
    public static final int tk_icon_fuwei = 2131231097;
    public static final int tk_icon_fuwei_all = 2131231098;
    public static final int tk_icon_h5 = 2131231099;
    public static final int tk_icon_hand = 2131231100;
    public static final int tk_icon_handup_member = 2131231101;
    public static final int tk_icon_hide_pwd = 2131231102;
    public static final int tk_icon_imac = 2131231103;
    public static final int tk_icon_imac_error = 2131231104;
    public static final int tk_icon_images = 2131231105;
    public static final int tk_icon_ipad = 2131231106;
    public static final int tk_icon_ipad_error = 2131231107;
    public static final int tk_icon_iphone = 2131231108;
    public static final int tk_icon_iphone_error = 2131231109;
    public static final int tk_icon_keyboard = 2131231110;
    public static final int tk_icon_mac_explorer = 2131231111;
    public static final int tk_icon_mac_explorer_error = 2131231112;
    public static final int tk_icon_mp3 = 2131231113;
    public static final int tk_icon_mp4 = 2131231114;
    public static final int tk_icon_no_camera = 2131231115;
    public static final int tk_icon_no_voice = 2131231116;
    public static final int tk_icon_on_platform = 2131231117;
    public static final int tk_icon_open_audio = 2131231118;
    public static final int tk_icon_open_vidio = 2131231119;
    public static final int tk_icon_out_platform = 2131231120;
    public static final int tk_icon_pause = 2131231121;
    public static final int tk_icon_pdf = 2131231122;
    public static final int tk_icon_pic = 2131231123;
    public static final int tk_icon_play = 2131231124;
    public static final int tk_icon_ppt = 2131231125;
    public static final int tk_icon_quxiaoshouquan = 2131231126;
    public static final int tk_icon_send_trophy = 2131231127;
    public static final int tk_icon_shouquan = 2131231128;
    public static final int tk_icon_show_pwd = 2131231129;
    public static final int tk_icon_shutup_default = 2131231130;
    public static final int tk_icon_sound = 2131231131;
    public static final int tk_icon_speech = 2131231132;
    public static final int tk_icon_text_pad = 2131231133;
    public static final int tk_icon_trophy = 2131231134;
    public static final int tk_icon_tv = 2131231135;
    public static final int tk_icon_tv_error = 2131231136;
    public static final int tk_icon_unknow = 2131231137;
    public static final int tk_icon_unknow_error = 2131231138;
    public static final int tk_icon_user = 2131231139;
    public static final int tk_icon_voice = 2131231140;
    public static final int tk_icon_weizhi = 2131231141;
    public static final int tk_icon_whiteboard = 2131231142;
    public static final int tk_icon_win = 2131231143;
    public static final int tk_icon_win_error = 2131231144;
    public static final int tk_icon_win_explorer = 2131231145;
    public static final int tk_icon_win_explorer_error = 2131231146;
    public static final int tk_icon_word = 2131231147;
    public static final int tk_img_mic_ban = 2131231148;
    public static final int tk_item_small_top_buttom = 2131231149;
    public static final int tk_item_video_trophy_bg = 2131231150;
    public static final int tk_jianbian = 2131231151;
    public static final int tk_jiangli_default = 2131231152;
    public static final int tk_jiangli_disable = 2131231153;
    public static final int tk_jingyin_default = 2131231154;
    public static final int tk_jingyin_disable = 2131231155;
    public static final int tk_jinyan_default = 2131231156;
    public static final int tk_loading = 2131231157;
    public static final int tk_loadingpad = 2131231158;
    public static final int tk_login_popup_window_bg = 2131231159;
    public static final int tk_logo = 2131231160;
    public static final int tk_many_normal_default = 2131231161;
    public static final int tk_many_normal_selected = 2131231162;
    public static final int tk_message = 2131231163;
    public static final int tk_message_default = 2131231164;
    public static final int tk_message_press = 2131231165;
    public static final int tk_mp3player_close = 2131231166;
    public static final int tk_mp3player_icon_gif = 2131231167;
    public static final int tk_munber_common_icon_left = 2131231168;
    public static final int tk_munber_common_icon_left_dis = 2131231169;
    public static final int tk_munber_common_icon_right = 2131231170;
    public static final int tk_munber_common_icon_right_dis = 2131231171;
    public static final int tk_munber_hand = 2131231172;
    public static final int tk_ok_button = 2131231173;
    public static final int tk_ok_button_click = 2131231174;
    public static final int tk_one_normal_default = 2131231175;
    public static final int tk_one_normal_selected = 2131231176;
    public static final int tk_one_to_one_bg = 2131231177;
    public static final int tk_openeyes = 2131231178;
    /**
     * tk_options_a through tk_options_h run in pairs of _default then _selected, with ids
     * 2131231179 to 2131231194. Because of the alphabetical ordering, the selected id of each
     * letter happens to be its default id plus 1. That holds only while no other name sorts
     * between them, so code should read the named fields rather than rely on the offset.
     */
    public static final int tk_options_a_default = 2131231179;
    public static final int tk_options_a_selected = 2131231180;
    public static final int tk_options_b_default = 2131231181;
    public static final int tk_options_b_selected = 2131231182;
    public static final int tk_options_c_default = 2131231183;
    public static final int tk_options_c_selected = 2131231184;
    public static final int tk_options_d_default = 2131231185;
    public static final int tk_options_d_selected = 2131231186;
    public static final int tk_options_e_default = 2131231187;
    public static final int tk_options_e_selected = 2131231188;
    public static final int tk_options_f_default = 2131231189;
    public static final int tk_options_f_selected = 2131231190;
    public static final int tk_options_g_default = 2131231191;
    public static final int tk_options_g_selected = 2131231192;
    public static final int tk_options_h_default = 2131231193;
    public static final int tk_options_h_selected = 2131231194;
    public static final int tk_paintpad_ed_bg = 2131231195;
    public static final int tk_pause = 2131231196;
    public static final int tk_play = 2131231197;
    public static final int tk_play_mp3_gif = 2131231198;
    public static final int tk_po_seekbar = 2131231199;
    public static final int tk_po_seekbar_white = 2131231200;
    public static final int tk_popup_file_item_close = 2131231201;
    public static final int tk_popup_file_item_open = 2131231202;
    public static final int tk_popup_window_bg = 2131231203;
    public static final int tk_popup_window_bg_centent = 2131231204;
    public static final int tk_popup_window_bg_centent_white = 2131231205;
    public static final int tk_popup_window_bg_layout = 2131231206;
    public static final int tk_popup_window_bg_send_gift = 2131231207;
    public static final int tk_popup_window_content_bg = 2131231208;
    public static final int tk_popup_window_num_bg = 2131231209;
    public static final int tk_popup_window_text_bg = 2131231210;
    public static final int tk_popup_window_text_bg_default = 2131231211;
    public static final int tk_progress_but = 2131231212;
    public static final int tk_public_blue_round_nomal = 2131231213;
    public static final int tk_public_blue_round_pressed = 2131231214;
    public static final int tk_public_blue_round_selector = 2131231215;
    public static final int tk_public_class_select = 2131231216;
    public static final int tk_public_edit = 2131231217;
    public static final int tk_public_white_round_normal = 2131231218;
    public static final int tk_public_white_round_pressed = 2131231219;
    public static final int tk_public_white_round_select = 2131231220;
    public static final int tk_qiangdaqi_bg = 2131231221;
    public static final int tk_qiangdaqi_gif = 2131231222;
    public static final int tk_qiangdaqi_gif_black = 2131231223;
    public static final int tk_qipao1 = 2131231224;
    public static final int tk_remark_bg = 2131231225;
    public static final int tk_remove_disable = 2131231226;
    public static final int tk_right_arr_gray = 2131231227;
    public static final int tk_round_back_black = 2131231228;
    public static final int tk_round_back_bule_5dp = 2131231229;
    public static final int tk_round_chat_input_back = 2131231230;
    public static final int tk_screen_border = 2131231231;
    /**
     * The tk_selector_answer_ ids for letters a through h are consecutive, 2131231232 to
     * 2131231239. Indexing them as base + letter works only while the names stay adjacent in sort
     * order. A new drawable whose name sorts among them would shift the later letters.
     */
    public static final int tk_selector_answer_a = 2131231232;
    public static final int tk_selector_answer_b = 2131231233;
    public static final int tk_selector_answer_c = 2131231234;
    public static final int tk_selector_answer_d = 2131231235;
    public static final int tk_selector_answer_e = 2131231236;
    public static final int tk_selector_answer_f = 2131231237;
    public static final int tk_selector_answer_g = 2131231238;
    public static final int tk_selector_answer_h = 2131231239;
    public static final int tk_selector_bt_send_message = 2131231240;
    public static final int tk_selector_choose_photo = 2131231241;
    public static final int tk_selector_control = 2131231242;
    public static final int tk_selector_file_person_media_list = 2131231243;
    public static final int tk_selector_free_video = 2131231244;
    public static final int tk_selector_library_default = 2131231245;
    public static final int tk_selector_library_select = 2131231246;
    public static final int tk_selector_login_popup_ok_button = 2131231247;
    public static final int tk_selector_member_list = 2131231248;
    public static final int tk_selector_message = 2131231249;
    public static final int tk_selector_shut_chat = 2131231250;
    public static final int tk_selector_tool_case = 2131231251;
    public static final int tk_selector_tool_double = 2131231252;
    public static final int tk_selector_tool_layout = 2131231253;
    public static final int tk_selector_tool_many_normal = 2131231254;
    public static final int tk_selector_tool_one_normal = 2131231255;
    public static final int tk_selector_tool_speak = 2131231256;
    public static final int tk_selector_tool_video = 2131231257;
    public static final int tk_selector_tool_ziyou = 2131231258;
    public static final int tk_selector_tools_datiqi = 2131231259;
    public static final int tk_selector_tools_jishiqi = 2131231260;
    public static final int tk_selector_tools_qiangda = 2131231261;
    public static final int tk_selector_tools_xiaobaiban = 2131231262;
    public static final int tk_selector_tools_zhuanpan = 2131231263;
    public static final int tk_shape_choose_selected_bg = 2131231264;
    public static final int tk_shape_media_mp3_play_bg = 2131231265;
    public static final int tk_shape_media_play_bg = 2131231266;
    public static final int tk_shape_media_player_seekbar_progress_bg = 2131231267;
    public static final int tk_shape_no_read_chat_message_round_bg = 2131231268;
    public static final int tk_shape_play_speed_bg = 2131231269;
    public static final int tk_shape_popou_course_point_default = 2131231270;
    public static final int tk_shape_popou_course_point_select = 2131231271;
    public static final int tk_shape_student_video_popup_backgroud_gray = 2131231272;
    public static final int tk_shipin_default = 2131231273;
    public static final int tk_shipin_selected = 2131231274;
    public static final int tk_shouqi = 2131231275;
    public static final int tk_shouquan_circle_bg = 2131231276;
    public static final int tk_show = 2131231277;
    public static final int tk_shuru = 2131231278;
    public static final int tk_shuru_default = 2131231279;
    public static final int tk_small_disatcherbutton_send_default = 2131231280;
    /**
     * The _default/_disable page arrows are paired by name only. Nothing here links a disabled id
     * to its enabled one.
     */
    public static final int tk_small_page_left_default = 2131231281;
    public static final int tk_small_page_left_disable = 2131231282;
    public static final int tk_small_page_right_default = 2131231283;
    public static final int tk_small_page_right_disable = 2131231284;
    public static final int tk_small_white_board_bg = 2131231285;
    public static final int tk_speak_default = 2131231286;
    public static final int tk_speak_disable = 2131231287;
    public static final int tk_speak_selected = 2131231288;
    public static final int tk_speak_zhanwei = 2131231289;
    public static final int tk_toast_alert_bg = 2131231290;
    public static final int tk_tool_layout_button_bg = 2131231291;
    public static final int tk_tools_backgrouad = 2131231292;
    public static final int tk_tools_backgrouad_but = 2131231293;
    public static final int tk_tools_backgrouad_frame = 2131231294;
    public static final int tk_tools_backgrouad_top = 2131231295;
    public static final int tk_tools_btn = 2131231296;
    public static final int tk_tools_btn_select = 2131231297;
    public static final int tk_tools_close = 2131231298;
    public static final int tk_tools_jiantou_buttom = 2131231299;
    public static final int tk_tools_jiantou_top = 2131231300;
    public static final int tk_tools_juxing_default = 2131231301;
    public static final int tk_tools_juxing_selected = 2131231302;
    public static final int tk_tools_mouse_default = 2131231303;
    public static final int tk_tools_mouse_selected = 2131231304;
    public static final int tk_tools_pen_default = 2131231305;
    public static final int tk_tools_pen_selected = 2131231306;
    public static final int tk_tools_start = 2131231307;
    public static final int tk_tools_table = 2131231308;
    public static final int tk_tools_text_default = 2131231309;
    public static final int tk_tools_text_selected = 2131231310;
    public static final int tk_tools_timer_circle_point = 2131231311;
    public static final int tk_tools_timer_icon_pause = 2131231312;
    public static final int tk_tools_timer_pause_default = 2131231313;
    public static final int tk_tools_timer_pause_disable = 2131231314;
    public static final int tk_tools_timer_start = 2131231315;
    public static final int tk_tools_timer_start_default = 2131231316;
    public static final int tk_tools_timer_stop_default = 2131231317;
    public static final int tk_tools_top_bg = 2131231318;
    public static final int tk_tools_xiangpi_default = 2131231319;
    public static final int tk_tools_xiangpi_selected = 2131231320;
    public static final int tk_total_checked_img = 2131231321;
    public static final int tk_translation_default = 2131231322;
    public static final int tk_translation_disable = 2131231323;
    public static final int tk_translation_zhongri_default = 2131231324;
    public static final int tk_translation_zhongri_disable = 2131231325;
    public static final int tk_up_arr_gray = 2131231326;
    public static final int tk_up_arr_selectphoto = 2131231327;
    public static final int tk_video_pen_default = 2131231328;
    public static final int tk_video_pen_press = 2131231329;
    public static final int tk_video_tuichu = 2131231330;
    public static final int tk_video_xiangpi_default = 2131231331;
    public static final int tk_video_xiangpi_press = 2131231332;
    public static final int tk_wb_page_icon_full_screen_default = 2131231333;
    public static final int tk_wb_page_icon_large_default = 2131231334;
    public static final int tk_wb_page_icon_large_disable = 2131231335;
    public static final int tk_wb_page_icon_left_default = 2131231336;
    public static final int tk_wb_page_icon_left_disable = 2131231337;
    public static final int tk_wb_page_icon_remark_default = 2131231338;
    public static final int tk_wb_page_icon_remark_press = 2131231339;
    public static final int tk_wb_page_icon_right_default = 2131231340;
    public static final int tk_wb_page_icon_right_disable = 2131231341;
    public static final int tk_wb_page_icon_small_default = 2131231342;
    public static final int tk_wb_page_icon_small_disable = 2131231343;
    public static final int tk_wb_tools = 2131231344;
    public static final int tk_whiteboard_page_back = 2131231345;
    /**
     * The three tk_wifi_ groups (cha, you, zhong) each have a plain icon plus _sanjiao_down and
     * _sanjiao_up variants. tk_wifi_jiantou sorts between cha and you, so the groups are not
     * evenly spaced in id.
     */
    public static final int tk_wifi_cha = 2131231346;
    public static final int tk_wifi_cha_sanjiao_down = 2131231347;
    public static final int tk_wifi_cha_sanjiao_up = 2131231348;
    public static final int tk_wifi_jiantou = 2131231349;
    public static final int tk_wifi_you = 2131231350;
    public static final int tk_wifi_you_sanjiao_down = 2131231351;
    public static final int tk_wifi_you_sanjiao_up = 2131231352;
    public static final int tk_wifi_zhong = 2131231353;
    public static final int tk_wifi_zhong_sanjiao_down = 2131231354;
    public static final int tk_wifi_zhong_sanjiao_up = 2131231355;
    public static final int tk_yijinyan = 2131231356;
    public static final int tk_zhanwei_audio = 2131231357;
    public static final int tk_zhanwei_student = 2131231358;
    public static final int tk_zhanwei_teacher = 2131231359;
    public static final int tk_ziyoushipin_default = 2131231360;
    public static final int tk_ziyoushipin_selected = 2131231361;
    /**
     * This is the last entry in the table, 2131231363 = 0x7F080283, entry 643. Any drawable whose
     * name sorts after this one gets a higher id, and some ids above it may move when one is
     * added.
     */
    public static final int tooltip_frame_dark = 2131231362;
    public static final int tooltip_frame_light = 2131231363;
    }
    public static final class color {
        public static final int white = 0x7f060180;
    }
    public static final class id {
        public static final int amswer_item_details_answers = 0x7f0a0000;
        public static final int amswer_item_details_name = 0x7f0a0001;
        public static final int amswer_item_details_time = 0x7f0a0002;
        public static final int cb = 0x7f0a0003;
        public static final int cb_tools_datiqi = 0x7f0a0004;
        public static final int cb_tools_jishiqi = 0x7f0a0005;
        public static final int cb_tools_qiangda = 0x7f0a0006;
        public static final int cb_tools_xiaobaiban = 0x7f0a0007;
        public static final int cb_tools_zhuanpan = 0x7f0a0008;
        public static final int color_select = 0x7f0a0009;
        public static final int et_number = 0x7f0a000b;
        public static final int face_img = 0x7f0a000c;
        public static final int frame_bottom_arrows = 0x7f0a000d;
        public static final int frame_ll = 0x7f0a000e;
        public static final int frame_pens_top = 0x7f0a000f;
        public static final int frame_right_arrows = 0x7f0a0010;
        public static final int fullscreen_bg_video_back = 0x7f0a0011;
        public static final int fullscreen_img_video_back = 0x7f0a0012;
        public static final int fullscreen_sf_video = 0x7f0a0013;
        public static final int im_to_left = 0x7f0a0015;
        public static final int im_to_right = 0x7f0a0016;
        public static final int img_translation = 0x7f0a0017;
        public static final int iv_frame_arrows = 0x7f0a0018;
        public static final int iv_frame_fountainPen = 0x7f0a0019;
        public static final int iv_frame_hollow_circle = 0x7f0a001a;
        public static final int iv_frame_hollow_rectangle = 0x7f0a001b;
        public static final int iv_frame_line = 0x7f0a001c;
        public static final int iv_frame_nitePen = 0x7f0a001d;
        public static final int iv_frame_solie_circle = 0x7f0a001e;
        public static final int iv_frame_solie_rectangle = 0x7f0a001f;
        public static final int iv_name_sort = 0x7f0a0020;
        public static final int iv_popup_close = 0x7f0a0021;
        public static final int iv_time_sort = 0x7f0a0022;
        public static final int iv_top_arrows = 0x7f0a0023;
        public static final int iv_type_sort = 0x7f0a0024;
        public static final int lin_menu = 0x7f0a0025;
        public static final int lin_normal = 0x7f0a0026;
        public static final int ll_choice_number = 0x7f0a0027;
        public static final int ll_course_library = 0x7f0a0028;
        public static final int ll_course_list = 0x7f0a0029;
        public static final int ll_media = 0x7f0a002a;
        public static final int ll_media_list = 0x7f0a002b;
        public static final int ll_name_sort = 0x7f0a002c;
        public static final int ll_temp = 0x7f0a002d;
        public static final int ll_time_sort = 0x7f0a002e;
        public static final int ll_tools_datiqi = 0x7f0a002f;
        public static final int ll_tools_jishiqi = 0x7f0a0030;
        public static final int ll_tools_qiangda = 0x7f0a0031;
        public static final int ll_tools_xiaobaiban = 0x7f0a0032;
        public static final int ll_tools_zhuanpan = 0x7f0a0033;
        public static final int ll_type_sort = 0x7f0a0034;
        public static final int loadingImageView = 0x7f0a0035;
        public static final int lv_course_data = 0x7f0a0036;
        public static final int lv_media_data = 0x7f0a0037;
        public static final int lv_student_name_data = 0x7f0a0038;
        public static final int pen_color_select = 0x7f0a0039;
        public static final int popup_choose_photo = 0x7f0a003a;
        public static final int popup_file_title_layout = 0x7f0a003b;
        public static final int popup_media_title_layout = 0x7f0a003c;
        public static final int popup_take_photo = 0x7f0a003d;
        public static final int re_laoding = 0x7f0a003e;
        public static final int re_suf_background = 0x7f0a003f;
        public static final int rel_fullscreen_mp4videoitem = 0x7f0a0040;
        public static final int rel_system = 0x7f0a0041;
        public static final int seek_bar = 0x7f0a0042;
        public static final int suf_mp4 = 0x7f0a0043;
        public static final int tool_default = 0x7f0a0044;
        public static final int tools_eraser = 0x7f0a0045;
        public static final int tools_font = 0x7f0a0046;
        public static final int tools_form = 0x7f0a0047;
        public static final int tools_pen = 0x7f0a0048;
        public static final int tools_top = 0x7f0a0049;
        public static final int tv_courselibrary_name = 0x7f0a004a;
        public static final int tv_inback = 0x7f0a004b;
        public static final int tv_media_name = 0x7f0a004c;
        public static final int tv_number_total = 0x7f0a004d;
        public static final int tv_popup_title = 0x7f0a004e;
        public static final int txt_ch_msg = 0x7f0a004f;
        public static final int txt_eng_msg = 0x7f0a0050;
        public static final int txt_msg_nickname = 0x7f0a0051;
        public static final int txt_name_sort = 0x7f0a0052;
        public static final int txt_time_sort = 0x7f0a0053;
        public static final int txt_type_sort = 0x7f0a0054;
        public static final int up_arr = 0x7f0a0055;
        public static final int videoPaint = 0x7f0a0056;
        public static final int view = 0x7f0a0057;
        public static final int view_courselibrary_point = 0x7f0a0058;
        public static final int view_media_point = 0x7f0a0059;
    }
    public static final class layout {
        public static final int tk_face_image_wb = 0x7f0c0003;
        public static final int tk_fragment_movie = 0x7f0c0004;
        public static final int tk_item_answer = 0x7f0c0005;
        public static final int tk_item_answer_details = 0x7f0c0006;
        public static final int tk_item_form = 0x7f0c0007;
        public static final int tk_item_pen = 0x7f0c0008;
        public static final int tk_layout_chat_list_item = 0x7f0c0009;
        public static final int tk_layout_course_popupwindow = 0x7f0c000a;
        public static final int tk_layout_member_list_popupwindow = 0x7f0c000b;
        public static final int tk_layout_system_chat_list_item = 0x7f0c000c;
        public static final int tk_layout_tools_pop = 0x7f0c000d;
    }
    public static final class string {
        public static final int answer_selections = 0x7f0f006e;
        public static final int assistant = 0x7f0f0074;
        public static final int back_msg = 0x7f0f0077;
        public static final int candraw = 0x7f0f007b;
        public static final int chat_hint = 0x7f0f0080;
        public static final int close_audio = 0x7f0f00a8;
        public static final int copy_success = 0x7f0f00ad;
        public static final int docDownload = 0x7f0f00ba;
        public static final int doc_unzipping = 0x7f0f00bb;
        public static final int doclist = 0x7f0f00bc;
        public static final int down_std = 0x7f0f00bd;
        public static final int end_class_time = 0x7f0f00c4;
        public static final int fire_wall_alert = 0x7f0f036f;
        public static final int join = 0x7f0f0377;
        public static final int lass_patrol = 0x7f0f037d;
        public static final int leave = 0x7f0f0384;
        public static final int me = 0x7f0f03aa;
        public static final int member_overload = 0x7f0f03ad;
        public static final int no_candraw = 0x7f0f03b6;
        public static final int open_audio = 0x7f0f03bd;
        public static final int re_back_msg = 0x7f0f03e8;
        public static final int remind = 0x7f0f03ef;
        public static final int stu_background = 0x7f0f041b;
        public static final int student = 0x7f0f041c;
        public static final int sure_delect_file_media = 0x7f0f041f;
        public static final int tea_background = 0x7f0f0424;
        public static final int teacher = 0x7f0f0425;
        public static final int udp_alert = 0x7f0f0433;
        public static final int up_std = 0x7f0f0437;
        public static final int userlist = 0x7f0f0441;
        public static final int video_off = 0x7f0f0450;
        public static final int video_on = 0x7f0f0451;
    }
    public static final class style {
        public static final int course_sort_select = 0x7f100001;
        public static final int course_white = 0x7f100002;
        public static final int msg_nickname_color = 0x7f100003;
        public static final int msg_system_ban = 0x7f100004;
        public static final int msg_system_enter = 0x7f100005;
        public static final int three_color_chose_number = 0x7f100006;
        public static final int three_popup_animation = 0x7f100007;
        public static final int white = 0x7f100008;
    }
}
