/*
 * Opens this app's store listing by package name, trying a market: link first and then the Play
 * web page.
 */
package app.ble.gatt

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object StoreHelper {
    /** Opens this app's page in an app store, else on the web. */
    fun openStore(activity: Activity) {
        val id = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
            } catch (e: ActivityNotFoundException) {
                // When neither link can be handled, only the exception message is shown, and
                // ToastHelper skips it if it is empty.
                ToastHelper.show(e.message)
            }
        }
    }
}
