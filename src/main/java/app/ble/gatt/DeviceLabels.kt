/*
 * Turns a device's numeric type code into UI strings and picks the view model that handles it.
 * Code 7 is the TCP type, and its address text joins mac and rssi as "mac:rssi". Codes 4 and 5
 * show mac alone. Codes 8 and 9 count as slave types and show the peer's mac. Every string comes
 * from ResourceHelper.
 */
package app.ble.gatt

import app.json.DeviceInfo2 as DeviceInfo
import com.app.debugger.R
import com.e.debugger.data.getDisplayName
import com.e.debugger.viewmodels.AbsDeviceViewModel
import com.e.debugger.viewmodels.BLESlaveViewModel
import com.e.debugger.viewmodels.BleViewModel
import com.e.debugger.viewmodels.ClassicViewModel
import com.e.debugger.viewmodels.TcpViewModel

/**
 * Computes display strings and classifies device types from a DeviceInfo.
 */
object DeviceLabels {

    // Types 9 and 8 are the slave (peripheral) modes
    fun isSlaveType(deviceInfo: DeviceInfo): Boolean {
        return deviceInfo.type == 9
                || deviceInfo.type == 8
    }

    /**
     * Only code 7 counts as TCP here; the other methods test the literal 7 directly rather than
     * calling this.
     */
    fun isTcpType(deviceInfo: DeviceInfo): Boolean {
        return deviceInfo.type == 7
    }

    /**
     * For code 7 every device gets the same fixed label; all other codes build it from name and
     * mac through getDisplayName.
     */
    fun getDeviceLabel(deviceInfo: DeviceInfo): String {
        return if (deviceInfo.type == 7) {
            ResourceHelper.getString(R.string.tcp_device_label)
        } else {
            getDisplayName(deviceInfo.name, deviceInfo.mac)
        }
    }

    fun getHostPort(deviceInfo: DeviceInfo): String {
        return if (deviceInfo.type == 7) {
            deviceInfo.mac + ":" + deviceInfo.rssi
        } else {
            deviceInfo.mac
        }
    }

    /**
     * Codes 7 and 4 each have their own status string; every other code, including 5, 8 and 9,
     * shares the default.
     */
    fun getStatusText(deviceInfo: DeviceInfo): String {
        val statusId = when (deviceInfo.type) {
            7 -> R.string.tcp_status
            4 -> R.string.ble_status
            else -> R.string.default_status
        }
        return ResourceHelper.getString(statusId)
    }

    /**
     * Only codes 4 and 5 show mac alone; every other code, not just 7, appends ":" + rssi before
     * it fills device_address.
     */
    fun formatAddress(deviceInfo: DeviceInfo): String {
        return if (deviceInfo.type == 4 || deviceInfo.type == 5) {
            ResourceHelper.getString(R.string.device_address, deviceInfo.mac)
        } else {
            ResourceHelper.getString(R.string.device_address, deviceInfo.mac + ":" + deviceInfo.rssi)
        }
    }

    /**
     * Codes 4 and 5 are tested before the slave check, slave codes 8 and 9 show the peer's mac, or
     * "" when peer is null, and everything left uses "mac:rssi".
     */
    fun formatConnectTitle(deviceInfo: DeviceInfo, peer: DeviceInfo?): String {
        return when {
            deviceInfo.type == 4 || deviceInfo.type == 5 -> {
                ResourceHelper.getString(R.string.connect_title, deviceInfo.mac)
            }

            isSlaveType(deviceInfo) -> {
                ResourceHelper.getString(R.string.slave_connect_title, peer?.mac ?: "")
            }

            else -> {
                ResourceHelper.getString(R.string.connect_title, deviceInfo.mac + ":" + deviceInfo.rssi)
            }
        }
    }

    /**
     * For slave codes, a null peer still leaves the joining space, giving " " + description.
     */
    fun formatDescription(deviceInfo: DeviceInfo, peer: DeviceInfo?): String {
        return if (isSlaveType(deviceInfo)) {
            (peer?.mac ?: "") + " " + ResourceHelper.getString(R.string.device_description)
        } else {
            ResourceHelper.getString(R.string.device_description)
        }
    }

    /**
     * Code 4 maps to BleViewModel, 7 to TcpViewModel.instance and 9 to BLESlaveViewModel; every
     * other code, including 5 and 8, gets ClassicViewModel.
     */
    fun getViewModel(deviceInfo: DeviceInfo): AbsDeviceViewModel {
        return when (deviceInfo.type) {
            4 -> BleViewModel
            7 -> TcpViewModel.instance
            9 -> BLESlaveViewModel
            else -> ClassicViewModel
        }
    }
}
