/*
 * Drives the service page of the operation screen against a Robolectric peripheral at a fixed
 * address. Its one service holds a readable characteristic and a writable one. The test finds
 * characteristic rows through their data bindings, reads one, picks the other as write target,
 * sends hex text and then drops the target, checking the Send button's alpha along the way. The
 * after hook closes opened screens, disconnects and clears BleViewModel, and deletes the stored
 * used-service row for that address, so a later run starts with no saved row.
 */
package com.e.debugger.fragment

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.json.DeviceInfo2
import com.e.debugger.activity.openOperation
import com.e.debugger.activity.kept
import com.e.debugger.databinding.RvItemCharacteristicBinding
import com.e.debugger.viewmodels.BleViewModel
import com.e.debugger.viewmodels.bluetoothOn
import com.e.debugger.viewmodels.waitUntil
import com.quavelin.database.EDebuggerDatabase
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class BleServiceFragmentTest {
    @After
    fun close(): Unit = runBlocking {
        com.e.debugger.activity.closeOpened()
        BleViewModel.disconnect()
        BleViewModel.clear(false)
        // Picking a write target stores this row (the test waits for it below). If it were left in
        // place, that wait would pass at once on the next run.
        EDebuggerDatabase.getDatabase().historyUsedServiceDao.query("02:11:22:33:44:77")?.let { EDebuggerDatabase.getDatabase().historyUsedServiceDao.delete(it) }
    }

    /**
     * Walks the view tree depth first and collects every characteristic row binding, including the
     * root's own. Rows come back in layout order, so first picks the topmost match.
     */
    private fun View.bindings(): List<RvItemCharacteristicBinding> =
        listOfNotNull(DataBindingUtil.getBinding<ViewDataBinding>(this) as? RvItemCharacteristicBinding) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).bindings() } } ?: emptyList())

    @Test
    fun lists_the_services_of_a_connected_peripheral_reads_one_and_picks_a_write_target_that_sends_until_dropped() {
        val adapter = bluetoothOn()
        val readable = BluetoothGattCharacteristic(
            UUID.fromString("0000ffe3-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ
        ).apply { setValue("hello".toByteArray()) }
        val writable = BluetoothGattCharacteristic(
            UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE
        )
        val service = BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(readable)
        service.addCharacteristic(writable)
        val mac = "02:11:22:33:44:77"
        var link: BluetoothGatt? = null
        // The interceptor runs when the app opens a GATT link to this address. It keeps the link
        // for the write check at the end, offers the service for discovery and reports the
        // connection.
        shadowOf(adapter.getRemoteDevice(mac)).setGattConnectionInterceptor { gatt ->
            link = gatt
            shadowOf(gatt).addDiscoverableService(service)
            shadowOf(gatt).notifyConnection(mac)
        }

        val operation = openOperation(DeviceInfo2(4, "Peripheral", mac)).get()
        // single fails if the screen hosts no BleServiceFragment or more than one.
        val page = operation.supportFragmentManager.fragments.filterIsInstance<BleServiceFragment>().single()
        // Rows exist only once services have been discovered, so the test waits for the readable
        // row before it inspects its buttons.
        waitUntil { page.binding.linearLayout.bindings().any { it.characteristic?.uuid == readable.uuid.toString() } }
        val row = page.binding.linearLayout.bindings().first { it.characteristic?.uuid == readable.uuid.toString() }
        // Each button shows for its own property: read, write target, notify, indicate.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), row.let { listOf(it.imageView4, it.imageView5, it.imageView3, it.imageView2) }.map { it.visibility })
        // Reading fills the row's characteristic value, and the wait checks that the value
        // contains the text the peripheral holds.
        row.imageView4.performClick()
        waitUntil { row.characteristic?.value?.contains("hello") == true }

        val target = page.binding.linearLayout.bindings().first { it.characteristic?.uuid == writable.uuid.toString() }
        assertEquals(View.VISIBLE, target.imageView5.visibility)
        // No FFE1 on this device: Send stays dimmed until a write target is chosen.
        val input = operation.binding.includeInput
        assertEquals(0.5f, input.tvSend.alpha)
        target.imageView5.performClick()
        // After the target is picked, the test waits for the history row for this address. It then
        // idles the main looper so that posted UI work runs before isReady is checked.
        waitUntil { runBlocking { EDebuggerDatabase.getDatabase().historyUsedServiceDao.query(mac) } != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BleViewModel.isReady())
        waitUntil { input.tvSend.alpha == 1f }
        // With the new-line box unchecked, the text A1 B2 must reach the peripheral as exactly the
        // two bytes 0xA1 and 0xB2, with the space dropped.
        input.cbNewLine.isChecked = false
        input.etContent.setText("A1 B2")
        input.tvSend.performClick()
        // latestWrittenBytes keeps only the last write on the link that the interceptor captured,
        // so the check sees the bytes sent by this tap.
        waitUntil { shadowOf(link).latestWrittenBytes?.contentEquals(byteArrayOf(0xA1.toByte(), 0xB2.toByte())) == true }
        // Tapping the icon off drops the target and dims Send again.
        target.imageView5.performClick()
        waitUntil { input.tvSend.alpha == 0.5f }
    }
}
