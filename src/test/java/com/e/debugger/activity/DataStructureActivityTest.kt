/*
 * Robolectric tests of the frame-structure editor on a database the EmptyDatabase rule prepares.
 * openEditor starts the editor for a frame named "Frame" from a bare host activity, and addField
 * drives the add-field name dialog. Each test types a header and a hex sample, presses the parse
 * button and checks the result text; one also saves and reads the structure back.
 */
package com.e.debugger.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.json.DeviceInfo2
import com.app.debugger.R
import com.e.debugger.adapters.CustomerUiAdapter
import com.e.debugger.viewmodels.EmptyDatabase
import com.e.debugger.viewmodels.waitUntil
import com.quavelin.database.CustomerUiData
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
import org.robolectric.shadows.ShadowListPopupWindow
import app.ble.gatt.ResourceHelper

@RunWith(RobolectricTestRunner::class)
class DataStructureActivityTest {

    /**
     * A getter, so the DAO is fetched on use, after the rule has prepared the database.
     */
    private val dao get() = EDebuggerDatabase.getDatabase().customerUiDao

    @get:Rule
    val database = EmptyDatabase()

    private fun openEditor(): DataStructureActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // A new frame with only a name, so the editor starts without fields.
        DataStructureActivity.start(host, CustomerUiData().apply { name = "Frame" })
        return Robolectric.buildActivity(DataStructureActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()
    }

    // The add button opens the name dialog; confirming it adds the field
    private fun DataStructureActivity.addField(button: View, name: String) {
        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.o0).setText(name)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.a6).performClick()
    }

    @Test
    fun a_frame_with_one_short_field_parses_the_sample_and_is_saved_with_the_panel() {
        // The saved row gives the list screen exactly one entry to open.
        runBlocking { dao.insert(CustomerUiData().apply { name = "Frame" }) }
        val list = Robolectric.buildActivity(CustomerUiListActivity::class.java,
            Intent().putExtra("device", DeviceInfo2(4, "", ""))).setup().get()
        // The list loads from the database asynchronously.
        waitUntil { (list.binding.recyclerView.adapter as CustomerUiAdapter).data.size == 1 }
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.u2).performClick()
        val editor = Robolectric.buildActivity(DataStructureActivity::class.java,
            shadowOf(list).nextStartedActivity).setup().get()

        // Header "AA" plus sample "0102" read as a two-byte field give 0x0102 = 1 × 256 + 2 = 258,
        // hence the expected "temp 258".
        editor.binding.d.findViewById<EditText>(R.id.et_content).setText("AA")
        editor.addField(editor.binding.n, "temp")
        editor.binding.c.findViewById<EditText>(R.id.et_content).setText("0102")
        editor.binding.b.performClick()
        assertTrue(editor.binding.y.text.toString(), editor.binding.y.text.endsWith("temp 258"))

        editor.binding.a.performClick()
        // The activity finishes only after saving, so this wait also covers the database write.
        waitUntil { editor.isFinishing }
        val saved = runBlocking { dao.query() }.single().dataStructure
        // Header and field name are compared as one pair, so a single assert checks both.
        assertEquals("AA" to "temp", saved.config.header to saved.list.single().name)
    }

    @Test
    fun with_a_one_byte_length_field_the_sample_frame_is_cut_by_the_length_it_declares() {
        val editor = openEditor()
        editor.binding.d.findViewById<EditText>(R.id.et_content).setText("AA")
        editor.binding.q.performClick()
        // Picks the second entry of the popup before the field is added.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1)
        editor.addField(editor.binding.l, "count")
        // The expected text shows a length line reading 04 and a count of 258, the value of the
        // bytes 01 02.
        editor.binding.c.findViewById<EditText>(R.id.et_content).setText("00000102")
        editor.binding.b.performClick()

        val length = ResourceHelper.getString(R.string.W1)
        assertTrue(editor.binding.y.text.toString(), editor.binding.y.text.contains("$length 04 "))
        assertTrue(editor.binding.y.text.toString(), editor.binding.y.text.endsWith("count 258"))
    }

    @Test
    fun a_field_added_after_a_cancelled_rename_is_a_new_field() {
        val editor = openEditor()
        editor.addField(editor.binding.n, "temp")
        // Measure and layout make the recycler create view holders; without them
        // findViewHolderForAdapterPosition returns null.
        editor.binding.r.measure(0, 0)
        editor.binding.r.layout(0, 0, 1000, 200)
        editor.binding.r.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.X7).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.R5).performClick()

        // After the rename is abandoned, this add must append rather than overwrite the first
        // field, so both names remain.
        editor.addField(editor.binding.l, "count")
        val adapter = editor.binding.r.adapter as com.e.debugger.adapters.ByteAdapter
        assertEquals(listOf("temp", "count"), adapter.data.map { it.name })
    }
}
