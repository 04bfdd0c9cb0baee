package com.transaction.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One location fix of the offline location log (table "location"); LocationDao_Impl fixes its
 * columns: id (0 lets SQLite assign it), lat, lng, timestamp, userId, isSync.
 */
@Entity(tableName = "location")
public class LocationEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private double lat;
    private double lng;
    private String timestamp;
    private int userId;
    @ColumnInfo(name = "isSync")
    private boolean isSync;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }
}
