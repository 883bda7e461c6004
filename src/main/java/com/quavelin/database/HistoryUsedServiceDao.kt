package com.quavelin.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface HistoryUsedServiceDao {
    @Insert
    suspend fun insert(usedService: HistoryUsedService): Long
    @Update
    suspend fun update(usedService: HistoryUsedService): Int
    @Delete
    suspend fun delete(usedService: HistoryUsedService)
    /**
     * When several rows share a mac, only one of them is returned; when none matches, the result
     * is null.
     */
    @Query("SELECT * FROM used_service WHERE mac = :mac")
    suspend fun query(mac: String?): HistoryUsedService?
}
