package com.quavelin.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.e.debugger.data.DataStructure;
import com.e.debugger.data.WidgetInfo;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

import app.json.JsonUtils;

@Entity(tableName = "customer_ui_list")
public class CustomerUiData implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public String filePath = "";
    public int orientation;
    public String uiConfigJson;
    public String dataStructureJson;
    public long timeStamp = System.currentTimeMillis();
    @ColumnInfo(defaultValue = "0")
    public boolean uploaded;
    // Expanded or collapsed in the list, not stored.
    @Ignore
    public boolean collapse;

    public DataStructure getDataStructure() {
        if (dataStructureJson == null || dataStructureJson.isEmpty()) {
            return new DataStructure();
        }
        return JsonUtils.INSTANCE.fromJson(dataStructureJson, DataStructure.class);
    }

    public ArrayList<WidgetInfo> getWidgetInfoList() {
        if (uiConfigJson == null || uiConfigJson.isEmpty()) {
            return new ArrayList<>();
        }
        return JsonUtils.INSTANCE.fromJson(uiConfigJson, new TypeToken<ArrayList<WidgetInfo>>() {}.getType());
    }
}
