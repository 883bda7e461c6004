/*
 * Checks that the share entry of the Me tab's menu starts a chooser that wraps an ACTION_SEND
 * intent. The entry is found as the first menu item of type 5 and triggered through the adapter's
 * click listener, so no row has to be tapped on screen.
 */
package com.e.debugger.fragment

import android.content.Intent
import com.e.debugger.activity.MainActivity
import com.e.debugger.adapters.MenuAdapter
import com.e.debugger.viewmodels.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeShareTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun the_share_entry_offers_the_app_to_other_apps() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.meTab.performClick()
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        val menu = me.binding.recyclerView.adapter as MenuAdapter
        menu.getOnItemClickListener()!!.onItemClick(menu, me.binding.recyclerView, menu.data.indexOfFirst { it.getType() == 5 })

        // The chooser is the next activity started from MainActivity after the listener call.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The wrapped intent sits in EXTRA_INTENT, and its action must be ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }
}
