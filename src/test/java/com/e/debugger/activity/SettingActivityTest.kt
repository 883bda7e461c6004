package com.e.debugger.activity

import android.os.Looper
import android.view.View
import api.ApiServer
import app.ble.gatt.AdManager
import com.app.debugger.R
import com.e.debugger.viewmodels.signIn
import com.e.debugger.viewmodels.startServer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun logout_from_the_account_sheet_clears_the_user() {
        signIn("setting-user")
        assertNotNull(AdManager.currentUser)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.logoutItem.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.R5).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AdManager.currentUser)
        assertTrue(activity.isFinishing)
    }
}
