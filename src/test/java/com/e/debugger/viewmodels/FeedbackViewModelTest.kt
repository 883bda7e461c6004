/*
 * Runs FeedbackViewModel against ServerRule's server, with a WeChat user signed in before each
 * test. A submitted text should come back from query with no reply. An empty text should be
 * refused, with false published on submitResult.
 */
package com.e.debugger.viewmodels

import com.e.debugger.data.Feedback
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    @get:Rule
    val server = ServerRule()

    @Before
    fun setUp() {
        signIn("feedback-user")
    }

    @Test
    fun submitted_feedback_comes_back_in_the_list() {
        val viewModel = FeedbackViewModel()
        viewModel.submit("The notify switch does not stay on")
        viewModel.settle()
        assertEquals(true, viewModel.submitResult.value)

        viewModel.query()
        viewModel.settle()
        // The element type of feedbacks is not fixed here, so the list is read as List<*> and each
        // item is cast to Feedback.
        val list = viewModel.feedbacks.value as List<*>
        assertEquals(listOf("The notify switch does not stay on"), list.map { (it as Feedback).content })
        // The server stores each new feedback with an empty reply and a reply time of 0, so the
        // first item has no reply yet.
        assertEquals(false, (list[0] as Feedback).hasReply())
    }

    @Test
    fun a_refused_submission_reaches_the_error_path() {
        val viewModel = FeedbackViewModel()
        // The server answers 400 to empty content; the error path publishes false.
        viewModel.submit("")
        viewModel.settle()
        assertEquals(false, viewModel.submitResult.value)
    }
}
