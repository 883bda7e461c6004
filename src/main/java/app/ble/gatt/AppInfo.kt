package app.ble.gatt

import android.content.pm.ApplicationInfo
import com.app.debugger.EDebuggerApplication

object AppInfo {
    val channel = "official"

    private val packageInfo
        get() = EDebuggerApplication.instance.let { it.packageManager.getPackageInfo(it.packageName, 0) }

    val versionCode: Int
        get() = packageInfo.versionCode

    val versionName: String
        get() = packageInfo.versionName ?: ""

    val isDebug: Boolean
        get() = EDebuggerApplication.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
