/*
 * Implements AircraftDao over the TripMetadata table, which has two columns, pnr and status.
 * Status is stored as the text TripStatusConverter produces and read back through the same
 * converter. Reads come as a Flowable that queries again whenever the table is invalidated. Writes
 * (insert, delete all, delete by pnr list, delete all except a pnr list) are Completables that do
 * nothing until subscribed and then run inside a transaction. Because the Flowable watches the
 * same table the writes touch, a completed write makes active getAll subscribers receive a fresh
 * list.
 */
package app.trip.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import androidx.room.rxjava3.RxRoom;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.trip.TripStatus;

import app.convert.TripStatusConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TripMetadataDao implements AircraftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TripMetadataDB> __insertionAdapterOfTripMetadata;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TripMetadataDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripMetadata = new EntityInsertionAdapter<TripMetadataDB>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripMetadataDB entity) {
        // Placeholder 1 takes the pnr and placeholder 2 takes the status after
        // TripStatusConverter.toName turns it into a string, matching the column order
        // (`pnr`,`status`) in the query below.
        statement.bindString(1, entity.getPnr());
        final String _tmp = TripStatusConverter.toName(entity.getStatus());
        statement.bindString(2, _tmp);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that a row clashing with an existing row on a unique key replaces it
        // instead of failing the batch.
        return "INSERT OR REPLACE INTO `TripMetadata` (`pnr`,`status`) VALUES (?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TripMetadata";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because TripStatusConverter is called statically here rather than
    // registered as a type converter instance.
    return Collections.emptyList();
  }

  @Override
  @NonNull
  public Flowable<List<TripMetadataDB>> getAll() {
    final String _sql = "SELECT * FROM TripMetadata";
    // The query object is acquired once per getAll call and shared by every re-run of the
    // callable. It is released only in finalize, when the callable itself is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"TripMetadata"}, new Callable<List<TripMetadataDB>>() {
      @Override
      @NonNull
      public List<TripMetadataDB> call() throws Exception {
        // The cursor is closed in finally, so it is released even when a column lookup throws
        // because the pnr or status column is missing.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<TripMetadataDB> _result = new ArrayList<TripMetadataDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TripMetadataDB _item;
            final String _tmpPnr;
            _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
            final TripStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = TripStatusConverter.fromName(_tmp);
            _item = new TripMetadataDB(_tmpPnr,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  @NonNull
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken before the transaction and handed back in the outer
        // finally, so it is returned even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  @NonNull
  public Completable insertAll(@NonNull final List<TripMetadataDB> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities are inserted in one transaction, so a failure on any one of them rolls
          // back the whole list.
          __insertionAdapterOfTripMetadata.insert(entities);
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
  public Completable deleteByPnrs(@NonNull final List<String> pnrs) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Builds one placeholder per pnr. For [P1, P2] the SQL becomes DELETE FROM TripMetadata
        // WHERE pnr IN (?,?), with P1 bound at index 1 and P2 at index 2. An empty list yields IN
        // (), which SQLite treats as matching nothing, so no row is deleted.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TripMetadata WHERE pnr IN (");
        final int _inputSize = pnrs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled afresh on each subscription because its placeholder count
        // depends on the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : pnrs) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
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
  public Completable deleteByPnrsNotIn(@NonNull final List<String> pnrs) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Has the same shape as deleteByPnrs but uses NOT IN. For [P1] it removes every row whose
        // pnr is not P1. An empty list yields NOT IN (), which SQLite treats as matching every
        // row, so the table is emptied.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TripMetadata WHERE pnr NOT IN (");
        final int _inputSize = pnrs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : pnrs) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
