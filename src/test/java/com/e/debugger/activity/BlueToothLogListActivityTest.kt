/*
 * Drives the log screens end to end under Robolectric, against a local socket peer and an emptied
 * database. Each test opens an operation screen to the peer and waits for it to become usable. The
 * peer then sends "ok", and the test waits for its hex form to reach the live log before acting on
 * it. The first test saves that log, finds it in the history list, opens it in detail, deletes it
 * from its row and then opens the full-screen log. The second shares the log and reads the offered
 * file back through the content resolver.
 */
package com.e.debugger.activity

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.app.debugger.R
import com.e.debugger.adapters.BlueToothLogAdapter
import com.e.debugger.fragment.BlueToothLogFragment
import com.e.debugger.viewmodels.EmptyDatabase
import com.e.debugger.viewmodels.waitUntil
import com.quavelin.database.EDebuggerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BlueToothLogListActivityTest {
    @get:Rule
    val database = EmptyDatabase()

    /**
     * Called after each test, pass or fail, so whatever closeOpened tracks is released before the
     * next test starts.
     */
    @After
    fun close() = closeOpened()

    @Test
    fun a_saved_live_log_is_listed_in_the_history_read_back_in_detail_and_deleted() {
        // Registers LocalMediaStore under the MediaStore authority, so resolver calls made while
        // saving the log reach it.
        Robolectric.setupContentProvider(LocalMediaStore::class.java, MediaStore.AUTHORITY)
        val peer = LocalPeer()
        val operation = openOperation(peer.device()).get()
        waitUntil { operation.binding.includeInput.tvSend.alpha == 1f }
        peer.client!!.getOutputStream().write("ok".toByteArray())
        // The peer's bytes appear in hex: 'o' is 0x6F and 'k' is 0x6B, so "ok" shows up as "6F
        // 6B".
        waitUntil { operation.logFragment().operationLogAdapter.data.any { it.info.contains("6F 6B") } }

        operation.binding.includeLog.tvSaveLog.performClick()
        // The click does not wait for the save, so the DAO is polled until a history row exists
        // before the list is opened.
        waitUntil { runBlocking { EDebuggerDatabase.getDatabase().logHistoryDao.query() }.isNotEmpty() }
        val list = Robolectric.buildActivity(BlueToothLogListActivity::class.java).setup().kept().get()
        waitUntil { list.logHistoryAdapter.data.isNotEmpty() }
        assertEquals("127.0.0.1:${peer.server.localPort}", list.logHistoryAdapter.data[0].mac)

        list.binding.recyclerView.row(0).findViewById<View>(R.id.cl_content).performClick()
        // The detail screen is built from the intent the row click started, so it receives the
        // extras the list put in it.
        val detail = Robolectric.buildActivity(BlueToothLogDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().kept().get()
        val lines = (detail.binding.c.adapter as BlueToothLogAdapter).data
        waitUntil { lines.any { it.info.contains("6F 6B") } }

        // The wait ends only when the history table is empty again.
        list.binding.recyclerView.row(0).findViewById<View>(R.id.btn_action).performClick()
        waitUntil { runBlocking { EDebuggerDatabase.getDatabase().logHistoryDao.query() }.isEmpty() }

        // The full-screen view is opened from the still-running operation screen, and it must host
        // a log fragment of its own.
        operation.logFragment().binding.layoutTopReceive.ivFullScreen.performClick()
        val full = Robolectric.buildActivity(LogFullScreenActivity::class.java, shadowOf(operation).nextStartedActivity).setup().kept().get()
        assertTrue(full.supportFragmentManager.fragments.any { it is BlueToothLogFragment })
        peer.server.close()
    }

    @Test
    fun sharing_the_live_log_writes_it_to_a_file_offered_to_other_apps() {
        val peer = LocalPeer()
        val operation = openOperation(peer.device()).get()
        waitUntil { operation.binding.includeInput.tvSend.alpha == 1f }
        peer.client!!.getOutputStream().write("ok".toByteArray())
        waitUntil { operation.logFragment().operationLogAdapter.data.any { it.info.contains("6F 6B") } }

        operation.binding.includeLog.tvLogOption.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.c3).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The chooser is looked for on the application rather than the activity, matching how
        // ShareHelper.shareFile starts it with FLAG_ACTIVITY_NEW_TASK. The wait also covers
        // writing the file first.
        waitUntil { app.peekNextStartedActivity() != null }
        // The started intent is the chooser, and the ACTION_SEND intent it offers travels in
        // EXTRA_INTENT.
        val shared = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        val stream = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Both branches of shareFile yield a content URI, either the Downloads entry or the file
        // provider's.
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.scheme)
        // Reading through the resolver shows that the file holds the logged hex, not just that a
        // URI exists.
        assertTrue(RuntimeEnvironment.getApplication().contentResolver.openInputStream(stream)!!.reader().readText().contains("6F 6B"))
        peer.server.close()
    }
}
