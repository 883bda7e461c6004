/*
 * Fixed text paired with a mutable selected flag.
 */
package app.json

data class SimpleTextSelectInfo(val text: String, var selected: Boolean)
