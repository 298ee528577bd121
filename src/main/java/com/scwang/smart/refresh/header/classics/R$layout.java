/*
 * Maps layout names to integer identifiers, one public static int field per layout, so callers can
 * refer to a layout by field name instead of a bare number. Nothing here computes a value: each
 * field is assigned its number when the class initializes, and callers read the field and pass it
 * wherever a layout identifier is expected. The fields are listed in alphabetical order, and their
 * values increase strictly from the first line to the last. There are no methods and no other
 * state, so no call order applies.
 */
package com.scwang.smart.refresh.header.classics;

/**
 * The class is final, but its fields are not, so none of them is a compile-time constant. Java
 * therefore rejects these fields as switch case labels, and code that branches on them has to
 * compare values with if and else. Because every field is static, assigning to one changes the
 * value for every later reader in the process.
 */
public final class R$layout {
    /**
     * The 28 fields prefixed abc_ hold consecutive values from 0x7f0d0000 to 0x7f0d001b, one step
     * per field.
     */
    public static int abc_action_bar_title_item = 0x7f0d0000;
    public static int abc_action_bar_up_container = 0x7f0d0001;
    public static int abc_action_menu_item_layout = 0x7f0d0002;
    public static int abc_action_menu_layout = 0x7f0d0003;
    public static int abc_action_mode_bar = 0x7f0d0004;
    public static int abc_action_mode_close_item_material = 0x7f0d0005;
    public static int abc_activity_chooser_view = 0x7f0d0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;
    public static int abc_alert_dialog_material = 0x7f0d0009;
    public static int abc_alert_dialog_title_material = 0x7f0d000a;
    public static int abc_cascading_menu_item_layout = 0x7f0d000b;
    public static int abc_dialog_title_material = 0x7f0d000c;
    public static int abc_expanded_menu_layout = 0x7f0d000d;
    public static int abc_list_menu_item_checkbox = 0x7f0d000e;
    public static int abc_list_menu_item_icon = 0x7f0d000f;
    public static int abc_list_menu_item_layout = 0x7f0d0010;
    public static int abc_list_menu_item_radio = 0x7f0d0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0d0012;
    public static int abc_popup_menu_item_layout = 0x7f0d0013;
    public static int abc_screen_content_include = 0x7f0d0014;
    public static int abc_screen_simple = 0x7f0d0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;
    public static int abc_screen_toolbar = 0x7f0d0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;
    public static int abc_search_view = 0x7f0d0019;
    public static int abc_select_dialog_material = 0x7f0d001a;
    public static int abc_tooltip = 0x7f0d001b;
    /**
     * The value jumps here from 0x7f0d001b to 0x7f0d009b, so neighbouring fields need not differ
     * by one. Each identifier should be read from its own field, never derived by adding an offset
     * to another field.
     */
    public static int custom_dialog = 0x7f0d009b;
    public static int design_bottom_navigation_item = 0x7f0d009c;
    public static int design_bottom_sheet_dialog = 0x7f0d009d;
    public static int design_layout_snackbar = 0x7f0d009e;
    public static int design_layout_snackbar_include = 0x7f0d009f;
    public static int design_layout_tab_icon = 0x7f0d00a0;
    public static int design_layout_tab_text = 0x7f0d00a1;
    public static int design_menu_item_action_area = 0x7f0d00a2;
    public static int design_navigation_item = 0x7f0d00a3;
    public static int design_navigation_item_header = 0x7f0d00a4;
    public static int design_navigation_item_separator = 0x7f0d00a5;
    public static int design_navigation_item_subheader = 0x7f0d00a6;
    public static int design_navigation_menu = 0x7f0d00a7;
    public static int design_navigation_menu_item = 0x7f0d00a8;
    public static int design_text_input_end_icon = 0x7f0d00a9;
    public static int design_text_input_start_icon = 0x7f0d00aa;
    /**
     * Another jump, from 0x7f0d00aa on the previous line to 0x7f0d0179 here, so adjacent names can
     * be far apart in value.
     */
    public static int m3_alert_dialog = 0x7f0d0179;
    public static int m3_alert_dialog_actions = 0x7f0d017a;
    public static int m3_alert_dialog_title = 0x7f0d017b;
    public static int m3_auto_complete_simple_item = 0x7f0d017c;
    public static int m3_side_sheet_dialog = 0x7f0d017d;
    public static int material_chip_input_combo = 0x7f0d017e;
    public static int material_clock_display = 0x7f0d017f;
    public static int material_clock_display_divider = 0x7f0d0180;
    public static int material_clock_period_toggle = 0x7f0d0181;
    public static int material_clock_period_toggle_land = 0x7f0d0182;
    public static int material_clockface_textview = 0x7f0d0183;
    public static int material_clockface_view = 0x7f0d0184;
    public static int material_radial_view_group = 0x7f0d0185;
    public static int material_textinput_timepicker = 0x7f0d0186;
    public static int material_time_chip = 0x7f0d0187;
    public static int material_time_input = 0x7f0d0188;
    public static int material_timepicker = 0x7f0d0189;
    public static int material_timepicker_dialog = 0x7f0d018a;
    public static int material_timepicker_textinput_display = 0x7f0d018b;
    /**
     * No field holds 0x7f0d018c. The previous value is 0x7f0d018b and this one is 0x7f0d018d.
     */
    public static int mtrl_alert_dialog = 0x7f0d018d;
    public static int mtrl_alert_dialog_actions = 0x7f0d018e;
    public static int mtrl_alert_dialog_title = 0x7f0d018f;
    public static int mtrl_alert_select_dialog_item = 0x7f0d0190;
    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d0191;
    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d0192;
    public static int mtrl_auto_complete_simple_item = 0x7f0d0193;
    public static int mtrl_calendar_day = 0x7f0d0194;
    public static int mtrl_calendar_day_of_week = 0x7f0d0195;
    public static int mtrl_calendar_days_of_week = 0x7f0d0196;
    public static int mtrl_calendar_horizontal = 0x7f0d0197;
    public static int mtrl_calendar_month = 0x7f0d0198;
    public static int mtrl_calendar_month_labeled = 0x7f0d0199;
    public static int mtrl_calendar_month_navigation = 0x7f0d019a;
    public static int mtrl_calendar_months = 0x7f0d019b;
    public static int mtrl_calendar_vertical = 0x7f0d019c;
    public static int mtrl_calendar_year = 0x7f0d019d;
    public static int mtrl_layout_snackbar = 0x7f0d019e;
    public static int mtrl_layout_snackbar_include = 0x7f0d019f;
    public static int mtrl_navigation_rail_item = 0x7f0d01a0;
    public static int mtrl_picker_actions = 0x7f0d01a1;
    public static int mtrl_picker_dialog = 0x7f0d01a2;
    public static int mtrl_picker_fullscreen = 0x7f0d01a3;
    public static int mtrl_picker_header_dialog = 0x7f0d01a4;
    public static int mtrl_picker_header_fullscreen = 0x7f0d01a5;
    public static int mtrl_picker_header_selection_text = 0x7f0d01a6;
    public static int mtrl_picker_header_title_text = 0x7f0d01a7;
    public static int mtrl_picker_header_toggle = 0x7f0d01a8;
    public static int mtrl_picker_text_input_date = 0x7f0d01a9;
    public static int mtrl_picker_text_input_date_range = 0x7f0d01aa;
    public static int mtrl_search_bar = 0x7f0d01ab;
    public static int mtrl_search_view = 0x7f0d01ac;
    public static int notification_action = 0x7f0d01ad;
    public static int notification_action_tombstone = 0x7f0d01ae;
    /**
     * The values skip from 0x7f0d01ae to 0x7f0d01b5 here, and again from 0x7f0d01b6 to 0x7f0d01ba
     * two lines below.
     */
    public static int notification_template_custom_big = 0x7f0d01b5;
    public static int notification_template_icon_group = 0x7f0d01b6;
    public static int notification_template_part_chronometer = 0x7f0d01ba;
    public static int notification_template_part_time = 0x7f0d01bb;
    /**
     * This gap runs from 0x7f0d01bb to 0x7f0d01d9. The last four fields then continue in single
     * steps up to 0x7f0d01de.
     */
    public static int select_dialog_item_material = 0x7f0d01d9;
    public static int select_dialog_multichoice_material = 0x7f0d01da;
    public static int select_dialog_singlechoice_material = 0x7f0d01db;
    /**
     * The footer and header entries are adjacent, 0x7f0d01dc and 0x7f0d01dd, so a value can be
     * matched to one or the other with a plain equality test.
     */
    public static int srl_classics_footer = 0x7f0d01dc;
    public static int srl_classics_header = 0x7f0d01dd;
    /**
     * This is the highest value, 0x7f0d01de. Across the 107 fields the values span 0x7f0d0000 to
     * 0x7f0d01de, so only some numbers in that range belong to a field. A lookup by value must
     * compare against the fields themselves, not assume the range is dense.
     */
    public static int support_simple_spinner_dropdown_item = 0x7f0d01de;
}
