/*
 * Describes one app permission with its display string, permission name, description and numeric
 * type, and turns that type into a localized label.
 */
package app.json

import app.ble.gatt.ResourceHelper
import com.app.debugger.R

data class PermissionInfo(
    private val permissionStr: String,
    private val permission: String,
    private val desc: String,
    private var type: Int,


) {
    fun getTypeDesc(): String {
        // Type 1 maps to the runtime label, and any other value, such as 0 or 2, falls back to the
        // normal label.
        return ResourceHelper.getString(
            if (type == 1) R.string.permission_type_runtime else R.string.permission_type_normal
        )
    }

    fun getDesc(): String {
        return desc
    }

    fun getPermission(): String {
        return permission
    }

    fun getPermissionStr(): String {
        return permissionStr
    }

    fun getType(): Int {
        return type
    }


    companion object


}
