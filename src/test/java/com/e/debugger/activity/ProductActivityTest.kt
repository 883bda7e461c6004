package com.e.debugger.activity

import android.os.Looper
import api.ApiServer
import com.e.debugger.viewmodels.signIn
import com.e.debugger.viewmodels.startServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductActivityTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun the_product_page_lists_the_server_products() {
        signIn("product-user")
        val activity = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.binding.recyclerView.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.binding.recyclerView.adapter!!.itemCount > 0)
    }
}
