/*
 * Test helpers and one test that sends a file to a TCP peer. row fetches a list row's view, laying
 * out the list first when needed. pressSlot taps a command slot with a raw down and up touch. The
 * test opens the operation screen for a LocalPeer device, uses slot 0 to reach SendFileActivity,
 * feeds a picked file back as an activity result, and checks that the peer got the same bytes.
 */
package com.e.debugger.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.e.debugger.databinding.RvItemCommandBinding
import com.e.debugger.viewmodels.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/** The row view at a position, laid out first when the list has not been laid out on screen. */
fun RecyclerView.row(position: Int): View {
    // Lays out only when the holder is missing, at an exact 1080 × 1920 so rows get real space.
    if (findViewHolderForAdapterPosition(position) == null) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Presses and releases a command slot of the operation screen, as a finger does. */
fun BlueToothOperationActivity.pressSlot(position: Int) {
    val row = binding.includeCommand.rvCommand.row(position)
    val slot = DataBindingUtil.getBinding<RvItemCommandBinding>(row)!!.contentLayout
    // A down and an up at the same point 10 ms apart, fed straight to the slot rather than through
    // performClick.
    slot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    slot.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
}

@RunWith(RobolectricTestRunner::class)
class SendFileActivityTest {
    @After
    fun close() = com.e.debugger.activity.closeOpened()

    @Test
    fun the_file_slot_sends_a_picked_file_to_a_tcp_device() {
        val peer = LocalPeer()
        val operation = openOperation(peer.device()).get()
        waitUntil { operation.binding.includeCommand.rvCommand.alpha == 1f }
        operation.pressSlot(0)
        val started = shadowOf(operation).nextStartedActivity
        // Slot 0 must be the file slot, since pressing it starts SendFileActivity.
        assertEquals(SendFileActivity::class.java.name, started.component?.className)

        val screen = Robolectric.buildActivity(SendFileActivity::class.java, started).setup().kept().get()
        // it.toByte() wraps past 255, so index 256 holds 0 and the 300 bytes are not all distinct.
        val file = File.createTempFile("payload", ".bin").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        screen.binding.p.performClick()
        screen.binding.e.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // Hands back the temp file's Uri as if the document picker had returned it.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(screen.binding.B.isEnabled)
        screen.binding.B.performClick()

        val got = ByteArrayOutputStream()
        // TCP may split the payload, so received chunks are appended until all 300 bytes have
        // arrived.
        waitUntil { peer.received.poll()?.let { got.write(it) }; got.size() >= 300 }
        // Compared as lists because assertEquals on arrays would compare identity.
        assertEquals(file.readBytes().toList(), got.toByteArray().toList())
        peer.server.close()
    }
}
