/*
 * Lists log history rows from the database and prunes those whose files no longer exist on disk.
 * query checks each row's filePath, deletes rows for missing files, pads the run to at least 500
 * ms and publishes only the rows whose files exist; insert and both delete overloads just forward
 * to the DAO on the IO dispatcher.
 */
package com.e.debugger.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavelin.database.EDebuggerDatabase
import com.quavelin.database.LogHistoryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class LogViewModel : ViewModel() {
    private val dao = EDebuggerDatabase.getDatabase().logHistoryDao
    val logs = MutableLiveData<List<LogHistoryData>>()

    fun delete(logData: LogHistoryData) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.delete(logData)
        }
    }

    fun insert(logData: LogHistoryData) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.insert(logData)
        }
    }

    fun query() {
        viewModelScope.launch(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            val post = dao.query()
            val exist = mutableListOf<LogHistoryData>()
            // Rows whose file exists are kept for display.
            for (item in post) {
                val log = File(item.filePath)
                if (log.exists()) {
                    exist.add(item)
                }
            }

            // A second pass collects rows whose file is missing so they can be removed from the
            // database.
            val copy = mutableListOf<LogHistoryData>()
            for (item in post) {
                val log = File(item.filePath)
                if (!log.exists()) {
                    copy.add(item)
                }
            }
            for (item in copy) {
                dao.delete(item)
            }
            // Results are posted no sooner than 500 ms after query starts; a 200 ms run waits 300
            // ms more.
            val wait = System.currentTimeMillis() - start
            if (wait < 500) {
                delay(500 - wait)
            }
            withContext(Dispatchers.Main) {
                logs.value = exist
            }
        }
    }

    /**
     * Batch form of delete, handing the whole list to the DAO in one call.
     */
    fun delete(logData: List<LogHistoryData>) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.delete(logData)
        }
    }
}
