/*
 * Walks a QQ sign-in through LoginViewModel under Robolectric, then reads the new user back from
 * ServerRule's server through MeViewModel. With the QQ package installed, login starts an activity
 * for result with request code 11101. Passing that code and QQ's JSON answer to onActivityResult
 * brings loginResult to state 2 with the user. The user is saved with AdManager.saveUser before
 * MeViewModel.loadUser runs, and setUp clears the saved user so each test starts signed out.
 */
package com.e.debugger.viewmodels

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import app.ble.gatt.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @get:Rule
    val server = ServerRule()

    @Before
    fun setUp() {
        AdManager.clearUser()
    }

    @Test
    fun qq_login_creates_the_user_that_user_info_reads_back() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The package is installed so that login finds the QQ app on the device and starts its
        // sign-in.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        val loginViewModel = LoginViewModel()
        loginViewModel.login(1, activity)
        assertEquals(11101, shadowOf(activity).nextStartedActivityForResult.requestCode)

        // QQ's answer to the sign-in request.
        val answer = """{"access_token":"qq-token","expires_in":"7776000","openid":"qq-open-id"}"""
        loginViewModel.onActivityResult(11101, Activity.RESULT_OK, Intent().putExtra("key_response", answer))
        // await runs the main looper until the state reaches 2, because this work is not tracked
        // by viewModelScope and settle would not wait for it.
        val result = loginViewModel.loginResult.await { it?.getState() == 2 }!!
        val user = result.getUser()!!
        // The server builds the account from loginType, so a QQ sign-in (1) comes back with
        // userType 1.
        assertEquals(1, user.userType)

        // LoginActivity keeps the user; the profile then reads it back from the server.
        AdManager.saveUser(user)
        val meViewModel = MeViewModel()
        meViewModel.loadUser()
        meViewModel.settle()
        val read = meViewModel.userLiveData.value!!
        assertEquals(user.userId, read.userId)
        // A new account's VIP expiry is 0, which is never later than the current time, so the
        // server reports isVip false.
        assertFalse(read.isVip)
    }
}
