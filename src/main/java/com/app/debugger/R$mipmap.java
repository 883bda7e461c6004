/*
 * Exposes a single mipmap ID, ic_launcher, as a non-final static int.
 */
package com.app.debugger;

public final class R$mipmap {
    public static int ic_launcher = 2131623936;
}
