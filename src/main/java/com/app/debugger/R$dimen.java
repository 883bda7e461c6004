/*
 * Declares no fields, so it supplies no dimension resource IDs.
 */
package com.app.debugger;

public final class R$dimen {
}
