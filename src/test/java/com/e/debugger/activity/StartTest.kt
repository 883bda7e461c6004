/*
 * Tests the start path from SplashActivity through the agreement dialog to MainActivity, with the
 * ServerRule server and an empty database. Consent lives in AppPrefs: setUp marks it as not yet
 * given and tearDown removes what the start wrote, so each test begins at the dialog unless it
 * records consent itself. The companion helpers, shared with StartRunner, drive the main looper:
 * acceptAgreement polls for the splash's next intent, buildMain creates MainActivity, shownPage
 * picks the one resumed and visible fragment, and visibleTexts gathers shown text.
 */
package com.e.debugger.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import api.ApiServiceFactory
import app.ble.gatt.AdConfig2
import app.ble.gatt.AppPrefs
import app.ble.gatt.ResourceHelper
import app.json.JsonUtils
import com.e.debugger.data.WidgetInfo
import com.quavelin.database.CustomerUiData
import com.quavelin.database.EDebuggerDatabase
import kotlinx.coroutines.runBlocking
import com.app.debugger.EDebuggerApplication
import com.app.debugger.R
import com.e.debugger.fragment.BlueToothFragment
import com.e.debugger.fragment.LaboratoryFragment
import com.e.debugger.fragment.MeFragment
import com.e.debugger.viewmodels.EmptyDatabase
import com.e.debugger.viewmodels.ServerRule
import com.e.debugger.viewmodels.bluetoothOn
import com.e.debugger.viewmodels.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class StartTest {

    @get:Rule
    val server = ServerRule()

    @get:Rule
    val database = EmptyDatabase()

    @Before
    fun setUp() {
        // AppPrefs' store lives for the JVM, so a consent recorded by an earlier test is undone.
        AppPrefs.putBoolean("splash_private_protocol", true)
    }

    // What the start records goes with the test: the next application would start the SDKs at once.
    @After
    fun tearDown() = listOf("splash_private_protocol", "splash_private_protocol_version", "evaluate").forEach(AppPrefs::remove)

    @Test
    fun agreeingLeadsFromSplashToMainWithItsFourTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = buildMain(acceptAgreement(splash))
        // Agreeing flips splash_private_protocol from true to false; the default true here means a
        // missing key fails this check.
        assertFalse(AppPrefs.getBoolean("splash_private_protocol", true))
        val tabs = listOf(
            main.binding.bleTab to BlueToothFragment::class.java,
            main.binding.classicTab to BlueToothFragment::class.java,
            main.binding.laboratoryTab to LaboratoryFragment::class.java,
            main.binding.meTab to MeFragment::class.java
        )
        // Tabs are clicked in order and the pager index must match the list index: ble 0, classic
        // 1, laboratory 2, me 3. Ble and classic both show a BlueToothFragment, so only the index
        // tells them apart.
        tabs.forEachIndexed { index, (tab, type) ->
            tab.performClick()
            idle()
            assertEquals(index, main.binding.viewPager.currentItem)
            val page = shownPage(main)
            assertTrue(type.isInstance(page))
            // Requiring both resumed and shown rules out a neighbouring page the pager keeps alive
            // off-screen.
            assertTrue(page.isResumed && page.requireView().isShown)
        }
    }

    @Test
    fun decliningTheAgreementClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { idle(); ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.K5).performClick()
        idle()
        assertTrue(splash.isFinishing)
        // Declining starts nothing and leaves consent unrecorded, so the flag is still true.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(AppPrefs.getBoolean("splash_private_protocol", true))
    }

    @Test
    fun aReturningUserGoesStraightToMain() {
        // Consent as an earlier start would have stored it: splash_private_protocol false plus a
        // protocol version.
        AppPrefs.putBoolean("splash_private_protocol", false)
        AppPrefs.putInt("splash_private_protocol_version", 3)
        // The application starts its SDKs at once when consent was recorded before.
        EDebuggerApplication.instance.initSdk()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The splash moves on by timers, so each poll advances the looper 500 ms until it has
        // started an activity.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            next = shadowOf(splash).nextStartedActivity
            next != null
        }
        // A returning user must never be shown the dialog.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun mainUploadsStoredPanelsAndAsksForARatingOnTheCountedLaunch() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = acceptAgreement(splash)
        // The panel row is stored after agreeing but before MainActivity is built, so MainActivity
        // finds it when it starts.
        val dao = EDebuggerDatabase.getDatabase().customerUiDao
        runBlocking {
            dao.insert(CustomerUiData().apply {
                name = "Panel"
                filePath = File(RuntimeEnvironment.getApplication().filesDir, "panel.png").path
                // Six default widgets form the stored layout; only the name is checked after
                // upload.
                uiConfigJson = JsonUtils.toJson(List(6) { WidgetInfo() })
            })
        }
        // The splash moves on by its timers; the ad config it fetched may come in later.
        val showEvaluate = runBlocking { ApiServiceFactory.create().getAdConfig().data!!.showEvaluate }
        waitUntil { idle(); AdConfig2.config.showEvaluate == showEvaluate }
        // Setting evaluate to showEvaluate makes this launch the counted one on which MainActivity
        // asks for a rating.
        AppPrefs.putInt("evaluate", showEvaluate)
        buildMain(intent)
        // Waits for exactly one upload and for every stored row to be marked uploaded; the
        // upload's name value is JSON, hence the quoted "Panel" below.
        waitUntil { idle(); server.api.uploads.size == 1 && runBlocking { dao.query() }.all { it.uploaded } }
        assertEquals("\"Panel\"", server.api.uploads[0]["name"].toString())
        waitUntil { idle(); ShadowDialog.getLatestDialog()?.isShowing == true }
        // The rating prompt is recognised by its c6 text matching string W0.
        assertEquals(ResourceHelper.getString(R.string.W0),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.c6).text.toString())
    }

    @Test
    fun whileTheBleTabScansTheFeedbackButtonOpensFeedback() {
        // Bluetooth is on so the BLE tab scans, and the feedback button is waited for until it
        // becomes visible.
        bluetoothOn()
        val main = buildMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        waitUntil { idle(); main.binding.feedbackButton.visibility == View.VISIBLE }
        main.binding.feedbackButton.performClick()
        idle()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun labTileAndMeMenuItemOpenTheirScreens() {
        val main = buildMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.binding.laboratoryTab.performClick()
        idle()
        // Position 0 of the lab list and position 1 of the Me list are clicked as child views, so
        // they must be laid out, which the idle() after each tab click provides.
        open(main, (shownPage(main) as LaboratoryFragment).binding.recyclerView, 0, CustomerUiListActivity::class.java)
        main.binding.meTab.performClick()
        idle()
        open(main, (shownPage(main) as MeFragment).binding.recyclerView, 1, HelperActivity::class.java)
    }

    /**
     * Clicks a row's view, expects the next started intent to target screen, then builds that
     * screen from it and checks that it stays open.
     */
    private fun open(main: MainActivity, list: RecyclerView, position: Int, screen: Class<out Activity>) {
        list.getChildAt(position).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        val opened = Robolectric.buildActivity(screen, intent).setup().get()
        idle()
        assertFalse(opened.isFinishing)
    }

    companion object {
        /** Runs the main looper a little past now, so posted frames (layout) run too. */
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        /** Clicks agree in the agreement dialog and lets the splash run its course; returns the intent it starts. */
        fun acceptAgreement(splash: SplashActivity): Intent {
            // The dialog appears only after the splash's posted work runs, so the looper is run on
            // each poll.
            waitUntil { idle(); ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.b7).performClick()
            var next: Intent? = null
            // Splash timers run on the main looper, so each poll advances it 500 ms before
            // checking for a started intent.
            waitUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                next = shadowOf(splash).nextStartedActivity
                next != null
            }
            assertEquals(MainActivity::class.java.name, next!!.component!!.className)
            return next!!
        }

        fun buildMain(intent: Intent): MainActivity =
            Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

        fun shownPage(main: MainActivity): Fragment =
            main.supportFragmentManager.fragments.single { it.isResumed && it.view?.isShown == true }

        /**
         * Walks the view tree depth-first: a hidden view cuts off its whole subtree, a TextView
         * gives its text if not blank, and other leaves give nothing. For a shown group holding a
         * shown TextView "A" and a hidden one "B", the result is [A].
         */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
