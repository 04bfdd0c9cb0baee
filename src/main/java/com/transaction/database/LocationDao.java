/*
 * Room DAO for the location table: it inserts one row, deletes every row, and reads all rows back.
 */
package com.transaction.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LocationDao {


    /**
     * A key clash makes the insert fail instead of replacing the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(LocationEntity locationEntity);

    @Query("Delete from location")
    void deleteAll();

    @Query("Select * from location")
    List<LocationEntity> getAll();
}
