/*
 * Room implementation of LocationDao that maps LocationEntity objects to and from rows of the
 * location table. The constructor prepares an insert adapter and a reusable delete statement, both
 * tied to one RoomDatabase. insert and deleteAll run inside a transaction. getAll runs a plain
 * select and builds a new list, looking up each column's position once.
 */
package com.transaction.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapterOfLocationEntity;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public LocationDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id. For example,
        // id 0 gets a fresh id, while id 5 is stored as 5, and under OR ABORT that insert fails if
        // 5 already exists.
        return "INSERT OR ABORT INTO `location`(`id`,`lat`,`lng`,`timestamp`,`userId`,`isSync`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        // timestamp may be null, so a null string is bound as SQL NULL instead of being passed to
        // bindString.
        if (value.getTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimestamp());
        }
        stmt.bindLong(5, value.getUserId());
        final int _tmp;
        // SQLite has no boolean type, so isSync is stored as 1 or 0.
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from location";
        return _query;
      }
    };
  }

  @Override
  public void insert(LocationEntity locationEntity) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    db.beginTransaction();
    try {
      insertionAdapterOfLocationEntity.insert(locationEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared compiled statement is released in finally, after the transaction ends, so the
    // next deleteAll can reuse it even when this one fails.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LocationEntity> getAll() {
    final String _sql = "Select * from location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // A missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("isSync");
      // The list is sized to the row count; an empty table yields an empty list, not null.
      final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationEntity _item;
        _item = new LocationEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        // Any nonzero stored value reads back as true.
        _tmpIsSync = _tmp != 0;
        _item.setSync(_tmpIsSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
