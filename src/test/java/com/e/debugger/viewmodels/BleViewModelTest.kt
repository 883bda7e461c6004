/*
 * Runs BleViewModel against a Robolectric peripheral whose one service holds
 * write-without-response FFE1, notify FFE2 with a CCC descriptor, readable FFE3 and
 * write-with-response FFE4. setUp gives the device a fresh random address, queues one scan result
 * for it, and starts a scan then clears the view model. connect and awaitRecovered attach to the
 * device and wait until the write target and notify have been restored. The tests check the parsed
 * advertising data, a read, a write split into packets, and a notification reaching the live data.
 */
package com.e.debugger.viewmodels

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import app.json.BleState
import app.json.DeviceInfo2
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Random
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class BleViewModelTest {

    private val serviceUuid = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")
    // The app's default write (ffe1) and notify (ffe2) characteristics; ffe3 reads, ffe4 writes with response
    private val writeNoResponse = characteristic("0000ffe1", BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)
    private val notifying = characteristic("0000ffe2", BluetoothGattCharacteristic.PROPERTY_NOTIFY)
    private val readable = characteristic("0000ffe3", BluetoothGattCharacteristic.PROPERTY_READ)
    private val writeWithResponse = characteristic("0000ffe4", BluetoothGattCharacteristic.PROPERTY_WRITE)
    /**
     * 0x2902 is the standard Client Characteristic Configuration descriptor, and the notify test
     * reads its value to see that notifications were turned on.
     */
    private val ccc = BluetoothGattDescriptor(
        UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
        BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE
    )

    private lateinit var adapter: BluetoothAdapter
    private lateinit var device: BluetoothDevice
    /**
     * Set by the connection interceptor when the app opens a link; it stays null until then, hence
     * the !! in the tests that use it.
     */
    private var gatt: BluetoothGatt? = null

    @Before
    fun setUp() {
        adapter = bluetoothOn()

        // JUnit builds a new test instance for each test, so these fields start fresh and are
        // wired into a new service every time.
        notifying.addDescriptor(ccc)
        val service = BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        listOf(writeNoResponse, notifying, readable, writeWithResponse).forEach { service.addCharacteristic(it) }
        readable.setValue("hello".toByteArray())

        // The peripheral: a random address, advertising its name; on connect it offers the service
        val mac = randomMac()
        device = adapter.getRemoteDevice(mac)
        shadowOf(device).setName("Peripheral")
        // Runs when the app connects. It keeps the link, offers the service, allows notifications
        // on FFE2 and reports the connection.
        shadowOf(device).setGattConnectionInterceptor { newGatt ->
            gatt = newGatt
            shadowOf(newGatt).addDiscoverableService(service)
            shadowOf(newGatt).allowCharacteristicNotification(notifying)
            shadowOf(newGatt).notifyConnection(mac)
        }
        // Each advertising structure is length, type and data. Here there are two: length 2 with
        // type 0x01 and value 0x06, then length 4 with type 0x09 and the three bytes P, e, r.
        val advertising = byteArrayOf(2, 0x01, 0x06, 4, 0x09, 'P'.code.toByte(), 'e'.code.toByte(), 'r'.code.toByte())
        shadowOf(adapter.bluetoothLeScanner).addScanResult(
            ScanResult(device, ScanRecord.parseFromBytes(advertising), -48, 1_000L)
        )
        BleViewModel.startScan()
        BleViewModel.clear(false)
    }

    @After
    fun tearDown() {
        // As the operation screen leaves it
        BleViewModel.disconnect()
        BleViewModel.clear(false)
        waitUntil { true }
    }

    @Test
    fun scan_finds_the_peripheral_then_connects_and_reads() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BleViewModel.onRequestPermissions(activity)
        // bufferLive carries the latest scanned device, and the wait ends only once it is this
        // peripheral.
        waitUntil { BleViewModel.bufferLive.value?.mac == device.address }

        val found = BleViewModel.bufferLive.value!!
        assertEquals(device.address, found.mac)
        assertEquals("Peripheral", found.name)
        assertEquals(-48, found.rssi)
        // Header row, then one row per advertising structure: flags and the short name
        val records = found.rssiList.single().rawDataList
        // TYPE is the header row; 0x01 and 0x09 are the types of the two structures in the
        // advertising bytes.
        assertEquals(listOf("TYPE", "0x01", "0x09"), records.map { it.getType() })
        // The value is the three name bytes P, e and r written as hex.
        assertEquals("0x506572", records[2].getValue())

        BleViewModel.attach(found)
        awaitRecovered()
        assertEquals(BleState.Connected, BleViewModel.responseLive.value)
        BleViewModel.readCharacteristic(serviceUuid.toString(), readable.uuid.toString())
        waitUntil { BleViewModel.responseLive.value == BleState.ReadSucceeded }

        val read = BleViewModel.packetLive.value!!
        assertArrayEquals("hello".toByteArray(), read.data)
        assertEquals(readable.uuid.toString(), read.characteristicUUID)
        assertTrue(read.success)
    }

    @Test
    fun split_write_goes_out_in_parts_with_the_write_type_the_characteristic_offers() {
        connect()
        // The data is the 45 bytes 0 to 44. They go out in three packets, the last holding bytes
        // 40 to 44, so the first two carry 40 bytes between them.
        val data = ByteArray(45) { it.toByte() }
        // The recovered write target is ffe1, which only takes writes without response
        BleViewModel.writeData("req", data)
        waitUntil { BleViewModel.connectionLive.value?.completed == true }

        val result = BleViewModel.connectionLive.value!!
        assertEquals(3, result.successPackage)
        assertEquals(45, result.successByteLength)
        assertArrayEquals(data.copyOfRange(40, 45), shadowOf(gatt!!).latestWrittenBytes)
        // The write type set on FFE1 must match its only write property, which is write without
        // response.
        assertEquals(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, writeNoResponse.writeType)

        // Setting name switches the write target to FFE4, which only offers write with response,
        // so the default write type is expected there.
        BleViewModel.name = writeWithResponse.uuid.toString()
        BleViewModel.writeData("req2", byteArrayOf(7))
        // Matching the requestId makes sure the completed result belongs to req2 and not to the
        // earlier req write.
        waitUntil { BleViewModel.connectionLive.value?.requestId == "req2" && BleViewModel.connectionLive.value?.completed == true }
        assertEquals(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, writeWithResponse.writeType)
    }

    @Test
    fun notify_writes_the_ccc_descriptor_and_notifications_reach_the_view_model() {
        // Recovery turns on the default notify characteristic ffe2 through its CCC descriptor
        connect()
        assertTrue(BleViewModel.infoLive.value!!.isWrite())
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, ccc.value)
        assertTrue(BleViewModel.isNotifyEnabled(notifying.uuid.toString()))

        // Calls the app's GATT callback directly, as if FFE2 had sent three bytes.
        shadowOf(gatt!!).gattCallback.onCharacteristicChanged(gatt!!, notifying, byteArrayOf(1, 2, 3))
        // progressLive counts received packages and bytes; here that is one package of 3 bytes.
        waitUntil { BleViewModel.progressLive.value?.packageCount == 1 }

        val packet = BleViewModel.chunkLive.value!!
        assertArrayEquals(byteArrayOf(1, 2, 3), packet.data)
        assertEquals(notifying.uuid.toString(), packet.characteristicUUID)
        assertEquals(3, BleViewModel.progressLive.value!!.byteCount)
    }

    private fun connect() {
        BleViewModel.attach(DeviceInfo2(4, "Peripheral", device.address))
        awaitRecovered()
    }

    // After connecting, the view model restores the default write target and turns on notify
    private fun awaitRecovered() {
        // isReady alone is not enough: the operate UUID must also be FFE2, the notify
        // characteristic, before the tests go on.
        waitUntil { BleViewModel.isReady() && BleViewModel.infoLive.value?.getOperateUuid() == notifying.uuid.toString() }
    }

    private fun characteristic(prefix: String, properties: Int) = BluetoothGattCharacteristic(
        UUID.fromString("$prefix-0000-1000-8000-00805f9b34fb"),
        properties,
        BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
    )

    private fun randomMac(): String {
        val bytes = ByteArray(6).also { Random().nextBytes(it) }
        // Clears bit 0 and sets bit 1 of the first byte, which gives a unicast, locally
        // administered address. For example, 0x7F and 0xFC is 0x7C, and or 0x02 gives 0x7E.
        bytes[0] = ((bytes[0].toInt() and 0xFC) or 0x02).toByte()
        // %02X prints a negative Byte as its unsigned value, so -102 becomes 9A and every part has
        // exactly two uppercase digits.
        return bytes.joinToString(":") { "%02X".format(it) }
    }
}
