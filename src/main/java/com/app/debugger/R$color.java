/*
 * Maps color names to integer resource IDs. The IDs are held in public static fields that are not
 * final, so they are not compile-time constants. Java therefore reads each value at run time
 * rather than copying it into the code that uses it.
 */
package com.app.debugger;

public final class R$color {
    /**
     * IDs rise with name order but leave gaps, so no ID can be derived from a neighbour by offset.
     * For example, abc_background is 2131099682, while abc_block_line_selected_color, next by
     * name, is 2131099696.
     */
    public static int abc_background = 2131099682;
    public static int abc_block_line_selected_color = 2131099696;
    public static int abc_block_line_transparent_color = 2131099698;
    public static int abc_dialog_background = 2131099702;
    public static int abc_dialog_ok_color = 2131099703;
    public static int abc_dialog_oval_corner_color = 2131099704;
    public static int abc_dialog_title_color = 2131099705;
    public static int abc_dialog_title_top_line_gradient_end_color = 2131099706;
    public static int abc_dialog_title_top_line_gradient_start_color = 2131099750;
    public static int abc_package_container_color = 2131099754;
    public static int abc_shadowBack = 2131099760;
    public static int abc_state_selected_color = 2131099761;
    public static int abc_transparent = 2131099763;
    public static int all_bg = 2131099764;
    public static int all_color_yellow = 2131099766;
    public static int black = 2131099767;
    public static int button_bg_color = 2131099768;
    public static int button_pressed_bg_color = 2131099769;
    public static int button_text_color = 2131099770;
    /**
     * The run jumps here from 2131099770 to 2131100106, and again later from 2131100336 to
     * 2131100412 for teal_700.
     */
    public static int fifeteen_black_color = 2131100106;
    public static int fourty_black_color = 2131100107;
    public static int line_grey_color = 2131100297;
    public static int purple_200 = 2131100309;
    public static int purple_500 = 2131100322;
    public static int purple_700 = 2131100331;
    public static int shadow = 2131100335;
    public static int teal_200 = 2131100336;
    public static int teal_700 = 2131100412;
}
