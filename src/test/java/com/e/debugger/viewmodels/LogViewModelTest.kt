/*
 * Saves two logs for one device: one whose file exists in the app's files directory, and one whose
 * path was never written. It checks that query lists only the first and that the database keeps
 * only the first.
 */
package com.e.debugger.viewmodels

import com.quavelin.database.EDebuggerDatabase
import com.quavelin.database.LogHistoryData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LogViewModelTest {
    @get:Rule
    val database = EmptyDatabase()


    @Test
    fun saved_logs_are_listed_and_a_log_whose_file_is_gone_is_dropped() {
        // A real file with content, so the kept log points at something that exists.
        val kept = File(RuntimeEnvironment.getApplication().filesDir, "kept.txt").apply { writeText("01 02") }
        val vm = LogViewModel()
        vm.insert(LogHistoryData().apply { mac = "AA:BB:CC:00:00:04"; name = "Meter"; timeStamp = 1; filePath = kept.path })
        vm.insert(LogHistoryData().apply { mac = "AA:BB:CC:00:00:04"; name = "Meter"; timeStamp = 2; filePath = kept.path + ".gone" })
        vm.settle()

        vm.query()
        vm.settle()

        assertEquals(listOf(kept.path), vm.logs.value!!.map { it.filePath })
        // Reads the table directly through the DAO, inside runBlocking, so the check covers the
        // stored rows and not just what the view model published.
        val stored = runBlocking { EDebuggerDatabase.getDatabase().logHistoryDao.query() }
        assertEquals(listOf(kept.path), stored.map { it.filePath })
    }
}
