/*
 * Follows in-app links to the web pages they open: the website row on AboutUsActivity, and the
 * agreement and privacy rows on SettingActivity. webViewOf starts whatever activity an intent
 * names as a BaseWebActivity subclass. It then takes the first child of a binding view as the
 * WebView, so that the loaded URL and the settings can be checked.
 */
package com.e.debugger.activity

import android.content.Intent
import android.webkit.WebView
import com.e.debugger.viewmodels.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @get:Rule
    val server = ServerRule()

    private fun webViewOf(intent: Intent): WebView {
        // asSubclass throws ClassCastException when the started page is not a BaseWebActivity, so
        // a link to any other screen fails here rather than at the WebView cast.
        val page = Class.forName(intent.component!!.className).asSubclass(BaseWebActivity::class.java)
        return Robolectric.buildActivity(page, intent).setup().get().binding.a.getChildAt(0) as WebView
    }

    @Test
    fun about_us_opens_the_maker_site_with_javascript_on() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.binding.layoutWebsite.performClick()
        val web = webViewOf(shadowOf(about).nextStartedActivity)
        assertEquals("https://www.sample-maker.example", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }

    @Test
    fun settings_open_the_user_agreement_and_the_privacy_policy() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.binding.protocolItem.performClick()
        settings.binding.privacyItem.performClick()
        // Each nextStartedActivity call takes the next started intent, so the two calls get the
        // two pages in the order they were started. Sorting the file names makes the check
        // independent of that order.
        val urls = List(2) { shadowOf(webViewOf(shadowOf(settings).nextStartedActivity)).lastLoadedUrl }
        assertEquals(listOf("private.html", "protocol.html"), urls.map { it.substringAfterLast('/') }.sorted())
    }
}
