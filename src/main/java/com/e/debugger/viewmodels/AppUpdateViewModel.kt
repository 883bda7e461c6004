/*
 * Asks the API for the latest app version and posts it to the public updateLiveData on the main
 * thread.
 */
package com.e.debugger.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiServiceFactory
import com.e.debugger.data.AppVersionInfo
import com.e.debugger.data.launchWithRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppUpdateViewModel : ViewModel() {
    val updateLiveData = MutableLiveData<AppVersionInfo>()

    fun checkUpdate() {
        viewModelScope.launchWithRetry({
            val resp = ApiServiceFactory.create().getAppVersion()
            // A response without data returns early, so observers are notified only when there is
            // a version.
            val data = resp.data ?: return@launchWithRetry
            withContext(Dispatchers.Main) {
                updateLiveData.value = data
            }
        })
    }
}
