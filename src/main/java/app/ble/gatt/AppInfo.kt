package app.ble.gatt

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.app.debugger.EDebuggerApplication

object AppInfo {
    /**
     * isGlobal and isAuditMode compare against this, so with "official" both are false.
     */
    val channel = "official"

    private val packageInfo
        get() = EDebuggerApplication.instance.let { it.packageManager.getPackageInfo(it.packageName, 0) }

    val versionCode: Int
        get() = packageInfo.versionCode

    val versionName: String
        get() = packageInfo.versionName ?: ""

    /** Before Android 12 a Bluetooth scan finds nothing unless location is on. */
    fun needsLocation(context: Context): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    fun isLocationEnabled(): Boolean {
        val manager = EDebuggerApplication.instance.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return false
        // isLocationEnabled exists from Android 9. Before that, location counts as on when either
        // GPS or the network provider is.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) manager.isLocationEnabled
        else manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun openLocationSettings(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
    }

    /** Builds for markets outside China (Google Play), where QQ and WeChat sign-in are not offered. */
    fun isGlobal(): Boolean = channel == "google"

    /** Builds handed to a store for review, which leave out the links to outside pages. */
    val isAuditMode: Boolean
        get() = channel == "audit"

    /**
     * Reads the installed app's debuggable flag at run time.
     */
    val isDebug: Boolean
        get() = EDebuggerApplication.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * Opens the url in the given app (its activity when a class name is given), else in whatever
     * app handles it.
     */
    fun openUrlInPackage(url: String, packageName: String?, className: String?) {
        val context = EDebuggerApplication.instance
        // NEW_TASK is needed because an application context, not an activity, starts it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A class name counts only together with a package name.
        if (!packageName.isNullOrEmpty()) {
            if (!className.isNullOrEmpty()) intent.setClassName(packageName, className) else intent.setPackage(packageName)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                // Retries once with no package or component, so any handler may open the URL. A
                // second failure is dropped.
                if (!packageName.isNullOrEmpty()) context.startActivity(intent.setPackage(null).setComponent(null))
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    /** A new unique id, e.g. for a data field of a frame structure. */
    fun generateId(): String = java.util.UUID.randomUUID().toString()
}
