/*
 * Stores and reads rows of the customer_ui_list table through Room, mapping each CustomerUiData
 * field to the column of the same name. The constructor builds three statement adapters: one for
 * insert, one for delete by id and one for full-row update. Each suspend method runs its adapter
 * inside a write transaction via CoroutinesRoom.execute. Reads go through query, which runs
 * without a transaction and maps every returned row into a new CustomerUiData. Each method returns
 * Object because a Kotlin suspend function, seen from Java, yields either its result or a marker
 * that it suspended and will resume through the continuation.
 */
package com.quavelin.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerUiDaoImpl implements CustomerUiDao {
  // Shared by every adapter and every method, so all statements and transactions below run against
  // this one database.
  public final RoomDatabase db;

  public final EntityInsertionAdapter<CustomerUiData> __insertionAdapterOfCustomerUiData;

  public final EntityDeletionOrUpdateAdapter<CustomerUiData> __deletionAdapterOfCustomerUiData;

  public final EntityDeletionOrUpdateAdapter<CustomerUiData> __updateAdapterOfCustomerUiData;

  public CustomerUiDaoImpl(RoomDatabase __db) {
    this.db = __db;
    // OR ABORT makes any constraint conflict throw. nullif turns an id of 0 into NULL, so an
    // object still at id 0 is written without an explicit key rather than as key 0.
    this.__insertionAdapterOfCustomerUiData = new EntityInsertionAdapter<CustomerUiData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `customer_ui_list` (`id`,`name`,`filePath`,`orientation`,`uiConfigJson`,`dataStructureJson`,`timeStamp`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerUiData value) {
        // Parameter slots follow the column list of the SQL above, 1 through 8. Nullable strings
        // go through bindNull so a missing value is stored as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.filePath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filePath);
        }
        stmt.bindLong(4, value.orientation);
        if (value.uiConfigJson == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.uiConfigJson);
        }
        if (value.dataStructureJson == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.dataStructureJson);
        }
        stmt.bindLong(7, value.timeStamp);
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; query reads it back as
        // true for any non-zero value.
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    // Deletion matches on id alone, so only the key of the passed object matters and its other
    // fields are ignored.
    this.__deletionAdapterOfCustomerUiData = new EntityDeletionOrUpdateAdapter<CustomerUiData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `customer_ui_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerUiData value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfCustomerUiData = new EntityDeletionOrUpdateAdapter<CustomerUiData>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is overwritten from the object, and the row is picked by its
        // id.
        return "UPDATE OR ABORT `customer_ui_list` SET `id` = ?,`name` = ?,`filePath` = ?,`orientation` = ?,`uiConfigJson` = ?,`dataStructureJson` = ?,`timeStamp` = ?,`uploaded` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerUiData value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.filePath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filePath);
        }
        stmt.bindLong(4, value.orientation);
        if (value.uiConfigJson == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.uiConfigJson);
        }
        if (value.dataStructureJson == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.dataStructureJson);
        }
        stmt.bindLong(7, value.timeStamp);
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // Slot 9 is the WHERE id, bound from the same field as slot 1. An object with id 7
        // therefore updates row 7 and leaves its key at 7, and if no row has that id nothing
        // changes.
        stmt.bindLong(9, value.id);
      }
    };
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object delete(final CustomerUiData data, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit> () {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The adapter call sits between begin and end so that a thrown exception skips
        // setTransactionSuccessful, and endTransaction then rolls the delete back.
        db.beginTransaction();
        try {
          __deletionAdapterOfCustomerUiData.handle(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resumes with the row id that insertAndReturnId reports for the new row. If the insert aborts,
  // the exception propagates and the transaction is rolled back.
  @Override
  public Object insert(final CustomerUiData data, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long> () {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCustomerUiData.insertAndReturnId(data);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object query(Continuation<? super List<? extends CustomerUiData>> continuation) {
    // Rows come back with the largest timeStamp first; an empty table yields an empty list, not
    // null.
    final String _sql = "SELECT * FROM customer_ui_list order by timeStamp desc";
    // The query comes from Room's shared pool with zero arguments and must be released after use,
    // which the finally block does along with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine cancel the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Here false means no transaction is opened, since the call only reads.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<? extends CustomerUiData>> () {
      @Override
      @NonNull
      public List<? extends CustomerUiData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // instead of silently reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfUiConfigJson = CursorUtil.getColumnIndexOrThrow(_cursor, "uiConfigJson");
          final int _cursorIndexOfDataStructureJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataStructureJson");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          // Sized from the row count so the list does not need to grow while rows are added.
          final List<CustomerUiData> _result = new ArrayList<CustomerUiData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomerUiData _item;
            _item = new CustomerUiData();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _item.filePath = null;
            } else {
              _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.orientation = _cursor.getInt(_cursorIndexOfOrientation);
            if (_cursor.isNull(_cursorIndexOfUiConfigJson)) {
              _item.uiConfigJson = null;
            } else {
              _item.uiConfigJson = _cursor.getString(_cursorIndexOfUiConfigJson);
            }
            if (_cursor.isNull(_cursorIndexOfDataStructureJson)) {
              _item.dataStructureJson = null;
            } else {
              _item.dataStructureJson = _cursor.getString(_cursorIndexOfDataStructureJson);
            }
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _item.uploaded = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final CustomerUiData data, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer> () {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Resumes with the number of rows changed: 1 when a row with that id exists, 0 when none
          // does.
          int _total = __updateAdapterOfCustomerUiData.handle(data);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends CustomerUiData> datas, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit> () {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All the deletes run in one transaction, so if any of them fails none stays applied;
          // the number of rows removed is not returned.
          __deletionAdapterOfCustomerUiData.handleMultiple(datas);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<? extends CustomerUiData> datas, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer> () {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple adds up the rows changed by each object, so updating three objects of
          // which only two exist in the table gives 2.
          int _total = __updateAdapterOfCustomerUiData.handleMultiple(datas);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
}
