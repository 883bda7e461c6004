/*
 * Declares no fields, so it supplies no attribute resource IDs.
 */
package com.app.debugger;

public final class R$attr {
}
