/*
 * Stores and reads airports in the SQLite table Airport through Room, flattening each AirportDB
 * with its nested CityDB and AirportServicesDB into twelve columns. Writes use two statement
 * adapters that the constructor builds once and every later call reuses. Inserts skip a row that
 * breaks a table constraint instead of overwriting it, and updates match on iataCode. Each write
 * runs inside a transaction that rolls back when a step throws. Reads bind their arguments when
 * the method is called but run the query only when the returned Single or Flowable is subscribed,
 * and the Flowables query again whenever Room reports a change to Airport.
 */
package airport;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import app.convert.DateTimeZoneConverter;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTimeZone;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AirportDaoImpl extends AirportDataSource {
  // The database that every statement and query in this class runs on; the constructor also hands
  // it to the superclass.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR IGNORE statement for one AirportDB; insertAirport and
  // insertAirports both use it, so they map fields to columns the same way.
  private final EntityInsertionAdapter<AirportDB> __insertionAdapterOfAirportDB;

  // Binds the UPDATE statement; its thirteenth parameter repeats the iataCode for the WHERE
  // clause, so the row changed is the one whose code equals the object's own.
  private final EntityDeletionOrUpdateAdapter<AirportDB> __updateAdapterOfAirportDB;

  // Creates the two write adapters once; every later insert or update reuses them instead of
  // building new ones.
  public AirportDaoImpl(AppDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfAirportDB = new EntityInsertionAdapter<AirportDB>(__db) {
      @Override
      protected String createQuery() {
        // With OR IGNORE, a row that breaks a constraint is skipped without an error and the
        // stored row stays as it was; the twelve placeholders match the column list in order.
        return "INSERT OR IGNORE INTO `Airport` (`iataCode`,`name`,`origins`,`latitude`,`longitude`,`velteTra`,`cityCode`,`cityName`,`countryCode`,`countryName`,`timeZone`,`galteNixTimeAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AirportDB value) {
        // Parameter indexes start at 1 and follow the column order above; iataCode is bound with
        // no null check, so getIataCode must not return null.
        stmt.bindString(1, value.getIataCode());
        // Each nullable field becomes SQL NULL when absent; the same pattern repeats for origins,
        // both coordinates and velteTra.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getOrigins() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrigins());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLongitude());
        }
        if (value.getVelteTra() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVelteTra());
        }
        // The nested city is flattened into columns 7 to 11; getCityDB must not be null, and
        // cityCode and cityName are bound with no null check.
        final CityDB _tmpCityDB = value.getCityDB();
        stmt.bindString(7, _tmpCityDB.getCityCode());
        stmt.bindString(8, _tmpCityDB.getCityName());
        if (_tmpCityDB.getCountryCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpCityDB.getCountryCode());
        }
        if (_tmpCityDB.getCountryName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpCityDB.getCountryName());
        }
        // The zone is stored as the text formatZone produces, or as NULL when that is null;
        // reading it back needs parseZone to return a non-null zone, or the read throws.
        final String _tmp = DateTimeZoneConverter.INSTANCE.formatZone(_tmpCityDB.getTimeZone());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
        // getServices must not be null.
        final int _tmp_1 = value.getServices().getGalteNixTimeAvailable() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__updateAdapterOfAirportDB = new EntityDeletionOrUpdateAdapter<AirportDB>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint conflict throws, so updateAirport never marks its
        // transaction successful and it is rolled back; an iataCode with no stored row simply
        // updates nothing.
        return "UPDATE OR ABORT `Airport` SET `iataCode` = ?,`name` = ?,`origins` = ?,`latitude` = ?,`longitude` = ?,`velteTra` = ?,`cityCode` = ?,`cityName` = ?,`countryCode` = ?,`countryName` = ?,`timeZone` = ?,`galteNixTimeAvailable` = ? WHERE `iataCode` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AirportDB value) {
        // Parameters 1 to 12 mirror the insert binding exactly; a change to the column mapping has
        // to be made in both adapters and in all four places that read rows back.
        stmt.bindString(1, value.getIataCode());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getOrigins() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrigins());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLongitude());
        }
        if (value.getVelteTra() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVelteTra());
        }
        final CityDB _tmpCityDB = value.getCityDB();
        stmt.bindString(7, _tmpCityDB.getCityCode());
        stmt.bindString(8, _tmpCityDB.getCityName());
        if (_tmpCityDB.getCountryCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpCityDB.getCountryCode());
        }
        if (_tmpCityDB.getCountryName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpCityDB.getCountryName());
        }
        final String _tmp = DateTimeZoneConverter.INSTANCE.formatZone(_tmpCityDB.getTimeZone());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final int _tmp_1 = value.getServices().getGalteNixTimeAvailable() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // Parameter 13 fills the WHERE clause; since it is the same code bound as parameter 1, the
        // iataCode column is rewritten with the value it already has.
        stmt.bindString(13, value.getIataCode());
      }
    };
  }

  // Returns an empty list: the class names no converter types it needs from the database, and the
  // zone converter it uses is reached through DateTimeZoneConverter.INSTANCE.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one airport in its own transaction and returns the row id that SQLite reports for it.
  @Override
  public long insertAirport(final AirportDB airport) {
    // Checks first that no suspending Room transaction is open, then starts an ordinary blocking
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id of the inserted row; when OR IGNORE skips the
      // row, no row is added and Android reports -1.
      final long _result = __insertionAdapterOfAirportDB.insertAndReturnId(airport);
      // endTransaction commits only when this line has run; if the insert throws, it is skipped
      // and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction is closed before the method returns or throws.
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row whose iataCode matches the given airport, inside its own
  // transaction.
  @Override
  public void updateAirport(final AirportDB airport) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, but the count is dropped here; a code with no stored
      // row ends without error.
      __updateAdapterOfAirportDB.handle(airport);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all rows under one transaction: OR IGNORE skips each conflicting row on its own, but
  // any other exception rolls back every row this call has added. An empty list commits an empty
  // transaction.
  @Override
  public void insertAirports(final List<AirportDB> airports) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAirportDB.insert(airports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Keeps only the airports whose codes are listed and deletes every other row. Nothing runs until
  // the Completable is subscribed, and the list is read at that point.
  @Override
  public Completable deleteAirports(final List<String> iataCodes) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is built on each subscription because the number of placeholders follows the
        // list size; for the list [AAA, BBB] it reads NOT IN (?,?).
        _stringBuilder.append("DELETE FROM Airport WHERE iataCode NOT IN (");
        final int _inputSize = iataCodes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds the codes in list order to parameters 1 to n; a duplicate only repeats a value and
        // does not change which rows are removed.
        for (String _item : iataCodes) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // The delete runs inside a transaction, so it either completes or rolls back. With an
        // empty list the clause becomes NOT IN (), which SQLite treats as true for every row, so
        // all airports are removed.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value; the null only fills the Void
          // return type.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits the airport with the given code, or fails with EmptyResultSetException when no row
  // matches. The code is bound now, and the query runs on each subscription.
  @Override
  public Single<AirportDB> getByIataCode(final String iataCode) {
    final String _sql = "SELECT * FROM Airport WHERE iataCode = ?";
    // acquire takes a pooled query with room for one argument; it goes back to the pool only in
    // finalize below, so every subscription to this Single shares it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, iataCode);
    return RxRoom.createSingle(new Callable<AirportDB>() {
      @Override
      public AirportDB call() throws Exception {
        // Runs the query without copying the cursor (false) and without a cancellation signal
        // (null).
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read;
          // getColumnIndexOrThrow throws when a column is missing, so a schema mismatch fails here
          // instead of producing wrong data.
          final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrigins = CursorUtil.getColumnIndexOrThrow(_cursor, "origins");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfVelteTra = CursorUtil.getColumnIndexOrThrow(_cursor, "velteTra");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfGalteNixTimeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "galteNixTimeAvailable");
          final AirportDB _result;
          // Only the first row is read; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpIataCode;
            // iataCode, cityCode and cityName are read with no null check, matching how the
            // adapters bind them.
            _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpOrigins;
            if (_cursor.isNull(_cursorIndexOfOrigins)) {
              _tmpOrigins = null;
            } else {
              _tmpOrigins = _cursor.getString(_cursorIndexOfOrigins);
            }
            // isNull is checked first because getFloat cannot return null; a NULL coordinate stays
            // null instead of turning into a number.
            final Float _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            }
            final Float _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            }
            final String _tmpVelteTra;
            if (_cursor.isNull(_cursorIndexOfVelteTra)) {
              _tmpVelteTra = null;
            } else {
              _tmpVelteTra = _cursor.getString(_cursorIndexOfVelteTra);
            }
            final String _tmpCityCode;
            _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final DateTimeZone _tmpTimeZone;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTimeZone);
            }
            // parseZone turns the stored text back into a zone; a null result throws
            // IllegalStateException and fails the whole Single instead of building a CityDB with
            // no zone.
            _tmpTimeZone = DateTimeZoneConverter.INSTANCE.parseZone(_tmp);
            if (_tmpTimeZone == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTimeZone', but it was NULL.");
            }
            final CityDB _tmpCityDB = new CityDB(_tmpCityCode,_tmpCityName,_tmpCountryCode,_tmpCountryName,_tmpTimeZone);
            final boolean _tmpGalteNixTimeAvailable;
            final int _tmp_1;
            // Any nonzero integer reads as true: a stored 1 gives true, 0 gives false, and a
            // stored 2 would also give true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfGalteNixTimeAvailable);
            _tmpGalteNixTimeAvailable = _tmp_1 != 0;
            final AirportServicesDB _tmpServices = new AirportServicesDB(_tmpGalteNixTimeAvailable);
            // AirportDB takes its arguments in a different order from the columns. City comes
            // before origins, and services comes before velteTra.
            _result = new AirportDB(_tmpIataCode,_tmpName,_tmpCityDB,_tmpOrigins,_tmpLatitude,_tmpLongitude,_tmpServices,_tmpVelteTra);
          } else {
            _result = null;
          }
          // Turns the no-row case into an error, so the Single never emits null; the message
          // carries the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including the exceptions thrown above.
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is garbage-collected, not when a subscription
      // ends, so the bound statement outlives individual subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits true when the Airport table holds at least one row and false when it holds none, because
  // the CASE yields 1 exactly when some row exists.
  @Override
  public Single<Boolean> isDatabaseEmpty() {
    // EXISTS stops at the first row it finds, so the check does not scan the whole table.
    final String _sql = "select case when exists (select 1 from Airport) then 1 else 0 end";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The query always returns one row holding 0 or 1, so these null checks only feed the
            // EmptyResultSetException below and are not reached for this SQL.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // 1 maps to true and 0 to false.
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Emits the airports whose own code or whose city code is in the list, then emits again after
  // each change to Airport, so a city code pulls in every airport of that city. An empty list
  // yields IN () on both sides, which matches nothing, so the stream emits empty lists.
  @Override
  public Flowable<List<AirportDB>> observeAirportsByIataCodes(final List<String> iataCodes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The list is used twice, once per IN clause: for [AAA, BBB] the SQL ends with cityCode IN
    // (?,?) OR iataCode IN (?,?)) and needs 4 arguments.
    _stringBuilder.append("SELECT * FROM Airport WHERE (cityCode IN (");
    final int _inputSize = iataCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR iataCode IN (");
    final int _inputSize_1 = iataCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")) ");
    final String _sql = _stringBuilder.toString();
    // The argument count is the list size doubled, so 2 codes give 4 parameters.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : iataCodes) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The second loop starts right after the first block: with 2 codes it binds parameters 3 and
    // 4, so both IN lists get the same values in the same order.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : iataCodes) {
      _statement.bindString(_argIndex, _item_1);
      _argIndex++;
    }
    // createFlowable watches the Airport table and reruns the callable after each change, without
    // wrapping the query in a transaction (false); the arguments stay as bound above for the life
    // of the stream.
    return RxRoom.createFlowable(__db, false, new String[]{"Airport"}, new Callable<List<AirportDB>>() {
      @Override
      public List<AirportDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrigins = CursorUtil.getColumnIndexOrThrow(_cursor, "origins");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfVelteTra = CursorUtil.getColumnIndexOrThrow(_cursor, "velteTra");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfGalteNixTimeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "galteNixTimeAvailable");
          // The list is presized to the row count; an empty result gives an empty list, which is
          // emitted, not treated as an error.
          final List<AirportDB> _result = new ArrayList<AirportDB>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is visited once; with no ORDER BY,
          // SQLite fixes no order for them.
          while (_cursor.moveToNext()) {
            final AirportDB _item_2;
            final String _tmpIataCode;
            _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpOrigins;
            if (_cursor.isNull(_cursorIndexOfOrigins)) {
              _tmpOrigins = null;
            } else {
              _tmpOrigins = _cursor.getString(_cursorIndexOfOrigins);
            }
            final Float _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            }
            final Float _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            }
            final String _tmpVelteTra;
            if (_cursor.isNull(_cursorIndexOfVelteTra)) {
              _tmpVelteTra = null;
            } else {
              _tmpVelteTra = _cursor.getString(_cursorIndexOfVelteTra);
            }
            final String _tmpCityCode;
            _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final DateTimeZone _tmpTimeZone;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTimeZone);
            }
            // As in getByIataCode, one row whose zone parses to null throws and ends the Flowable
            // with an error.
            _tmpTimeZone = DateTimeZoneConverter.INSTANCE.parseZone(_tmp);
            if (_tmpTimeZone == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTimeZone', but it was NULL.");
            }
            final CityDB _tmpCityDB = new CityDB(_tmpCityCode,_tmpCityName,_tmpCountryCode,_tmpCountryName,_tmpTimeZone);
            final boolean _tmpGalteNixTimeAvailable;
            final int _tmp_1;
            // The stored 0 or 1 becomes a boolean; any nonzero value means true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfGalteNixTimeAvailable);
            _tmpGalteNixTimeAvailable = _tmp_1 != 0;
            final AirportServicesDB _tmpServices = new AirportServicesDB(_tmpGalteNixTimeAvailable);
            _item_2 = new AirportDB(_tmpIataCode,_tmpName,_tmpCityDB,_tmpOrigins,_tmpLatitude,_tmpLongitude,_tmpServices,_tmpVelteTra);
            _result.add(_item_2);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once the callable is collected; until then the stream keeps
        // reusing the same bound statement.
        _statement.release();
      }
    });
  }

  // Emits every airport sorted by cityName and emits again after each change to Airport; rows
  // sharing a cityName come in no fixed order.
  @Override
  public Flowable<List<AirportDB>> observeAllAirports() {
    final String _sql = "SELECT * FROM Airport ORDER BY cityName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"Airport"}, new Callable<List<AirportDB>>() {
      @Override
      public List<AirportDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrigins = CursorUtil.getColumnIndexOrThrow(_cursor, "origins");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfVelteTra = CursorUtil.getColumnIndexOrThrow(_cursor, "velteTra");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfGalteNixTimeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "galteNixTimeAvailable");
          // An empty table produces an empty list, which the Flowable emits like any other result.
          final List<AirportDB> _result = new ArrayList<AirportDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AirportDB _item;
            final String _tmpIataCode;
            _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpOrigins;
            if (_cursor.isNull(_cursorIndexOfOrigins)) {
              _tmpOrigins = null;
            } else {
              _tmpOrigins = _cursor.getString(_cursorIndexOfOrigins);
            }
            final Float _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            }
            final Float _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            }
            final String _tmpVelteTra;
            if (_cursor.isNull(_cursorIndexOfVelteTra)) {
              _tmpVelteTra = null;
            } else {
              _tmpVelteTra = _cursor.getString(_cursorIndexOfVelteTra);
            }
            final String _tmpCityCode;
            _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final DateTimeZone _tmpTimeZone;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTimeZone);
            }
            // A row whose zone parses to null fails the stream with IllegalStateException.
            _tmpTimeZone = DateTimeZoneConverter.INSTANCE.parseZone(_tmp);
            if (_tmpTimeZone == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTimeZone', but it was NULL.");
            }
            final CityDB _tmpCityDB = new CityDB(_tmpCityCode,_tmpCityName,_tmpCountryCode,_tmpCountryName,_tmpTimeZone);
            final boolean _tmpGalteNixTimeAvailable;
            final int _tmp_1;
            // Nonzero reads as true, 0 as false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfGalteNixTimeAvailable);
            _tmpGalteNixTimeAvailable = _tmp_1 != 0;
            final AirportServicesDB _tmpServices = new AirportServicesDB(_tmpGalteNixTimeAvailable);
            _item = new AirportDB(_tmpIataCode,_tmpName,_tmpCityDB,_tmpOrigins,_tmpLatitude,_tmpLongitude,_tmpServices,_tmpVelteTra);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Reads every airport once, sorted by iataCode. Unlike getByIataCode, an empty table is not an
  // error: the Single emits an empty list.
  @Override
  public Single<List<AirportDB>> getAllAirports() {
    final String _sql = "SELECT * FROM Airport ORDER BY iataCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AirportDB>>() {
      @Override
      public List<AirportDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrigins = CursorUtil.getColumnIndexOrThrow(_cursor, "origins");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfVelteTra = CursorUtil.getColumnIndexOrThrow(_cursor, "velteTra");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfGalteNixTimeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "galteNixTimeAvailable");
          // Presized to the row count; the loop below fills it in iataCode order.
          final List<AirportDB> _result = new ArrayList<AirportDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AirportDB _item;
            final String _tmpIataCode;
            _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpOrigins;
            if (_cursor.isNull(_cursorIndexOfOrigins)) {
              _tmpOrigins = null;
            } else {
              _tmpOrigins = _cursor.getString(_cursorIndexOfOrigins);
            }
            final Float _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            }
            final Float _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            }
            final String _tmpVelteTra;
            if (_cursor.isNull(_cursorIndexOfVelteTra)) {
              _tmpVelteTra = null;
            } else {
              _tmpVelteTra = _cursor.getString(_cursorIndexOfVelteTra);
            }
            final String _tmpCityCode;
            _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final DateTimeZone _tmpTimeZone;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTimeZone);
            }
            // A null zone throws IllegalStateException and fails the whole Single, not just this
            // row.
            _tmpTimeZone = DateTimeZoneConverter.INSTANCE.parseZone(_tmp);
            if (_tmpTimeZone == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTimeZone', but it was NULL.");
            }
            final CityDB _tmpCityDB = new CityDB(_tmpCityCode,_tmpCityName,_tmpCountryCode,_tmpCountryName,_tmpTimeZone);
            final boolean _tmpGalteNixTimeAvailable;
            final int _tmp_1;
            // The stored flag becomes true for any nonzero value.
            _tmp_1 = _cursor.getInt(_cursorIndexOfGalteNixTimeAvailable);
            _tmpGalteNixTimeAvailable = _tmp_1 != 0;
            final AirportServicesDB _tmpServices = new AirportServicesDB(_tmpGalteNixTimeAvailable);
            _item = new AirportDB(_tmpIataCode,_tmpName,_tmpCityDB,_tmpOrigins,_tmpLatitude,_tmpLongitude,_tmpServices,_tmpVelteTra);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including the exception thrown for a missing zone.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is collected; repeated subscriptions to this
        // Single reuse it until then.
        _statement.release();
      }
    });
  }
}
