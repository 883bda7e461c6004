/*
 * Runs customer record reads and writes through the shared database's DAO on IO-dispatcher
 * coroutines tied to the ViewModel's lifetime. Only query publishes to LiveData, switching to the
 * main thread to do it. Insert, update and delete do not refresh customers, so callers must call
 * query again to see changes. The insert and update callbacks run on the IO thread, so UI work
 * inside them needs its own switch to the main thread.
 */
package com.e.debugger.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavelin.database.CustomerUiData
import com.quavelin.database.CustomerUiDao
import com.quavelin.database.EDebuggerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerUiViewModel : ViewModel() {

    /**
     * Resolved once when the ViewModel is built.
     */
    private val dao: CustomerUiDao = EDebuggerDatabase.getDatabase().customerUiDao

    val customers = MutableLiveData<List<CustomerUiData>>()

    fun delete(customerUiData: CustomerUiData) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.delete(customerUiData)
        }
    }

    fun insert(customerUiData: CustomerUiData, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val newId = dao.insert(customerUiData)
            // Writes the returned id back onto the caller's object, so the callback can read it.
            customerUiData.id = newId
            callback.invoke()
        }
    }

    fun query() {

        viewModelScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            val list = dao.query()
            // Let at least 500 ms pass since the query started before publishing the result
            if ((System.currentTimeMillis() - startTime) < 500) {
                // Example: if the query took 120 ms, this waits about 380 ms more. A slower query
                // is published without delay.
                delay(500 - (System.currentTimeMillis() - startTime))
            }

            withContext(Dispatchers.Main) {
                // LiveData.value may only be set on the main thread, hence the withContext.
                customers.value = list
            }
        }
    }

    fun update(customerUiData: CustomerUiData, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.update(customerUiData)
            callback.invoke()
        }
    }
    /**
     * The batch overload also reports no completion.
     */
    fun delete(customerUiDataList: List<CustomerUiData>) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.delete(customerUiDataList)
        }
    }
}
