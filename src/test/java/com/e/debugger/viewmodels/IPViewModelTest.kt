/*
 * Checks against an emptied database how IPViewModel saves hosts and deletes them, keyed by ip,
 * port and type.
 */
package com.e.debugger.viewmodels

import com.quavelin.database.IPData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IPViewModelTest {
    @get:Rule
    val database = EmptyDatabase()


    /**
     * Every host made here shares ip, port and type (7) and differs only in its timestamp. This
     * lets the test insert the same host twice and delete it through a separate object.
     */
    private fun host(time: Long) = IPData().apply { ip = "127.0.0.1"; port = 8080; type = 7; timeStamp = time }

    @Test
    fun a_host_is_saved_once_and_removed_by_its_ip_port_and_type() {
        val vm = IPViewModel()
        vm.insert(host(1))
        vm.settle()
        vm.insert(host(2))
        vm.settle()
        vm.query(7)
        vm.settle()
        // Two inserts, with timestamps 1 and 2, leave a single entry, so an insert with the same
        // ip, port and type does not add a second row.
        assertEquals(listOf("127.0.0.1" to 8080), vm.ips.value!!.map { it.ip to it.port })

        // The host list's delete builds a fresh entry (no row id), as LaboratoryFragment does.
        vm.delete(host(3))
        vm.settle()
        vm.query(7)
        vm.settle()
        // host(3) has no row id, so an empty list shows that delete matched the host by its ip,
        // port and type.
        assertTrue(vm.ips.value!!.isEmpty())
    }
}
