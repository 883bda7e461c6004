/*
 * Checks the stored connection history for one device type. A saved connection is listed, and
 * selecting all in edit mode and deleting it removes it from both the database and the list. The
 * EmptyDatabase rule starts the test with no rows.
 */
package com.e.debugger.activity

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.e.debugger.viewmodels.EmptyDatabase
import com.e.debugger.viewmodels.waitUntil
import com.quavelin.database.ConnectData
import com.quavelin.database.EDebuggerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectedDeviceListActivityTest {
    @get:Rule
    val database = EmptyDatabase()

    @After
    fun close() = com.e.debugger.activity.closeOpened()

    @Test
    fun lists_a_stored_connection_and_deletes_it_in_edit_mode() {
        val dao = EDebuggerDatabase.getDatabase().connectDao
        // Type 5 matches both the blueToothType extra below and the query used in the final check.
        runBlocking { dao.insert(ConnectData().apply { mac = "00:11:22:33:44:55"; name = "Meter"; blueToothType = 5 }) }
        val activity = Robolectric.buildActivity(
            ConnectedDeviceListActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), ConnectedDeviceListActivity::class.java).putExtra("blueToothType", 5)
        ).setup().kept().get()
        waitUntil { activity.adapter.data.size == 1 }
        assertEquals("Meter", activity.adapter.data[0].name)

        // The title action switches the list into edit mode, so that select all and delete apply.
        activity.binding.titleLayout.tvAction.performClick()
        activity.binding.cbSelectAll.performClick()
        activity.binding.btnDelete.performClick()
        // Polls the database itself before checking that the adapter is empty too.
        waitUntil { runBlocking { dao.query(5) }.isEmpty() }
        assertEquals(0, activity.adapter.data.size)
    }
}
