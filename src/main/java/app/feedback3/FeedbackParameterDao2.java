/*
 * Room data-access object for FeedbackParameter rows. It inserts a list of parameters in one
 * transaction and, with a blocking call, reads the parameters of a given type that belong to
 * feedback already marked sent. Inserts go through an INSERT OR REPLACE adapter built once in the
 * constructor; the read acquires, binds and releases its own query on each call.
 */
package app.feedback3;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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

public final class FeedbackParameterDao2 implements FeedbackParameterDao {
    /**
     * All statements, queries and transactions in this class run on this database.
     */
    private final RoomDatabase database;
    /**
     * Binds id, feedbackId, name, value and type to placeholders 1 to 5, each as a non-null
     * string.
     */
    private final EntityInsertionAdapter<FeedbackParameterDB> insertionAdapter;
    private final SharedSQLiteStatement deleteOldStatement;

    public FeedbackParameterDao2(final RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new EntityInsertionAdapter<FeedbackParameterDB>(roomDatabase) {
            @Override
            protected void bind(final SupportSQLiteStatement supportSQLiteStatement, final FeedbackParameterDB feedbackParameter) {
                supportSQLiteStatement.bindString(1, feedbackParameter.getId());
                supportSQLiteStatement.bindString(2, feedbackParameter.getFeedbackId());
                supportSQLiteStatement.bindString(3, feedbackParameter.getName());
                supportSQLiteStatement.bindString(4, feedbackParameter.getValue());
                supportSQLiteStatement.bindString(5, feedbackParameter.getType());
            }

            @Override
            protected String createQuery() {
                // A parameter that conflicts with a stored row on a unique key replaces that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `FeedbackParameter` (`id`,`feedbackId`,`name`,`value`,`type`) VALUES (?,?,?,?,?)";
            }
        };
        deleteOldStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM FeedbackParameter where feedbackId IN (SELECT id FROM feedback WHERE sent=1 and date < ?)";
            }
        };
    }

    @Override
    public Object insertParameters(final List<FeedbackParameterDB> list, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list is written in one transaction, so a failure on any element rolls
                // back the earlier ones; an empty list commits without writing.
                FeedbackParameterDao2.this.database.beginTransaction();
                try {
                    FeedbackParameterDao2.this.insertionAdapter.insert(list);
                    FeedbackParameterDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    FeedbackParameterDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public List<FeedbackParameterDB> getParametersByType(final String value) {
        // Only parameters whose feedbackId belongs to a feedback row with sent=1 are returned.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FeedbackParameter where type = ? AND feedbackId IN (SELECT id FROM feedback WHERE sent=1)", 1);
        acquire.bindString(1, value);
        // Room's check that this blocking read is not made while a suspending transaction is in
        // progress.
        database.assertNotSuspendingTransaction();
        // Runs on the calling thread with no cancellation signal.
        final Cursor query = DBUtil.query(database, acquire, false, null);
        try {
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "feedbackId");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "value");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            // Returns an empty list, not null, when nothing matches.
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                list.add(new FeedbackParameterDB(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5)));
            }
            return (List<FeedbackParameterDB>)list;
        }
        finally {
            query.close();
            // The query is acquired per call, so it is released here after the cursor closes.
            acquire.release();
        }
    }

    /**
     * No type-converter classes are required; every column is read and written as a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    static RoomDatabase access$getDatabase$p(final FeedbackParameterDao2 feedbackParameterDao2) {
        return feedbackParameterDao2.database;
    }

    static EntityInsertionAdapter access$getInsertionAdapter$p(final FeedbackParameterDao2 feedbackParameterDao2) {
        return feedbackParameterDao2.insertionAdapter;
    }
}
