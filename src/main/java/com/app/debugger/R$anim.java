/*
 * Declares no fields, so it supplies no animation resource IDs.
 */
package com.app.debugger;

public final class R$anim {
}
