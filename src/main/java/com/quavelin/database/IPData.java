package com.quavelin.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ip_port")
public class IPData {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String ip;
    public int port;
    public int type;
    public long timeStamp;
}
