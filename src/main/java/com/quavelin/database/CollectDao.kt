package com.quavelin.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CollectDao {
    @Insert
    suspend fun insert(data: CollectData): Long

    @Delete
    suspend fun delete(data: CollectData)

    @Query("SELECT * FROM collect WHERE blueToothType = :blueToothType ORDER BY id DESC")
    suspend fun query(blueToothType: Int): MutableList<CollectData>
}
