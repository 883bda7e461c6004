package com.quavelin.database;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "log_history")
public class LogHistoryData {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String mac;
    public String name;
    public String filePath;
    public long timeStamp;
    // List state only, not stored.
    @Ignore
    public boolean selected;
    @Ignore
    public boolean visible;
}
