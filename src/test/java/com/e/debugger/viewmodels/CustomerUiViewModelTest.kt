/*
 * Checks, on an emptied database, that CustomerUiViewModel's insert writes the new row id back
 * into the panel object. It also checks that a later update of that object is what query reads
 * back.
 */
package com.e.debugger.viewmodels

import com.quavelin.database.CustomerUiData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerUiViewModelTest {
    @get:Rule
    val database = EmptyDatabase()


    @Test
    fun a_new_panel_gets_its_row_id_and_reads_back_after_an_update() {
        val vm = CustomerUiViewModel()
        val panel = CustomerUiData().apply { name = "Car"; orientation = 1 }
        vm.insert(panel) {}
        // settle waits for the launched database work, so the id is set before it is read.
        vm.settle()
        assertTrue(panel.id > 0)

        panel.uiConfigJson = "[{\"type\":1}]"
        vm.update(panel) {}
        vm.settle()
        vm.query()
        vm.settle()

        // single() also proves that the update changed the existing row rather than adding a
        // second one.
        val stored = vm.customers.value!!.single()
        assertEquals(panel.id, stored.id)
        assertEquals("Car" to "[{\"type\":1}]", stored.name to stored.uiConfigJson)
    }
}
