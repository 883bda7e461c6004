/*
 * Tests custom control panels: building a panel with one button and using it to send to a TCP
 * device, the three-panel cap for a free user, and the VIP offer for a chart widget. The
 * EmptyDatabase rule clears the stored panels around each test. The first test walks the app's
 * screens by hand, building each started intent into the next screen.
 */
package com.e.debugger.activity

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import app.json.BleState
import app.json.DeviceInfo2
import com.app.debugger.R
import com.e.debugger.adapters.CustomerUiAdapter
import com.e.debugger.data.WidgetInfo
import com.e.debugger.viewmodels.EmptyDatabase
import com.e.debugger.viewmodels.TcpViewModel
import com.e.debugger.viewmodels.waitUntil
import com.quavelin.database.EDebuggerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.ble.gatt.AdManager
import app.ble.gatt.ResourceHelper
import com.quavelin.database.CustomerUiData
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class CustomPanelTest {

    // The database outlives a test: each starts with no panels and leaves none.
    @get:Rule
    val database = EmptyDatabase()

    /**
     * Clicks the confirm view of whichever dialog was shown last. The name dialog and the button
     * editor both use it.
     */
    private fun confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.a6).performClick()
    }

    @Test
    fun a_button_made_in_a_new_panel_is_saved_and_sends_its_command_to_the_device() {
        // A loopback server socket on a free port stands in for the device. Its thread copies
        // everything the client sends into received until the connection closes.
        val device = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val received = ByteArrayOutputStream()
        thread { device.accept().use { it.getInputStream().copyTo(received) } }
        val tcp = DeviceInfo2(7, "panel device", "127.0.0.1", device.localPort)

        // The panel list: a new portrait panel named "Car"
        val listController = Robolectric.buildActivity(CustomerUiListActivity::class.java,
            android.content.Intent().putExtra("device", tcp)).setup()
        val list = listController.get()
        // The right icon of the title bar starts a new panel and asks for its name in a dialog.
        list.binding.titleLayout.rightIcon.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.E0).setText("Car")
        confirmLatestDialog()
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }

        // The new panel opens for editing: add a button that sends A1 B2, then save
        val edit = Robolectric.buildActivity(UiComponentActivity::class.java,
            shadowOf(list).nextStartedActivity).setup().get()
        // Picks menu item 2, which the save below records as widget type 2.
        edit.smallDialog.itemListener!!.invoke(2, false)
        edit.buttonWidgetEditor.contentBinding.editText.setText("Go")
        // The command is typed as hex text and is stored as the string A1B2.
        edit.buttonWidgetEditor.contentBinding.hexEditText.findViewById<EditText>(R.id.et_content).setText("A1B2")
        confirmLatestDialog()
        edit.binding.tvSave.performClick()
        waitUntil { edit.isFinishing }

        val saved = runBlocking { EDebuggerDatabase.getDatabase().customerUiDao.query() }.single()
        val button = saved.widgetInfoList.single()
        assertEquals("Car" to 2, saved.name to button.type)
        assertEquals("Go" to "A1B2", button.name to button.buttonCommand)

        // Using the panel on the connected device: pressing the button sends its command
        TcpViewModel.instance.startScan()
        TcpViewModel.instance.attach(tcp)
        waitUntil { TcpViewModel.instance.responseLive.value == BleState.Connected }
        // Back on the list, the edited panel is read again
        listController.pause().resume()
        // Waits until the single panel row carries its saved layout JSON, then clicks that row's
        // use view.
        waitUntil { (list.binding.recyclerView.adapter as CustomerUiAdapter).data.singleOrNull()?.uiConfigJson != null }
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.y1).performClick()
        val use = Robolectric.buildActivity(UiComponentActivity::class.java,
            shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { use.binding.flUiContainer.childCount > 0 }
        // Finds the widget whose view tag holds a WidgetInfo of type 2, which is the button made
        // above.
        val widget = use.binding.flUiContainer.children
            .first { (it.getTag(R.id.tag_widget_info) as? WidgetInfo)?.type == 2 } as ViewGroup
        // Only an ACTION_DOWN is dispatched, at (1, 1) inside the button.
        widget.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        waitUntil { received.size() >= 2 }

        // Each received byte is formatted as two upper-case hex digits, so 0xA1 0xB2 gives A1B2.
        assertEquals("A1B2", received.toByteArray().joinToString("") { "%02X".format(it) })
        // Disconnects the shared view model so the link does not carry into other tests.
        TcpViewModel.instance.disconnect()
        device.close()
    }

    @Test
    fun a_free_user_with_three_panels_cannot_add_a_fourth() {
        AdManager.clearUser()
        // Three stored panels reach the free limit. The add icon then shows the a3 toast with 3
        // and opens no dialog.
        runBlocking { repeat(3) { EDebuggerDatabase.getDatabase().customerUiDao.insert(CustomerUiData().apply { name = "P$it" }) } }
        val list = Robolectric.buildActivity(CustomerUiListActivity::class.java,
            android.content.Intent().putExtra("device", DeviceInfo2(4, "", ""))).setup().get()
        waitUntil { (list.binding.recyclerView.adapter as CustomerUiAdapter).data.size == 3 }
        // The dialog count before the click, so the check can show that no new dialog appeared.
        val shown = ShadowDialog.getShownDialogs().size
        list.binding.titleLayout.rightIcon.performClick()
        assertEquals(ResourceHelper.getString(R.string.a3, 3), ShadowToast.getTextOfLatestToast())
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun a_free_user_asking_for_a_chart_widget_gets_the_vip_offer_instead_of_its_editor() {
        AdManager.clearUser()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // start only puts the intent on the host, and the panel editor is then built from it by
        // hand.
        UiComponentActivity.start(host, CustomerUiData().apply { name = "P" }, false)
        val controller = Robolectric.buildActivity(UiComponentActivity::class.java,
            shadowOf(host).nextStartedActivity).setup()
        val shown = ShadowDialog.getShownDialogs().size
        // Asking for item 6 with the flag true is answered with the VIP dialog, one more shown
        // dialog, instead of an editor.
        controller.get().smallDialog.itemListener!!.invoke(6, true)
        assertTrue(controller.get().vipDialog.isShowing())
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        // Destroyed by hand, since kept did not record this controller.
        controller.destroy()
    }
}
