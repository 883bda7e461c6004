/*
 * Handles the result of an MTU request. It stores the negotiated MTU and sizes split writes to fit
 * it. When logging is on, it also appends a system line to the fragment's operation log.
 */
package com.e.debugger.fragment

import ble.BleClient
import blecallback.MtuCallback
import bleexception.BleException
import com.app.debugger.R
import com.e.debugger.viewmodels.BleViewModel
import app.json.BleLogInfo
import app.ble.gatt.ResourceHelper

class BleLogCallback(
    private val fragment: BlueToothLogFragment,
    private val mtu: Int
) : MtuCallback() {

    override fun onMtuChanged(currentMtu: Int) {
        BleViewModel.setMtu(currentMtu)

        // 3 bytes of each packet are taken by the ATT header
        val packetLen = currentMtu - 3
        // For example, an MTU of 23 gives 20-byte chunks, while an MTU of 3 or less leaves the
        // split size unchanged.
        if (packetLen > 0) {
            BleClient.getInstance().setSplitWriteNum(packetLen)
        }

        with(fragment) {
            if (binding.layoutTopReceive.switchLog.isChecked && logEnabled) {
                // One message is used when the negotiated value differs from the requested mtu,
                // and another when they match.
                if (currentMtu != mtu) {
                    operationLogAdapter.addData(BleLogInfo.systemLog(ResourceHelper.getString(R.string.G2) + currentMtu))
                } else {
                    operationLogAdapter.addData(BleLogInfo.systemLog(ResourceHelper.getString(R.string.F2) + currentMtu))
                }
                scrollToBottom()
            }
        }
    }

    override fun onFailure(exception: BleException) {
        with(fragment) {
            if (binding.layoutTopReceive.switchLog.isChecked && logEnabled) {
                operationLogAdapter.addData(BleLogInfo.systemLog(ResourceHelper.getString(R.string.B2, mtu)))
                scrollToBottom()
            }
        }
    }
}
