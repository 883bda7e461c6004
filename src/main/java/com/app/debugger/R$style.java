/*
 * Holds two theme style IDs as non-final static ints read at run time.
 */
package com.app.debugger;

public final class R$style {
    public static int Theme_AppDebugger = 2131886363;
    public static int Theme_Transparent = 2131886373;
}
