package com.quavelin.database;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface IpPortDao {
    @Insert
    Object insert(IPData data, Continuation<? super Long> continuation);
    @Update
    Object update(IPData data, Continuation<? super Integer> continuation);
    @Delete
    Object delete(IPData data, Continuation<? super Unit> continuation);
    @Query("SELECT * FROM ip_port where type = :type order by timeStamp desc")
    Object query(int type, Continuation<? super List<? extends IPData>> continuation);
    /**
     * All three of ip, port and type must match; a null ip never matches because "ip = NULL" is
     * not true in SQL. If no row matches, the result is null.
     */
    @Query("SELECT * FROM ip_port WHERE ip = :ip and port = :port and type = :type")
    Object query(String ip, int port, int type, Continuation<? super IPData> continuation);
}
