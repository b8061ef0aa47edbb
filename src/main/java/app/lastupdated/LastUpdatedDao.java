/*
 * Room data access for the LastUpdated table, whose rows are matched by tableName and carry a
 * nullable dataTimestamp and a numeric lastUpdatedTimestamp. Writes run synchronously, each in its
 * own transaction, through two prebuilt statement adapters, while findByTableName returns a Single
 * that runs its query only when subscribed and reports an absent row as an error.
 */
package app.lastupdated;

import io.reactivex.rxjava3.core.Single;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LastUpdatedDao extends LastUpdatedStore {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<LastUpdatedDb> __insertionAdapterOfLastUpdatedDb;
  private final EntityDeletionOrUpdateAdapter<LastUpdatedDb> __updateAdapterOfLastUpdatedDb;

  public LastUpdatedDao(RoomDatabase database) {
    this.__db = database;
    // INSERT OR IGNORE leaves the table unchanged when the new row would break a constraint, and
    // insertAndReturnId then returns -1 instead of a row id.
    this.__insertionAdapterOfLastUpdatedDb = new EntityInsertionAdapter<LastUpdatedDb>(database) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, LastUpdatedDb value) {
        statement.bindString(1, value.getTableName());
        if (value.getDataTimestamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDataTimestamp());
        }
        statement.bindLong(3, value.getLastUpdatedTimestamp());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `LastUpdated` (`tableName`,`dataTimestamp`,`lastUpdatedTimestamp`) VALUES (?,?,?)";
      }
    };
    this.__updateAdapterOfLastUpdatedDb = new EntityDeletionOrUpdateAdapter<LastUpdatedDb>(database) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, LastUpdatedDb value) {
        statement.bindString(1, value.getTableName());
        if (value.getDataTimestamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDataTimestamp());
        }
        statement.bindLong(3, value.getLastUpdatedTimestamp());
        // tableName is bound twice, once for SET and once as the WHERE key in slot 4, so the row
        // is matched by the entity's current tableName.
        statement.bindString(4, value.getTableName());
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `LastUpdated` SET `tableName` = ?,`dataTimestamp` = ?,`lastUpdatedTimestamp` = ? WHERE `tableName` = ?";
      }
    };
  }

  /**
   * Empty because every column maps straight to a String or a long, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long getLastUpdatedTimestamp(final LastUpdatedDb entity) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      long id = this.__insertionAdapterOfLastUpdatedDb.insertAndReturnId(entity);
      this.__db.setTransactionSuccessful();
      return id;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(final LastUpdatedDb entity) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here; an entity whose
      // tableName has no row changes nothing and raises no error.
      this.__updateAdapterOfLastUpdatedDb.handle(entity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Single<LastUpdatedDb> findByTableName(String name) {
    // The statement is acquired and bound now, at call time, but only executed when the Single is
    // subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT ld.* FROM lastupdated ld WHERE ld.tableName = ?", 1);
    _statement.bindString(1, name);
    return androidx.room.rxjava3.RxRoom.createSingle(new Callable<LastUpdatedDb>() {
      @Override
      public LastUpdatedDb call() throws Exception {
        LastUpdatedDb lastUpdatedDb = null;
        String string = null;
        Cursor query = androidx.room.util.DBUtil.query(LastUpdatedDao.this.__db, _statement, false, null);
        try {
          int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tableName");
          int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "dataTimestamp");
          int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastUpdatedTimestamp");
          // Only the first row is read; for example, a name with no matching row leaves
          // lastUpdatedDb null and ends in EmptyResultSetException, delivered as the Single's
          // error.
          if (query.moveToFirst()) {
            String string2 = query.getString(columnIndexOrThrow);
            if (!query.isNull(columnIndexOrThrow2)) {
              string = query.getString(columnIndexOrThrow2);
            }
            lastUpdatedDb = new LastUpdatedDb(string2, string, query.getLong(columnIndexOrThrow3));
          }
          if (lastUpdatedDb != null) {
            return lastUpdatedDb;
          }
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          query.close();
        }
      }

      // Releases the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
