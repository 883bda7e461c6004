/*
 * Fetches protocol info from the API service inside launchWithRetry and publishes it through
 * protocolLiveData.
 */
package com.e.debugger.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiServiceFactory
import com.e.debugger.data.BaseResult
import com.e.debugger.data.ProtocolInfo
import com.e.debugger.data.launchWithRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashViewModel : ViewModel() {
    val protocolLiveData = MutableLiveData<ProtocolInfo?>()

    fun loadProtocolInfo() {
        viewModelScope.launchWithRetry({
          val response: BaseResult<ProtocolInfo> = ApiServiceFactory.create().getProtocolInfo()
            response.data?.let {
                // The LiveData is set on the Main dispatcher; when the response carries null data
                // nothing is posted and the previous value stays.
                withContext(Dispatchers.Main) {
                    protocolLiveData.value = it
                }
            }
        })
    }
}
