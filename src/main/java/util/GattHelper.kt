package util

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import app.ble.gatt.ResourceHelper
import app.json.DeviceInfo2
import com.app.debugger.EDebuggerApplication
import com.app.debugger.R
import com.e.debugger.activity.BlueToothOperationActivity

/** The GATT server (BLE peripheral) entry of the Me page. */
object GattHelper {
    /** Whether this device can act as a BLE peripheral: advertise and serve GATT. */
    fun isGattAvailable(): Boolean {
        val context = EDebuggerApplication.instance
        // Without the BLE feature there is no adapter to ask.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) return false
        // No Bluetooth service or adapter counts as unavailable.
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter ?: return false
        // Peripheral mode is judged by multiple-advertisement support alone.
        return adapter.isMultipleAdvertisementSupported
    }

    /** Opens the peripheral page, as the laboratory's BLE slave entry does (device type 9). */
    fun openGatt(activity: Activity) {
        // Type 9 must match what the laboratory's BLE slave entry passes, so both open the same
        // page.
        BlueToothOperationActivity.start(activity, DeviceInfo2(9, ResourceHelper.getString(R.string.C3), "--"))
    }
}
