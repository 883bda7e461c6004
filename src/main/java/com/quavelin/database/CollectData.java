package com.quavelin.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "collect")
public class CollectData {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String mac;
    public String name;
    public int blueToothType;
}
