package com.quavelin.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface IpPortDao {
    @Insert
    suspend fun insert(data: IPData): Long
    @Update
    suspend fun update(data: IPData): Int
    @Delete
    suspend fun delete(data: IPData)
    @Query("SELECT * FROM ip_port where type = :type order by timeStamp desc")
    suspend fun query(type: Int): List<IPData>
    /**
     * All three of ip, port and type must match; a null ip never matches because "ip = NULL" is
     * not true in SQL. If no row matches, the result is null.
     */
    @Query("SELECT * FROM ip_port WHERE ip = :ip and port = :port and type = :type")
    suspend fun query(ip: String?, port: Int, type: Int): IPData?
}
