/*
 * Keeps the saved IP entries for one type in LiveData and runs database work on the IO dispatcher;
 * delete and insert match stored rows by ip, port and type, while update suspends and returns the
 * DAO's result.
 */
package com.e.debugger.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavelin.database.EDebuggerDatabase
import com.quavelin.database.IPData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IPViewModel : ViewModel() {

    private val dao = EDebuggerDatabase.getDatabase().ipDao
    val ips = MutableLiveData<List<IPData>>()

    fun delete(ipData: IPData) {
        viewModelScope.launch(Dispatchers.IO) {
            // Deletes the stored row found by ip, port and type rather than the passed object, and
            // does nothing when no row matches.
            dao.query(ipData.ip, ipData.port, ipData.type)?.let { dao.delete(it) }
        }
    }

    fun insert(ipData: IPData) {
        viewModelScope.launch(Dispatchers.IO) {
            val post = dao.query(ipData.ip, ipData.port, ipData.type)
            // Inserts only when no row has this ip, port and type, so duplicates are dropped
            // silently.
            if (post == null) {
                dao.insert(ipData)
            }
        }
    }

    fun query(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val post = dao.query(type)
            // LiveData.value must be set on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                ips.value = post
            }
        }
    }

    suspend fun update(ip: IPData): Int {
        return dao.update(ip)
    }
}
