/*
 * Opens the help screen under Robolectric and checks that its list adapter holds exactly eight
 * items, one per question.
 */
package com.e.debugger.activity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelperActivityTest {
    @Test
    fun the_help_page_lists_its_eight_questions() {
        val activity = Robolectric.buildActivity(HelperActivity::class.java).setup().get()
        assertEquals(8, activity.binding.recyclerView!!.adapter!!.itemCount)
    }
}
