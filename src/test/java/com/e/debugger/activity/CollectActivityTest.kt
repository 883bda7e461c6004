/*
 * Checks that a favourite inserted straight into the collect DAO, with type 5, is listed on the
 * collect screen and removed from its row. The screen is expected to open on page and tab 1, and
 * to host collect fragments told apart by their "bluetooth_type" argument.
 */
package com.e.debugger.activity

import android.view.View
import com.app.debugger.R
import com.e.debugger.adapters.CollectAdapter
import com.e.debugger.fragment.BlueToothCollectFragment
import com.e.debugger.viewmodels.EmptyDatabase
import com.e.debugger.viewmodels.waitUntil
import com.quavelin.database.CollectData
import com.quavelin.database.EDebuggerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectActivityTest {
    @get:Rule
    val database = EmptyDatabase()

    @Test
    fun a_stored_favourite_is_listed_under_its_tab_and_removed_from_the_row() {
        val dao = EDebuggerDatabase.getDatabase().collectDao
        runBlocking { dao.insert(CollectData().apply { mac = "AA:BB:CC:00:00:05"; name = "Lamp"; blueToothType = 5 }) }
        val activity = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertEquals(1, activity.binding.tabLayout.currentTab)
        // single throws if no fragment, or more than one, has type 5, so this also checks there is
        // exactly one such tab.
        val classic = activity.supportFragmentManager.fragments.filterIsInstance<BlueToothCollectFragment>()
            .single { it.requireArguments().getInt("bluetooth_type") == 5 }
        val list = classic.binding.recyclerView
        // The adapter fills asynchronously, and the click below needs a bound row, so both the
        // data and the view holder are awaited.
        waitUntil { (list.adapter as? CollectAdapter)?.data?.size == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Lamp", (list.adapter as CollectAdapter).data[0].name)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.o2).performClick()
        // Removal completes later, so the DAO is polled. Once it is empty, the fragment must show
        // its empty layout.
        waitUntil { runBlocking { dao.query(5) }.isEmpty() }
        assertTrue(runBlocking { dao.query(5) }.isEmpty())
        assertEquals(View.VISIBLE, classic.binding.includeLayoutEmpty.root.visibility)
    }
}
