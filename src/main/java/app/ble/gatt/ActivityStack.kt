/*
 * Holds a process-wide list of activities, with add and remove synchronized on the object so that
 * threads share one list.
 */
package app.ble.gatt

import android.app.Activity
import java.util.LinkedList

object ActivityStack {
    private val activities = LinkedList<Activity?>()

    @Synchronized
    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    @Synchronized
    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }
}
