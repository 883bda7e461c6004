/*
 * Drives settings sync and logout for the current AdManager user and reports the sync outcome
 * through an integer state. Both actions send the user's access token through ApiServiceFactory
 * inside viewModelScope.
 */
package com.e.debugger.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.e.debugger.data.launchWithRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ble.gatt.AdManager
import api.ApiServiceFactory

class SettingViewModel : ViewModel() {
    val stateLiveData = MutableLiveData<Int>()

    fun syncSettings() {
        viewModelScope.launchWithRetry({
            val accessToken = AdManager.currentUser?.accessToken ?: ""
            // If the data field is null, the block returns without posting any state, so observers
            // keep whatever value they last saw.
            val ok = ApiServiceFactory.create().syncSettings(accessToken).data ?: return@launchWithRetry
            withContext(Dispatchers.Main) {
                if (ok) {
                    AdManager.clearUser()
                    // State 2 is posted only after a true result has cleared the user, and state 3
                    // covers a false result or the trailing block.
                    stateLiveData.value = 2
                } else {
                    stateLiveData.value = 3
                }
            }
        }) {
            viewModelScope.launch(Dispatchers.Main) {
                stateLiveData.value = 3
            }
        }
    }

    fun logout() {
        val accessToken = AdManager.currentUser?.accessToken ?: ""
        // The token is captured first because the user is cleared locally before the request is
        // sent, and the request's result is ignored.
        AdManager.clearUser()
        viewModelScope.launchWithRetry({
            ApiServiceFactory.create().logout(accessToken).data
        })
    }

    companion object
}
