/*
 * Stores and reads one configuration table through Room and returns RxJava types, so no database
 * work happens until something subscribes. Writes go through one insertion adapter, built in the
 * constructor, and run inside a transaction. Reads use prepared statements that are released only
 * when their callables are finalized. observeConfig runs its query again whenever the Config table
 * changes, while observeEnabled answers once per subscription whether any row exists.
 */
package app.config6;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConfigDao_Impl implements ConfigDataSource {
  private final RoomDatabase __db;

  /**
   * Built once and reused for every saveConfig call.
   */
  private final EntityInsertionAdapter<ConfigDB> __insertionAdapterOfConfigDB;

  public ConfigDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds the six ConfigDB getters to the six placeholders in createQuery's column order,
    // counting from 1, so id is 1 and minNonDeprecatedSystemVersion is 6. With INSERT OR REPLACE,
    // saving a record whose id already exists replaces that row instead of failing.
    this.__insertionAdapterOfConfigDB = new EntityInsertionAdapter<ConfigDB>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ConfigDB value) {
        statement.bindLong(1, value.getId());
        statement.bindString(2, value.getNewestVersion());
        statement.bindString(3, value.getMinSupportedVersion());
        statement.bindString(4, value.getMinNonDeprecatedVersion());
        statement.bindString(5, value.getExcludedVersions());
        statement.bindLong(6, value.getMinNonDeprecatedSystemVersion());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Config` (`id`,`newestVersion`,`minSupportedVersion`,`minNonDeprecatedVersion`,`excludedVersions`,`minNonDeprecatedSystemVersion`) VALUES (?,?,?,?,?,?)";
      }
    };
  }

  /**
   * No type converters are needed, because every column binds as a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable saveConfig(final ConfigDB config) {
    // fromCallable waits for a subscription before inserting, and each new subscription inserts
    // again. If insert throws, setTransactionSuccessful is skipped, so endTransaction in the
    // finally block rolls the write back and the error reaches the subscriber.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConfigDB.insert(config);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Boolean> observeEnabled() {
    // The CASE always yields exactly one row: 1 when Config holds any row and 0 otherwise. An
    // empty table emits false, and one or more rows emit true.
    final String _sql = "select case when exists (select 1 from Config) then 1 else 0 end";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // These null branches are reached only for an empty cursor or a NULL column, which this
          // CASE query cannot produce. If they were reached, they would end in
          // EmptyResultSetException as the Single's error.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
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

      // Every run of the callable shares this statement, so it goes back to Room only when the
      // callable itself is garbage-collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<ConfigDB> observeConfig() {
    final String _sql = "SELECT * FROM Config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room calls the callable again each time the Config table is invalidated, so subscribers see
    // the current row after every saveConfig.
    return RxRoom.createFlowable(__db, false, new String[] {"Config"}, new Callable<ConfigDB>() {
      @Override
      public ConfigDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so SELECT * works whatever the column order. A missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "newestVersion");
          final int _cursorIndexOfMinSupportedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minSupportedVersion");
          final int _cursorIndexOfMinNonDeprecatedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minNonDeprecatedVersion");
          final int _cursorIndexOfExcludedVersions = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedVersions");
          final int _cursorIndexOfMinNonDeprecatedSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minNonDeprecatedSystemVersion");
          final ConfigDB _result;
          // Only the first row is read. For an empty table the callable returns null.
          if (_cursor.moveToFirst()) {
            final long _tmpRecordId;
            _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            final String _tmpNewestVersion;
            _tmpNewestVersion = _cursor.getString(_cursorIndexOfNewestVersion);
            final String _tmpMinSupportedVersion;
            _tmpMinSupportedVersion = _cursor.getString(_cursorIndexOfMinSupportedVersion);
            final String _tmpMinNonDeprecatedVersion;
            _tmpMinNonDeprecatedVersion = _cursor.getString(_cursorIndexOfMinNonDeprecatedVersion);
            final String _tmpExcludedVersions;
            _tmpExcludedVersions = _cursor.getString(_cursorIndexOfExcludedVersions);
            final int _tmpMinNonDeprecatedSystemVersion;
            _tmpMinNonDeprecatedSystemVersion = _cursor.getInt(_cursorIndexOfMinNonDeprecatedSystemVersion);
            _result = new ConfigDB(_tmpRecordId,_tmpNewestVersion,_tmpMinSupportedVersion,_tmpMinNonDeprecatedVersion,_tmpExcludedVersions,_tmpMinNonDeprecatedSystemVersion);
          } else {
            _result = null;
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
}
