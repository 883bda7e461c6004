/*
 * Checks ads against the ServerRule: the history page banner and its absence for a VIP, the Me tab
 * banner, and the view and click reports of a self-served interstitial. Each test starts with no
 * user, a released SDK and a config that turns the history page ad on.
 */
package com.e.debugger.activity

import ad.InsertAdUnit
import ads.RewardAdListener
import android.os.Looper
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.AppPrefs
import com.app.debugger.EDebuggerApplication
import com.e.debugger.customerad.CustomerAdModel
import com.e.debugger.fragment.MeFragment
import com.e.debugger.viewmodels.ServerRule
import com.e.debugger.viewmodels.signIn
import com.e.debugger.viewmodels.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Its api counts exhibit and click reports per ad id, and its buyVip is used in the VIP case.
     */
    @get:Rule
    val server = ServerRule()

    @Before
    fun setUp() {
        AdManager.clearUser()
        EDebuggerApplication.instance.releaseSdk()
        AppPrefs.putString("ad_config", "{\"historyDeviceAd\":true}")
        AdConfig2.refreshConfig()
    }

    /**
     * Opens a fresh history page on each call and counts the views in its ad container: 1 with a
     * banner, 0 without.
     */
    private fun historyBannerCount(): Int {
        val activity = Robolectric.buildActivity(ConnectedDeviceListActivity::class.java).setup().get()
        // The banner loads on the main looper (a retry after 500 ms while the SDK is not ready).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity.binding.adContainer.childCount
    }

    @Test
    fun the_history_page_shows_a_banner_but_not_to_a_vip() {
        assertEquals(1, historyBannerCount())

        // Signing in and buying VIP is the only change between the two counts, so the drop to 0
        // comes from VIP status.
        signIn("vip-user")
        server.buyVip()
        assertEquals(0, historyBannerCount())
    }

    @Test
    fun the_me_tab_loads_its_banner_once_shown() {
        AppPrefs.putString("ad_config", "{\"meAd\":true}")
        AdConfig2.refreshConfig()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.meTab.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // single() fails if the tab click added no Me fragment, or more than one.
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        assertEquals(1, me.binding.adContainer.childCount)
    }

    @Test
    fun a_self_served_interstitial_reports_its_view_and_click() {
        // A 40 by 20 PNG on disk serves as the ad's image.
        val image = File.createTempFile("insert-ad", ".png").also { ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", it) }
        val ad = CustomerAdModel.AdModel().apply { id = 41; imagePath = image.path; jumpUrl = "http://127.0.0.1/ad"; jumpType = 1 }
        val host = Robolectric.buildActivity(HelperActivity::class.java).setup().get()
        // With one self-served ad, resumeAd is expected to start the interstitial screen, so
        // waitUntil polls until the host has a started intent.
        InsertAdUnit(host, "insert", object : RewardAdListener {}, CustomerAdModel().apply { adList = CopyOnWriteArrayList(listOf(ad)) }).resumeAd()
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }

        // The started intent is replayed into a real InsertAdActivity, whose showing should report
        // one exhibit for ad 41.
        val insert = Robolectric.buildActivity(InsertAdActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { server.api.exhibitCount(41) == 1 }
        insert.binding.layoutImage.performClick()
        waitUntil { server.api.clickCount(41) == 1 }
        assertEquals(1, server.api.exhibitCount(41))
        assertEquals(1, server.api.clickCount(41))
        // A click on an ad with jumpType 1 leads to a started screen carrying a web_url extra.
        assertNotNull(shadowOf(insert).nextStartedActivity.getStringExtra("web_url"))
    }
}
