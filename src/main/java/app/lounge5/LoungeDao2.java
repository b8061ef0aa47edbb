/*
 * Stores and queries Lounge rows in the app database through Room. The constructor builds an
 * insertion adapter that binds a LoungeDB's iataCode into an INSERT OR REPLACE.
 * getLastUpdateTimestamp runs that insert in a blocking transaction and returns the new row's id.
 * hasData runs an EXISTS query through CoroutinesRoom as a suspend call and resolves to whether
 * any row exists.
 */
package app.lounge5;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoungeDao2 extends LoungeDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<LoungeDB> insertionAdapter;

    public LoungeDao2(AppDatabase database) {
        super(database);
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LoungeDB>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE replaces a row whose iataCode conflicts with an existing row instead of
                // raising an error.
                return "INSERT OR REPLACE INTO `Lounge` (`iataCode`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LoungeDB entity) {
                // Placeholders are 1-based, so index 1 fills the only one.
                statement.bindString(1, entity.getIataCode());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long getLastUpdateTimestamp(LoungeDB lounge) {
        // Throws if this thread is inside a suspending (coroutine) transaction, which this
        // blocking transaction must not join.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _resultValue = insertionAdapter.insertAndReturnId(lounge);
            // Marking success before endTransaction commits the insert. If the insert throws, this
            // step is skipped and the finally block rolls the insert back.
            database.setTransactionSuccessful();
            return _resultValue;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object hasData(Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select case when exists (select 1 from Lounge) then 1 else 0 end", 0);
        // Lets cancelling the calling coroutine cancel the work.
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final Boolean _result;
                    // The CASE query always yields one row holding 1 or 0, so moveToFirst fails
                    // only on an empty cursor, which is read as false.
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp != 0;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    // Runs even if reading throws: it closes the cursor and hands the acquired
                    // RoomSQLiteQuery back to its pool, after which the statement must not be
                    // used.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
