/*
 * Pairs arrays of attribute IDs with index constants that locate each attribute inside its array.
 * The X4DebuggerView_ indexes point into X4DebuggerView, and each styleable_A_B index is the
 * position of value B in the array styleable_A. An array and its indexes must therefore change
 * together. The arrays are shared mutable objects held in non-final fields, so a write to any
 * element is seen by every reader.
 */
package com.app.debugger;

public final class R$styleable {
    /**
     * The eleven X4DebuggerView_ indexes cover 0 to 10, each exactly once, one per array slot. For
     * example, X4DebuggerView_left_content is 0, selecting 16842766, and
     * X4DebuggerView_top_content is 10, selecting 2130969571. The field order here is by name, not
     * by index.
     */
    public static int X4DebuggerView_hub_text_color = 8;
    public static int X4DebuggerView_hub_text_size = 9;
    public static int X4DebuggerView_hub_text_two = 7;
    public static int X4DebuggerView_is_left_content_empty = 4;
    public static int X4DebuggerView_is_right_content_empty = 5;
    public static int X4DebuggerView_is_top_content_empty = 3;
    public static int X4DebuggerView_line_color = 6;
    public static int X4DebuggerView_left_content = 0;
    public static int X4DebuggerView_right_content = 1;
    public static int X4DebuggerView_tag_name = 2;
    public static int X4DebuggerView_top_content = 10;
    /**
     * Indexes 0 to 22 mirror the 23 entries of styleable_16842901. For example,
     * styleable_16842901_2130969282 is 12 because 2130969282 is the thirteenth element. The first
     * entry is 0 because the array begins with 16842901 itself.
     */
    public static int styleable_16842901_16842901 = 0;
    public static int styleable_16842901_16842904 = 1;
    public static int styleable_16842901_16843087 = 2;
    public static int styleable_16842901_2130968783 = 3;
    public static int styleable_16842901_2130969000 = 4;
    public static int styleable_16842901_2130969116 = 5;
    public static int styleable_16842901_2130969162 = 6;
    public static int styleable_16842901_2130969163 = 7;
    public static int styleable_16842901_2130969204 = 8;
    public static int styleable_16842901_2130969205 = 9;
    public static int styleable_16842901_2130969206 = 10;
    public static int styleable_16842901_2130969207 = 11;
    public static int styleable_16842901_2130969282 = 12;
    public static int styleable_16842901_2130969285 = 13;
    public static int styleable_16842901_2130969442 = 14;
    public static int styleable_16842901_2130969443 = 15;
    public static int styleable_16842901_2130969501 = 16;
    public static int styleable_16842901_2130969505 = 17;
    public static int styleable_16842901_2130969543 = 18;
    public static int styleable_16842901_2130969544 = 19;
    public static int styleable_16842901_2130969547 = 20;
    public static int styleable_16842901_2130969550 = 21;
    public static int styleable_16842901_2130969702 = 22;
    /**
     * Indexes 0 to 21 cover the 22 entries of styleable_2130968628. Its element 0 is 2130968628,
     * hence index 0 for styleable_2130968628_2130968628; 2130969736 is last, at index 21.
     */
    public static int styleable_2130968628_2130968628 = 0;
    public static int styleable_2130968628_2130968644 = 1;
    public static int styleable_2130968628_2130968645 = 2;
    public static int styleable_2130968628_2130968646 = 3;
    public static int styleable_2130968628_2130969060 = 4;
    public static int styleable_2130968628_2130969649 = 5;
    public static int styleable_2130968628_2130969691 = 6;
    public static int styleable_2130968628_2130969701 = 7;
    public static int styleable_2130968628_2130969703 = 8;
    public static int styleable_2130968628_2130969705 = 9;
    public static int styleable_2130968628_2130969708 = 10;
    public static int styleable_2130968628_2130969709 = 11;
    public static int styleable_2130968628_2130969711 = 12;
    public static int styleable_2130968628_2130969715 = 13;
    public static int styleable_2130968628_2130969716 = 14;
    public static int styleable_2130968628_2130969717 = 15;
    public static int styleable_2130968628_2130969718 = 16;
    public static int styleable_2130968628_2130969719 = 17;
    public static int styleable_2130968628_2130969720 = 18;
    public static int styleable_2130968628_2130969721 = 19;
    public static int styleable_2130968628_2130969727 = 20;
    public static int styleable_2130968628_2130969736 = 21;
    /**
     * Holds eleven IDs in ascending order. Inserting or removing one shifts every later position,
     * so the X4DebuggerView_ index constants would have to be renumbered to match.
     */
    public static int[] X4DebuggerView = {16842766, 16842901, 16842904, 16842927, 16842970, 16842971, 16843033,
            16843087, 16843131, 2130969568, 2130969571};
    /**
     * Holds 23 IDs in ascending order, with the number from its own name as element 0. Each
     * position matches the styleable_16842901_ constant whose suffix is that element's value.
     */
    public static int[] styleable_16842901 = {16842901, 16842904, 16843087, 2130968783, 2130969000, 2130969116,
            2130969162, 2130969163, 2130969204, 2130969205, 2130969206, 2130969207, 2130969282, 2130969285,
            2130969442, 2130969443, 2130969501, 2130969505, 2130969543, 2130969544, 2130969547, 2130969550,
            2130969702};
    /**
     * Holds 22 IDs in ascending order, starting with 2130968628. Keeping this order is what makes
     * each styleable_2130968628_ index name the slot holding its suffix value.
     */
    public static int[] styleable_2130968628 = {2130968628, 2130968644, 2130968645, 2130968646, 2130969060,
            2130969649, 2130969691, 2130969701, 2130969703, 2130969705, 2130969708, 2130969709, 2130969711,
            2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969727,
            2130969736};
}
