/*
 * Walks the Bluetooth tab of MainActivity with one scanned device at a fixed address. The steps
 * are: star it into favourites, open its broadcast chart, open its operation screen and open the
 * connection history. Each step is checked through rows in the database that EmptyDatabase
 * supplies, or through the activity the tab starts. The after hook closes opened screens,
 * disconnects and clears BleViewModel, and idles.
 */
package com.e.debugger.fragment

import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.view.View
import com.app.debugger.R
import com.e.debugger.activity.BleBroadcastActivity
import com.e.debugger.activity.BlueToothOperationActivity
import com.e.debugger.activity.ConnectedDeviceListActivity
import com.e.debugger.activity.MainActivity
import com.e.debugger.activity.closeOpened
import com.e.debugger.activity.kept
import com.e.debugger.activity.StartTest.Companion.idle
import com.e.debugger.activity.StartTest.Companion.shownPage
import com.e.debugger.viewmodels.BleViewModel
import com.e.debugger.viewmodels.EmptyDatabase
import com.e.debugger.viewmodels.ServerRule
import com.e.debugger.viewmodels.bluetoothOn
import com.e.debugger.viewmodels.waitUntil
import com.quavelin.database.EDebuggerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class BlueToothFragmentTest {

    @get:Rule
    val server = ServerRule()

    @get:Rule
    val emptyDatabase = EmptyDatabase()

    private val database = EDebuggerDatabase.getDatabase()

    @After
    fun tearDown() {
        closeOpened()
        BleViewModel.disconnect()
        BleViewModel.clear(false)
        idle()
    }

    @Test
    fun a_scanned_device_is_starred_into_the_favourites_and_opening_it_records_the_history() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = bluetoothOn()
        val device = adapter.getRemoteDevice("12:34:56:78:9A:BC")
        shadowOf(device).setName("Thermometer")
        // The scan record holds one flags structure, and the RSSI -50 given here is the value the
        // broadcast chart must show later.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(byteArrayOf(2, 1, 6)), -50, 1L))

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().kept().get()
        idle()
        val tab = shownPage(main) as BlueToothFragment
        val list = tab.binding.recyclerView
        // Finds the visible row whose tv_mac text is the device address, or returns null while the
        // list has not bound it. The row is looked up again at each use rather than held, since
        // the list may rebind its children.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<android.widget.TextView>(R.id.tv_mac)?.text == "12:34:56:78:9A:BC" }
        waitUntil { idle(); row() != null }

        row()!!.findViewById<View>(R.id.iv_collect).performClick()
        // Favourites are queried with type 4, and that query must return exactly the starred
        // address.
        waitUntil { idle(); runBlocking { database.collectDao.query(4) }.isNotEmpty() }
        assertEquals("12:34:56:78:9A:BC", runBlocking { database.collectDao.query(4) }.single().mac)

        // The star icon shows as selected once the list has picked up the new favourite.
        waitUntil { idle(); row()!!.findViewById<View>(R.id.iv_collect).isSelected }
        row()!!.findViewById<View>(R.id.view_extra).performClick()
        // The broadcast screen is built from the intent that the row's extra view started, and the
        // first entry of its first data set must carry the scanned RSSI.
        val broadcast = Robolectric.buildActivity(BleBroadcastActivity::class.java, shadowOf(main).nextStartedActivity).setup().kept().get()
        assertEquals(-50f, broadcast.binding.d.data.dataSets[0].entries[0].y)
        row()!!.performClick()
        assertEquals(BlueToothOperationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Opening the device records a connection row keyed by address and type 4, and the row can
        // appear after the click returns, hence the wait.
        waitUntil { idle(); runBlocking { database.connectDao.query("12:34:56:78:9A:BC", 4) } != null }

        tab.binding.titleLayout.tvAction.performClick()
        val history = shadowOf(main).nextStartedActivity
        // The history button must start ConnectedDeviceListActivity with blueToothType 4; pairing
        // class and extra checks both in one assertion.
        assertEquals(ConnectedDeviceListActivity::class.java.name to 4, history.component!!.className to history.getIntExtra("blueToothType", 0))
    }
}
