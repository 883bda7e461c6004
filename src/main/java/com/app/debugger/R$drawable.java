/*
 * Maps drawable names to integer resource IDs, covering dialog backgrounds, buttons, a numbered
 * loading sequence, switch parts and timeline pieces. Each entry is a public static int that is
 * not final. Readers therefore get its current value at run time, and any code in the process
 * could reassign it.
 */
package com.app.debugger;

public final class R$drawable {
    /**
     * Values rise from top to bottom, but field order is not strictly alphabetical. For instance,
     * group_item_single_round_corner_bg (2131230915) comes before group_item_round_corner_bg
     * (2131230919).
     */
    public static int abc_common_btn_bg = 2131230860;
    public static int abc_common_btn_disable = 2131230862;
    public static int abc_dialog_bg = 2131230864;
    public static int abc_dialog_rect = 2131230871;
    public static int abc_dialog_title_line = 2131230872;
    public static int abc_dialog_title_top_line_gradient = 2131230873;
    public static int abc_double_dialog_bg = 2131230874;
    public static int abc_ic_checked = 2131230877;
    public static int abc_ic_left = 2131230878;
    public static int abc_ic_point = 2131230885;
    public static int abc_ic_unchecked = 2131230886;
    public static int abc_round_corner_bar_background = 2131230891;
    public static int abc_round_corner_bar_background_disable = 2131230892;
    public static int abc_round_corner_bg = 2131230894;
    public static int abc_round_corner_item_bg = 2131230895;
    public static int abc_single_dialog_bg = 2131230904;
    public static int back_icon = 2131230907;
    public static int bg_black_circle = 2131230908;
    public static int bg_transparent_rounded_button = 2131230910;
    public static int divider = 2131230913;
    public static int group_item_bottom_round_corner_bg = 2131230914;
    public static int group_item_single_round_corner_bg = 2131230915;
    public static int group_item_round_corner_bg = 2131230919;
    public static int initial_logo = 2131230922;
    public static int left_white_clickable_arrow = 2131230924;
    public static int light_grey_divider = 2131230927;
    /**
     * loading_0 to loading_11 are listed in string order, not numeric order. loading_10
     * (2131230942) and loading_11 (2131230944) sit between loading_1 (2131230934) and loading_2
     * (2131230947). Code that steps through frames by number must name each field rather than add
     * to an ID or sort field names.
     */
    public static int loading_0 = 2131230932;
    public static int loading_1 = 2131230934;
    public static int loading_10 = 2131230942;
    public static int loading_11 = 2131230944;
    public static int loading_2 = 2131230947;
    public static int loading_3 = 2131230950;
    public static int loading_4 = 2131230952;
    public static int loading_5 = 2131230953;
    public static int loading_6 = 2131230954;
    public static int loading_7 = 2131230958;
    public static int loading_8 = 2131230959;
    public static int loading_9 = 2131230961;
    /**
     * loading_anim is a separate entry from the numbered frames; its ID 2131230962 lies just past
     * loading_9 at 2131230961.
     */
    public static int loading_anim = 2131230962;
    public static int logo = 2131230966;
    public static int logo_websitea = 2131230968;
    public static int network_error_logo = 2131230972;
    public static int no_good_logo = 2131230973;
    public static int no_network_logo = 2131230974;
    public static int offline_logo = 2131230975;
    public static int right_grey_clickable_arrow = 2131230978;
    public static int round_blue_button = 2131230981;
    /**
     * Gaps widen in the switch_ and timeline_ entries. timeline_line_middle (2131231086) and
     * timeline_line_recessive_below (2131231087) are adjacent, but timeline_line_recessive_middle
     * jumps to 2131231092.
     */
    public static int switch_flag = 2131231059;
    public static int switch_flag_selector = 2131231062;
    public static int switch_thumb = 2131231063;
    public static int timeline_dot = 2131231078;
    public static int timeline_dot_blue = 2131231079;
    public static int timeline_horiz_line = 2131231081;
    public static int timeline_line_below = 2131231084;
    public static int timeline_line_middle = 2131231086;
    public static int timeline_line_recessive_below = 2131231087;
    public static int timeline_line_recessive_middle = 2131231092;
    public static int window_full_screen_bg = 2131231097;
    public static int x4_bg = 2131231102;
    public static int x4_icon = 2131231103;
}
