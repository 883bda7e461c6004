package com.e.debugger.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import api.ApiServer
import app.ble.gatt.AdManager
import app.ble.gatt.ResourceHelper
import com.app.debugger.R
import com.e.debugger.viewmodels.startServer
import com.e.debugger.viewmodels.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = startServer()
        AdManager.clearUser()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun qq_sign_in_keeps_the_server_user_and_closes() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        activity.binding.checkBox.isChecked = true
        activity.binding.topPanel.performClick()

        // QQ's answer to the sign-in request.
        val answer = """{"access_token":"qq-token","expires_in":"7776000","openid":"qq-screen-user"}"""
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("key_response", answer))
        waitUntil { activity.isFinishing }
        assertEquals(1, AdManager.currentUser!!.userType)
    }

    @Test
    fun wechat_sign_in_without_the_wechat_app_signs_nobody_in() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.checkBox.isChecked = true
        activity.binding.bottomPanel.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(ResourceHelper.getString(R.string.R5), ShadowToast.getTextOfLatestToast())
        assertNull(AdManager.currentUser)
        assertFalse(activity.isFinishing)
    }
}
