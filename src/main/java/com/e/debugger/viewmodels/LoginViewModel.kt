/*
 * Drives a sign-in through LoginManager and publishes each stage as a LoginResult in loginResult.
 * login builds the manager or reuses it. The host must forward onActivityResult so the manager
 * sees the sign-in screen's reply. The shared callback object turns the manager's notifications
 * into status codes, and onCleared detaches it once the model is gone.
 */
package com.e.debugger.viewmodels

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.json.LoginResult
import com.e.debugger.data.User
import callback.LoginCallback
import login.LoginManager

class LoginViewModel : ViewModel() {

    private var loginManager : LoginManager ?= null

    val loginResult = MutableLiveData<LoginResult>()

    fun login(loginType: Int , activity: Activity){
        // The manager is built on the first call and again when the screen has been recreated, so
        // the sign-in always starts from the activity that will get its result.
        if(loginManager?.qqLogin?.activity !== activity)
            loginManager = LoginManager(activity,callback)
        loginManager?.apply {
            this.startLogin(loginType)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        loginManager?.apply {
            onActivityResult(requestCode,resultCode,data)
        }
    }
    /**
     * Created with the model, so it is ready before login first hands it to a manager. Setting
     * value directly means these notifications must arrive on the main thread. A start posts 1, a
     * success posts 2 with the user, a failure posts 3 with the message, and a cancel posts 4.
     */
    val callback = object : LoginCallback {

        override fun onLoginStart() {
            loginResult.value = LoginResult(1,null,"")
        }

        override fun onLoginSuccess(loginType: Int, user: User) {
            loginResult.value = LoginResult(2,user,"")
        }

        override fun onLoginFailed(error: Int, msg: String) {
            loginResult.value = LoginResult(3,null,msg)
        }

        override fun onLoginCancel(loginType : Int) {
            loginResult.value = LoginResult(4,null,"")
        }
    }

    override fun onCleared() {
        super.onCleared()
        loginManager?.apply {
            clearCallback()
        }
    }
}
