/*
 * One shared Gson instance serialises values to JSON and parses JSON into a given target type.
 */
package app.json

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    val gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)
}
