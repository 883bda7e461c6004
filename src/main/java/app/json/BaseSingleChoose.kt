/*
 * Pairs display text with a value of any type, which may be null.
 */
package app.json

data class BaseSingleChoose(var text: String, var value: Any?)
