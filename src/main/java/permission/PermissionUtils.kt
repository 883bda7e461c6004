package permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks and requests over ContextCompat and ActivityCompat.
 */
object PermissionUtils {

    /**
     * Every request made here shares this one code.
     */
    private const val REQUEST_CODE = 0x5e

    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun isGranted(context: Context, permission: String): Boolean = hasPermission(context, permission)

    // True only when every permission in the array is granted
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        // An empty array gives true.
        return permissions.all { hasPermission(context, it) }
    }

    /**
     * The answer comes back to the activity's onRequestPermissionsResult.
     */
    fun requestPermission(activity: Activity, permission: String) {
        // One permission per request; the dialog's answer does not come back from this call.
        ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
    }

    /**
     * Opens this app's page in the system settings, where denied permissions can be granted.
     */
    fun openSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
