/*
 * Room database with a single entity, LocationEntity, at schema version 1; locationDao gives
 * access to its rows.
 */
package com.transaction.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = { LocationEntity.class }, exportSchema = false, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract LocationDao locationDao();
}
