/*
 * Base for login flows, holding the activity they run in and their callback.
 */
package base

import android.app.Activity
import callback.LoginCallback

abstract class BaseLogin(val activity: Activity, val callback: LoginCallback)
