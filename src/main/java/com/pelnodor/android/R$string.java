/*
 * Maps each string name the app uses to a fixed int identifier, so other code can name a string
 * with a checked Java field instead of a raw number. The class holds only public static final int
 * fields and a no-argument constructor, so there is no shared state and no call order to respect.
 * The 490 values start at 0x7f070000 and rise by exactly one per field, in the same order as the
 * field names sorted by character code, ending at 0x7f0701e9. Every field is a compile-time
 * constant, so any class that reads one gets the number copied into it when that class is
 * compiled, rather than read from here at run time.
 */
package com.pelnodor.android;

/**
 * Every field is static, so callers write R$string.name without creating an instance, and the
 * final modifier stops any subclass from adding names under this type. The rules this table keeps
 * are that each value appears once, the values run without gaps from 0x7f070000, and field order
 * matches ascending name order. If two names shared a value they could not be told apart, and a
 * switch that listed both as case labels would fail to compile.
 */
public final class R$string {
    /**
     * The first field holds the base value 0x7f070000, which is 2131165184 in decimal and stays
     * positive because the top bit of the int is clear. Each later field adds one, so a field's
     * position in the list is its value minus this base: this field is position 0, and the next
     * field, at 0x7f070001, is position 1.
     */
    public static final int abc_action_bar_home_description=	0x7f070000;
    public static final int abc_action_bar_home_description_format=	0x7f070001;
    public static final int abc_action_bar_home_subtitle_description_format=	0x7f070002;
    public static final int abc_action_bar_up_description=	0x7f070003;
    public static final int abc_action_menu_overflow_description=	0x7f070004;
    public static final int abc_action_mode_done=	0x7f070005;
    public static final int abc_activity_chooser_view_see_all=	0x7f070006;
    /**
     * Both names start with abc_activity, but this one sorts after
     * abc_activity_chooser_view_see_all because '_' (0x5F) has a lower character code than 'c'
     * (0x63). That ordering is why this field takes 0x7f070007 and the other takes 0x7f070006.
     */
    public static final int abc_activitychooserview_choose_application=	0x7f070007;
    public static final int abc_searchview_description_clear=	0x7f070008;
    public static final int abc_searchview_description_query=	0x7f070009;
    public static final int abc_searchview_description_search=	0x7f07000a;
    public static final int abc_searchview_description_submit=	0x7f07000b;
    public static final int abc_searchview_description_voice=	0x7f07000c;
    public static final int abc_shareactionprovider_share_with=	0x7f07000d;
    public static final int abc_shareactionprovider_share_with_application=	0x7f07000e;
    /**
     * This is the sixteenth field, at position 15, and it has the highest value whose low part
     * fits in one hex digit. All sixteen fields up to here share the abc_ prefix, and they sort
     * ahead of every other name because 'c' comes before 'o' at the third letter of "about".
     */
    public static final int abc_toolbar_collapse_description=	0x7f07000f;
    /**
     * The low part carries from 0x0f to 0x10 here, so about_activity is position 16: 0x7f070010
     * minus 0x7f070000 is 0x10, which is 16.
     */
    public static final int about_activity=	0x7f070010;
    public static final int about_app_desc=	0x7f070011;
    public static final int about_app_name_version=	0x7f070012;
    public static final int account_info_modify_activity=	0x7f070013;
    public static final int account_info_modify_titlebar_btn=	0x7f070014;
    public static final int action_back=	0x7f070015;
    public static final int action_cancel=	0x7f070016;
    public static final int action_ok=	0x7f070017;
    public static final int action_settings=	0x7f070018;
    public static final int advice_edit_hint=	0x7f070019;
    public static final int app_name=	0x7f07001a;
    public static final int app_share_name=	0x7f07001b;
    public static final int btn_activity_expire=	0x7f07001c;
    public static final int btn_activity_signup=	0x7f07001d;
    public static final int btn_audio_cancel=	0x7f07001e;
    public static final int btn_audio_send=	0x7f07001f;
    public static final int btn_confirm=	0x7f070020;
    public static final int btn_dialog_cancel=	0x7f070021;
    public static final int btn_dialog_confirm=	0x7f070022;
    public static final int btn_form_cancel=	0x7f070023;
    public static final int btn_form_confirm=	0x7f070024;
    public static final int btn_get_y1y_prize=	0x7f070025;
    public static final int btn_lookup_wallet=	0x7f070026;
    public static final int btn_lose_negative=	0x7f070027;
    public static final int btn_lose_positive=	0x7f070028;
    public static final int btn_luck_once_again=	0x7f070029;
    public static final int btn_win_form_negative=	0x7f07002a;
    public static final int btn_win_negative=	0x7f07002b;
    public static final int btn_win_positive=	0x7f07002c;
    public static final int btn_y1y_activity_signup=	0x7f07002d;
    public static final int buffering=	0x7f07002e;
    public static final int bus_activity=	0x7f07002f;
    public static final int bus_btn_line=	0x7f070030;
    public static final int bus_btn_query=	0x7f070031;
    public static final int bus_btn_transfer=	0x7f070032;
    public static final int bus_hint_line_line=	0x7f070033;
    public static final int bus_info_line_line_empty=	0x7f070034;
    public static final int bus_info_response_empty=	0x7f070035;
    public static final int bus_line_detail_activity=	0x7f070036;
    public static final int bus_line_result_activity=	0x7f070037;
    public static final int bus_location_hint_locating=	0x7f070038;
    public static final int bus_location_hint_no_location_permission=	0x7f070039;
    public static final int bus_no_nearby_info=	0x7f07003a;
    public static final int bus_result_activity=	0x7f07003b;
    public static final int bus_transfer_activity=	0x7f07003c;
    public static final int bus_transfer_detail_activity=	0x7f07003d;
    public static final int bus_transfer_request_activity=	0x7f07003e;
    public static final int car_activity=	0x7f07003f;
    public static final int car_booking_dialog_title=	0x7f070040;
    public static final int car_booking_tips_house_name=	0x7f070041;
    public static final int car_format_price_range=	0x7f070042;
    public static final int car_hot_msg_detail_activity=	0x7f070043;
    public static final int car_indicator_appointment=	0x7f070044;
    public static final int car_serial_list_dialog_title=	0x7f070045;
    public static final int car_shop_center_activity=	0x7f070046;
    public static final int car_shop_detail_activity=	0x7f070047;
    public static final int car_shop_detail_tool_bar_exchange=	0x7f070048;
    /**
     * Every car_ name sorts ahead of every card_ name because the fourth character '_' (0x5F) is
     * lower than 'd' (0x64). That places car_shop_detail_tool_bar_exchange at 0x7f070048, directly
     * before this field at 0x7f070049, even though "card" looks alphabetically close to the car_
     * group.
     */
    public static final int card_comment_activity=	0x7f070049;
    public static final int card_comment_btn_submit=	0x7f07004a;
    public static final int card_comment_radio_1=	0x7f07004b;
    public static final int card_comment_radio_2=	0x7f07004c;
    public static final int card_comment_radio_3=	0x7f07004d;
    public static final int card_tool_bar_btn_book=	0x7f07004e;
    public static final int clear_cache_dialog_msg=	0x7f07004f;
    public static final int clear_cache_loading=	0x7f070050;
    public static final int comment_activity=	0x7f070051;
    public static final int comment_btn_send=	0x7f070052;
    public static final int comment_edit_hint=	0x7f070053;
    public static final int comment_info_comment_empty=	0x7f070054;
    public static final int comment_info_submit_success=	0x7f070055;
    public static final int description=	0x7f070056;
    public static final int dialog_btn_negative=	0x7f070057;
    public static final int dialog_btn_positive=	0x7f070058;
    public static final int dialog_btn_skip=	0x7f070059;
    public static final int dialog_no=	0x7f07005a;
    public static final int dialog_s1s_sign_msg=	0x7f07005b;
    public static final int dialog_submit_success_gift=	0x7f07005c;
    public static final int dialog_title_gift=	0x7f07005d;
    public static final int dialog_title_s1s_sign_alert=	0x7f07005e;
    public static final int dialog_title_y1y_comment=	0x7f07005f;
    public static final int dialog_yes=	0x7f070060;
    public static final int fav_activity=	0x7f070061;
    public static final int fav_add_success=	0x7f070062;
    public static final int fav_remove_success=	0x7f070063;
    public static final int feedback_activity=	0x7f070064;
    public static final int feedback_radio_function=	0x7f070065;
    public static final int feedback_radio_interface=	0x7f070066;
    public static final int feedback_radio_performance=	0x7f070067;
    public static final int feedback_send=	0x7f070068;
    public static final int feedback_send_success=	0x7f070069;
    public static final int finish_time=	0x7f07006a;
    public static final int forgot_pwd_activity=	0x7f07006b;
    public static final int forgot_pwd_hint_password=	0x7f07006c;
    public static final int forgot_pwd_mobile=	0x7f07006d;
    public static final int forgot_pwd_password_repeat=	0x7f07006e;
    public static final int forgot_pwd_reset_success=	0x7f07006f;
    public static final int forgot_pwd_submit=	0x7f070070;
    public static final int format_coupon_shop_name=	0x7f070071;
    public static final int format_coupon_title=	0x7f070072;
    public static final int format_coupon_type=	0x7f070073;
    public static final int format_coupon_valid_date=	0x7f070074;
    public static final int format_coupon_validate_date=	0x7f070075;
    public static final int format_date_day=	0x7f070076;
    public static final int format_date_hh_mm_ss=	0x7f070077;
    public static final int format_date_mm_ss=	0x7f070078;
    public static final int format_date_ss=	0x7f070079;
    public static final int format_form_indicator_not_required=	0x7f07007a;
    public static final int format_form_indicator_required=	0x7f07007b;
    public static final int format_gift_dispatch_count=	0x7f07007c;
    public static final int format_shake_times=	0x7f07007d;
    public static final int format_shop_address=	0x7f07007e;
    /**
     * This field sorts before format_shop_count_left because the digit '0' (0x30) is lower than
     * the letter 'l'. It therefore holds 0x7f07007f, and format_shop_count_left holds 0x7f070080.
     */
    public static final int format_shop_count_0=	0x7f07007f;
    public static final int format_shop_count_left=	0x7f070080;
    public static final int format_shop_name=	0x7f070081;
    public static final int format_shop_phone=	0x7f070082;
    public static final int format_win=	0x7f070083;
    public static final int friends_list=	0x7f070084;
    public static final int gifcontent=	0x7f070085;
    public static final int give_friend=	0x7f070086;
    public static final int give_this_friend=	0x7f070087;
    public static final int hello_world=	0x7f070088;
    /**
     * A name that is a prefix of a longer name sorts first, so hint takes 0x7f070089 and
     * hint_address takes the next value, 0x7f07008a.
     */
    public static final int hint=	0x7f070089;
    public static final int hint_address=	0x7f07008a;
    public static final int hint_audio_click_record=	0x7f07008b;
    public static final int hint_audio_click_stop_record=	0x7f07008c;
    public static final int hint_dialog_y1y_comment_content=	0x7f07008d;
    public static final int hint_email=	0x7f07008e;
    public static final int hint_name=	0x7f07008f;
    public static final int hint_phone=	0x7f070090;
    public static final int hint_post=	0x7f070091;
    public static final int hint_realname=	0x7f070092;
    public static final int hint_register_phone=	0x7f070093;
    public static final int hint_remark=	0x7f070094;
    public static final int hot_car_type=	0x7f070095;
    public static final int house_activity=	0x7f070096;
    public static final int house_booking_dialog_title=	0x7f070097;
    public static final int house_booking_tips_house_name=	0x7f070098;
    public static final int house_hot_msg_detail_activity=	0x7f070099;
    public static final int house_property_type=	0x7f07009a;
    public static final int house_register_activity=	0x7f07009b;
    public static final int house_register_btn_submit=	0x7f07009c;
    public static final int house_register_hint_card_no=	0x7f07009d;
    public static final int house_register_hint_house_num=	0x7f07009e;
    public static final int house_register_hint_id_no=	0x7f07009f;
    public static final int house_register_hint_name=	0x7f0700a0;
    public static final int house_register_hint_phone=	0x7f0700a1;
    public static final int house_register_schedule_activity=	0x7f0700a2;
    public static final int house_register_tips_card_no=	0x7f0700a3;
    public static final int house_register_tips_house_num=	0x7f0700a4;
    public static final int house_register_tips_id_no=	0x7f0700a5;
    public static final int house_register_tips_id_type=	0x7f0700a6;
    public static final int house_register_tips_name=	0x7f0700a7;
    public static final int house_register_tips_phone=	0x7f0700a8;
    public static final int house_register_tips_region=	0x7f0700a9;
    public static final int house_register_tips_sex=	0x7f0700aa;
    public static final int house_register_tips_square=	0x7f0700ab;
    public static final int house_register_tips_work_type=	0x7f0700ac;
    public static final int house_tab_area=	0x7f0700ad;
    public static final int house_tab_info_loading_condition=	0x7f0700ae;
    public static final int house_tab_price_range=	0x7f0700af;
    public static final int house_tab_region=	0x7f0700b0;
    public static final int image_display_delete_activity=	0x7f0700b1;
    public static final int image_display_delete_success=	0x7f0700b2;
    public static final int image_display_delete_title_btn_delete=	0x7f0700b3;
    public static final int image_gallery_activity=	0x7f0700b4;
    public static final int imageview_content_description=	0x7f0700b5;
    public static final int import_contacts=	0x7f0700b6;
    public static final int indicator_reserv_form_car=	0x7f0700b7;
    public static final int indicator_reserv_form_house=	0x7f0700b8;
    public static final int indicator_reserv_form_phone=	0x7f0700b9;
    public static final int indicator_reserv_form_username=	0x7f0700ba;
    public static final int indicator_win_form_cer=	0x7f0700bb;
    public static final int indicator_win_form_phone=	0x7f0700bc;
    public static final int indicator_win_form_username=	0x7f0700bd;
    public static final int info_audio_record_fail=	0x7f0700be;
    public static final int info_audio_record_fail_too_short=	0x7f0700bf;
    public static final int info_camera_exception=	0x7f0700c0;
    public static final int info_device_unsupport_shake=	0x7f0700c1;
    public static final int info_form_submit_fail=	0x7f0700c2;
    public static final int info_form_submit_success=	0x7f0700c3;
    public static final int info_hint_name=	0x7f0700c4;
    public static final int info_hint_phone=	0x7f0700c5;
    public static final int info_media_not_support=	0x7f0700c6;
    public static final int info_modify_btn_submit=	0x7f0700c7;
    public static final int info_need_lastest_qq=	0x7f0700c8;
    public static final int info_need_lastest_wx=	0x7f0700c9;
    public static final int info_network_error=	0x7f0700ca;
    public static final int info_no_activities=	0x7f0700cb;
    public static final int info_please_choose_prize=	0x7f0700cc;
    public static final int info_please_input_cert=	0x7f0700cd;
    public static final int info_please_login_first=	0x7f0700ce;
    public static final int info_prize_no_more_detail=	0x7f0700cf;
    public static final int info_query_prize_detail_failure=	0x7f0700d0;
    public static final int info_query_s1s_form_failure=	0x7f0700d1;
    public static final int info_required_inputs_empty=	0x7f0700d2;
    public static final int info_scan_result_validate=	0x7f0700d3;
    public static final int info_scene_report_publish_success=	0x7f0700d4;
    public static final int info_scene_report_update_success=	0x7f0700d5;
    public static final int info_share_y1y_win=	0x7f0700d6;
    public static final int info_should_login=	0x7f0700d7;
    public static final int info_tips_change_phone=	0x7f0700d8;
    public static final int info_tips_name=	0x7f0700d9;
    public static final int info_tips_phone=	0x7f0700da;
    public static final int info_uninstall_sina_app=	0x7f0700db;
    public static final int info_update_success=	0x7f0700dc;
    public static final int info_wx_errcode_cancel=	0x7f0700dd;
    public static final int info_wx_errcode_deny=	0x7f0700de;
    public static final int info_wx_errcode_fail=	0x7f0700df;
    public static final int info_wx_errcode_success=	0x7f0700e0;
    public static final int info_wx_errcode_unknown=	0x7f0700e1;
    public static final int init_time=	0x7f0700e2;
    public static final int json_travel_category=	0x7f0700e3;
    public static final int json_vehicle_type=	0x7f0700e4;
    public static final int law_break_activity=	0x7f0700e5;
    public static final int law_break_add_new_activity=	0x7f0700e6;
    public static final int law_break_add_new_btn_submit=	0x7f0700e7;
    public static final int law_break_add_new_check=	0x7f0700e8;
    public static final int law_break_add_new_info_add_success=	0x7f0700e9;
    public static final int law_break_add_new_info_input_has_empty=	0x7f0700ea;
    public static final int law_break_add_new_license_activity=	0x7f0700eb;
    public static final int law_break_detail_activity=	0x7f0700ec;
    public static final int law_break_detail_delete_success=	0x7f0700ed;
    public static final int law_break_detail_dialog_delete_confirm=	0x7f0700ee;
    public static final int law_break_detail_title_btn_delete=	0x7f0700ef;
    public static final int law_break_hint_driver_license_no=	0x7f0700f0;
    public static final int law_break_hint_record_no=	0x7f0700f1;
    public static final int law_break_hint_vehicle_engine_no=	0x7f0700f2;
    public static final int law_break_hint_vehicle_no=	0x7f0700f3;
    public static final int law_break_query_temp_activity=	0x7f0700f4;
    public static final int law_break_query_temp_btn_submit=	0x7f0700f5;
    public static final int law_break_query_temp_license_activity=	0x7f0700f6;
    public static final int law_break_tips_driver_license_no=	0x7f0700f7;
    public static final int law_break_tips_notice=	0x7f0700f8;
    public static final int law_break_tips_record_no=	0x7f0700f9;
    public static final int law_break_tips_vehicle_engine_no=	0x7f0700fa;
    public static final int law_break_tips_vehicle_no=	0x7f0700fb;
    public static final int law_break_tips_vehicle_type=	0x7f0700fc;
    public static final int law_break_vehicle_no_prefix=	0x7f0700fd;
    public static final int listen_activity=	0x7f0700fe;
    public static final int listen_info_detail_activity=	0x7f0700ff;
    /**
     * The value carries into the third hex digit here. listen_info_detail_activity, at 0x7f0700ff,
     * is position 255, and this field, at 0x7f070100, is position 256. The step is still exactly
     * one.
     */
    public static final int load=	0x7f070100;
    public static final int login_activity=	0x7f070101;
    public static final int login_btn_submit=	0x7f070102;
    public static final int login_hint_password=	0x7f070103;
    public static final int login_hint_phone=	0x7f070104;
    public static final int login_tips_forgot_pwd=	0x7f070105;
    public static final int login_tips_password=	0x7f070106;
    public static final int login_tips_phone=	0x7f070107;
    public static final int logout_btn_submit=	0x7f070108;
    /**
     * Because each value equals the base plus the field's sorted position, adding a name that
     * sorts between logout_btn_submit and main_activity would raise main_activity from 0x7f070109
     * to 0x7f07010a, the value modify_pwd_activity holds now. It would also shift every later
     * field by one. Any class compiled against the old numbers keeps its copied values until it is
     * rebuilt, so it would then point at the neighbouring entry.
     */
    public static final int main_activity=	0x7f070109;
    public static final int modify_pwd_activity=	0x7f07010a;
    public static final int modify_pwd_submit=	0x7f07010b;
    public static final int my_reserv_activity=	0x7f07010c;
    public static final int my_reserv_detail_activity=	0x7f07010d;
    public static final int my_wallet_activity=	0x7f07010e;
    public static final int my_wallet_detail_activity=	0x7f07010f;
    public static final int my_wallet_give_coupon=	0x7f070110;
    public static final int my_wallet_list_activity=	0x7f070111;
    public static final int option_sex=	0x7f070112;
    public static final int play=	0x7f070113;
    public static final int please_choose_friend=	0x7f070114;
    public static final int record_camera_author=	0x7f070115;
    public static final int record_camera_back=	0x7f070116;
    public static final int record_camera_back_delete=	0x7f070117;
    public static final int record_camera_cancel_dialog_no=	0x7f070118;
    public static final int record_camera_cancel_dialog_yes=	0x7f070119;
    public static final int record_camera_check_available_faild=	0x7f07011a;
    public static final int record_camera_delay=	0x7f07011b;
    public static final int record_camera_exit_dialog_message=	0x7f07011c;
    public static final int record_camera_filter=	0x7f07011d;
    public static final int record_camera_ghost=	0x7f07011e;
    public static final int record_camera_import=	0x7f07011f;
    public static final int record_camera_import_image=	0x7f070120;
    public static final int record_camera_import_image_choose=	0x7f070121;
    public static final int record_camera_import_image_faild=	0x7f070122;
    public static final int record_camera_import_video=	0x7f070123;
    public static final int record_camera_import_video_choose=	0x7f070124;
    public static final int record_camera_import_video_faild=	0x7f070125;
    public static final int record_camera_import_video_title=	0x7f070126;
    public static final int record_camera_init_faild=	0x7f070127;
    public static final int record_camera_next=	0x7f070128;
    public static final int record_camera_open_audio_faild=	0x7f070129;
    public static final int record_camera_preview_next=	0x7f07012a;
    public static final int record_camera_preview_pre=	0x7f07012b;
    public static final int record_camera_preview_title=	0x7f07012c;
    public static final int record_camera_progress_message=	0x7f07012d;
    public static final int record_camera_save_faild=	0x7f07012e;
    public static final int record_camera_title=	0x7f07012f;
    public static final int record_camera_tools_focus=	0x7f070130;
    public static final int record_camera_tools_led=	0x7f070131;
    public static final int record_preview_building=	0x7f070132;
    public static final int record_preview_encoding=	0x7f070133;
    public static final int record_preview_encoding_format=	0x7f070134;
    public static final int record_preview_music_nothing=	0x7f070135;
    public static final int record_preview_tab_filter=	0x7f070136;
    public static final int record_preview_tab_theme=	0x7f070137;
    public static final int record_preview_theme=	0x7f070138;
    public static final int record_preview_theme_load_faild=	0x7f070139;
    public static final int record_preview_theme_original=	0x7f07013a;
    public static final int record_preview_title=	0x7f07013b;
    public static final int record_read_object_faild=	0x7f07013c;
    public static final int record_video_transcoding_faild=	0x7f07013d;
    public static final int record_video_transcoding_success=	0x7f07013e;
    public static final int register_activity=	0x7f07013f;
    public static final int register_btn_submit=	0x7f070140;
    public static final int register_btn_user_protocol=	0x7f070141;
    public static final int register_btn_user_protocol_must_checked=	0x7f070142;
    public static final int register_hint_mobile=	0x7f070143;
    public static final int register_hint_password=	0x7f070144;
    public static final int register_hint_password_repeat=	0x7f070145;
    public static final int register_hint_real_name=	0x7f070146;
    public static final int register_hint_sms_code=	0x7f070147;
    public static final int register_hint_username=	0x7f070148;
    public static final int register_info_password_repeat_invalidate=	0x7f070149;
    public static final int register_info_please_use_mobile_phone=	0x7f07014a;
    public static final int register_tips_agree=	0x7f07014b;
    public static final int register_tips_mobile=	0x7f07014c;
    public static final int register_tips_password=	0x7f07014d;
    public static final int register_tips_password_repeat=	0x7f07014e;
    public static final int register_tips_real_name=	0x7f07014f;
    public static final int register_tips_sms_code=	0x7f070150;
    public static final int register_tips_username=	0x7f070151;
    public static final int register_tips_username_phone=	0x7f070152;
    public static final int report_comment_hint=	0x7f070153;
    public static final int report_info_comment_empty=	0x7f070154;
    public static final int report_info_send_failure=	0x7f070155;
    public static final int report_info_send_success=	0x7f070156;
    public static final int reserv_btn_car=	0x7f070157;
    public static final int reserv_btn_house=	0x7f070158;
    public static final int reserv_btn_travel=	0x7f070159;
    public static final int reserv_dialog_cash_back_cards_cash_not_empty=	0x7f07015a;
    public static final int reserv_dialog_content_cash_back_cards=	0x7f07015b;
    public static final int reserv_dialog_content_confirm_cancel=	0x7f07015c;
    public static final int reserv_info_cancel_success=	0x7f07015d;
    public static final int reserv_info_cash_back_cards_success=	0x7f07015e;
    public static final int s1s_form_submit_success=	0x7f07015f;
    public static final int scene_report_hint_content=	0x7f070160;
    public static final int scene_report_hint_title=	0x7f070161;
    public static final int scene_report_tips_add_attach=	0x7f070162;
    public static final int scene_report_tips_add_attach_desc=	0x7f070163;
    public static final int scene_report_tips_category=	0x7f070164;
    public static final int scene_report_tips_content=	0x7f070165;
    public static final int scene_report_tips_title=	0x7f070166;
    public static final int search_activity=	0x7f070167;
    public static final int search_bar_btn_cancel=	0x7f070168;
    public static final int search_bar_focus_hint=	0x7f070169;
    public static final int search_bar_hint=	0x7f07016a;
    public static final int search_history_list_empty=	0x7f07016b;
    public static final int search_result_activity=	0x7f07016c;
    public static final int see_activity=	0x7f07016d;
    public static final int see_info_detail_activity=	0x7f07016e;
    public static final int send_sms_code_btn_send_code=	0x7f07016f;
    public static final int send_sms_code_format_left_second=	0x7f070170;
    public static final int service_activity=	0x7f070171;
    public static final int service_btn_publish_immediately=	0x7f070172;
    public static final int service_btn_titlebar_mine_publish=	0x7f070173;
    public static final int service_btn_titlebar_publish=	0x7f070174;
    public static final int service_detail_activity=	0x7f070175;
    public static final int service_image_dialog_delete_confirm=	0x7f070176;
    public static final int service_mine_publish_activity=	0x7f070177;
    public static final int service_mine_publish_dialog_content_close=	0x7f070178;
    public static final int service_mine_publish_edit_activity=	0x7f070179;
    public static final int service_mine_publish_info_close_success=	0x7f07017a;
    public static final int service_mine_publish_titlebar_close=	0x7f07017b;
    public static final int service_publish_activity=	0x7f07017c;
    public static final int service_publish_btn_submit=	0x7f07017d;
    public static final int service_publish_hint_category=	0x7f07017e;
    public static final int service_publish_hint_content=	0x7f07017f;
    public static final int service_publish_hint_description=	0x7f070180;
    public static final int service_publish_hint_phone=	0x7f070181;
    public static final int service_publish_hint_title=	0x7f070182;
    public static final int service_publish_info_edit_publish_success=	0x7f070183;
    public static final int service_publish_info_publish_success=	0x7f070184;
    public static final int service_publish_tips_category=	0x7f070185;
    public static final int service_publish_tips_content=	0x7f070186;
    public static final int service_publish_tips_description=	0x7f070187;
    public static final int service_publish_tips_phone=	0x7f070188;
    public static final int service_publish_tips_photo=	0x7f070189;
    public static final int service_publish_tips_photo_empty=	0x7f07018a;
    public static final int service_publish_tips_title=	0x7f07018b;
    public static final int service_tips_mine_publish_empty=	0x7f07018c;
    /**
     * This field comes first in the setting_ group because the digit '2' (0x32) sorts before every
     * lowercase letter. It takes 0x7f07018d, and setting_activity follows at 0x7f07018e.
     */
    public static final int setting_2g_switch=	0x7f07018d;
    public static final int setting_activity=	0x7f07018e;
    public static final int setting_check_update=	0x7f07018f;
    public static final int setting_clear_cache=	0x7f070190;
    public static final int setting_give_vote=	0x7f070191;
    public static final int setting_item_about=	0x7f070192;
    public static final int setting_new_features=	0x7f070193;
    public static final int share_btn_cancel=	0x7f070194;
    public static final int share_footer=	0x7f070195;
    public static final int share_start_loading=	0x7f070196;
    public static final int sight_activity=	0x7f070197;
    public static final int sight_info_detail_activity=	0x7f070198;
    public static final int sight_special_detail_activity=	0x7f070199;
    public static final int simple_web_activity=	0x7f07019a;
    public static final int state_coupon_expired=	0x7f07019b;
    public static final int state_coupon_used=	0x7f07019c;
    public static final int stop=	0x7f07019d;
    /**
     * These five fields differ only after tag_params_, and they sort by the characters that follow
     * it. They take the consecutive values 0x7f07019e to 0x7f0701a2, with the low part crossing
     * from 0x19f to 0x1a0 between the second and third field.
     */
    public static final int tag_params_dabh=	0x7f07019e;
    public static final int tag_params_fdjh=	0x7f07019f;
    public static final int tag_params_hphm=	0x7f0701a0;
    public static final int tag_params_hpzl=	0x7f0701a1;
    public static final int tag_params_jszh=	0x7f0701a2;
    public static final int text_address=	0x7f0701a3;
    public static final int text_can_not_shake_content=	0x7f0701a4;
    public static final int text_can_not_shake_msg=	0x7f0701a5;
    public static final int text_email=	0x7f0701a6;
    public static final int text_force_useout=	0x7f0701a7;
    public static final int text_invalidate_activities_dialog_content=	0x7f0701a8;
    public static final int text_loading=	0x7f0701a9;
    public static final int text_lose=	0x7f0701aa;
    public static final int text_name=	0x7f0701ab;
    public static final int text_phone=	0x7f0701ac;
    public static final int text_please_select_shop=	0x7f0701ad;
    public static final int text_post=	0x7f0701ae;
    public static final int text_qrcode_indicator=	0x7f0701af;
    public static final int text_remark=	0x7f0701b0;
    public static final int text_sex=	0x7f0701b1;
    public static final int text_shake_mobile=	0x7f0701b2;
    public static final int text_shop_branch_indicator=	0x7f0701b3;
    public static final int title_activity_form=	0x7f0701b4;
    public static final int title_btn_scene_delete=	0x7f0701b5;
    public static final int title_channel=	0x7f0701b6;
    public static final int title_detail=	0x7f0701b7;
    public static final int title_dialog_win_form=	0x7f0701b8;
    public static final int title_fee=	0x7f0701b9;
    public static final int title_fee_gjj_query=	0x7f0701ba;
    public static final int title_fee_pay_info=	0x7f0701bb;
    public static final int title_help=	0x7f0701bc;
    public static final int title_live=	0x7f0701bd;
    public static final int title_map=	0x7f0701be;
    public static final int title_mine_spot=	0x7f0701bf;
    public static final int title_pay_result_wechat=	0x7f0701c0;
    public static final int title_report=	0x7f0701c1;
    /**
     * title_s1s sorts first as the prefix of title_s1s_detail, and both sort before title_scene
     * because '1' (0x31) is lower than 'c'. That gives 0x7f0701c2, 0x7f0701c3 and 0x7f0701c4 in
     * that order.
     */
    public static final int title_s1s=	0x7f0701c2;
    public static final int title_s1s_detail=	0x7f0701c3;
    public static final int title_scene=	0x7f0701c4;
    public static final int title_scene_detail=	0x7f0701c5;
    public static final int title_scene_edit=	0x7f0701c6;
    public static final int title_scene_mine=	0x7f0701c7;
    public static final int title_scene_report=	0x7f0701c8;
    public static final int title_y1y=	0x7f0701c9;
    public static final int title_y1y_prize_detail=	0x7f0701ca;
    public static final int travel_activity=	0x7f0701cb;
    public static final int travel_dialog_book_btn_submit=	0x7f0701cc;
    public static final int travel_dialog_book_hint_contact=	0x7f0701cd;
    public static final int travel_dialog_book_hint_email=	0x7f0701ce;
    public static final int travel_dialog_book_hint_phone=	0x7f0701cf;
    public static final int travel_dialog_book_submit_success=	0x7f0701d0;
    public static final int travel_dialog_book_tips_contact=	0x7f0701d1;
    public static final int travel_dialog_book_tips_email=	0x7f0701d2;
    public static final int travel_dialog_book_tips_phone=	0x7f0701d3;
    public static final int travel_line_detail_activity=	0x7f0701d4;
    public static final int travel_note_detail_activity=	0x7f0701d5;
    public static final int travel_site_detail_activity=	0x7f0701d6;
    public static final int travel_tool_bar_book=	0x7f0701d7;
    public static final int update_new_version_dialog_btn_positive=	0x7f0701d8;
    public static final int update_new_version_dialog_title=	0x7f0701d9;
    public static final int upload_media_btn_audio=	0x7f0701da;
    public static final int upload_media_btn_capture=	0x7f0701db;
    public static final int upload_media_btn_pick=	0x7f0701dc;
    public static final int upload_media_btn_video=	0x7f0701dd;
    public static final int upload_photo_activity=	0x7f0701de;
    public static final int upload_photo_btn_back=	0x7f0701df;
    public static final int upload_photo_btn_capture=	0x7f0701e0;
    public static final int upload_photo_btn_pick=	0x7f0701e1;
    public static final int upload_photo_info_bitmap_decode_failed=	0x7f0701e2;
    public static final int upload_photo_info_photo_uri_empty=	0x7f0701e3;
    public static final int upload_photo_info_upload_failure=	0x7f0701e4;
    public static final int upload_photo_info_upload_success=	0x7f0701e5;
    public static final int user_center_activity=	0x7f0701e6;
    public static final int user_protocol_activity=	0x7f0701e7;
    public static final int verify_code_send_success=	0x7f0701e8;
    /**
     * This is the last field, at 0x7f0701e9 or 2131165673 in decimal. That is position 489, so the
     * table holds 490 constants in all. A new name sorting after this one would take 0x7f0701ea
     * under the same one-step rule, and no earlier value would change.
     */
    public static final int yao_enter_to_my_wallet=	0x7f0701e9;
    /**
     * The public no-argument constructor creates an object with no fields of its own. All the data
     * lives in the static constants, which can be read without ever calling this constructor.
     */
    public R$string() {}
}
