/*
 * Fetches the current user from the API and mirrors it into both AdManager and userLiveData.
 * loadUser runs the request on viewModelScope through launchWithRetry and switches to the main
 * thread before touching either store.
 */
package com.e.debugger.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.e.debugger.data.User
import com.e.debugger.data.launchWithRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiServiceFactory
import app.ble.gatt.AdManager

class MeViewModel : ViewModel() {

    val userLiveData = MutableLiveData<User?>()

    fun loadUser(){
        viewModelScope.launchWithRetry(
            block = {
                val baseResult = ApiServiceFactory.create().getUserInfo()
                if(baseResult.code == 1000){
                    // A response code of 1000 empties AdManager and posts null instead of reading
                    // data.
                    withContext(Dispatchers.Main){
                        AdManager.clearUser()
                        clearUser(this@MeViewModel)
                    }
                }else{
                    // Any other code casts data to a nullable User. A null result leaves AdManager
                    // and the LiveData unchanged.
                    val user = baseResult.data as User?
                    if(user!=null) {
                        withContext(Dispatchers.Main) {
                            AdManager.saveUser(user)
                            userLiveData.value = user
                        }
                    }
                }
            },
            callback = {
                clearUser(this)
            }
        )
    }
    /**
     * Takes the model as a parameter so the launch lambdas can call it. It sets value directly, so
     * it must run on the main thread.
     */
    private fun clearUser(viewModel: MeViewModel)
    {
        viewModel.userLiveData.value = null
    }
}
