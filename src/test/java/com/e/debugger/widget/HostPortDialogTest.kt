/*
 * Runs the laboratory flow end to end. MainActivity switches to the lab tab, and the list item at
 * position 4 opens a dialog. The host and port entered there must start
 * BlueToothOperationActivity, which then connects to a LocalPeer. EmptyDatabase and ServerRule
 * wrap each test as JUnit rules, and closeOpened runs after it.
 */
package com.e.debugger.widget

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import com.app.debugger.R
import com.e.debugger.activity.BlueToothOperationActivity
import com.e.debugger.activity.LocalPeer
import com.e.debugger.activity.MainActivity
import com.e.debugger.activity.kept
import com.e.debugger.fragment.LaboratoryFragment
import com.e.debugger.viewmodels.EmptyDatabase
import com.e.debugger.viewmodels.ServerRule
import com.e.debugger.viewmodels.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HostPortDialogTest {
    @get:Rule
    val database = EmptyDatabase()

    @get:Rule
    val server = ServerRule()

    @After
    fun close() = com.e.debugger.activity.closeOpened()

    @Test
    fun the_lab_ip_list_opens_a_tcp_link_to_the_entered_host_and_port() {
        // LocalPeer provides the port typed below and its client field, which the final wait
        // requires to be non-null.
        val peer = LocalPeer()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().kept().get()
        main.binding.laboratoryTab.performClick()
        val lab = main.supportFragmentManager.fragments.filterIsInstance<LaboratoryFragment>().single()
        // Position 4 may not have a bound view holder right after the tab click, so the test waits
        // for one before clicking it.
        waitUntil { lab.binding.recyclerView.findViewHolderForAdapterPosition(4) != null }
        lab.binding.recyclerView.findViewHolderForAdapterPosition(4)!!.itemView.performClick()

        // getLatestDialog returns the dialog most recently shown, here the one opened by the list
        // click.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditSpinner>(R.id.M0).setText("127.0.0.1")
        // The port is a number field: a letter typed there is dropped, a digit goes in
        val port = dialog.findViewById<EditText>(R.id.G0).apply { setText("") }
        for (key in listOf(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_1)) port.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key))
        assertEquals("1", port.text.toString())
        // A port too long for a number is refused and the dialog stays
        port.setText("99999999999")
        // The same click later leads to the started activity, so the dialog staying open here
        // shows the eleven-digit port was refused.
        dialog.findViewById<TextView>(R.id.a6).performClick()
        assertTrue(dialog.isShowing)
        port.setText(peer.server.localPort.toString())
        dialog.findViewById<TextView>(R.id.a6).performClick()

        // The test takes the intent MainActivity started and rebuilds the operation activity from
        // it, so the activity receives the same extras.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BlueToothOperationActivity::class.java.name, started.component?.className)
        val operation = Robolectric.buildActivity(BlueToothOperationActivity::class.java, started).setup().kept().get()
        // The operation activity counts as ready once the send control is fully opaque and the
        // peer has accepted a client.
        waitUntil { operation.binding.includeInput.tvSend.alpha == 1f && peer.client != null }
        peer.server.close()
    }
}
