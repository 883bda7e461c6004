/*
 * Stores and looks up HistoryUsedService rows in the used_service table through Room, keeping a
 * mac string and a servicesJson string per id. The constructor prepares adapters for insert,
 * delete by id and full-row update, and each suspend method runs its adapter inside a write
 * transaction via CoroutinesRoom.execute. query fetches a single row by mac without a transaction
 * and maps it to a new object, or yields null when no row matches.
 */
package com.quavelin.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds no state beyond the database and the three adapters, which are created once in the
 * constructor and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryUsedServiceDaoImpl implements HistoryUsedServiceDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<HistoryUsedService> __insertionAdapterOfHistoryUsedService;

  public final EntityDeletionOrUpdateAdapter<HistoryUsedService> __deletionAdapterOfHistoryUsedService;

  public final EntityDeletionOrUpdateAdapter<HistoryUsedService> __updateAdapterOfHistoryUsedService;

  public HistoryUsedServiceDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfHistoryUsedService = new EntityInsertionAdapter<HistoryUsedService>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL, and OR ABORT makes a constraint conflict throw rather
        // than replace or skip the row.
        return "INSERT OR ABORT INTO `used_service` (`id`,`mac`,`servicesJson`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryUsedService value) {
        // Slots 1 to 3 follow the column list; a null mac or servicesJson is written as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.mac == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mac);
        }
        if (value.servicesJson == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.servicesJson);
        }
      }
    };
    this.__deletionAdapterOfHistoryUsedService = new EntityDeletionOrUpdateAdapter<HistoryUsedService>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed object selects the row to delete.
        return "DELETE FROM `used_service` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryUsedService value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfHistoryUsedService = new EntityDeletionOrUpdateAdapter<HistoryUsedService>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `used_service` SET `id` = ?,`mac` = ?,`servicesJson` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryUsedService value) {
        stmt.bindLong(1, value.id);
        if (value.mac == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mac);
        }
        if (value.servicesJson == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.servicesJson);
        }
        // Slot 4 is the WHERE id, bound from the same field as slot 1, so the row keeps its key
        // while mac and servicesJson are replaced.
        stmt.bindLong(4, value.id);
      }
    };
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object delete(final HistoryUsedService usedService, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit> () {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // An exception here skips setTransactionSuccessful, so endTransaction rolls the delete
          // back.
          __deletionAdapterOfHistoryUsedService.handle(usedService);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final HistoryUsedService usedService, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long> () {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Resumes with the row id of the new row; an aborted insert throws out of the coroutine
          // and the transaction is rolled back.
          long _result = __insertionAdapterOfHistoryUsedService.insertAndReturnId(usedService);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object query(String mac, Continuation<? super HistoryUsedService> continuation) {
    // Only the first matching row is mapped, so if several rows share a mac the one returned is
    // whichever SQLite yields first.
    final String _sql = "SELECT * FROM used_service WHERE mac = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mac is bound as NULL, and since mac = NULL is never true in SQL, this case always
    // resumes with null.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    // Cancelling the calling coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<HistoryUsedService> () {
      @Override
      @Nullable
      public HistoryUsedService call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfServicesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesJson");
          final HistoryUsedService _result;
          // No matching row gives a null result, which is why call is marked Nullable.
          if(_cursor.moveToFirst()) {
            _result = new HistoryUsedService();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _result.mac = null;
            } else {
              _result.mac = _cursor.getString(_cursorIndexOfMac);
            }
            if (_cursor.isNull(_cursorIndexOfServicesJson)) {
              _result.servicesJson = null;
            } else {
              _result.servicesJson = _cursor.getString(_cursorIndexOfServicesJson);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released whether mapping succeeds or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final HistoryUsedService usedService, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer> () {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Resumes with 1 if a row with this id was changed and 0 if none exists.
          int _total = __updateAdapterOfHistoryUsedService.handle(usedService);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
}
