package com.e.debugger.viewmodels

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import androidx.lifecycle.LiveData
import api.ApiServer
import api.ApiServiceFactory
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.AppPrefs
import bluetooth.BluetoothService
import com.e.debugger.data.User
import com.quavelin.database.EDebuggerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import split.SplitManager
import spp.SppManager
import kotlin.concurrent.thread

/** Starts the server stand-in on a free port and points the client's base URL setting at it. */
fun startServer(): ApiServer = ApiServer.start(0).also {
    // Port 0 lets the OS choose a free port, so servers of different test classes never clash on a
    // fixed one.
    System.setProperty(ApiServiceFactory.BASE_URL_PROPERTY, it.baseUrl)
}

/**
 * The server stand-in for each test of a class (`@get:Rule val server = ServerRule()`). When it
 * stops, what the app kept from it goes too: the user signed in on it is signed out and the ad
 * config is put back as it was.
 */
class ServerRule : ExternalResource() {
    lateinit var api: ApiServer
    /**
     * Saved in before and put back in after, so an ad config changed by one test class does not
     * reach the next.
     */
    private var adConfig = ""
    private var configLoaded = false

    override fun before() {
        api = startServer()
        adConfig = AppPrefs.getString("ad_config", "{}")
        configLoaded = AdConfig2.configLoaded
    }

    /** The signed-in user buys the first product and the server has the payment: the app keeps the user, now VIP. */
    fun buyVip(): User = runBlocking {
        val client = ApiServiceFactory.create()
        api.markOrderPaid(client.getOrderParams(client.getProductData().data!!.first().productId, 1).data!!.orderId)
        // Read back after the payment, so the saved user carries the VIP state.
        client.getUserInfo().data!!.also { AdManager.saveUser(it) }
    }

    override fun after() {
        // Stopped first; the app state taken from this server is then undone.
        api.stop()
        AdManager.clearUser()
        AppPrefs.putString("ad_config", adConfig)
        AdConfig2.refreshConfig()
        // Set after refreshConfig, so the saved flag is the value that remains.
        AdConfig2.configLoaded = configLoaded
    }
}

/** An empty database for each test of a class, left empty after it (the database outlives a test). */
class EmptyDatabase : ExternalResource() {
    // Room refuses the main thread, which a Robolectric test runs on.
    private fun empty() = thread { EDebuggerDatabase.getDatabase().clearAllTables() }.join()
    /**
     * Emptied before as well as after, so a class starts empty even if an earlier one left rows.
     */
    override fun before() = empty()
    override fun after() = empty()
}

/**
 * Surefire listener (build/app/pom.xml): gives the test JVM a default handler for uncaught
 * exceptions that prints them, as the JVM does without one. Android always has such a handler;
 * Bugly's crash handler, armed by the first test that starts the SDKs, passes an exception on to it
 * and, finding none, calls System.exit, which ended the test run.
 */
class UncaughtExceptionPrinter : RunListener() {
    /**
     * Set once when the run starts; it stays for every test in the JVM.
     */
    override fun testRunStarted(description: Description?) =
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.print("Exception in thread \"${thread.name}\" ")
            error.printStackTrace()
        }
}

/**
 * Grants the location and Bluetooth permissions the scans ask for and turns Bluetooth on. The app's
 * Bluetooth objects outlive a test, while Robolectric makes a new adapter for each: the classic
 * ones keep the adapter of the test that made them, so that one is turned on too; the BLE view
 * model binds its library to the application on its first start only, so it is left as the
 * operation screen leaves it (disconnected, then cleared) for the next screen or startScan to
 * bind it to this test's application.
 */
fun bluetoothOn(): BluetoothAdapter {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT
    )
    // Disconnect comes before clear, the same order the operation screen uses.
    BleViewModel.disconnect()
    BleViewModel.clear(false)
    val adapter = BluetoothAdapter.getDefaultAdapter()
    // SppManager keeps its adapter in a private field; it is read by reflection, which fails if
    // the field is renamed.
    val spp = SppManager::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(SppManager.getInstance())
    // This test's adapter and the two kept by the classic objects are all enabled.
    listOf(adapter, spp as BluetoothAdapter, BluetoothService.getInstance().adapter).forEach { shadowOf(it).setEnabled(true) }
    return adapter
}

/** Signs a WeChat user in on the server and keeps it as the app's current user. */
fun signIn(code: String): User = runBlocking { ApiServiceFactory.create().login(2, "", code).data!! }
    .also { AdManager.saveUser(it) }

/** Runs the main looper until the live data holds a value that passes the check (for work outside viewModelScope). */
fun <T> LiveData<T>.await(check: (T?) -> Boolean): T? {
    waitUntil { check(value) }
    return value
}

/**
 * Runs the split thread and the main looper until the check passes (work off the main thread posts
 * back to it); fails the test after 10 s.
 */
fun waitUntil(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    do {
        // The split thread runs before the main looper, so what it posts back to main is handled
        // in the same pass.
        shadowOf(SplitManager.handler.looper).idle()
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        // Sleeps between passes so socket and IO threads can make progress.
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
    fail("condition not met in time")
}
