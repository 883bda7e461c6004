/*
 * Checks the fourth tile of the laboratory list in MainActivity. Confirming its dialog must send
 * exactly one advertise request through the shadow adapter's advertiser and open
 * BlueToothOperationActivity. BLESlaveViewModel is disconnected at the end.
 */
package com.e.debugger.fragment

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.e.debugger.activity.BlueToothOperationActivity
import com.e.debugger.activity.MainActivity
import com.e.debugger.databinding.DialogBleSlaveBinding
import com.e.debugger.viewmodels.BLESlaveViewModel
import com.e.debugger.viewmodels.ServerRule
import com.e.debugger.viewmodels.bluetoothOn
import com.e.debugger.viewmodels.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaboratoryBleDeviceTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun the_ble_device_tile_advertises_the_configured_peripheral_and_opens_it() {
        val adapter = bluetoothOn()
        adapter.name = "Pixel 7"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val lab = main.supportFragmentManager.fragments.filterIsInstance<LaboratoryFragment>().single()
        // Position 3 is the fourth tile. The test waits until a view holder exists there, because
        // clicking before the list has laid it out would find nothing.
        waitUntil { lab.binding.recyclerView.findViewHolderForAdapterPosition(3) != null }
        lab.binding.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        // The dialog's own layout is the first child of its content frame, and the data binding
        // attached to it gives access to the confirm button.
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.getBinding<DialogBleSlaveBinding>(content)!!.confirmButton.performClick()
        // The count must be exactly one, so a repeated advertise request on confirm would fail
        // this check.
        assertEquals(1, shadowOf(adapter.bluetoothLeAdvertiser).advertisementRequestCount)
        assertEquals(BlueToothOperationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Stops the peripheral role started by the confirm, so it does not carry into later tests.
        BLESlaveViewModel.disconnect()
    }
}
