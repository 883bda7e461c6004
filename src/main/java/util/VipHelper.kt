package util

import android.app.Activity
import app.ble.gatt.AdManager
import app.ble.gatt.AppInfo
import com.e.debugger.activity.LoginActivity
import com.e.debugger.activity.ProductActivity

object VipHelper {
    /**
     * Opens the VIP purchase: through sign-in first where sign-in is offered and nobody is signed
     * in (toBuy carries the buyer on to the product page after signing in).
     */
    fun open(activity: Activity, toBuy: Boolean) {
        // When isGlobal() is true, sign-in is skipped even if nobody is signed in.
        if (!AdManager.isLoggedIn() && !AppInfo.isGlobal()) {
            LoginActivity.start(activity, toBuy)
        } else {
            ProductActivity.start(activity)
        }
    }
}
