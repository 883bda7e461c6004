package com.quavelin.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface CustomerUiDao {
    @Insert
    suspend fun insert(data: CustomerUiData): Long

    @Update
    suspend fun update(data: CustomerUiData): Int

    @Update
    suspend fun update(datas: List<CustomerUiData>): Int

    @Delete
    suspend fun delete(data: CustomerUiData)

    @Delete
    suspend fun delete(datas: List<CustomerUiData>)

    @Query("SELECT * FROM customer_ui_list order by timeStamp desc")
    suspend fun query(): List<CustomerUiData>
}
