/*
 * Stores and reads AirportTranslation rows through Room, handing each operation back as an RxJava
 * Completable or Single whose database work runs in the wrapped Callable on each subscription.
 * Saving passes the whole list to one insertion adapter inside a single transaction, loading maps
 * every cursor row back into an AirportTranslation, and deleting builds an IN clause sized to the
 * given codes. All three share the RoomDatabase passed to the constructor.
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

import app.airport2.AirportTranslation;
import app.airport2.AirportNameStore;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the AirportName table, in the form of Room's generated DAOs: a saved entry replaces
 * the stored entry of the same code.
 */
public final class AirportNameStoreImpl implements AirportNameStore {
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every save; INSERT OR REPLACE overwrites an
   * existing row when a new one conflicts with it on a unique key instead of failing the batch.
   */
  private final EntityInsertionAdapter<AirportTranslation> __insertionAdapterOfAirportTranslation;

  public AirportNameStoreImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAirportTranslation = new EntityInsertionAdapter<AirportTranslation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `AirportName` (`airportIataCode`,`airportNamesDict`,`cityNamesDict`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AirportTranslation entity) {
        // Positions 1 to 3 follow the order of the column list in the INSERT statement, so
        // reordering either side must change both.
        statement.bindString(1, entity.getIataCode());
        statement.bindString(2, entity.getAirportNamesDict());
        statement.bindString(3, entity.getCityNamesDict());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column is written and read as a plain string, so Room needs no type
    // converters for this store.
    return Collections.emptyList();
  }

  @Override
  @NonNull
  public Completable saveAirportNames(@NonNull final List<AirportTranslation> names) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The batch shares one transaction: if any insert throws, endTransaction runs without the
        // success mark and every row of the list is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAirportTranslation.insert(names);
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
  public Single<List<AirportTranslation>> loadAirportNames() {
    final String _sql = "SELECT * FROM AirportName";
    // The query has no arguments, so it is acquired with zero bind slots; it is acquired outside
    // the Callable and released only in finalize, so a re-subscribed Single runs the same
    // statement again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AirportTranslation>>() {
      @Override
      @NonNull
      public List<AirportTranslation> call() throws Exception {
        // The cursor is read directly rather than copied first, and the finally block closes it
        // even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once, before the loop; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfAirportIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportIataCode");
          final int _cursorIndexOfAirportNamesDict = CursorUtil.getColumnIndexOrThrow(_cursor, "airportNamesDict");
          final int _cursorIndexOfCityNamesDict = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNamesDict");
          // Presized to the row count; an empty table yields an empty list rather than an error.
          final List<AirportTranslation> _result = new ArrayList<AirportTranslation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new AirportTranslation(_cursor.getString(_cursorIndexOfAirportIataCode), _cursor.getString(_cursorIndexOfAirportNamesDict), _cursor.getString(_cursorIndexOfCityNamesDict)));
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
  public Completable deleteAirportNames(@NonNull final List<String> iataCodes) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM AirportName WHERE airportIataCode IN (");
        // One placeholder per code, comma-separated, so three codes give IN (?,?,?) and are bound
        // at positions 1, 2 and 3.
        StringUtil.appendPlaceholders(_stringBuilder, iataCodes.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : iataCodes) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // Only the delete itself runs inside the transaction; the statement is compiled and bound
        // before it opens.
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
