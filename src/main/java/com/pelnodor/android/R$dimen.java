/*
 * Maps each dimension resource name to an int ID that Android code passes to Resources lookups
 * such as getDimension or getDimensionPixelSize, which read the actual size for the current device
 * configuration. All 83 fields share the high half 0x7f09 and together take every value from
 * 0x7f090000 to 0x7f090052 exactly once, so no two names share an ID. Fields are listed by name
 * but their values are not in that order, so callers must use the field and never an ID worked out
 * from a neighbouring line.
 */
package com.pelnodor.android;

/**
 * Every member is a static final int with a constant initializer, so the Java compiler copies the
 * number into each class that reads it; a changed value here only reaches callers that are
 * recompiled against it.
 */
public final class R$dimen {
    /**
     * The twelve lowest values, 0x00 to 0x0b, sit on this field, the next one and ten fields
     * further down (0x03 on abc_text_size_subtitle_material_toolbar, 0x04 on
     * abc_text_size_title_material_toolbar, 0x07 to 0x0a on the four dialog_fixed fields); the
     * other 71 fields take 0x0c to 0x52 in listed order.
     */
    public static final int abc_action_bar_default_height_material = 0x7f090000;
    public static final int abc_action_bar_default_padding_material = 0x7f090001;
    /**
     * The value order breaks here: 0x0c sits between 0x01 on the line above and 0x02 on the line
     * below.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f09000c;
    public static final int abc_action_bar_progress_bar_size = 0x7f090002;
    public static final int abc_action_bar_stacked_max_height = 0x7f09000d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f09000e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f09000f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090010;
    public static final int abc_action_button_min_height_material = 0x7f090011;
    public static final int abc_action_button_min_width_material = 0x7f090012;
    public static final int abc_action_button_min_width_overflow_material = 0x7f090013;
    public static final int abc_config_prefDialogWidth = 0x7f090005;
    public static final int abc_control_inset_material = 0x7f090014;
    public static final int abc_control_padding_material = 0x7f090015;
    public static final int abc_dropdownitem_icon_width = 0x7f090016;
    public static final int abc_dropdownitem_text_padding_left = 0x7f090017;
    public static final int abc_dropdownitem_text_padding_right = 0x7f090018;
    public static final int abc_panel_menu_list_width = 0x7f090019;
    public static final int abc_search_view_preferred_width = 0x7f09001a;
    public static final int abc_search_view_text_min_width = 0x7f090006;
    public static final int abc_text_size_body_1_material = 0x7f09001b;
    public static final int abc_text_size_body_2_material = 0x7f09001c;
    public static final int abc_text_size_button_material = 0x7f09001d;
    public static final int abc_text_size_caption_material = 0x7f09001e;
    public static final int abc_text_size_display_1_material = 0x7f09001f;
    public static final int abc_text_size_display_2_material = 0x7f090020;
    public static final int abc_text_size_display_3_material = 0x7f090021;
    public static final int abc_text_size_display_4_material = 0x7f090022;
    public static final int abc_text_size_headline_material = 0x7f090023;
    public static final int abc_text_size_large_material = 0x7f090024;
    public static final int abc_text_size_medium_material = 0x7f090025;
    public static final int abc_text_size_menu_material = 0x7f090026;
    public static final int abc_text_size_small_material = 0x7f090027;
    public static final int abc_text_size_subhead_material = 0x7f090028;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
    public static final int abc_text_size_title_material = 0x7f090029;
    public static final int abc_text_size_title_material_toolbar = 0x7f090004;
    public static final int activity_horizontal_margin = 0x7f09000b;
    public static final int activity_vertical_margin = 0x7f09002a;
    public static final int btn_radius = 0x7f09002b;
    public static final int btn_submit_text_size = 0x7f09002c;
    public static final int car_brand_dealer_page_width = 0x7f09002d;
    public static final int default_circle_indicator_radius = 0x7f09002e;
    public static final int default_circle_indicator_stroke_width = 0x7f09002f;
    public static final int default_comment_edittext_min_height = 0x7f090030;
    public static final int default_line_indicator_gap_width = 0x7f090031;
    public static final int default_line_indicator_line_width = 0x7f090032;
    public static final int default_line_indicator_stroke_width = 0x7f090033;
    public static final int default_title_indicator_clip_padding = 0x7f090034;
    public static final int default_title_indicator_footer_indicator_height = 0x7f090035;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f090036;
    public static final int default_title_indicator_footer_line_height = 0x7f090037;
    public static final int default_title_indicator_footer_padding = 0x7f090038;
    public static final int default_title_indicator_text_size = 0x7f090039;
    public static final int default_title_indicator_title_padding = 0x7f09003a;
    public static final int default_title_indicator_top_padding = 0x7f09003b;
    public static final int default_video_height = 0x7f09003c;
    public static final int dialog_default_width = 0x7f09003d;
    /**
     * Android resolves each ID against the current configuration, so a size read through these IDs
     * may differ from screen to screen while the ID itself stays fixed.
     */
    public static final int dialog_fixed_height_major = 0x7f090007;
    public static final int dialog_fixed_height_minor = 0x7f090008;
    public static final int dialog_fixed_width_major = 0x7f090009;
    public static final int dialog_fixed_width_minor = 0x7f09000a;
    public static final int disabled_alpha_material_dark = 0x7f09003e;
    public static final int disabled_alpha_material_light = 0x7f09003f;
    public static final int form_element_default_margin = 0x7f090040;
    /**
     * The accessor chosen decides rounding: for a value of 10.5dp at density 1.5 (15.75px),
     * getDimension returns 15.75, getDimensionPixelOffset truncates to 15 and
     * getDimensionPixelSize rounds to 16.
     */
    public static final int page_padding = 0x7f090041;
    public static final int register_edit_text_size = 0x7f090042;
    public static final int report_media_item_height = 0x7f090043;
    public static final int status_bar_height = 0x7f090044;
    public static final int tab_bar_default_height = 0x7f090045;
    public static final int text_h1 = 0x7f090046;
    public static final int text_h2 = 0x7f090047;
    public static final int text_h3 = 0x7f090048;
    public static final int text_h4 = 0x7f090049;
    public static final int text_h5 = 0x7f09004a;
    public static final int text_h6 = 0x7f09004b;
    public static final int text_margin = 0x7f09004c;
    public static final int titlebar_btn_size = 0x7f09004d;
    public static final int titlebar_btn_textSize = 0x7f09004e;
    public static final int titlebar_default_height = 0x7f09004f;
    public static final int titlebar_multi_btn_size = 0x7f090050;
    public static final int titlebar_title_textSize = 0x7f090051;
    /**
     * Highest value in the class, 0x7f090052, the 83rd ID counting from 0x7f090000; passing a
     * dimension ID to a drawable or string lookup makes Resources throw
     * Resources.NotFoundException instead of returning a value.
     */
    public static final int tool_bar_default_height = 0x7f090052;
}
