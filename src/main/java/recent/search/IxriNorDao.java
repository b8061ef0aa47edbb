/*
 * Room data access for table IxriNor. Each row holds an iataCode, a location type stored as its
 * name through LocationTypeConverter, and a time stored as text through DateTimeConverter. The
 * constructor prepares one insertion adapter and two shared delete statements, all bound to the
 * same RoomDatabase. Reads return a Flowable that re-runs the query whenever the table changes.
 * Writes return Completables that do nothing until they are subscribed to.
 */
package recent.search;

import airport2.LocationType;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.DateTimeConverter;
import app.convert.LocationTypeConverter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Room DAO over table IxriNor (iataCode, type, time). Every write runs in its own
 * transaction. Reads map each row to IxriNorDB.
 */
public final class IxriNorDao implements RecentAirportLocalSource {

    /**
     * The database that every query, statement and transaction in this class runs against.
     */
    private final RoomDatabase __db;

    /**
     * Binds an IxriNorDB into the INSERT OR REPLACE statement. A row that clashes on a key or
     * unique constraint is replaced rather than kept beside the new one.
     */
    private final EntityInsertionAdapter<IxriNorDB> __insertionAdapterOfIxriNorDB;

    /**
     * Shared statements are compiled once and reused, so every use must acquire the statement and
     * then release it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    private final SharedSQLiteStatement __preparedStmtOfTrimToLast;

    public IxriNorDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIxriNorDB = new EntityInsertionAdapter<IxriNorDB>(__db) {

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `IxriNor` (`iataCode`,`type`,`time`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, IxriNorDB value) {
                // Values bind by 1-based position in the INSERT's column list: iataCode, then
                // type, then time.
                statement.bindString(1, value.getIataCode());
                final String _tmp = LocationTypeConverter.toName(value.getType());
                statement.bindString(2, _tmp);
                final String _tmp_1 = DateTimeConverter.formatDateTime(value.getTime());
                // A time that formats to null is stored as SQL NULL, and observeRecentSearches
                // rejects such rows when it reads them.
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                final String _query = "DELETE FROM IxriNor";
                return _query;
            }
        };
        this.__preparedStmtOfTrimToLast = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                // Keeps the rows whose time is among the count newest times. For example, with
                // times t1<t2<t3<t4 and count 2, t3 and t4 are kept and t1 and t2 are deleted.
                // With count 0 the subquery is empty, so every row is deleted. SQLite treats a
                // negative LIMIT as no limit, so a negative count deletes nothing.
                final String _query = "DELETE FROM IxriNor WHERE time NOT IN (SELECT time FROM IxriNor ORDER BY time DESC LIMIT ?)";
                return _query;
            }
        };
    }

    /**
     * No type converters have to be supplied from outside, because this DAO calls its converters
     * statically.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flowable<List<IxriNorDB>> observeRecentSearches() {
        final String _sql = "SELECT * FROM IxriNor ORDER BY time DESC";
        // Acquires a pooled query with no bind arguments. It is released in finalize below rather
        // than after each run, because the Flowable runs it again on every change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createFlowable runs the Callable on subscription and again each time a write invalidates
        // table IxriNor, emitting the full list each time. The false argument means the query does
        // not run inside a transaction.
        return RxRoom.createFlowable(__db, false, new String[] { "IxriNor" }, new Callable<List<IxriNorDB>>() {

            @Override
            public List<IxriNorDB> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up once per run, and a missing column throws
                    // IllegalArgumentException.
                    final int _cursorIndexOfIataCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // not null.
                    final List<IxriNorDB> _result = new ArrayList<IxriNorDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final IxriNorDB _item;
                        final String _tmpIataCode;
                        _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
                        final LocationType _tmpType;
                        _tmpType = LocationTypeConverter.fromName(_cursor.getString(_cursorIndexOfType));
                        final DateTime _tmpTime;
                        final String _tmp;
                        // A SQL NULL time is passed to parseDateTime as null instead of being read
                        // as text.
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTime);
                        }
                        _tmpTime = DateTimeConverter.parseDateTime(_tmp);
                        // A row whose time parses to null aborts the whole read with
                        // IllegalStateException. The Flowable then errors instead of emitting a
                        // partial list.
                        if (_tmpTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                        }
                        _item = new IxriNorDB(_tmpIataCode,_tmpType,_tmpTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once the callable itself is collected.
                _statement.release();
            }
        });
    }

    @Override
    public Completable clearRecentSearches() {
        // fromCallable defers the delete until subscription and runs it once per subscriber. The
        // Completable errors with any exception thrown inside.
        return Completable.fromCallable(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
                try {
                    // setTransactionSuccessful must run before endTransaction, or the delete is
                    // rolled back. An exception skips it, so the delete is rolled back.
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Released in the outer finally, so the shared statement is returned whether
                    // the transaction commits or fails.
                    __preparedStmtOfClearAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable insertRecentSearch(IxriNorDB entity) {
        return Completable.fromCallable(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // The adapter binds and executes the entity inside the transaction opened just
                    // above.
                    __insertionAdapterOfIxriNorDB.insert(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable limitRecentSearches(int count) {
        return Completable.fromCallable(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfTrimToLast.acquire();
                int _argIndex = 1;
                // count fills the only placeholder, which is the LIMIT of the subquery.
                _stmt.bindLong(_argIndex, count);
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
                    __preparedStmtOfTrimToLast.release(_stmt);
                }
            }
        });
    }
}
