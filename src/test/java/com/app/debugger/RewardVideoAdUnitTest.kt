/*
 * Checks the listener events of a reward video unit and its per-ad daily show counter. Before each
 * test no user is signed in and the ad SDK is released.
 */
package com.app.debugger

import android.app.Activity
import android.os.Looper
import ads.RewardAdListener
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.AppPrefs
import app.json.NamedIndex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RewardVideoAdUnitTest {
    /**
     * Callbacks are recorded in order, so a test can assert the exact sequence.
     */
    private val events = ArrayList<String>()
    private val listener = object : RewardAdListener {
        override fun onAdShow() { events.add("show") }
        override fun onRewardVerify(rewardParams: NamedIndex) { events.add("reward ${rewardParams.index}") }
        override fun onAdClose() { events.add("close") }
    }
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        AdManager.clearUser()
        EDebuggerApplication.instance.releaseSdk()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    // The ad config and the show counter outlive the test
    @After
    fun tearDown() {
        AppPrefs.remove(AdConfig2.adIds.rewardId)
        AppPrefs.remove("ad_config")
        // Rereads the config so the next test sees the defaults instead of a limit set here.
        AdConfig2.refreshConfig()
    }

    @Test
    fun showLoadsThenPlaysAndRewardsAndCountsTheShow() {
        val adId = AdConfig2.adIds.rewardId
        AppPrefs.remove(adId)
        RewardVideoAdUnit(activity, adId, listener).show()
        // Advances the main looper ten seconds so that the load, show, reward and close callbacks
        // all run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertEquals(listOf("show", "reward 1", "close"), events)
        // The stored value for the ad id begins with the count 1 followed by a semicolon.
        assertTrue(AppPrefs.getString(adId).startsWith("1;"))
    }

    @Test
    fun noRequestOnceTheDailyLimitIsReached() {
        AppPrefs.putString("ad_config", "{\"rewardLimit\":1}")
        AdConfig2.refreshConfig()
        val adId = AdConfig2.adIds.rewardId
        AppPrefs.remove(adId)
        // With rewardLimit 1 and the counter already bumped once, the unit is at its daily limit
        // before show is called.
        AppPrefs.incrementCounter(adId)

        RewardVideoAdUnit(activity, adId, listener).show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertEquals(emptyList<String>(), events)
    }
}
