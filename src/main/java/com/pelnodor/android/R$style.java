/*
 * Holds the integer IDs of the app's style and theme resources, one public static final int per
 * style, so code can name a style by field instead of by a raw number. Each value is a 32-bit
 * Android resource ID: the top byte is the package (0x7f), the next byte is the resource type and
 * is 0x0b for every entry here, and the low 16 bits are the entry index. There are no methods and
 * no mutable state. Callers read a field and pass the number to a platform or library call that
 * resolves it against the packaged resource table, such as setting an activity theme or building a
 * dialog with a theme ID.
 */
package com.pelnodor.android;

/**
 * Fields are sorted by name, not by value, so neighbouring lines rarely hold neighbouring IDs; for
 * example AppBaseTheme is 0x7f0b0002 while the next field is 0x7f0b0066. Every field is a
 * compile-time constant, so Java copies its value into each class that reads it. Changing a number
 * here without recompiling those classes leaves them using the old ID.
 */
public final class R$style {
    /**
     * Worked reading of an ID: 0x7f0b0002 splits into package 0x7f, type 0x0b and entry 0x0002, so
     * this is entry 2 of the style type. A value that does not match the packaged resource table
     * makes a lookup either resolve to another style or fail at run time with a not-found error.
     */
    public static final int AppBaseTheme = 0x7f0b0002;
    /**
     * The AppBaseTheme_* names share a prefix with AppBaseTheme, but the IDs carry no parent link.
     * Their values 0x7f0b0066 through 0x7f0b006a sit far from the base entry at 0x7f0b0002, and
     * any inheritance between these styles lives in the resource definitions, not in these
     * numbers.
     */
    public static final int AppBaseTheme_ActivityDialog = 0x7f0b0066;
    public static final int AppBaseTheme_Dialog = 0x7f0b0067;
    public static final int AppBaseTheme_Dialog_NoTitle = 0x7f0b0068;
    public static final int AppBaseTheme_FullScreen = 0x7f0b0069;
    public static final int AppBaseTheme_TabPageIndicator = 0x7f0b006a;
    /**
     * AppTheme at 0x7f0b006b comes directly after AppBaseTheme_TabPageIndicator at 0x7f0b006a, but
     * that adjacency is incidental. Code should never compute one style's ID from another's by
     * adding an offset.
     */
    public static final int AppTheme = 0x7f0b006b;
    /**
     * The Base_TextAppearance_AppCompat_* block mixes entry ranges. Most values fall between
     * 0x7f0b0028 and 0x7f0b0047, several Inverse variants sit low at 0x7f0b0003 through
     * 0x7f0b0008, and a few sit high, such as SearchResult at 0x7f0b006c and Widget_DropDownItem
     * at 0x7f0b006d.
     */
    public static final int Base_TextAppearance_AppCompat = 0x7f0b0028;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f0b0029;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f0b002a;
    public static final int Base_TextAppearance_AppCompat_Button = 0x7f0b002b;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x7f0b002c;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f0b002d;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f0b002e;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f0b002f;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f0b0030;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x7f0b0031;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f0b0003;
    public static final int Base_TextAppearance_AppCompat_Large = 0x7f0b0032;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f0b0004;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0b0033;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0b0034;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x7f0b0035;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f0b0005;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x7f0b0036;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f0b006c;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0b0037;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f0b0038;
    public static final int Base_TextAppearance_AppCompat_Small = 0x7f0b0039;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f0b0006;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f0b003a;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f0b0007;
    public static final int Base_TextAppearance_AppCompat_Title = 0x7f0b003b;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f0b0008;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0b003c;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0b003d;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0b003e;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0b003f;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0b0040;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0b0041;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0b0042;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0b006d;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0b0043;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0b0044;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f0b0045;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0b006e;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0b0046;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0b0047;
    /**
     * The five Base_ThemeOverlay_AppCompat entries take the consecutive values 0x7f0b0048 to
     * 0x7f0b004c in name order. This is one of the few runs among the Base_ fields where name
     * order and value order agree.
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x7f0b0048;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0b0049;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0b004a;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0b004b;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0b004c;
    /**
     * Base_Theme_AppCompat and its variants are scattered across the range: 0x7f0b0009,
     * 0x7f0b006f, 0x7f0b000a, 0x7f0b0000, 0x7f0b0070 and so on. Finding a field by its value means
     * scanning every field rather than assuming a block.
     */
    public static final int Base_Theme_AppCompat = 0x7f0b0009;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f0b006f;
    public static final int Base_Theme_AppCompat_Dialog = 0x7f0b000a;
    /**
     * 0x7f0b0000 is entry zero, the lowest style entry in this class. Entry zero is still a real
     * style, so code must not treat a zero low half as "no style". The full ID is nonzero because
     * the package byte is 0x7f.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f0b0000;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0b0070;
    public static final int Base_Theme_AppCompat_Light = 0x7f0b000b;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0b0071;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f0b000c;
    /**
     * Entry 0x0001 belongs to this field, even though it is listed after fields with much larger
     * entries. Together with entry 0x0000 above, it shows that the values do not follow the
     * alphabetical order of the fields.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f0b0001;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0b0072;
    /**
     * The Base_V11, Base_V14, Base_V21 and Base_V7 groups each hold short runs of IDs. V11 takes
     * 0x7f0b000d to 0x7f0b0010, V14 takes 0x7f0b0018 to 0x7f0b001b, V21 takes 0x7f0b004d to
     * 0x7f0b0050, and V7 takes 0x7f0b0073 to 0x7f0b0075.
     */
    public static final int Base_V11_Theme_AppCompat = 0x7f0b000d;
    public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f0b000e;
    public static final int Base_V11_Theme_AppCompat_Light = 0x7f0b000f;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f0b0010;
    public static final int Base_V14_Theme_AppCompat = 0x7f0b0018;
    public static final int Base_V14_Theme_AppCompat_Dialog = 0x7f0b0019;
    public static final int Base_V14_Theme_AppCompat_Light = 0x7f0b001a;
    public static final int Base_V14_Theme_AppCompat_Light_Dialog = 0x7f0b001b;
    public static final int Base_V21_Theme_AppCompat = 0x7f0b004d;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f0b004e;
    public static final int Base_V21_Theme_AppCompat_Light = 0x7f0b004f;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f0b0050;
    public static final int Base_V7_Theme_AppCompat = 0x7f0b0073;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0b0074;
    public static final int Base_V7_Theme_AppCompat_Light = 0x7f0b0075;
    /**
     * A widget style ID like this one can be passed as the defStyleRes argument of
     * Context.obtainStyledAttributes, or of a View constructor that takes one. The Theme_ fields
     * are the kind that go to setTheme.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 0x7f0b0076;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0b0077;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0b0078;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f0b0051;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f0b0052;
    public static final int Base_Widget_AppCompat_ActionButton = 0x7f0b0053;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f0b0054;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f0b0055;
    public static final int Base_Widget_AppCompat_ActionMode = 0x7f0b0079;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0b0056;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0b0057;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0b007a;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0b007b;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0b0058;
    public static final int Base_Widget_AppCompat_EditText = 0x7f0b007c;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0b007d;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0b007e;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0b007f;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0b0059;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0b005a;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0b005b;
    public static final int Base_Widget_AppCompat_Light_ActivityChooserView = 0x7f0b0080;
    public static final int Base_Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0b005c;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0b005d;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0b005e;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f0b005f;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f0b0060;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f0b0061;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0b0062;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0b0063;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0b0081;
    /**
     * The two ProgressBar styles and Spinner hold low entries (0x7f0b0011 to 0x7f0b0013), while
     * the surrounding Base_Widget_AppCompat_ names mostly sit between 0x7f0b0051 and 0x7f0b0083.
     */
    public static final int Base_Widget_AppCompat_ProgressBar = 0x7f0b0011;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f0b0012;
    public static final int Base_Widget_AppCompat_SearchView = 0x7f0b0082;
    public static final int Base_Widget_AppCompat_Spinner = 0x7f0b0013;
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0b0064;
    public static final int Base_Widget_AppCompat_Toolbar = 0x7f0b0083;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0b0065;
    /**
     * Btn and its five Btn_* variants occupy 0x7f0b0084 to 0x7f0b0089 in name order. From here to
     * the end, the app's own styles mostly number upward with their names; the AppCompat blocks
     * such as Platform_ and RtlOverlay_ break that run.
     */
    public static final int Btn = 0x7f0b0084;
    public static final int Btn_ListStyle = 0x7f0b0085;
    public static final int Btn_Negative = 0x7f0b0086;
    public static final int Btn_Primary = 0x7f0b0087;
    public static final int Btn_SendSmsCode = 0x7f0b0088;
    public static final int Btn_Unable = 0x7f0b0089;
    public static final int DialogWindowTitle = 0x7f0b008a;
    public static final int EmptyView = 0x7f0b008b;
    public static final int Grid = 0x7f0b008c;
    public static final int List = 0x7f0b008d;
    public static final int NewsPopupAnim = 0x7f0b008e;
    /**
     * The Platform_AppCompat entries take the low values 0x7f0b0014 to 0x7f0b0017, while their
     * named neighbours NewsPopupAnim and RadioBox hold 0x7f0b008e and 0x7f0b008f.
     */
    public static final int Platform_AppCompat = 0x7f0b0014;
    public static final int Platform_AppCompat_Dialog = 0x7f0b0015;
    public static final int Platform_AppCompat_Light = 0x7f0b0016;
    public static final int Platform_AppCompat_Light_Dialog = 0x7f0b0017;
    public static final int RadioBox = 0x7f0b008f;
    /**
     * Register and its nested names take 0x7f0b0090 to 0x7f0b0095. A dot in a resource name
     * becomes an underscore in the field name, so a field such as Register_Content_Input may stand
     * for a style written with dots or with underscores. The field alone cannot tell which, so
     * search for both spellings when editing the resources.
     */
    public static final int Register = 0x7f0b0090;
    public static final int Register_Content = 0x7f0b0091;
    public static final int Register_Content_Input = 0x7f0b0092;
    public static final int Register_Content_Input_Number = 0x7f0b0093;
    public static final int Register_Item = 0x7f0b0094;
    public static final int Register_Title = 0x7f0b0095;
    /**
     * The RtlOverlay_ entries use 0x7f0b001c to 0x7f0b0027, but not in name order.
     * SearchView_MagIcon is 0x7f0b0027, while the Search_DropDown names listed after it hold
     * 0x7f0b0022 to 0x7f0b0026.
     */
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0b001c;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode = 0x7f0b001d;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0b001e;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0b001f;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0b0020;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0b0021;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0b0027;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0b0022;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f0b0023;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f0b0024;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f0b0025;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f0b0026;
    /**
     * SearchBar, SearchBar_Indicator and SearchBar_Input take 0x7f0b0096 to 0x7f0b0098, followed
     * directly by the three Setting fields at 0x7f0b0099 to 0x7f0b009b.
     */
    public static final int SearchBar = 0x7f0b0096;
    public static final int SearchBar_Indicator = 0x7f0b0097;
    public static final int SearchBar_Input = 0x7f0b0098;
    public static final int Setting = 0x7f0b0099;
    public static final int Setting_ArrowRight = 0x7f0b009a;
    public static final int Setting_Content = 0x7f0b009b;
    /**
     * TRANSDIALOG is the only all-caps name. Field names keep the case of the resource name, so
     * code must spell it exactly this way.
     */
    public static final int TRANSDIALOG = 0x7f0b009c;
    /**
     * TabBar and its six nested names take 0x7f0b009d to 0x7f0b00a3 in name order. TabBar_Item and
     * TabBar_Item_Container are separate entries with separate values.
     */
    public static final int TabBar = 0x7f0b009d;
    public static final int TabBar_Horizontal = 0x7f0b009e;
    public static final int TabBar_HouseTab = 0x7f0b009f;
    public static final int TabBar_Item = 0x7f0b00a0;
    public static final int TabBar_Item_Container = 0x7f0b00a1;
    public static final int TabBar_Item_Icon = 0x7f0b00a2;
    public static final int TabBar_Item_Title = 0x7f0b00a3;
    /**
     * The TextAppearance_AppCompat_* names run from 0x7f0b00a4 to 0x7f0b00cc and mirror many of
     * the Base_TextAppearance_AppCompat_* names above. The two groups are distinct resources with
     * distinct IDs, so swapping a Base_ field for its plain counterpart points at a different
     * style entry.
     */
    public static final int TextAppearance_AppCompat = 0x7f0b00a4;
    public static final int TextAppearance_AppCompat_Body1 = 0x7f0b00a5;
    public static final int TextAppearance_AppCompat_Body2 = 0x7f0b00a6;
    public static final int TextAppearance_AppCompat_Button = 0x7f0b00a7;
    public static final int TextAppearance_AppCompat_Caption = 0x7f0b00a8;
    public static final int TextAppearance_AppCompat_Display1 = 0x7f0b00a9;
    public static final int TextAppearance_AppCompat_Display2 = 0x7f0b00aa;
    public static final int TextAppearance_AppCompat_Display3 = 0x7f0b00ab;
    public static final int TextAppearance_AppCompat_Display4 = 0x7f0b00ac;
    public static final int TextAppearance_AppCompat_Headline = 0x7f0b00ad;
    public static final int TextAppearance_AppCompat_Inverse = 0x7f0b00ae;
    public static final int TextAppearance_AppCompat_Large = 0x7f0b00af;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0b00b0;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0b00b1;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0b00b2;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0b00b3;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0b00b4;
    public static final int TextAppearance_AppCompat_Medium = 0x7f0b00b5;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0b00b6;
    public static final int TextAppearance_AppCompat_Menu = 0x7f0b00b7;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0b00b8;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0b00b9;
    public static final int TextAppearance_AppCompat_Small = 0x7f0b00ba;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0b00bb;
    public static final int TextAppearance_AppCompat_Subhead = 0x7f0b00bc;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0b00bd;
    public static final int TextAppearance_AppCompat_Title = 0x7f0b00be;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0b00bf;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0b00c0;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0b00c1;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0b00c2;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0b00c3;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0b00c4;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0b00c5;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0b00c6;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0b00c7;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0b00c8;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0b00c9;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0b00ca;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0b00cb;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f0b00cc;
    /**
     * TextAppearance_TabPageIndicator at 0x7f0b00cd sorts after the AppCompat names because 'T'
     * follows 'A'. The three TextAppearance_Widget_ fields that follow take 0x7f0b00ce to
     * 0x7f0b00d0.
     */
    public static final int TextAppearance_TabPageIndicator = 0x7f0b00cd;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0b00ce;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0b00cf;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0b00d0;
    /**
     * Name order and value order disagree here. ThemeOverlay_ sorts before Theme_ because 'O'
     * (0x4F) comes before '_' (0x5F), yet its IDs 0x7f0b00dc to 0x7f0b00e0 come after the Theme_
     * run at 0x7f0b00d1 to 0x7f0b00db.
     */
    public static final int ThemeOverlay_AppCompat = 0x7f0b00dc;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f0b00dd;
    public static final int ThemeOverlay_AppCompat_Dark = 0x7f0b00de;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0b00df;
    public static final int ThemeOverlay_AppCompat_Light = 0x7f0b00e0;
    /**
     * Theme_AppCompat through Theme_PageIndicatorDefaults hold eleven consecutive entries,
     * 0x7f0b00d1 to 0x7f0b00db, in name order. An ID of this kind is what an activity's setTheme
     * or a Dialog constructor taking a theme ID expects.
     */
    public static final int Theme_AppCompat = 0x7f0b00d1;
    public static final int Theme_AppCompat_CompactMenu = 0x7f0b00d2;
    public static final int Theme_AppCompat_Dialog = 0x7f0b00d3;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0b00d4;
    public static final int Theme_AppCompat_Light = 0x7f0b00d5;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0b00d6;
    public static final int Theme_AppCompat_Light_Dialog = 0x7f0b00d7;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0b00d8;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0b00d9;
    public static final int Theme_AppCompat_NoActionBar = 0x7f0b00da;
    public static final int Theme_PageIndicatorDefaults = 0x7f0b00db;
    /**
     * ToolBar, with a capital B, is a different field from Base_Widget_AppCompat_Toolbar and
     * Widget_AppCompat_Toolbar. Java names are case-sensitive, so 0x7f0b00e1 here never equals
     * 0x7f0b0083 or 0x7f0b0118.
     */
    public static final int ToolBar = 0x7f0b00e1;
    public static final int ToolBar_Item = 0x7f0b00e2;
    public static final int ToolBar_Item_Book = 0x7f0b00e3;
    public static final int ToolBar_Item_Icon = 0x7f0b00e4;
    public static final int Transparent = 0x7f0b00e5;
    /**
     * Widget at 0x7f0b00e6 is separate from every Widget_* field below; sharing a name prefix
     * implies no shared value.
     */
    public static final int Widget = 0x7f0b00e6;
    public static final int Widget_AppCompat_ActionBar = 0x7f0b00e7;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0b00e8;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0b00e9;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0b00ea;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0b00eb;
    public static final int Widget_AppCompat_ActionButton = 0x7f0b00ec;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0b00ed;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0b00ee;
    public static final int Widget_AppCompat_ActionMode = 0x7f0b00ef;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f0b00f0;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0b00f1;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f0b00f2;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f0b00f3;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0b00f4;
    public static final int Widget_AppCompat_EditText = 0x7f0b00f5;
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f0b00f6;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0b00f7;
    /**
     * The Light ActionBar fields alternate plain and _Inverse names, each with its own entry from
     * 0x7f0b00f6 to 0x7f0b00fe. An Inverse field is a separate style, not a flag added to the
     * plain one.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0b00f8;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0b00f9;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0b00fa;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0b00fb;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0b00fc;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0b00fd;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0b00fe;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f0b00ff;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0b0100;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0b0101;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0b0102;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0b0103;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0b0104;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0b0105;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0b0106;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0b0107;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0b0108;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0b0109;
    public static final int Widget_AppCompat_Light_SearchView = 0x7f0b010a;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0b010b;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f0b010c;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f0b010d;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f0b010e;
    public static final int Widget_AppCompat_PopupMenu = 0x7f0b010f;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f0b0110;
    public static final int Widget_AppCompat_PopupWindow = 0x7f0b0111;
    public static final int Widget_AppCompat_ProgressBar = 0x7f0b0112;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0b0113;
    public static final int Widget_AppCompat_SearchView = 0x7f0b0114;
    public static final int Widget_AppCompat_Spinner = 0x7f0b0115;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x7f0b0116;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0b0117;
    public static final int Widget_AppCompat_Toolbar = 0x7f0b0118;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0b0119;
    /**
     * Widget_Dialog and its seven nested names run from 0x7f0b011a to 0x7f0b0121 in name order.
     * The Button_Negative and Button_Positive entries are distinct from Widget_Dialog_Button
     * itself.
     */
    public static final int Widget_Dialog = 0x7f0b011a;
    public static final int Widget_Dialog_Button = 0x7f0b011b;
    public static final int Widget_Dialog_Button_Negative = 0x7f0b011c;
    public static final int Widget_Dialog_Button_Positive = 0x7f0b011d;
    public static final int Widget_Dialog_Divider = 0x7f0b011e;
    public static final int Widget_Dialog_Frame = 0x7f0b011f;
    public static final int Widget_Dialog_Message = 0x7f0b0120;
    public static final int Widget_Dialog_Title = 0x7f0b0121;
    /**
     * Widget_FormEditText through Widget_TabPageIndicator take 0x7f0b0122 to 0x7f0b0126,
     * continuing the upward run that ends with ZJTabPageIndicator.
     */
    public static final int Widget_FormEditText = 0x7f0b0122;
    public static final int Widget_IconPageIndicator = 0x7f0b0123;
    public static final int Widget_IndicatorText = 0x7f0b0124;
    public static final int Widget_RatingBar = 0x7f0b0125;
    public static final int Widget_TabPageIndicator = 0x7f0b0126;
    /**
     * ZJTabPageIndicator at 0x7f0b0127 is the last name that starts with a capital letter. Fields
     * starting with lowercase letters come after it because the fields are sorted by character
     * code.
     */
    public static final int ZJTabPageIndicator = 0x7f0b0127;
    /**
     * act_dialog and loading_dialog start with lowercase letters, which is legal for both resource
     * names and Java fields. That is why they sort after every capitalised name.
     */
    public static final int act_dialog = 0x7f0b0128;
    /**
     * loading_dialog holds 0x7f0b0129, the highest entry in this class. Adding or removing styles
     * in the resources can renumber existing entries, so code should read these fields rather than
     * store the raw numbers.
     */
    public static final int loading_dialog = 0x7f0b0129;
}
