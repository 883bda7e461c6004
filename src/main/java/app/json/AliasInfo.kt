/*
 * Holds a fixed id together with an alias name that can be reassigned.
 */
package app.json

data class AliasInfo(val id: String, var aliasName: String)
