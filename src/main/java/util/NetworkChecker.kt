package util

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {
    /** Whether the device has a connected network right now. */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // A null active network counts as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
