/*
 * Immutable pairing of an integer index with a name.
 */
package app.json

class NamedIndex(val index: Int, val name: String)
