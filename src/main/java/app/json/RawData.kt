/*
 * Holds one serializable raw data record whose length, type and value are all kept as strings
 * rather than numbers.
 */
package app.json

import java.io.Serializable

data class RawData(
    private val length: String,
    private val type: String,
    private val value: String,
): Serializable {
    companion object

    fun getLength(): String {
        return length
    }

    fun getValue(): String {
        return value
    }

    fun getType(): String {
        return type
    }


}
