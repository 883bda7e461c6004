package com.e.debugger.viewmodels

import android.os.Looper
import androidx.lifecycle.LiveData
import api.ApiServer
import api.ApiServiceFactory
import app.ble.gatt.AdManager
import com.e.debugger.data.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import org.robolectric.Shadows.shadowOf

/** Starts the server stand-in on a free port and points the client's base URL setting at it. */
fun startServer(): ApiServer = ApiServer.start(0).also {
    System.setProperty(ApiServiceFactory.BASE_URL_PROPERTY, it.baseUrl)
}

/**
 * Surefire listener (build/app/pom.xml): gives the test JVM a default handler for uncaught
 * exceptions that prints them, as the JVM does without one. Android always has such a handler;
 * Bugly's crash handler, armed by the first test that starts the SDKs, passes an exception on to it
 * and, finding none, calls System.exit, which ended the test run.
 */
class UncaughtExceptionPrinter : RunListener() {
    override fun testRunStarted(description: Description?) =
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.print("Exception in thread \"${thread.name}\" ")
            error.printStackTrace()
        }
}

/** Signs a WeChat user in on the server and keeps it as the app's current user. */
fun signIn(code: String): User = runBlocking { ApiServiceFactory.create().login(2, "", code).data!! }
    .also { AdManager.saveUser(it) }

/** Runs the main looper until the live data holds a value that passes the check (for work outside viewModelScope). */
fun <T> LiveData<T>.await(check: (T?) -> Boolean): T? {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check(value)) return value
        Thread.sleep(20)
    }
    fail("no answer in time; last value $value")
    return null
}

/** Runs the main looper until the check passes (for screens whose work runs off the main thread). */
fun waitUntil(check: () -> Boolean) { val end = System.currentTimeMillis() + 10_000; while (!check() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
