package com.quavelin.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ConnectDao {
    @Insert
    suspend fun insert(data: ConnectData): Long

    @Delete
    suspend fun delete(data: ConnectData)

    @Query("SELECT * FROM connect WHERE blueToothType = :blueToothType ORDER BY id DESC")
    suspend fun query(blueToothType: Int): MutableList<ConnectData>

    @Query("SELECT * FROM connect WHERE mac = :mac AND blueToothType = :blueToothType")
    suspend fun query(mac: String, blueToothType: Int): ConnectData?
}
