/*
 * Declares no fields, so it supplies no XML resource IDs.
 */
package com.app.debugger;

public final class R$xml {
}
