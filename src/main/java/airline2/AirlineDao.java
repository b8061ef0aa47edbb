/*
 * Reads and writes rows of the Airline table through Room. Two prepared adapters bind an
 * AirlineDB's iataCode and name to an insert statement and an update statement. The write methods
 * run them inside a transaction on the calling thread. The read methods return RxJava streams that
 * run their query when subscribed. Every method goes through the RoomDatabase kept in __db, which
 * is the same object passed to the superclass.
 */
package airline2;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the {@code Airline} table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AirlineDao extends AirlineDbSyncer {
  private final RoomDatabase __db;

  // Binds iataCode to the first placeholder and name to the second; a row that breaks a table
  // constraint is skipped rather than failing the insert.
  private final EntityInsertionAdapter<AirlineDB> __insertionAdapterOfAirlineDB;

  // Binds iataCode twice, once as the new value and once as the WHERE key, so an update keeps the
  // key the same and rewrites only name.
  private final EntityDeletionOrUpdateAdapter<AirlineDB> __updateAdapterOfAirlineDB;

  public AirlineDao(AppDatabase appDatabase) {
    super(appDatabase);
    this.__db = appDatabase;
    this.__insertionAdapterOfAirlineDB = new EntityInsertionAdapter<AirlineDB>(appDatabase) {
      @Override
      protected void bind(SupportSQLiteStatement statement, AirlineDB entity) {
        statement.bindString(1, entity.getIataCode());
        statement.bindString(2, entity.getName());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Airline` (`iataCode`,`name`) VALUES (?,?)";
      }
    };
    this.__updateAdapterOfAirlineDB = new EntityDeletionOrUpdateAdapter<AirlineDB>(appDatabase) {
      @Override
      protected void bind(SupportSQLiteStatement statement, AirlineDB entity) {
        statement.bindString(1, entity.getIataCode());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getIataCode());
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Airline` SET `iataCode` = ?,`name` = ? WHERE `iataCode` = ?";
      }
    };
  }

  // Inserts the given airline through the insertion adapter and returns the id that
  // insertAndReturnId reports, rather than reading any timestamp.
  @Override
  public long getLastUpdatedTimestamp(final AirlineDB airline) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAirlineDB.insertAndReturnId(airline);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row whose iataCode matches the given airline, setting its name. If no row matches,
  // nothing is written and nothing is inserted.
  @Override
  public void insert(final AirlineDB airline) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of updated rows, and this method discards it.
      __updateAdapterOfAirlineDB.handle(airline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<AirlineDB>> observeAirlines() {
    final String _sql = "SELECT * FROM Airline";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"Airline"}, new Callable<List<AirlineDB>>() {
      @Override
      public List<AirlineDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is sized from the cursor count, so an empty table yields an empty list rather
          // than an error.
          final List<AirlineDB> _result = new ArrayList<AirlineDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AirlineDB _item;
            final String _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new AirlineDB(_tmpIataCode,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The acquired statement is reused by every re-query of the Flowable and is returned to
        // Room's pool only when this callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> isSynced() {
    // The CASE expression always produces exactly one row holding 1 or 0. For example, a table
    // with three airlines gives 1, which the code below turns into true.
    final String _sql = "select case when exists (select 1 from Airline) then 1 else 0 end";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          Boolean _result = null;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp != null) {
              // Any non-zero value counts as true.
              _result = _tmp != 0;
            }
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

  // The DAO uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
