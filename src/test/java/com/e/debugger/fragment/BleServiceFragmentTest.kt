package com.e.debugger.fragment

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
import com.e.debugger.viewmodels.bluetoothOn
import com.e.debugger.viewmodels.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class BleServiceFragmentTest {
    @After
    fun close() = com.e.debugger.activity.closeOpened()

    private fun View.bindings(): List<RvItemCharacteristicBinding> =
        listOfNotNull(DataBindingUtil.getBinding<ViewDataBinding>(this) as? RvItemCharacteristicBinding) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).bindings() } } ?: emptyList())

    @Test
    fun lists_the_services_of_a_connected_peripheral_and_reads_a_characteristic() {
        val adapter = bluetoothOn()
        val readable = BluetoothGattCharacteristic(
            UUID.fromString("0000ffe3-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ
        ).apply { setValue("hello".toByteArray()) }
        val service = BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(readable)
        val mac = "02:11:22:33:44:77"
        shadowOf(adapter.getRemoteDevice(mac)).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(service)
            shadowOf(gatt).notifyConnection(mac)
        }

        val operation = openOperation(DeviceInfo2(4, "Peripheral", mac)).get()
        val page = operation.supportFragmentManager.fragments.filterIsInstance<BleServiceFragment>().single()
        waitUntil { page.binding.linearLayout.bindings().any { it.characteristic?.uuid == readable.uuid.toString() } }
        val row = page.binding.linearLayout.bindings().first { it.characteristic?.uuid == readable.uuid.toString() }
        row.imageView4.performClick()
        waitUntil { row.characteristic?.value?.contains("hello") == true }
    }
}
