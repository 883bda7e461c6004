package com.quavelin.database;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface HistoryUsedServiceDao {
    @Insert
    public Object insert(HistoryUsedService usedService, Continuation<? super Long> continuation);
    @Update
    public Object update(HistoryUsedService usedService, Continuation<? super Integer> continuation);
    @Delete
    public Object delete(HistoryUsedService usedService, Continuation<? super Unit> continuation);
    /**
     * When several rows share a mac, only one of them is returned; when none matches, the result
     * is null.
     */
    @Query("SELECT * FROM used_service WHERE mac = :mac")
    public Object query(String mac, Continuation<? super HistoryUsedService> continuation);
}
