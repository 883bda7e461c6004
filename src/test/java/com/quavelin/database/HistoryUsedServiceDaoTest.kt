/*
 * Checks against an emptied database that historyUsedServiceDao, queried by a device's MAC,
 * returns the row that was inserted and then updated under it, with the same id and the new JSON.
 */
package com.quavelin.database

import com.e.debugger.viewmodels.EmptyDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryUsedServiceDaoTest {
    @get:Rule
    val database = EmptyDatabase()


    @Test
    fun the_services_used_on_a_device_are_stored_and_updated_under_its_mac() = runBlocking {
        val dao = EDebuggerDatabase.getDatabase().historyUsedServiceDao
        val row = HistoryUsedService().apply { mac = "AA:BB:CC:00:00:05"; servicesJson = "[]" }
        // insert returns the new row id, which is stored in the object so that update targets that
        // same row.
        row.id = dao.insert(row)
        row.servicesJson = "[{\"serviceUuid\":\"ffe0\",\"characteristicUuid\":\"ffe1\",\"useType\":16}]"
        dao.update(row)

        val stored = dao.query("AA:BB:CC:00:00:05")!!
        // Compares id and JSON together, so a second row or a stale JSON would both fail.
        assertEquals(row.id to row.servicesJson, stored.id to stored.servicesJson)
    }
}
