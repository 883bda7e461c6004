/*
 * Reads and writes the saved-device and connection-history tables, filtered by Bluetooth type, and
 * publishes the query results through two LiveData objects. Deletes and queries run on
 * Dispatchers.IO in viewModelScope and switch to Main before setting values. The insert methods
 * are suspending, so the caller chooses their context.
 */
package com.e.debugger.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavelin.database.CollectData
import com.quavelin.database.CollectDao
import com.quavelin.database.ConnectData
import com.quavelin.database.ConnectDao
import com.quavelin.database.EDebuggerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlueToothCollectViewModel: ViewModel() {

    /**
     * Both DAOs are taken from the shared database instance when the view model is constructed.
     */
    private val collectDao: CollectDao =
        EDebuggerDatabase.getDatabase().collectDao
    private val connectDao: ConnectDao =
        EDebuggerDatabase.getDatabase().connectDao

    suspend fun insert(data: CollectData): Long = collectDao.insert(data)

    val collectLiveData = MutableLiveData<MutableList<CollectData>>()

    fun delete(collectData: CollectData) {
        viewModelScope.launch(Dispatchers.IO) {
            collectDao.delete(collectData)
        }
    }

    /**
     * Both lists are read in one IO pass, then published together on Main, connect history first.
     */
    fun query(blueToothType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
                val data = collectDao.query(blueToothType)
                val listData = connectDao.query(blueToothType)
                withContext(Dispatchers.Main) {
                     connectLiveData.value = listData
                     collectLiveData.value = data

                }
        }
    }

    // Loads the connect history, taking at least 500 ms in total
    fun loadCollects(blueToothType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            val connectData = connectDao.query(blueToothType)
            // If the query takes 120 ms, the delay is 380 ms. A query of 500 ms or more adds no
            // delay.
            if (System.currentTimeMillis() - start < 500) {
                delay(500 - (System.currentTimeMillis() - start))
            }
            withContext(Dispatchers.Main) {
                connectLiveData.value = connectData
            }
        }
    }

    val connectLiveData = MutableLiveData<MutableList<ConnectData>>()

    // Returns the id of an existing entry for the same device, otherwise inserts it
    suspend fun insert(data: ConnectData): Long {
        val value = connectDao.query(data.mac, data.blueToothType)
        return if (value != null){
            value.id
        } else {
            connectDao.insert(data)
        }
    }

    /**
     * Neither delete refreshes the LiveData; call query or loadCollects to publish the new lists.
     */
    fun delete(connectData: ConnectData) {
        viewModelScope.launch(Dispatchers.IO) {
            connectDao.delete(connectData)
        }
    }



}
