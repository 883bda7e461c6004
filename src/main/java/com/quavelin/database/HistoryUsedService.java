package com.quavelin.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "used_service")
public class HistoryUsedService {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String mac;
    @ColumnInfo(defaultValue = "{}")
    public String servicesJson;
}
