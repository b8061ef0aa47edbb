/*
 * Backs the PnrData table with Room. savePnrData and clearPnrData return Completables that run
 * their SQL in a transaction only when subscribed. getPnrDataList returns a Flowable that runs the
 * select again whenever Room reports a change to PnrData. The constructor prepares the insert
 * adapter and the shared delete statement once, and every call reuses them on the database the DAO
 * was built with.
 */
package pnrdata;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.pnr.storage.PnrDataDb;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the PnrData table, in the form of Room's generated DAOs. A saved row replaces the
 * stored row of the same booking code.
 */
public final class PnrDataDaoImpl implements PnrDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PnrDataDb> __insertionAdapterOfPnrDataDb;

  private final SharedSQLiteStatement __preparedStmtOfClearPnrData;

  public PnrDataDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPnrDataDb = new EntityInsertionAdapter<PnrDataDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a key conflict, the existing row is deleted and the new one is inserted in its place.
        return "INSERT OR REPLACE INTO `PnrData` (`bookingCode`,`firstName`,`lastName`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PnrDataDb entity) {
        statement.bindString(1, entity.getBookingCode());
        statement.bindString(2, entity.getFirstName());
        statement.bindString(3, entity.getLastName());
      }
    };
    // The delete is compiled once; acquire and release around each use let later calls reuse it.
    this.__preparedStmtOfClearPnrData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM PnrData";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  @NonNull
  public Completable savePnrData(@NonNull final List<PnrDataDb> authPnrs) {
    // Nothing runs until subscription; the whole list goes in one transaction, so a failing row
    // leaves none of the list saved.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPnrDataDb.insert(authPnrs);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  @NonNull
  public Flowable<List<PnrDataDb>> getPnrDataList() {
    final String _sql = "SELECT * FROM PnrData";
    // The select takes no arguments, hence zero bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction; the PnrData table name is what Room watches to
    // re-emit.
    return RxRoom.createFlowable(__db, false, new String[] {"PnrData"}, new Callable<List<PnrDataDb>>() {
      @Override
      @NonNull
      public List<PnrDataDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run and throw if the table lacks the
          // column.
          final int _cursorIndexOfBookingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCode");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          // An empty table yields an empty list rather than null.
          final List<PnrDataDb> _result = new ArrayList<PnrDataDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PnrDataDb _item = new PnrDataDb(_cursor.getString(_cursorIndexOfBookingCode),
                _cursor.getString(_cursorIndexOfFirstName), _cursor.getString(_cursorIndexOfLastName));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is collected, because the Flowable may
        // run the query again any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  @NonNull
  public Completable clearPnrData() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPnrData.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deletes every row; on an empty table it simply affects zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs even when the transaction throws, so the shared statement is always handed back.
          __preparedStmtOfClearPnrData.release(_stmt);
        }
      }
    });
  }
}
