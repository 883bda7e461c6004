/*
 * Tests the smart-config screen, where notify and write UUIDs are picked, and checks that its
 * choices reach a BLE connection. The first test reaches the screen from the Me tab menu, turns
 * auto selection on and picks both UUIDs. It then connects to a shadow GATT device with one
 * notifying and one writable characteristic, expecting writes to go to the picked one and notify
 * to be on for the other. The second checks that a malformed UUID leaves the picker open and
 * nothing stored. BleViewModel and AppPrefs outlive a test, so restore puts both back.
 */
package com.e.debugger.activity

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.view.View
import android.widget.EditText
import app.ble.gatt.AppPrefs
import app.json.DeviceInfo2
import com.app.debugger.R
import com.e.debugger.adapters.MenuAdapter
import com.e.debugger.fragment.MeFragment
import com.e.debugger.viewmodels.BleViewModel
import com.e.debugger.viewmodels.ServerRule
import com.e.debugger.viewmodels.bluetoothOn
import com.e.debugger.viewmodels.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SmartConfigActivityTest {

    @get:Rule
    val server = ServerRule()

    @After
    fun restore() {
        closeOpened()
        BleViewModel.disconnect()
        BleViewModel.clear(false)
        // auto_uuid_select is set back to false rather than removed, while the two UUID keys are
        // removed.
        AppPrefs.putBoolean("auto_uuid_select", false)
        AppPrefs.remove("uuid_notify")
        AppPrefs.remove("uuid_write")
    }

    /**
     * Opens the picker for one UUID row, types the value into U0 and clicks a6 on the latest
     * dialog.
     */
    private fun pick(item: View, uuid: String) {
        item.performClick()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<EditText>(R.id.U0).setText(uuid)
        picker.findViewById<View>(R.id.a6).performClick()
    }

    @Test
    fun uuids_picked_in_smart_config_from_the_me_tab_are_what_a_new_ble_device_starts_with() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().kept().get()
        main.binding.meTab.performClick()
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        // As in MeShareTest, the row's tap goes to its listener.
        val menu = me.binding.recyclerView.adapter as MenuAdapter
        // The row is found by its type of 6 and its listener is called directly with that row's
        // index, as for a tap.
        menu.getOnItemClickListener()!!.onItemClick(menu, me.binding.recyclerView, menu.data.indexOfFirst { it.getType() == 6 })
        // The intent started by that menu click is what builds the config screen, so the screen is
        // reached as the menu opens it.
        val screen = Robolectric.buildActivity(SmartConfigActivity::class.java, shadowOf(main).nextStartedActivity).setup().kept().get()
        screen.binding.autoSelectSwitch.performClick()
        pick(screen.binding.notifyUuidItem, "0000abc1-0000-1000-8000-00805f9b34fb")
        pick(screen.binding.writeUuidItem, "0000abc2-0000-1000-8000-00805f9b34fb")
        // The label shows the short part of the picked UUID: 0000abc1-0000-1000-8000-00805f9b34fb
        // is shown as 0xABC1.
        assertEquals("0xABC1", screen.binding.notifyUuidText.text.toString())

        val adapter = bluetoothOn()
        val notifying = BluetoothGattCharacteristic(UUID.fromString("0000abc1-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
            .apply { addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE)) }
        val writable = BluetoothGattCharacteristic(UUID.fromString("0000abc2-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        val service = BluetoothGattService(UUID.fromString("0000abc0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        listOf(notifying, writable).forEach { service.addCharacteristic(it) }
        val mac = "02:11:22:33:44:99"
        // The interceptor runs when a GATT connection to this address is made, so the service and
        // notification permission are in place before the connection is reported.
        shadowOf(adapter.getRemoteDevice(mac)).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(service)
            shadowOf(gatt).allowCharacteristicNotification(notifying)
            shadowOf(gatt).notifyConnection(mac)
        }
        val operation = openOperation(DeviceInfo2(4, "Peripheral", mac)).get()
        // Setup of the operation screen completes asynchronously; the test waits for the send
        // control's alpha to reach 1f before reading the view model.
        waitUntil { operation.binding.includeInput.tvSend.alpha == 1f }
        // BleViewModel.name must equal the picked write UUID, 0000abc2-..., not the other
        // characteristic.
        assertEquals(writable.uuid.toString(), BleViewModel.name)
        assertTrue(BleViewModel.isNotifyEnabled(notifying.uuid.toString()))
    }

    @Test
    fun a_malformed_uuid_is_refused_and_the_stored_one_kept() {
        val screen = Robolectric.buildActivity(SmartConfigActivity::class.java).setup().get()
        screen.binding.writeUuidItem.performClick()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<EditText>(R.id.U0).setText("0000ffe2-0000")
        picker.findViewById<View>(R.id.a6).performClick()

        // The picker stays open on the refused value.
        assertTrue(picker.isShowing)
        // The stored write UUID is still empty and the label keeps 0xFFF2, the text it had before
        // the pick.
        assertEquals("", AppPrefs.getString("uuid_write"))
        assertEquals("0xFFF2", screen.binding.writeUuidText.text.toString())
    }
}
