/*
 * Drives BLESlaveViewModel through one peripheral session, with the test acting as the central. It
 * stores a slave config in AppPrefs, calls attach(), then uses the GATT server that
 * ServerRecordingManager captured during attach(). Over that server it connects, writes, reads and
 * disconnects. The order matters: the config is stored before attach(), the connection comes
 * before the write, and the disconnection comes last. Removing the pref and calling disconnect()
 * at the end resets the shared singleton state for later tests.
 */
package com.e.debugger.viewmodels

import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothManager
import android.content.Context
import app.json.BleState
import app.json.BleSlaveInfo
import app.json.DeviceInfo2
import app.json.JsonUtils
import app.ble.gatt.AppPrefs
import codec.HexUtils
import ble.BleSlave
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BLESlaveViewModelTest.ServerRecordingManager::class])
class BLESlaveViewModelTest {

    /**
     * Keeps the GATT server the app opens, so the test can act as the central that connects to it.
     */
    @Implements(BluetoothManager::class)
    class ServerRecordingManager : ShadowBluetoothManager() {
        /**
         * Delegates to the normal shadow and only records the result. Because opened lives in a
         * companion object, it holds the server opened most recently in the process and is null
         * until attach() opens one.
         */
        @Implementation
        override fun openGattServer(
            context: Context, callback: BluetoothGattServerCallback, transport: Int
        ): BluetoothGattServer = super.openGattServer(context, callback, transport).also { opened = it }

        companion object {
            var opened: BluetoothGattServer? = null
        }
    }

    @Test
    fun advertises_and_takes_a_write_from_a_central() {
        val adapter = bluetoothOn()
        // A phone-length name: with the service UUID and TX power it fits the 31-byte advertisement.
        adapter.name = "Pixel 7"
        // A four-byte characteristic value, read below in two parts
        AppPrefs.putString("ble_slave_config", JsonUtils.toJson(BleSlaveInfo("Pixel 7",
            BleSlave.broadcastServiceUuid.toString(), BleSlave.serviceUuid.toString(),
            BleSlave.characteristicUuid.toString(), "01020304", "Hex")))
        BLESlaveViewModel.clear(false)
        BLESlaveViewModel.startScan()

        // attach() is what starts advertising and opens the GATT server. Exactly one advertising
        // request is expected from it.
        BLESlaveViewModel.attach(DeviceInfo2(9, "peripheral", ""))
        val advertiser = shadowOf(adapter.bluetoothLeAdvertiser)
        assertEquals(1, advertiser.advertisementRequestCount)

        val server = shadowOf(ServerRecordingManager.opened)
        // The central is a remote device built from a fixed MAC. After notifyConnection,
        // transport() must report that same MAC.
        val central = adapter.getRemoteDevice("12:34:56:78:9A:BC")
        server.notifyConnection(central)
        // The connection state arrives through LiveData rather than at once, so the test polls
        // responseLive instead of asserting straight away.
        waitUntil { BLESlaveViewModel.responseLive.value == BleState.Connected }
        assertEquals("12:34:56:78:9A:BC", BLESlaveViewModel.transport()?.mac)

        val characteristic = ServerRecordingManager.opened!!.getService(BleSlave.serviceUuid)
            .getCharacteristic(BleSlave.characteristicUuid)
        // Arguments are requestId 1, not a prepared write, response needed, offset 0. The two
        // bytes must come out unchanged as the latest chunk.
        server.notifyOnCharacteristicWriteRequest(central, 1, characteristic, false, true, 0, "hi".toByteArray())
        waitUntil { BLESlaveViewModel.chunkLive.value?.data?.let { String(it) } == "hi" }
        assertEquals("hi", String(BLESlaveViewModel.chunkLive.value!!.data))
        // A follow-up read at offset 2 gets the rest of the value
        server.gattServerCallback.onCharacteristicReadRequest(central, 2, 2, characteristic)
        assertEquals("0304", HexUtils.bytesToHexString(server.responses.last()))

        server.notifyDisconnection(central)
        // After the central leaves, the state returns to Idle and transport() to null.
        waitUntil { BLESlaveViewModel.responseLive.value == BleState.Idle }
        assertNull(BLESlaveViewModel.transport())
        BLESlaveViewModel.disconnect()
        AppPrefs.remove("ble_slave_config")
    }
}
