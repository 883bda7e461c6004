package app.ble.gatt

import android.content.Context

/** Preferences read before the application object exists (the language, in attachBaseContext). */
object ContextPrefs {
    private fun prefs(context: Context) = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * The default comes back when the key is missing; the nullable type mirrors SharedPreferences.
     */
    fun getString(context: Context, key: String, default: String): String? = prefs(context).getString(key, default)

    fun put(context: Context, key: String, value: String) = prefs(context).edit().putString(key, value).apply()
}
