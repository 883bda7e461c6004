/*
 * Checks BlueToothCollectViewModel against an empty database supplied by EmptyDatabase, covering
 * connection history and favourites. Inserting the same address and type twice must return equal
 * results and list a single row that keeps the first name. Favourites are listed per type and
 * vanish after delete. settle is called after each load, query or delete, before any live data is
 * read.
 */
package com.e.debugger.viewmodels

import com.quavelin.database.CollectData
import com.quavelin.database.ConnectData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlueToothCollectViewModelTest {
    @get:Rule
    val database = EmptyDatabase()


    @Test
    fun a_connected_device_is_stored_once_and_listed_in_the_history() {
        val vm = BlueToothCollectViewModel()
        val device = ConnectData().apply { mac = "AA:BB:CC:00:00:01"; name = "Meter"; blueToothType = 4 }
        val first = runBlocking { vm.insert(device) }
        // The second insert has the same MAC and type but no name. The equal results and the
        // single listed name Meter show that the first row was kept.
        val again = runBlocking { vm.insert(ConnectData().apply { mac = device.mac; blueToothType = 4 }) }

        vm.loadCollects(4)
        vm.settle()

        assertEquals(first, again)
        assertEquals(listOf("AA:BB:CC:00:00:01" to "Meter"), vm.connectLiveData.value!!.map { it.mac to it.name })
    }

    @Test
    fun a_favourite_is_listed_under_its_type_until_deleted() {
        val vm = BlueToothCollectViewModel()
        runBlocking {
            vm.insert(CollectData().apply { mac = "AA:BB:CC:00:00:02"; name = "Lamp"; blueToothType = 5 })
            // This favourite has type 4, so querying type 5 must return only the lamp.
            vm.insert(CollectData().apply { mac = "AA:BB:CC:00:00:03"; name = "Tag"; blueToothType = 4 })
        }

        vm.query(5)
        vm.settle()
        val favourite = vm.collectLiveData.value!!.single()
        assertEquals("AA:BB:CC:00:00:02", favourite.mac)

        vm.delete(favourite)
        vm.settle()
        // The list is queried again after the delete, and that reload must come back empty.
        vm.query(5)
        vm.settle()
        assertTrue(vm.collectLiveData.value!!.isEmpty())
    }
}
