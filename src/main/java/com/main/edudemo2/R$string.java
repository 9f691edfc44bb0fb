package com.main.edudemo2;

/**
 * Resource ids for the app's string resources, one int per entry. They are passed to calls such as
 * Context.getString or TextView.setText to fetch the localized text. The resource build fixes
 * these values, so editing one here does not change which text it names; it only makes lookups
 * fail or return a different string. Each field is a static final int constant, so Java copies its
 * value into every class that reads it at compile time. A class compiled against older values
 * keeps the old numbers until it is rebuilt.
 */
public final class R$string {
    /**
     * Each id packs three parts as 0xPPTTEEEE: package, type and entry. For example, 2131689482 is
     * 0x7F0F000A: package 0x7F (the app's own package), type 0x0F (strings in this build) and
     * entry 10. Every value in this class shares the 0x7F0F prefix, so all ids start at 2131689472
     * (0x7F0F0000). The highest here, 2131690591, is entry 0x045F, or 1119.
     */
    public static final int Permissions_prompt = 2131689482;
    public static final int Set_permissions = 2131689516;
    /**
     * Entry numbers follow the names' character order, with capitals before lower case. OK is
     * 2131689480, Permissions_prompt 2131689482 and Set_permissions 2131689516, all below
     * abc_action_bar_home_description at 2131689520. The fields in this file are therefore not in
     * numeric order, and code must not assume that neighbouring fields have neighbouring ids.
     */
    public static final int OK = 2131689480;
    public static final int WaitingForNetwork = 2131689518;
    /**
     * cancel is 2131689594, between camera_hint at 2131689593 and candraw at 2131689595, by the
     * same name ordering. Adding or removing a string can renumber every name that sorts after it
     * on the next build. These ids must not be saved to disk, sent elsewhere or compared across
     * builds; store the resource name instead if a string has to be identified later.
     */
    public static final int cancel = 2131689594;
    public static final int sure = 2131690526;
    public static final int logouts = 2131690408;
    public static final int class_started = 2131689622;
    public static final int download_package = 2131689666;
    public static final int remind = 2131690479;
    public static final int touch_exit = 2131690544;
    /**
     * The abc_ entries are the AppCompat library's strings. They are merged into this package and
     * numbered alongside the app's own, so they can be looked up through this class like any other
     * string.
     */
    public static final int abc_action_bar_home_description = 2131689520;
    public static final int abc_action_bar_up_description = 2131689521;
    public static final int abc_action_menu_overflow_description = 2131689522;
    public static final int abc_action_mode_done = 2131689523;
    public static final int abc_activity_chooser_view_see_all = 2131689524;
    public static final int abc_activitychooserview_choose_application = 2131689525;
    public static final int abc_capital_off = 2131689526;
    public static final int abc_capital_on = 2131689527;
    public static final int abc_font_family_body_1_material = 2131689528;
    public static final int abc_font_family_body_2_material = 2131689529;
    public static final int abc_font_family_button_material = 2131689530;
    public static final int abc_font_family_caption_material = 2131689531;
    public static final int abc_font_family_display_1_material = 2131689532;
    public static final int abc_font_family_display_2_material = 2131689533;
    public static final int abc_font_family_display_3_material = 2131689534;
    public static final int abc_font_family_display_4_material = 2131689535;
    public static final int abc_font_family_headline_material = 2131689536;
    public static final int abc_font_family_menu_material = 2131689537;
    public static final int abc_font_family_subhead_material = 2131689538;
    public static final int abc_font_family_title_material = 2131689539;
    public static final int abc_menu_alt_shortcut_label = 2131689540;
    public static final int abc_menu_ctrl_shortcut_label = 2131689541;
    public static final int abc_menu_delete_shortcut_label = 2131689542;
    public static final int abc_menu_enter_shortcut_label = 2131689543;
    public static final int abc_menu_function_shortcut_label = 2131689544;
    public static final int abc_menu_meta_shortcut_label = 2131689545;
    public static final int abc_menu_shift_shortcut_label = 2131689546;
    public static final int abc_menu_space_shortcut_label = 2131689547;
    public static final int abc_menu_sym_shortcut_label = 2131689548;
    public static final int abc_prepend_shortcut_label = 2131689549;
    public static final int abc_search_hint = 2131689550;
    public static final int abc_searchview_description_clear = 2131689551;
    public static final int abc_searchview_description_query = 2131689552;
    public static final int abc_searchview_description_search = 2131689553;
    public static final int abc_searchview_description_submit = 2131689554;
    public static final int abc_searchview_description_voice = 2131689555;
    public static final int abc_shareactionprovider_share_with = 2131689556;
    public static final int abc_shareactionprovider_share_with_application = 2131689557;
    public static final int abc_toolbar_collapse_description = 2131689558;
    public static final int admin_file_group = 2131689559;
    /**
     * The field holds only the id of the string resource, not its text. The value is read with
     * getString at run time.
     */
    public static final int agora_access_token = 2131689560;
    public static final int all_action = 2131689561;
    public static final int answer_add = 2131689563;
    public static final int answer_commit = 2131689564;
    public static final int answer_correct = 2131689565;
    public static final int answer_delete = 2131689566;
    public static final int answer_details = 2131689567;
    public static final int answer_end = 2131689568;
    public static final int answer_lastone = 2131689569;
    public static final int answer_modify = 2131689570;
    public static final int answer_my = 2131689571;
    public static final int answer_nodata = 2131689572;
    public static final int answer_number = 2131689573;
    public static final int answer_panel = 2131689574;
    public static final int answer_people = 2131689575;
    public static final int answer_peoples = 2131689576;
    public static final int answer_publish = 2131689577;
    public static final int answer_published = 2131689578;
    public static final int answer_release = 2131689579;
    public static final int answer_restart = 2131689580;
    public static final int answer_right = 2131689581;
    public static final int answer_selections = 2131689582;
    public static final int answer_start = 2131689583;
    public static final int answer_statistics = 2131689584;
    public static final int answer_time = 2131689585;
    public static final int app_name = 2131689586;
    public static final int assistant = 2131689588;
    public static final int audio_teaching = 2131689589;
    public static final int back_hint = 2131689590;
    public static final int back_msg = 2131689591;
    public static final int camera_hint = 2131689593;
    public static final int candraw = 2131689595;
    public static final int chairman_kick_out = 2131689596;
    public static final int chat = 2131689599;
    public static final int chat_hint = 2131689600;
    public static final int chat_prompt_no = 2131689601;
    public static final int chat_prompt_yes = 2131689602;
    /**
     * The numeric suffix belongs to the resource name and has no link to the id value.
     * checkmeeting_error_3001 is 2131689606, and 3001 cannot be derived from it. Code that maps a
     * numeric code to one of these strings has to name each field explicitly.
     */
    public static final int checkmeeting_error_3001 = 2131689606;
    public static final int checkmeeting_error_3002 = 2131689607;
    public static final int checkmeeting_error_3003 = 2131689608;
    public static final int checkmeeting_error_4007 = 2131689609;
    public static final int checkmeeting_error_4008 = 2131689610;
    public static final int checkmeeting_error_4012 = 2131689611;
    public static final int checkmeeting_error_4103 = 2131689612;
    public static final int checkmeeting_error_4109 = 2131689613;
    public static final int checkmeeting_error_4110 = 2131689614;
    public static final int checkmeeting_error_5001 = 2131689615;
    public static final int checkmeeting_error_5005 = 2131689616;
    public static final int checkwifi2 = 2131689618;
    public static final int choose_sure = 2131689619;
    public static final int class_closeed = 2131689620;
    public static final int class_file_group = 2131689621;
    public static final int classbegin = 2131689623;
    public static final int classdismiss = 2131689624;
    public static final int classroom_number = 2131689625;
    public static final int classroom_part_01 = 2131689626;
    public static final int classroom_part_02 = 2131689627;
    public static final int classroom_tip_01_01 = 2131689628;
    public static final int classroom_tip_01_02 = 2131689629;
    public static final int classroom_tip_02_01 = 2131689630;
    public static final int classroom_tip_02_02 = 2131689631;
    public static final int classroom_tip_03_01 = 2131689632;
    public static final int classroom_tip_03_02 = 2131689633;
    public static final int classroom_tip_04_01 = 2131689634;
    public static final int classroom_tip_04_02 = 2131689635;
    public static final int classroom_tip_04_03 = 2131689636;
    public static final int classroom_tip_05 = 2131689637;
    public static final int classroomnumber_not_empty = 2131689638;
    public static final int close = 2131689639;
    public static final int close_audio = 2131689640;
    public static final int connected = 2131689644;
    public static final int copy_success = 2131689645;
    public static final int country_default = 2131689646;
    public static final int crash_dialog_message = 2131689647;
    public static final int crash_dialog_negative_button = 2131689648;
    public static final int crash_dialog_positive_button = 2131689649;
    public static final int crash_dialog_title = 2131689650;
    public static final int default_file_group = 2131689651;
    public static final int device_disable = 2131689657;
    public static final int docDownload = 2131689658;
    public static final int doc_unzipping = 2131689659;
    public static final int doclist = 2131689660;
    public static final int down_std = 2131689661;
    public static final int download_failed_dialog_message = 2131689662;
    public static final int download_failed_dialog_negative_button = 2131689663;
    public static final int download_failed_dialog_positive_button = 2131689664;
    public static final int download_failed_dialog_title = 2131689665;
    public static final int email = 2131689667;
    public static final int end_class_time = 2131689668;
    public static final int end_class_tip_minute = 2131689669;
    public static final int end_class_tip_second = 2131689670;
    public static final int enter_classroom = 2131689671;
    public static final int et_default_teach_room_number = 2131689672;
    public static final int fake_user_name = 2131689675;
    public static final int fire_wall_alert = 2131690351;
    public static final int hand_txt = 2131690352;
    public static final int hello_blank_fragment = 2131690353;
    public static final int hide_log = 2131690355;
    public static final int input_hint = 2131690357;
    public static final int is_send_crash_message = 2131690358;
    public static final int join = 2131690359;
    public static final int joining_classroom_home = 2131690360;
    public static final int jump_over = 2131690362;
    public static final int kick_out = 2131690363;
    public static final int kick_out_tip = 2131690364;
    public static final int lass_patrol = 2131690365;
    public static final int layout_double = 2131690366;
    public static final int layout_free_video = 2131690367;
    public static final int layout_full_screen = 2131690368;
    public static final int layout_many_normal = 2131690369;
    public static final int layout_normal = 2131690370;
    public static final int layout_speak = 2131690371;
    public static final int leave = 2131690372;
    public static final int legal_channel_name_characters = 2131690373;
    public static final int login = 2131690406;
    public static final int login_error = 2131690407;
    public static final int make_sure_class_dissmiss = 2131690409;
    public static final int me = 2131690410;
    public static final int medialist = 2131690411;
    public static final int meeting_password = 2131690412;
    public static final int member_overload = 2131690413;
    public static final int mic_hint = 2131690414;
    public static final int mute_all = 2131690416;
    public static final int need_camera_permission = 2131690417;
    public static final int need_necessary_permissions = 2131690418;
    public static final int net_disable = 2131690419;
    public static final int nickname = 2131690420;
    public static final int nickname_not_empty = 2131690421;
    public static final int no_candraw = 2131690422;
    public static final int no_raise = 2131690424;
    public static final int no_say_something = 2131690425;
    public static final int old_chat = 2131690427;
    public static final int old_room_number = 2131690428;
    public static final int open_audio = 2131690429;
    public static final int paly_back_speed_play = 2131690430;
    public static final int password = 2131690432;
    public static final int password_empty_tips = 2131690433;
    public static final int phone_empty_tips = 2131690440;
    public static final int photo_upload = 2131690441;
    public static final int photograph = 2131690442;
    public static final int please_input_room_pwd = 2131690451;
    public static final int plitscreen = 2131690452;
    public static final int popup_student_name_title_camera = 2131690453;
    public static final int popup_student_name_title_decice = 2131690454;
    public static final int popup_student_name_title_forbidden_speak = 2131690455;
    public static final int popup_student_name_title_microphone = 2131690456;
    public static final int popup_student_name_title_oauth = 2131690457;
    public static final int popup_student_name_title_remove = 2131690458;
    public static final int popup_student_name_title_up_or_down = 2131690459;
    public static final int popup_student_name_title_user_nick = 2131690460;
    public static final int popup_title_chat = 2131690461;
    public static final int popup_title_chat_cancel = 2131690462;
    public static final int popup_title_name = 2131690463;
    public static final int popup_title_time = 2131690464;
    public static final int popup_title_type = 2131690465;
    public static final int powered_by_agora = 2131690466;
    public static final int private_app_id = 2131690467;
    public static final int publish_faild = 2131690468;
    public static final int publisherror = 2131690469;
    public static final int raise = 2131690470;
    public static final int raiseing = 2131690471;
    public static final int re_back_msg = 2131690472;
    public static final int recovery = 2131690473;
    public static final int recovery_teacher = 2131690474;
    public static final int reply1 = 2131690480;
    public static final int reply2 = 2131690481;
    public static final int reply3 = 2131690482;
    public static final int responder = 2131690483;
    public static final int responder_already = 2131690484;
    public static final int responder_answering = 2131690485;
    public static final int responder_answering_other = 2131690486;
    public static final int responder_click = 2131690487;
    public static final int responder_nobody = 2131690488;
    public static final int responder_ready = 2131690489;
    public static final int responder_restart = 2131690490;
    public static final int responder_rob = 2131690491;
    public static final int responder_start = 2131690492;
    public static final int responder_winning = 2131690493;
    public static final int restore_all = 2131690494;
    public static final int restore_single = 2131690495;
    public static final int say_something = 2131690497;
    public static final int search_menu_title = 2131690498;
    public static final int select_back_hint = 2131690499;
    public static final int select_country = 2131690500;
    public static final int select_photo = 2131690501;
    public static final int select_picture_from_album = 2131690502;
    public static final int select_role_audience = 2131690503;
    public static final int select_role_audience_hint = 2131690504;
    public static final int select_role_broadcaster = 2131690505;
    public static final int select_role_broadcaster_hint = 2131690506;
    public static final int select_role_title = 2131690507;
    public static final int selectpicture = 2131690508;
    public static final int send = 2131690509;
    public static final int send_gift = 2131690510;
    public static final int send_gift_all = 2131690511;
    public static final int send_photo = 2131690512;
    public static final int server_list_empty = 2131690513;
    public static final int setting_resolution_title = 2131690514;
    public static final int setting_stats_title = 2131690515;
    public static final int setting_title = 2131690516;
    public static final int share_pad = 2131690517;
    public static final int show_log = 2131690518;
    public static final int small_whiteboard = 2131690519;
    public static final int start_broadcast_title = 2131690521;
    public static final int status_bar_notification_info_overflow = 2131690522;
    public static final int stu_background = 2131690523;
    public static final int student = 2131690524;
    public static final int submit = 2131690525;
    public static final int sure_delect_file_media = 2131690527;
    public static final int sure_get_out_the_people = 2131690528;
    public static final int sync_student = 2131690529;
    public static final int t_selectpicture = 2131690530;
    public static final int t_uploadphoto = 2131690531;
    public static final int tea_background = 2131690532;
    public static final int teacher = 2131690533;
    public static final int the_user_is_forbid_speak = 2131690534;
    public static final int timer = 2131690536;
    public static final int timer_start = 2131690537;
    public static final int tips_camera = 2131690538;
    public static final int tips_image = 2131690539;
    public static final int topic_edit_hint = 2131690543;
    public static final int turntable = 2131690545;
    public static final int tv_photograph = 2131690546;
    public static final int udp_alert = 2131690547;
    public static final int udp_break = 2131690548;
    public static final int udp_faild = 2131690549;
    public static final int unmute_all = 2131690550;
    public static final int up_std = 2131690551;
    public static final int update_dialog_message = 2131690552;
    public static final int update_dialog_negative_button = 2131690553;
    public static final int update_dialog_positive_button = 2131690554;
    public static final int update_dialog_title = 2131690555;
    public static final int update_mandatory_toast = 2131690556;
    public static final int update_view_source_failed = 2131690557;
    public static final int update_view_update_button = 2131690558;
    public static final int updateing = 2131690559;
    public static final int uploadphoto = 2131690560;
    public static final int userlist = 2131690561;
    public static final int video_change = 2131690575;
    public static final int video_off = 2131690576;
    public static final int video_on = 2131690577;
    public static final int view_component_button_cancel = 2131690578;
    public static final int view_component_button_send = 2131690579;
    public static final int view_component_limit_max_warn = 2131690580;
    public static final int view_component_limit_min_warn = 2131690581;
    public static final int whiteboard_small_send = 2131690582;
    public static final int whiteboard_small_send_again = 2131690583;
    public static final int whiteboard_small_take_back = 2131690584;
    public static final int whiteboard_text = 2131690585;
    public static final int wifi_cha = 2131690586;
    public static final int wifi_delay = 2131690587;
    public static final int wifi_page_lose = 2131690588;
    public static final int wifi_roomid = 2131690589;
    public static final int wifi_you = 2131690590;
    public static final int wifi_zhong = 2131690591;
}
