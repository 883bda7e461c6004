/*
 * Sends feedback and loads past feedback through ApiServiceFactory, each wrapped in
 * launchWithRetry. Results go into untyped LiveData. Each call's callback writes a fallback value
 * instead of the response.
 */
package com.e.debugger.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.e.debugger.data.launchWithRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiServiceFactory

class FeedbackViewModel : ViewModel() {
    val submitResult = MutableLiveData<Any?>()
    fun submit(content: String) {
        // The API call runs inside the main-dispatcher context. Observers may receive the
        // response's data or false, so they must check the type.
        viewModelScope.launchWithRetry(
            block = {
                withContext(Dispatchers.Main) {
                    submitResult.value = ApiServiceFactory.create().submitFeedback(content).data
                }

            },
            callback = {
                submitResult.value = false
            }
        )
    }

    val feedbacks = MutableLiveData<Any?>()
    fun query() {
        // On the callback path, observers receive an empty list rather than null.
        viewModelScope.launchWithRetry(
            block = {
                withContext(Dispatchers.Main) {
                    feedbacks.value = ApiServiceFactory.create().getFeedbacks().data
                }

            },
            callback = {
                feedbacks.value = ArrayList<Any?>()
            }
        )
    }
}
