package com.quavelin.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LogHistoryDao {
    @Insert
    suspend fun insert(data: LogHistoryData): Long

    @Delete
    suspend fun delete(data: LogHistoryData)

    @Delete
    suspend fun delete(datas: List<LogHistoryData>)

    @Query("SELECT * FROM log_history ORDER BY timeStamp DESC")
    suspend fun query(): List<LogHistoryData>
}
