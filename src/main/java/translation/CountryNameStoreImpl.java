/*
 * Stores and reads AirportCountryName rows through Room, each operation returned as an RxJava
 * Completable or Single that does its work when subscribed. Saving writes the list through one
 * insertion adapter within a single transaction, loading turns each cursor row into an
 * AirportCountryName, and deleting matches country codes against an IN list built to their count.
 * The three operations share the RoomDatabase given to the constructor.
 */
package translation;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.airport2.AirportCountryName;
import app.airport2.CountryNameStore;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the AirportCountryName table, in the form of Room's generated DAOs: a saved entry replaces
 * the stored entry of the same code.
 */
public final class CountryNameStoreImpl implements CountryNameStore {
  private final RoomDatabase __db;

  /**
   * Built once and reused by every save; with INSERT OR REPLACE a row that conflicts on a unique
   * key replaces the stored one instead of failing the whole list.
   */
  private final EntityInsertionAdapter<AirportCountryName> __insertionAdapterOfAirportCountryName;

  public CountryNameStoreImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAirportCountryName = new EntityInsertionAdapter<AirportCountryName>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `AirportCountryName` (`airportCountryCode`,`airportCountryNamesDict`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AirportCountryName entity) {
        // Bound by position in the order of the INSERT column list: code at 1, names at 2.
        statement.bindString(1, entity.getAirportCountryCode());
        statement.bindString(2, entity.getAirportCountryNamesDict());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are required because both columns are plain strings in and out.
    return Collections.emptyList();
  }

  @Override
  @NonNull
  public Completable saveCountryNames(@NonNull final List<AirportCountryName> names) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The list is written in one transaction: an exception from any insert skips
        // setTransactionSuccessful, so endTransaction rolls the whole list back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAirportCountryName.insert(names);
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
  public Single<List<AirportCountryName>> loadCountryNames() {
    final String _sql = "SELECT * FROM AirportCountryName";
    // Zero bind slots since the query takes no arguments; the statement outlives each call and is
    // released only in finalize, so resubscribing reruns the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AirportCountryName>>() {
      @Override
      @NonNull
      public List<AirportCountryName> call() throws Exception {
        // The cursor is not copied before reading, and it is closed in finally whether or not the
        // mapping succeeds.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Both indexes are looked up once by column name; an absent column throws rather than
          // mapping data into the wrong field.
          final int _cursorIndexOfAirportCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCountryCode");
          final int _cursorIndexOfAirportCountryNamesDict = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCountryNamesDict");
          // Presized to the row count; no rows give an empty list.
          final List<AirportCountryName> _result = new ArrayList<AirportCountryName>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new AirportCountryName(_cursor.getString(_cursorIndexOfAirportCountryCode), _cursor.getString(_cursorIndexOfAirportCountryNamesDict)));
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
  public Completable deleteCountryNames(@NonNull final List<String> countryCodes) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM AirportCountryName WHERE airportCountryCode IN (");
        // Writes one placeholder per code, so two codes yield IN (?,?), bound at positions 1 and
        // 2.
        StringUtil.appendPlaceholders(_stringBuilder, countryCodes.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : countryCodes) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // The delete alone runs in the transaction, after compiling and binding are done.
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
