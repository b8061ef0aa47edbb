/*
 * Stores and reads flight change records in the FlightChangeHistory table through Room; each row
 * holds a flight id, a timestamp, a change type and a last value. The constructor builds three
 * reusable statements: an insert-or-replace, a delete keyed by flight id and type, and a delete of
 * every row. The write methods run these inside a transaction through CoroutinesRoom.execute so
 * they suspend the caller's coroutine. Reads map cursor rows back to entities by column name.
 * getAll runs once per call, while observeByFlightId returns a Flow that reruns its query whenever
 * Room reports a change to the table.
 */
package app.data.flighthistory;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class FlightChangeHistoryDaoImpl implements FlightChangeHistoryDao {
    /**
     * Shared by every statement and query below; each write brackets its work with this database's
     * beginTransaction and endTransaction.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<FlightChangeHistoryEntity> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<FlightChangeHistoryEntity> deleteAdapter;
    /**
     * SharedSQLiteStatement reuses one compiled statement between calls, so each acquire must be
     * paired with a release.
     */
    private final SharedSQLiteStatement deleteAllQuery;

    public FlightChangeHistoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Binds the entity's getters to the four placeholders in the order of the column list in
        // createQuery; changing one without the other would store values in the wrong columns.
        this.insertAdapter = new EntityInsertionAdapter<FlightChangeHistoryEntity>(database) {
            @Override
            protected void bind(final SupportSQLiteStatement supportSQLiteStatement, final FlightChangeHistoryEntity flightChangeHistoryEntity) {
                supportSQLiteStatement.bindString(1, flightChangeHistoryEntity.getFlightId());
                supportSQLiteStatement.bindLong(2, flightChangeHistoryEntity.getTimestamp());
                supportSQLiteStatement.bindString(3, flightChangeHistoryEntity.getType());
                supportSQLiteStatement.bindString(4, flightChangeHistoryEntity.getLastValue());
            }

            @Override
            protected String createQuery() {
                // OR REPLACE makes SQLite delete an existing row that clashes on a unique or
                // primary key constraint before inserting, so writing the same key again
                // overwrites instead of failing.
                return "INSERT OR REPLACE INTO `FlightChangeHistory` (`flightId`,`timestamp`,`type`,`lastValue`) VALUES (?,?,?,?)";
            }
        };
        // Placeholder 1 is the flight id and 2 the type; timestamp and lastValue play no part, so
        // one entity removes every row sharing its flight id and type, whatever their timestamps.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FlightChangeHistoryEntity>(database) {
            @Override
            protected void bind(final SupportSQLiteStatement supportSQLiteStatement, final FlightChangeHistoryEntity flightChangeHistoryEntity) {
                supportSQLiteStatement.bindString(1, flightChangeHistoryEntity.getFlightId());
                supportSQLiteStatement.bindString(2, flightChangeHistoryEntity.getType());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `FlightChangeHistory` WHERE `flightId` = ? AND `type` = ?";
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause and no placeholders, so the statement needs no binding before it
                // runs.
                return "DELETE FROM FlightChangeHistory";
            }
        };
    }

    // Type converters needed by this DAO; there are none.
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    /** The name the database class asks by (Room's generated form). */
    public static List<Class<?>> getRequiredConverters() {
        return emptyClassList();
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in the outer finally, so the
                // statement goes back for reuse even if beginTransaction or the delete throws.
                final SupportSQLiteStatement statement = FlightChangeHistoryDaoImpl.this.deleteAllQuery.acquire();
                final Unit result;
                try {
                    FlightChangeHistoryDaoImpl.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Without this mark endTransaction rolls back; it is skipped whenever
                        // executeUpdateDelete throws, leaving the table unchanged.
                        FlightChangeHistoryDaoImpl.this.database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        FlightChangeHistoryDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    FlightChangeHistoryDaoImpl.this.deleteAllQuery.release(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object insert(final FlightChangeHistoryEntity flightChangeHistoryEntity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                FlightChangeHistoryDaoImpl.this.database.beginTransaction();
                try {
                    FlightChangeHistoryDaoImpl.this.insertAdapter.insert(flightChangeHistoryEntity);
                    FlightChangeHistoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FlightChangeHistoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<FlightChangeHistoryEntity> list, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                FlightChangeHistoryDaoImpl.this.database.beginTransaction();
                try {
                    // All rows commit or roll back together; each replaces a conflicting row.
                    FlightChangeHistoryDaoImpl.this.insertAdapter.insert(list);
                    FlightChangeHistoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FlightChangeHistoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final List<FlightChangeHistoryEntity> list, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                FlightChangeHistoryDaoImpl.this.database.beginTransaction();
                try {
                    FlightChangeHistoryDaoImpl.this.deleteAdapter.handleMultiple(list);
                    FlightChangeHistoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FlightChangeHistoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<FlightChangeHistoryEntity>> observeByFlightId(final String flightId) {
        // A fresh query is acquired for each Flow, with its single placeholder bound to flightId;
        // rows come newest first by timestamp.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from FlightChangeHistory WHERE flightId = ? ORDER BY timestamp DESC", 1);
        query.bindString(1, flightId);
        // false means the read runs outside a transaction; the table-name array tells Room which
        // changes rerun the callable, so any write to FlightChangeHistory, including those above,
        // emits a fresh list.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"FlightChangeHistory"}, new Callable<List<FlightChangeHistoryEntity>>() {
            @Override
            public List<FlightChangeHistoryEntity> call() throws Exception {
                final Cursor cursor = DBUtil.query(FlightChangeHistoryDaoImpl.this.database, query, false, null);
                try {
                    final int flightIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flightId");
                    final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int lastValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastValue");
                    // Sized to the row count up front; an empty result gives an empty list, never
                    // null.
                    final List<FlightChangeHistoryEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new FlightChangeHistoryEntity(cursor.getString(flightIdIndex), cursor.getLong(timestampIndex), cursor.getString(typeIndex), cursor.getString(lastValueIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is returned to Room only when this callable is finalized, because
                // every emission of the Flow reuses the same bound query.
                query.release();
            }
        });
    }

    @Override
    public Object getAll(final Continuation<? super List<FlightChangeHistoryEntity>> continuation) {
        // Zero arguments and no ORDER BY, so the rows come in whatever order SQLite returns them.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FlightChangeHistory", 0);
        // Unlike the Flow, this one-shot read passes a cancellation signal so cancelling the
        // caller's coroutine can abort the query, and it releases the query in its finally since
        // it runs only once.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<FlightChangeHistoryEntity>>() {
            @Override
            public List<FlightChangeHistoryEntity> call() throws Exception {
                final Cursor cursor = DBUtil.query(FlightChangeHistoryDaoImpl.this.database, query, false, null);
                try {
                    final int flightIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flightId");
                    final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int lastValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastValue");
                    final List<FlightChangeHistoryEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new FlightChangeHistoryEntity(cursor.getString(flightIdIndex), cursor.getLong(timestampIndex), cursor.getString(typeIndex), cursor.getString(lastValueIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
