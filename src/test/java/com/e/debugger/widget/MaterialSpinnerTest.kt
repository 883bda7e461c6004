/*
 * Puts a MaterialSpinner in a bare activity and gives it an ArrayAdapter over an array resource.
 * It opens the drop-down, picks the item at position 2, and checks that the listener got that
 * position and that the spinner shows the item's text. The test runs with a plain Application.
 */
package com.e.debugger.widget

import android.app.Activity
import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ArrayAdapter
import com.app.debugger.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowListPopupWindow

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialSpinnerTest {

    @Test
    fun picking_an_item_from_the_drop_down_reports_its_position_and_shows_it() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity here has no app theme, so the spinner is built on a context wrapped in
        // AppTheme.
        val spinner = MaterialSpinner(ContextThemeWrapper(activity, R.style.AppTheme), null)
        activity.setContentView(spinner)
        // The length/check choices DataStructureActivity gives its two spinners.
        val adapter = ArrayAdapter.createFromResource(activity, R.array.a, android.R.layout.simple_spinner_item)
        spinner.adapter = adapter
        val picked = mutableListOf<Int>()
        spinner.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
                picked += position
            }

            override fun onNothingSelected(parent: MaterialSpinner) {}
        })

        // The click opens the drop-down, and ShadowListPopupWindow then hands back that newest
        // popup list.
        spinner.performClick()
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(2)

        // The listener should fire once, with the position clicked.
        assertEquals(listOf(2), picked)
        // "2 bytes" is the text at position 2 of the resource, now shown in the spinner.
        assertEquals("2 bytes", spinner.text.toString())
    }
}
