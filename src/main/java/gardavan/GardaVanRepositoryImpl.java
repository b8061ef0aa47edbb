/*
 * Maps the GardaVan table to GardaVanDb rows and exposes its reads and writes as RxJava types.
 * Every query goes through readRows, which builds one GardaVanDb per cursor row from the four
 * columns. Writes are Completables that run only when subscribed, each inside its own transaction.
 * The two observe methods are Flowables that query again whenever Room reports a change to a table
 * they read. The insertion adapter and the clear statement are built once in the constructor and
 * shared by all calls.
 */
package gardavan;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.LocalDateConverter;

import auth.pnr3.GardaVanDb;
import auth.pnr3.GardaVanRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.LocalDate;

/**
 * Reads and writes the GardaVan table (the credentials of the PNRs logged in to), in the form of
 * Room's generated DAOs: a saved entry replaces the stored entry of the same booking code.
 */
public final class GardaVanRepositoryImpl implements GardaVanRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GardaVanDb> __insertionAdapterOfGardaVanDb;

  /**
   * One shared, reusable DELETE statement; clear acquires it and releases it around each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public GardaVanRepositoryImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGardaVanDb = new EntityInsertionAdapter<GardaVanDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `GardaVan` (`bookingCode`,`firstName`,`lastName`,`hash`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GardaVanDb entity) {
        // Bind indices follow the column order in createQuery, so bookingCode is 1 and hash is 4.
        // All four values are bound with bindString and no null check, so the entity must supply
        // each one.
        statement.bindString(1, entity.getBookingCode());
        statement.bindString(2, entity.getFirstName());
        statement.bindString(3, entity.getLastName());
        statement.bindString(4, entity.getHash());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM GardaVan";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Column positions are looked up by name once per cursor, and a missing column throws. The list
   * is sized from the cursor's row count.
   */
  private List<GardaVanDb> readRows(final Cursor _cursor) {
    final int _cursorIndexOfBookingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCode");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
    final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
    final List<GardaVanDb> _result = new ArrayList<GardaVanDb>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new GardaVanDb(_cursor.getString(_cursorIndexOfBookingCode),
          _cursor.getString(_cursorIndexOfFirstName), _cursor.getString(_cursorIndexOfLastName),
          _cursor.getString(_cursorIndexOfHash)));
    }
    return _result;
  }

  @Override
  @NonNull
  public Flowable<List<GardaVanDb>> observeAll() {
    final String _sql = "SELECT * FROM GardaVan";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs on the first subscription and again whenever the GardaVan table is
    // invalidated, each time on a fresh cursor that is closed in the finally.
    return RxRoom.createFlowable(__db, false, new String[] {"GardaVan"}, new Callable<List<GardaVanDb>>() {
      @Override
      @NonNull
      public List<GardaVanDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The acquired query is released only when this Callable is finalized, so it stays usable
        // for every re-query of the Flowable.
        _statement.release();
      }
    });
  }

  @Override
  @NonNull
  public Completable clear() {
    // Nothing is deleted until the Completable is subscribed, and the statement is released even
    // if the transaction fails.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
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
          __preparedStmtOfClear.release(_stmt);
        }
      }
    });
  }

  /**
   * Fails with EmptyResultSetException when no entry has the booking code.
   */
  @Override
  @NonNull
  public Single<GardaVanDb> findByBookingCode(@NonNull final String bookingCode) {
    final String _sql = "SELECT * FROM GardaVan WHERE bookingCode = ?";
    // The code is bound when the method is called, so each returned Single looks up the code it
    // was created with.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, bookingCode);
    return RxRoom.createSingle(new Callable<GardaVanDb>() {
      @Override
      @NonNull
      public GardaVanDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GardaVanDb> _rows = readRows(_cursor);
          // readRows collects all matches but only the first is returned. With no match, the
          // Single fails instead of emitting.
          if (_rows.isEmpty()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _rows.get(0);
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
  public Completable deleteByBookingCodes(@NonNull final List<String> bookingCodes) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is compiled on each call because its placeholder count follows the list.
        // Three codes give IN (?,?,?), bound in list order from index 1.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM GardaVan WHERE bookingCode IN (");
        StringUtil.appendPlaceholders(_stringBuilder, bookingCodes.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : bookingCodes) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // The delete runs in a transaction that endTransaction rolls back unless
        // setTransactionSuccessful was reached.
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

  /**
   * The entries of the PNRs that have a stored flight dated from dateFrom to dateTo, both
   * included (the entry's booking code is the trip's PNR).
   */
  @Override
  @NonNull
  public Flowable<List<GardaVanDb>> observeByDateRange(@NonNull final LocalDate dateFrom,
      @NonNull final LocalDate dateTo) {
    // DISTINCT keeps one entry per PNR. A booking code whose bound holds two flights in range
    // gives two join rows but only one GardaVan row.
    final String _sql = "SELECT DISTINCT GardaVan.* FROM GardaVan"
        + " INNER JOIN Bound ON Bound.tripPnr = GardaVan.bookingCode"
        + " INNER JOIN FlightBooking ON FlightBooking.boundId = Bound.id"
        + " INNER JOIN Flight ON Flight.id = FlightBooking.flightId"
        + " WHERE Flight.date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Both dates are compared as epoch seconds from LocalDateConverter. A null conversion binds
    // NULL, and BETWEEN with NULL matches no row.
    final Long _tmpFrom = LocalDateConverter.toEpochSeconds(dateFrom);
    if (_tmpFrom == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmpFrom);
    }
    final Long _tmpTo = LocalDateConverter.toEpochSeconds(dateTo);
    if (_tmpTo == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, _tmpTo);
    }
    // All four joined tables are observed, so a change to any of them re-runs the query.
    return RxRoom.createFlowable(__db, false, new String[] {"GardaVan", "Bound", "FlightBooking", "Flight"}, new Callable<List<GardaVanDb>>() {
      @Override
      @NonNull
      public List<GardaVanDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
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
  public Completable save(@NonNull final GardaVanDb gardaVan) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the adapter's INSERT OR REPLACE only when the Completable is subscribed, inside
          // the transaction opened above.
          __insertionAdapterOfGardaVanDb.insert(gardaVan);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
