package com.quavelin.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "connect")
public class ConnectData implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String mac;
    public String name;
    public int blueToothType;
}
