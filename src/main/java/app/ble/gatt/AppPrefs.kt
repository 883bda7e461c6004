/*
 * Wraps a Preferences DataStore in typed getters and setters keyed by plain strings, and builds a
 * per-day counter on top of them. Each call uses runBlocking, so the calling thread waits until
 * the first snapshot is read or the edit is written. The counter functions keep a "count;date"
 * string through getString and putString. incrementCounter writes it, while isLimitReached only
 * reads it.
 */
package app.ble.gatt

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.app.debugger.EDebuggerApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object AppPrefs {
    private val Context.dataStore by preferencesDataStore(name = EDebuggerApplication.instance.packageName+"_preferences")
    private val dataStore: DataStore<androidx.datastore.preferences.core.Preferences> = EDebuggerApplication.instance.dataStore

    /**
     * Reads only the first snapshot the data flow emits. A missing key yields the default, so an
     * absent key returns the empty string.
     */
    fun getString(key: String, default: String = ""): String = runBlocking { dataStore.data.first()[stringPreferencesKey(key)] ?: default }

    fun putString(key: String, value: String) { runBlocking { dataStore.edit { it[stringPreferencesKey(key)] = value } } }

    fun getInt(key: String, defaultValue: Int = 0): Int = runBlocking { dataStore.data.first()[intPreferencesKey(key)] ?: defaultValue }

    fun putInt(key: String, value: Int) { runBlocking { dataStore.edit { it[intPreferencesKey(key)] = value } } }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = runBlocking { dataStore.data.first()[booleanPreferencesKey(key)] ?: defaultValue }

    fun putBoolean(key: String, value: Boolean) { runBlocking { dataStore.edit { it[booleanPreferencesKey(key)] = value } } }

    fun getLong(key: String, defaultValue: Long = 0): Long = runBlocking { dataStore.data.first()[longPreferencesKey(key)] ?: defaultValue }

    fun putLong(key: String, value: Long) { runBlocking { dataStore.edit { it[longPreferencesKey(key)] = value } } }

    /** Keys match by name, so this drops the value whatever its type. */
    fun remove(key: String) { runBlocking { dataStore.edit { it.remove(stringPreferencesKey(key)) } } }

    // The counter is stored as "count;date"; a stored date other than today counts as zero.
    fun incrementCounter(tag: String) {
        // When nothing is stored, the default "0;<today>" is split instead, so a first call parses
        // count 0 and today's date.
        val ss = AppPrefs.getString(tag, "0;"+  UserHelper.formatDate(System.currentTimeMillis())).split(";")
        val count = NumberParser.parseInt(ss[0])
        val prefDate = ss[1]
        val currentDate = UserHelper.formatDate(System.currentTimeMillis())
        // For example, a stored "4;<today>" becomes "5;<today>", and a stored "4;<earlier date>"
        // becomes "1;<today>".
        AppPrefs.putString(
            tag,
            "${if (currentDate == prefDate) (count + 1) else 1};${currentDate}"
        )
    }

    fun isLimitReached(tag: String, limit: Int): Boolean {
        val ss = AppPrefs.getString(tag, "0;"+  UserHelper.formatDate(System.currentTimeMillis())).split(";")
        val count = NumberParser.parseInt(ss[0])
        val prefDate = ss[1]
        val currentDate = UserHelper.formatDate(System.currentTimeMillis())
        // For example, with a limit of 3, "3;<today>" gives true, while "5;<earlier date>" counts
        // as 0 and gives false.
        val updatedCount = if (currentDate == prefDate) count else 0
        return updatedCount >= limit
    }


    /**
     * Stored under "ad_rewarded", so getBoolean("ad_rewarded") reads it back, defaulting to false.
     */
    fun setRewarded(rewarded: Boolean) = putBoolean("ad_rewarded", rewarded)
}
