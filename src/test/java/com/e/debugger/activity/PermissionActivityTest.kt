/*
 * Opens the permission screen with only fine location granted and checks the type each of its five
 * rows reports. It also checks that turning the personalized-ad switch off writes false to the
 * personalized_advertising preference.
 */
package com.e.debugger.activity

import android.Manifest
import app.ble.gatt.AppPrefs
import com.e.debugger.adapters.PermissionAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    @After
    fun tearDown() = AppPrefs.remove("personalized_advertising")

    @Test
    fun lists_each_permission_with_its_state_and_keeps_the_ad_choice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val rows = (activity.binding.recyclerView.adapter as PermissionAdapter).data
        assertEquals(listOf(2, 1, 2, 2, 2), rows.map { it.getType() })

        activity.binding.personalizedAdSwitch.isChecked = false
        // The default true passed here means a missing key would fail, so this passes only if the
        // switch change stored false.
        assertFalse(AppPrefs.getBoolean("personalized_advertising", true))
    }
}
