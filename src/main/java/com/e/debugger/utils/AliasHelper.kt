/*
 * Stores alias names per id in app preferences as a JSON array under "alias_info". Each call reads
 * and parses the whole list; adding and removing then write the changed list back, so concurrent
 * callers can overwrite each other's changes.
 */
package com.e.debugger.utils

import app.ble.gatt.AppPrefs
import app.json.AliasInfo
import app.json.JsonUtils
import com.google.gson.reflect.TypeToken

object AliasHelper {
    /**
     * Renames every entry whose id matches and appends a new entry only when none matched, so
     * existing duplicate ids all receive the new name.
     */
    fun addAlias(id: String, aliasName: String) {
        val json = AppPrefs.getString("alias_info", "[]")
        val list = JsonUtils.fromJson(json, object : TypeToken<ArrayList<AliasInfo>>() {}.type) as ArrayList<AliasInfo>
        var updated = false
        for (item in list) {
            if (item.id == id) { item.aliasName = aliasName; updated = true }
        }
        if (!updated) list.add(AliasInfo(id, aliasName))
        AppPrefs.putString("alias_info", JsonUtils.toJson(list))
    }

    fun getAlias(id: String): String {
        val json = AppPrefs.getString("alias_info", "[]")
        val list = JsonUtils.fromJson(json, object : TypeToken<ArrayList<AliasInfo>>() {}.type) as ArrayList<AliasInfo>
        // Returns an empty string when no entry has this id.
        return list.find { it.id == id }?.aliasName ?: ""
    }

    fun removeAlias(id: String) {
        val json = AppPrefs.getString("alias_info", "[]")
        val list = JsonUtils.fromJson(json, object : TypeToken<ArrayList<AliasInfo>>() {}.type) as ArrayList<AliasInfo>
        // Drops every entry with this id, then saves the list even when nothing was removed.
        list.removeAll { it.id == id }
        AppPrefs.putString("alias_info", JsonUtils.toJson(list))
    }
}
