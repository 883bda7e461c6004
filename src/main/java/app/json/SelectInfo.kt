/*
 * Selectable item with a fixed id and text and a toggleable selected flag.
 */
package app.json

data class SelectInfo(val id: String, val text: String, var isSelected: Boolean)
