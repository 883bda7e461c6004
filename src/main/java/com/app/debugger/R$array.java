/*
 * Exposes one array resource ID, orientation, as a non-final static int.
 */
package com.app.debugger;

public final class R$array {
    public static int orientation = 2130903040;
}
