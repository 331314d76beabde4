/*
 * Maps each drawable resource name to an int ID that Android code hands to calls such as
 * setImageResource, setBackgroundResource or Resources.getDrawable to load the drawable at run
 * time. Unlike the dimension IDs, these 174 fields share the high half 0x7f02 and rise by exactly
 * one per line from 0x7f020000 to 0x7f0200ad, in the byte-wise order of their names. A field's low
 * half therefore equals its zero-based position in the list, which lets an ID seen in a log or
 * stack trace be matched to its name by counting lines.
 */
package com.pelnodor.android;

/**
 * As with the dimension IDs, each field is a compile-time constant that is copied into the classes
 * reading it, so a renumbered value reaches only recompiled callers; because they are constants,
 * code can also use these IDs as switch case labels.
 */
public final class R$drawable {
    /**
     * Position 0 gives 0x7f020000; this name sorts first because a name that is a prefix of
     * another comes before it, as "a" does before "abc_".
     */
    public static final int a = 0x7f020000;
    public static final int abc_ab_share_pack_holo_dark = 0x7f020001;
    public static final int abc_ab_share_pack_holo_light = 0x7f020002;
    public static final int abc_btn_check_material = 0x7f020003;
    /**
     * Names compare character by character, so abc_btn_check_material (0x03) precedes
     * abc_btn_check_to_on_mtrl_000 (0x04) because 'm' sorts before 't'.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020004;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f020009;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000a;
    public static final int abc_cab_background_internal_bg = 0x7f02000b;
    public static final int abc_cab_background_top_material = 0x7f02000c;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000d;
    public static final int abc_edit_text_material = 0x7f02000e;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f02000f;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020010;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020011;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020012;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f020016;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f020017;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001a;
    /**
     * Underscore is 0x5F, below every lowercase letter, so all "abc_ic_" names (up to 0x1a) come
     * before "abc_item_" at 0x1b.
     */
    public static final int abc_item_background_holo_dark = 0x7f02001b;
    public static final int abc_item_background_holo_light = 0x7f02001c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f02001d;
    public static final int abc_list_focused_holo = 0x7f02001e;
    public static final int abc_list_longpressed_holo = 0x7f02001f;
    public static final int abc_list_pressed_holo_dark = 0x7f020020;
    public static final int abc_list_pressed_holo_light = 0x7f020021;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020022;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020023;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020024;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020025;
    public static final int abc_list_selector_holo_dark = 0x7f020026;
    public static final int abc_list_selector_holo_light = 0x7f020027;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020028;
    public static final int abc_popup_background_mtrl_mult = 0x7f020029;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002a;
    public static final int abc_switch_thumb_material = 0x7f02002b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f02002c;
    public static final int abc_tab_indicator_material = 0x7f02002d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f02002e;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f02002f;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020030;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020031;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020032;
    public static final int abc_textfield_search_material = 0x7f020033;
    /**
     * Worked offset: this line is 52 places after the first, and 52 is 0x34, matching its value.
     */
    public static final int animation = 0x7f020034;
    public static final int baidu = 0x7f020035;
    public static final int bg_gray_border = 0x7f020036;
    public static final int bg_gray_border_white_btn = 0x7f020037;
    public static final int bg_loading_progress = 0x7f020038;
    public static final int bg_title_badge = 0x7f020039;
    public static final int bg_toolbar = 0x7f02003a;
    public static final int bg_toolbar_comment_item = 0x7f02003b;
    public static final int bg_white_border = 0x7f02003c;
    public static final int btn_pause_n = 0x7f02003d;
    public static final int btn_pause_p = 0x7f02003e;
    public static final int btn_play_n = 0x7f02003f;
    public static final int btn_play_p = 0x7f020040;
    public static final int btn_setting_checkbox = 0x7f020041;
    public static final int button_normal = 0x7f020042;
    public static final int button_pressed = 0x7f020043;
    public static final int car_brand_dealer_header_bg = 0x7f020044;
    public static final int card_hot_brand_bg = 0x7f020045;
    public static final int cm_progress_anim = 0x7f020046;
    /**
     * At 0x47, 71 places from the start; as with "a", a bare one-letter name sorts ahead of the
     * longer names that begin with it, so "dialog_" entries follow.
     */
    public static final int d = 0x7f020047;
    public static final int dialog_defalut_bg = 0x7f020048;
    public static final int dialog_frame_bg = 0x7f020049;
    public static final int dialog_title_bg = 0x7f02004a;
    public static final int doc = 0x7f02004b;
    public static final int f = 0x7f02004c;
    public static final int form_input_bg = 0x7f02004d;
    public static final int guide1 = 0x7f02004e;
    public static final int guide2 = 0x7f02004f;
    public static final int guide3 = 0x7f020050;
    public static final int hou = 0x7f020051;
    public static final int house_tab_bg = 0x7f020052;
    public static final int house_tab_drawable_right_selector = 0x7f020053;
    /**
     * ic_launcher at 0x54 precedes icon at 0x5a since '_' sorts before 'o'; each is its own
     * resource, and an ID that matches no entry makes Resources lookups throw
     * Resources.NotFoundException.
     */
    public static final int ic_launcher = 0x7f020054;
    public static final int ic_share_qq = 0x7f020055;
    public static final int ic_share_qqzone = 0x7f020056;
    public static final int ic_share_weibo = 0x7f020057;
    public static final int ic_share_weixin = 0x7f020058;
    public static final int ic_share_wx_friends = 0x7f020059;
    public static final int icon = 0x7f02005a;
    public static final int img = 0x7f02005b;
    public static final int input_disabled = 0x7f02005c;
    public static final int input_normal = 0x7f02005d;
    public static final int input_pressed = 0x7f02005e;
    public static final int list_divider = 0x7f02005f;
    public static final int list_selector = 0x7f020060;
    public static final int list_style_btn_bg = 0x7f020061;
    public static final int loading = 0x7f020062;
    public static final int loading_progress = 0x7f020063;
    public static final int logo = 0x7f020064;
    public static final int main_bg = 0x7f020065;
    public static final int marker = 0x7f020066;
    public static final int media_bacground = 0x7f020067;
    public static final int media_prepare_startup = 0x7f020068;
    public static final int media_progress = 0x7f020069;
    public static final int media_tool_bg1 = 0x7f02006a;
    public static final int media_tool_bg2 = 0x7f02006b;
    public static final int mp_music_default = 0x7f02006c;
    public static final int negative_btn_bg = 0x7f02006d;
    public static final int po_seekbar = 0x7f02006e;
    public static final int primary_btn_bg = 0x7f02006f;
    public static final int primary_progress = 0x7f020070;
    public static final int qian = 0x7f020071;
    public static final int radio_bg = 0x7f020072;
    public static final int rating_bar_bg = 0x7f020073;
    /**
     * "off" sorts before "on_" because 'f' comes before 'n', so the six led_off and led_on entries
     * fill 0x74 to 0x79 and the record_camera_flash_led_selector name follows at 0x7a.
     */
    public static final int record_camera_flash_led_off_disable = 0x7f020074;
    public static final int record_camera_flash_led_off_normal = 0x7f020075;
    public static final int record_camera_flash_led_off_pressed = 0x7f020076;
    public static final int record_camera_flash_led_on_disable = 0x7f020077;
    public static final int record_camera_flash_led_on_normal = 0x7f020078;
    public static final int record_camera_flash_led_on_pressed = 0x7f020079;
    public static final int record_camera_flash_led_selector = 0x7f02007a;
    public static final int record_camera_switch_disable = 0x7f02007b;
    public static final int record_camera_switch_normal = 0x7f02007c;
    public static final int record_camera_switch_pressed = 0x7f02007d;
    public static final int record_camera_switch_selector = 0x7f02007e;
    /**
     * "camera" sorts before "cancel" since 'm' precedes 'n', so this pair follows the camera group
     * at 0x7f and 0x80.
     */
    public static final int record_cancel_normal = 0x7f02007f;
    public static final int record_cancel_press = 0x7f020080;
    public static final int record_delete_check_normal = 0x7f020081;
    public static final int record_delete_check_press = 0x7f020082;
    public static final int record_delete_normal = 0x7f020083;
    public static final int record_delete_press = 0x7f020084;
    public static final int record_delete_selector = 0x7f020085;
    public static final int record_next_normal = 0x7f020086;
    public static final int record_next_press = 0x7f020087;
    public static final int record_next_seletor = 0x7f020088;
    /**
     * "register_" follows every "record_" name because 'g' comes after 'c' in the third character,
     * so this group starts at 0x89.
     */
    public static final int register_check_box_bg = 0x7f020089;
    public static final int register_content_bg = 0x7f02008a;
    public static final int register_send_sms_code_btn_bg = 0x7f02008b;
    public static final int scrollbar_thumb_bg = 0x7f02008c;
    public static final int scrollbar_track_bg = 0x7f02008d;
    public static final int search_bar_bg = 0x7f02008e;
    public static final int secondary_btn_bg = 0x7f02008f;
    public static final int selector_btn = 0x7f020090;
    public static final int selector_btn_blue_light = 0x7f020091;
    public static final int selector_btn_pause = 0x7f020092;
    public static final int selector_btn_play = 0x7f020093;
    public static final int selector_edit = 0x7f020094;
    /**
     * Worked offset: 149 places from the start, and 149 is 0x95.
     */
    public static final int small_video_shoot = 0x7f020095;
    public static final int splash_loading_bg = 0x7f020096;
    public static final int tab_bar_bg = 0x7f020097;
    public static final int tab_heart_selector = 0x7f020098;
    public static final int tab_title_selector = 0x7f020099;
    public static final int titlebar_bg = 0x7f02009a;
    public static final int titlebar_btn_press_bg = 0x7f02009b;
    public static final int titlebar_btn_selector = 0x7f02009c;
    public static final int toast_bg = 0x7f02009d;
    public static final int travel_tab_btn_book_bg = 0x7f02009e;
    public static final int txbc = 0x7f02009f;
    /**
     * At 0xa0, 160 places in; like "a" and "d", this one-letter name sits ahead of the longer
     * names that start with it.
     */
    public static final int v = 0x7f0200a0;
    /**
     * video_default_banner at 0xa1 sorts before the "videoplayer_" names because '_' is below 'p'.
     */
    public static final int video_default_banner = 0x7f0200a1;
    public static final int videoplayer_icon_close = 0x7f0200a2;
    public static final int videoplayer_icon_pause = 0x7f0200a3;
    public static final int videoplayer_icon_play = 0x7f0200a4;
    public static final int videoplayer_icon_zoomin = 0x7f0200a5;
    public static final int videoplayer_icon_zoomout = 0x7f0200a6;
    /**
     * "vpi__" names sort after every "video" name because 'p' follows 'i' in the second character,
     * so this block runs from 0xa7 to 0xad.
     */
    public static final int vpi__tab_indicator = 0x7f0200a7;
    public static final int vpi__tab_selected_focused_holo = 0x7f0200a8;
    public static final int vpi__tab_selected_holo = 0x7f0200a9;
    public static final int vpi__tab_selected_pressed_holo = 0x7f0200aa;
    public static final int vpi__tab_unselected_focused_holo = 0x7f0200ab;
    public static final int vpi__tab_unselected_holo = 0x7f0200ac;
    /**
     * Last and highest ID, 0x7f0200ad, 173 places from the start, which is why the class holds 174
     * IDs; no field here holds a value above it.
     */
    public static final int vpi__tab_unselected_pressed_holo = 0x7f0200ad;
}
