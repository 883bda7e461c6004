/*
 * Maps layout names to integer resource IDs for layouts named after dialogs, key layouts, float
 * windows, timelines and web views. Values rise strictly from top to bottom, though the named
 * entries only mostly follow name order. Several entries carry a name that is just layout_
 * followed by their own value. As non-final static ints they are read at run time, so changing a
 * value here changes what every reader gets.
 */
package com.app.debugger;

public final class R$layout {
    /**
     * From abc_alert_dialog_material to float_window_pop_menu the IDs run one apart, 2131492892 to
     * 2131492919. float_window_pop_menu_item then jumps to 2131492937, so no entry can be found by
     * adding to a neighbour's ID.
     */
    public static int abc_alert_dialog_material = 2131492892;
    public static int abc_alert_dialog_oval_corner_material = 2131492893;
    public static int abc_alert_dialog_text_material = 2131492894;
    public static int abc_alert_dialog_title_material = 2131492895;
    public static int abc_dialog_title_layout = 2131492896;
    public static int abc_dialog_title_material = 2131492897;
    public static int abc_double_dialog_title_layout = 2131492898;
    public static int abc_screen_simple = 2131492899;
    public static int abc_screen_simple_overlay_action_mode = 2131492900;
    public static int abc_screen_toolbar = 2131492901;
    public static int abc_search_dropdown_item_icons_2line = 2131492902;
    public static int abc_search_view = 2131492903;
    public static int abc_select_dialog_material = 2131492904;
    public static int abc_single_dialog_title_layout = 2131492905;
    public static int all_key_layout = 2131492906;
    public static int base_activity = 2131492907;
    public static int block_key_layout = 2131492908;
    public static int button_item = 2131492909;
    public static int dialog_key_layout = 2131492910;
    public static int domain_key_layout = 2131492911;
    /**
     * en_tag_key_layout (2131492912) precedes emoticon_key_layout (2131492913) even though
     * emoticon sorts first by name. Sorting field names therefore does not reproduce ID order.
     */
    public static int en_tag_key_layout = 2131492912;
    public static int emoticon_key_layout = 2131492913;
    public static int emotion_item = 2131492914;
    public static int emotion_menu_item = 2131492915;
    public static int emotion_menu_layout = 2131492916;
    public static int float_change_view = 2131492917;
    public static int float_gesture_block = 2131492918;
    public static int float_window_pop_menu = 2131492919;
    public static int float_window_pop_menu_item = 2131492937;
    public static int frequency_item = 2131492938;
    public static int frequency_menu_layout = 2131492939;
    public static int game_start_time_setter_layout = 2131492940;
    public static int input_tool_view = 2131492941;
    public static int key_layout = 2131492942;
    public static int key_layout_item = 2131492943;
    public static int key_layout_menu_item = 2131492944;
    public static int key_layout_menu_layout = 2131492945;
    public static int key_layout_small = 2131492946;
    public static int key_layout_sticky = 2131492947;
    public static int list_dialog_item = 2131492948;
    public static int list_dialog_layout = 2131492949;
    public static int loading_dialog_view = 2131492950;
    public static int number_key_layout = 2131492951;
    public static int number_multiplex_key_layout = 2131492952;
    public static int one_button_dialog_view = 2131492953;
    public static int one_line_input_dialog_layout = 2131492954;
    public static int one_line_input_layout = 2131492955;
    public static int one_two_three_key_layout = 2131492956;
    public static int picture_layout = 2131492957;
    public static int recessive_frequency_control_layout = 2131492958;
    public static int revise_dialog_layout = 2131492959;
    public static int select_dialog_item_material = 2131492960;
    public static int select_dialog_singlechoice_material = 2131492961;
    public static int self_permission_dialog_layout = 2131492962;
    public static int single_line_input_key_layout = 2131492963;
    public static int sticky_key_layout = 2131492964;
    public static int sticky_key_layout_item = 2131492965;
    public static int sticky_key_layout_menu_item = 2131492966;
    public static int sticky_key_layout_menu_layout = 2131492967;
    /**
     * Entries named layout_ plus a number hold that same number as their value. For example,
     * layout_2131492968 is 2131492968, placed between sticky_key_layout_menu_layout (2131492967)
     * and switch_icon (2131492969).
     */
    public static int layout_2131492968 = 2131492968;
    public static int switch_icon = 2131492969;
    public static int symbol_key_layout = 2131492970;
    public static int layout_2131492971 = 2131492971;
    public static int symbol_item = 2131492972;
    public static int symbol_menu_layout = 2131492973;
    public static int timeline = 2131492974;
    public static int timeline_block = 2131492975;
    public static int timeline_header = 2131492976;
    public static int timeline_item_left = 2131492977;
    public static int timeline_round = 2131492978;
    public static int top_continuous_click_layout = 2131492979;
    public static int top_key_layout = 2131492980;
    public static int layout_2131492981 = 2131492981;
    public static int layout_2131492982 = 2131492982;
    public static int top_key_layout_for_find = 2131492983;
    public static int top_menu_layout = 2131492984;
    public static int top_menu_title_layout = 2131492985;
    /**
     * transparent_time_line_layout is 2131492987 while top_menu_title_layout is 2131492985, so no
     * field here holds 2131492986. Likewise nothing holds 2131492989 between
     * two_button_dialog_view and two_line_text_view.
     */
    public static int transparent_time_line_layout = 2131492987;
    public static int two_button_dialog_view = 2131492988;
    public static int two_line_text_view = 2131492990;
    public static int video_loading_dialog_layout = 2131492991;
    public static int video_play_layout = 2131492992;
    public static int voice_input_enter_layout = 2131492993;
    public static int voice_input_layout = 2131492994;
    public static int web_log_layout = 2131492995;
    public static int web_pop_menu_item = 2131492996;
    public static int web_pop_menu_layout = 2131492997;
    public static int web_query_list_dialog_item = 2131492998;
    public static int web_query_list_dialog_layout = 2131492999;
    /**
     * The x4_ run passes 2131493000 with larger jumps. x4_debugger_layout is 2131493001,
     * x4_debugger_layout_new is 2131493008, and x4_float_function_view at 2131493009 is followed
     * by 2131493078.
     */
    public static int x4_debugger_layout = 2131493001;
    public static int x4_debugger_layout_new = 2131493008;
    public static int x4_float_function_view = 2131493009;
    /**
     * x4_game_switch_layout (2131493078) precedes x4_flip_view_layout (2131493079), another place
     * where ID order and name order differ.
     */
    public static int x4_game_switch_layout = 2131493078;
    public static int x4_flip_view_layout = 2131493079;
    public static int x4_js_prompt_layout = 2131493080;
    public static int x4_ready_settle_layout = 2131493081;
    public static int layout_2131493082 = 2131493082;
    public static int layout_2131493083 = 2131493083;
    public static int x4_web_log_layout = 2131493084;
    public static int x4_web_pop_menu_item = 2131493085;
    public static int x4_web_pop_menu_layout = 2131493086;
    public static int x4_web_query_list_dialog_item = 2131493087;
    public static int x4_web_query_list_dialog_layout = 2131493088;
    public static int x4_web_query_next_view_dialog_layout = 2131493089;
    public static int x4_web_send_mail_dialog_layout = 2131493090;
    /**
     * The last twelve fields, layout_2131493091 to layout_2131493102, each hold the value in their
     * name and run one apart. They close the layout range at 2131493102.
     */
    public static int layout_2131493091 = 2131493091;
    public static int layout_2131493092 = 2131493092;
    public static int layout_2131493093 = 2131493093;
    public static int layout_2131493094 = 2131493094;
    public static int layout_2131493095 = 2131493095;
    public static int layout_2131493096 = 2131493096;
    public static int layout_2131493097 = 2131493097;
    public static int layout_2131493098 = 2131493098;
    public static int layout_2131493099 = 2131493099;
    public static int layout_2131493100 = 2131493100;
    public static int layout_2131493101 = 2131493101;
    public static int layout_2131493102 = 2131493102;
}
