/*
 * Room data-access object for the feedback table and its parameter rows, built over the
 * AppDatabase that is also passed to the parent FeedbackDao. Writes go through one insertion
 * adapter and three shared statements created in the constructor. Most suspend methods wrap their
 * work in CoroutinesRoom.execute and an explicit transaction, binding arguments before execution
 * and releasing shared statements afterwards. The three reads that return FeedbackWithParameters
 * map each feedback row to a FeedbackDB and attach its parameters, which loadParameters fetches
 * from FeedbackParameter by feedback id. observeCountByBoundId instead yields a Flow that runs its
 * count again whenever the feedback table changes.
 */
package app.feedback3;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.DateTimeConverter;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

public final class FeedbackDao2 extends FeedbackDao {
    /**
     * Same object as the constructor argument; every query, statement and transaction in this
     * class runs on it.
     */
    private final RoomDatabase database3;
    /**
     * Writes all ten Feedback columns with INSERT OR REPLACE, so a row that conflicts on a unique
     * key is replaced rather than failing the insert.
     */
    private final EntityInsertionAdapter<FeedbackDB> insertionAdapter;
    /**
     * Reusable DELETE by id, acquired and released only inside removeFeedback.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Reusable DELETE of rows already marked sent whose date is below a bound cutoff, used only by
     * deleteExpired.
     */
    private final SharedSQLiteStatement deleteSentBeforeStatement;
    /**
     * Reusable UPDATE that sets sent=1 for one id, used only by deleteFeedbackById.
     */
    private final SharedSQLiteStatement markSentStatement;

    public FeedbackDao2(final AppDatabase appDatabase) {
        super(appDatabase);
        database3 = appDatabase;
        insertionAdapter = new EntityInsertionAdapter<FeedbackDB>(appDatabase) {
            @Override
            protected void bind(final SupportSQLiteStatement supportSQLiteStatement, final FeedbackDB feedbackDB) {
                // Placeholders 1 to 10 follow the column order in createQuery; id, boundId, name,
                // content and category are always bound as non-null strings.
                supportSQLiteStatement.bindString(1, feedbackDB.getId());
                supportSQLiteStatement.bindString(2, feedbackDB.getBoundId());
                supportSQLiteStatement.bindString(3, feedbackDB.getName());
                // version, date and rating are the nullable columns and get SQL NULL when absent.
                if (feedbackDB.getVersion() == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, feedbackDB.getVersion());
                }
                final DateTimeConverter instance = DateTimeConverter.INSTANCE;
                // The date is stored as the text that DateTimeConverter.formatDateTime returns,
                // which is the same form deleteExpired binds as its cutoff.
                final String formatDateTime = DateTimeConverter.formatDateTime(feedbackDB.getDate());
                if (formatDateTime == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindString(5, formatDateTime);
                }
                if (feedbackDB.getRating() == null) {
                    supportSQLiteStatement.bindNull(6);
                }
                else {
                    // rating is stored as an integer; readyToSend and sent below are stored as 1
                    // for true and 0 for false.
                    supportSQLiteStatement.bindLong(6, feedbackDB.getRating().intValue());
                }
                supportSQLiteStatement.bindLong(7, feedbackDB.getReadyToSend() ? 1 : 0);
                supportSQLiteStatement.bindLong(8, feedbackDB.getSent() ? 1 : 0);
                supportSQLiteStatement.bindString(9, feedbackDB.getContent());
                supportSQLiteStatement.bindString(10, feedbackDB.getCategory());
            }

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Feedback` (`id`,`boundId`,`name`,`version`,`date`,`rating`,`readyToSend`,`sent`,`content`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        deleteByIdStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM feedback WHERE id = ?";
            }
        };
        deleteSentBeforeStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM feedback WHERE sent=1 and date < ?";
            }
        };
        markSentStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE feedback set sent=1 where id =?";
            }
        };
    }

    @Override
    public Flow<Integer> observeCountByBoundId(final String value) {
        // Counts the rows for one boundId that are ready to send; e.g. three rows with that
        // boundId, two of them with readyToSend=1, yield 2.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count() from feedback where boundId =? and readyToSend=1", 1);
        // Bound once here; the same query object is run again on every emission, so it is released
        // only when the Callable is finalized.
        acquire.bindString(1, value);
        // Room invokes the Callable again each time the feedback table is invalidated, and the
        // true argument asks for each run inside a transaction.
        return CoroutinesRoom.createFlow(database3, true, new String[] { "feedback" }, new Callable<Integer>() {

            @Override
            protected void finalize() {
                acquire.release();
            }

            @Override
            public Integer call() throws Exception {
                FeedbackDao2.this.database3.beginTransaction();
                try {
                    final Cursor query = DBUtil.query(FeedbackDao2.this.database3, acquire, false, null);
                    try {
                        // Falls back to 0 if the cursor has no first row.
                        final Integer n = query.moveToFirst() ? query.getInt(0) : 0;
                        FeedbackDao2.this.database3.setTransactionSuccessful();
                        return n;
                    }
                    finally {
                        query.close();
                    }
                }
                finally {
                    FeedbackDao2.this.database3.endTransaction();
                }
            }
        });
    }

    @Override
    public Object removeFeedback(final String id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database3, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired per call and returned in the outer finally, after the transaction ends,
                // so the shared statement goes back even when the delete throws.
                final SupportSQLiteStatement acquire = FeedbackDao2.this.deleteByIdStatement.acquire();
                acquire.bindString(1, id);
                try {
                    FeedbackDao2.this.database3.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        FeedbackDao2.this.database3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    }
                    finally {
                        FeedbackDao2.this.database3.endTransaction();
                    }
                }
                finally {
                    FeedbackDao2.this.deleteByIdStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteExpired(final DateTime dateTime, final Continuation<? super Unit> continuation) {
        // Removes rows marked sent whose stored date text compares below the formatted cutoff.
        return CoroutinesRoom.execute(database3, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement acquire = FeedbackDao2.this.deleteSentBeforeStatement.acquire();
                final DateTimeConverter instance = DateTimeConverter.INSTANCE;
                final String formatDateTime = DateTimeConverter.formatDateTime(dateTime);
                // A null formatted cutoff binds NULL, and date < NULL is never true in SQL, so
                // then no row is deleted.
                if (formatDateTime == null) {
                    acquire.bindNull(1);
                }
                else {
                    acquire.bindString(1, formatDateTime);
                }
                try {
                    FeedbackDao2.this.database3.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        FeedbackDao2.this.database3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    }
                    finally {
                        FeedbackDao2.this.database3.endTransaction();
                    }
                }
                finally {
                    FeedbackDao2.this.deleteSentBeforeStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getFeedbackWithParameters(final String value, final Continuation<? super FeedbackWithParameters> continuation) {
        // Selects by id; a fresh query is acquired on every call and released in the inner finally
        // once the cursor is closed.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from feedback where id =?", 1);
        acquire.bindString(1, value);
        // The cancellation signal lets Room abort the running query if the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(database3, true, DBUtil.createCancellationSignal(), new Callable<FeedbackWithParameters>() {
            @Override
            public FeedbackWithParameters call() throws Exception {
                FeedbackDao2.this.database3.beginTransaction();
                try {
                    final Cursor query = DBUtil.query(FeedbackDao2.this.database3, acquire, true, null);
                    try {
                        // Columns are found by name, so the order that SELECT * returns does not
                        // matter; a missing column throws.
                        final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                        final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "boundId");
                        final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
                        final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "version");
                        final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "date");
                        final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rating");
                        final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "readyToSend");
                        final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "sent");
                        final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "content");
                        final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "category");
                        // Maps each feedback id to the list that loadParameters fills with that
                        // feedback's parameter rows.
                        final ArrayMap<String, ArrayList<FeedbackParameterDB>> relationMap = new ArrayMap<String, ArrayList<FeedbackParameterDB>>();
                        // First pass: one empty list for each distinct id among the result rows.
                        while (query.moveToNext()) {
                            final String string = query.getString(columnIndexOrThrow);
                            if (!relationMap.containsKey(string)) {
                                relationMap.put(string, new ArrayList<FeedbackParameterDB>());
                            }
                        }
                        // Rewinds so the later cursor moves start again from the first row.
                        query.moveToPosition(-1);
                        // Runs the parameter query inside the same transaction, before any
                        // FeedbackDB is built.
                        FeedbackDao2.this.loadParameters(relationMap);
                        FeedbackWithParameters result;
                        // Only the first row is mapped; an empty result gives null.
                        if (query.moveToFirst()) {
                            final String string2 = query.getString(columnIndexOrThrow);
                            final String string3 = query.getString(columnIndexOrThrow2);
                            final String string4 = query.getString(columnIndexOrThrow3);
                            final String string5 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                            String string6;
                            if (query.isNull(columnIndexOrThrow5)) {
                                string6 = null;
                            }
                            else {
                                string6 = query.getString(columnIndexOrThrow5);
                            }
                            // parseDateTime receives null when the date column is NULL.
                            final DateTime dateTime2 = DateTimeConverter.parseDateTime(string6);
                            Integer value;
                            if (query.isNull(columnIndexOrThrow6)) {
                                value = null;
                            }
                            else {
                                value = query.getInt(columnIndexOrThrow6);
                            }
                            // Stored integers become booleans: any non-zero value is true.
                            final boolean b = query.getInt(columnIndexOrThrow7) != 0;
                            final boolean b2 = query.getInt(columnIndexOrThrow8) != 0;
                            // The parameter list is looked up by the row's id, which the first
                            // pass put in the map, so it is present though it may be empty.
                            result = new FeedbackWithParameters(new FeedbackDB(string2, string3, string4, string5, dateTime2, value, b, b2, query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10)), relationMap.get(query.getString(columnIndexOrThrow)));
                        }
                        else {
                            result = null;
                        }
                        // Marked successful only after mapping finishes; an exception during
                        // mapping ends the transaction without committing.
                        FeedbackDao2.this.database3.setTransactionSuccessful();
                        return result;
                    }
                    finally {
                        query.close();
                        acquire.release();
                    }
                }
                finally {
                    FeedbackDao2.this.database3.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllFeedbacks(final Continuation<? super List<FeedbackWithParameters>> continuation) {
        // Pending rows: readyToSend=1 and sent other than 1; the query has no arguments to bind.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from feedback where sent<>1 and readyToSend=1", 0);
        return CoroutinesRoom.execute(database3, true, DBUtil.createCancellationSignal(), new Callable<List<FeedbackWithParameters>>() {
            @Override
            public List<FeedbackWithParameters> call() throws Exception {
                FeedbackDao2.this.database3.beginTransaction();
                try {
                    final Cursor query = DBUtil.query(FeedbackDao2.this.database3, acquire, true, null);
                    try {
                        final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                        final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "boundId");
                        final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
                        final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "version");
                        final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "date");
                        final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rating");
                        final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "readyToSend");
                        final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "sent");
                        final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "content");
                        final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "category");
                        final ArrayMap<String, ArrayList<FeedbackParameterDB>> relationMap = new ArrayMap<String, ArrayList<FeedbackParameterDB>>();
                        // Same two-pass mapping as getFeedbackWithParameters, except that every
                        // row becomes a list entry.
                        while (query.moveToNext()) {
                            final String string = query.getString(columnIndexOrThrow);
                            if (!relationMap.containsKey(string)) {
                                relationMap.put(string, new ArrayList<FeedbackParameterDB>());
                            }
                        }
                        query.moveToPosition(-1);
                        FeedbackDao2.this.loadParameters(relationMap);
                        // Sized from the row count; with no rows loadParameters returns at once
                        // and an empty list is returned.
                        final ArrayList list = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            final String string2 = query.getString(columnIndexOrThrow);
                            final String string3 = query.getString(columnIndexOrThrow2);
                            final String string4 = query.getString(columnIndexOrThrow3);
                            final String string5 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                            String string6;
                            if (query.isNull(columnIndexOrThrow5)) {
                                string6 = null;
                            }
                            else {
                                string6 = query.getString(columnIndexOrThrow5);
                            }
                            final DateTime dateTime2 = DateTimeConverter.parseDateTime(string6);
                            Integer value;
                            if (query.isNull(columnIndexOrThrow6)) {
                                value = null;
                            }
                            else {
                                value = query.getInt(columnIndexOrThrow6);
                            }
                            final boolean b = query.getInt(columnIndexOrThrow7) != 0;
                            final boolean b2 = query.getInt(columnIndexOrThrow8) != 0;
                            list.add(new FeedbackWithParameters(new FeedbackDB(string2, string3, string4, string5, dateTime2, value, b, b2, query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10)), relationMap.get(query.getString(columnIndexOrThrow))));
                        }
                        FeedbackDao2.this.database3.setTransactionSuccessful();
                        return (List<FeedbackWithParameters>)list;
                    }
                    finally {
                        query.close();
                        acquire.release();
                    }
                }
                finally {
                    FeedbackDao2.this.database3.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getFeedbackBySource(final String value, final Continuation<? super FeedbackWithParameters> continuation) {
        // At most one row with the given name that is not yet ready to send.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from feedback where name = ? AND readyToSend = 0 LIMIT 1", 1);
        acquire.bindString(1, value);
        return CoroutinesRoom.execute(database3, true, DBUtil.createCancellationSignal(), new Callable<FeedbackWithParameters>() {
            @Override
            public FeedbackWithParameters call() throws Exception {
                FeedbackDao2.this.database3.beginTransaction();
                try {
                    final Cursor query = DBUtil.query(FeedbackDao2.this.database3, acquire, true, null);
                    try {
                        final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                        final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "boundId");
                        final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
                        final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "version");
                        final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "date");
                        final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rating");
                        final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "readyToSend");
                        final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "sent");
                        final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "content");
                        final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "category");
                        final ArrayMap<String, ArrayList<FeedbackParameterDB>> relationMap = new ArrayMap<String, ArrayList<FeedbackParameterDB>>();
                        while (query.moveToNext()) {
                            final String string = query.getString(columnIndexOrThrow);
                            if (!relationMap.containsKey(string)) {
                                relationMap.put(string, new ArrayList<FeedbackParameterDB>());
                            }
                        }
                        query.moveToPosition(-1);
                        FeedbackDao2.this.loadParameters(relationMap);
                        FeedbackWithParameters result;
                        // With LIMIT 1 the first pass and this read see the same single row; with
                        // none the result is null.
                        if (query.moveToFirst()) {
                            final String string2 = query.getString(columnIndexOrThrow);
                            final String string3 = query.getString(columnIndexOrThrow2);
                            final String string4 = query.getString(columnIndexOrThrow3);
                            final String string5 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                            String string6;
                            if (query.isNull(columnIndexOrThrow5)) {
                                string6 = null;
                            }
                            else {
                                string6 = query.getString(columnIndexOrThrow5);
                            }
                            final DateTime dateTime2 = DateTimeConverter.parseDateTime(string6);
                            Integer value;
                            if (query.isNull(columnIndexOrThrow6)) {
                                value = null;
                            }
                            else {
                                value = query.getInt(columnIndexOrThrow6);
                            }
                            final boolean b = query.getInt(columnIndexOrThrow7) != 0;
                            final boolean b2 = query.getInt(columnIndexOrThrow8) != 0;
                            result = new FeedbackWithParameters(new FeedbackDB(string2, string3, string4, string5, dateTime2, value, b, b2, query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10)), relationMap.get(query.getString(columnIndexOrThrow)));
                        }
                        else {
                            result = null;
                        }
                        FeedbackDao2.this.database3.setTransactionSuccessful();
                        return result;
                    }
                    finally {
                        query.close();
                        acquire.release();
                    }
                }
                finally {
                    FeedbackDao2.this.database3.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertFeedback(final FeedbackDB feedbackDB, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database3, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                FeedbackDao2.this.database3.beginTransaction();
                try {
                    // Returns the rowid that insertAndReturnId reports for the inserted or
                    // replacing row.
                    final Long insertAndReturnId = FeedbackDao2.this.insertionAdapter.insertAndReturnId(feedbackDB);
                    FeedbackDao2.this.database3.setTransactionSuccessful();
                    return insertAndReturnId;
                }
                finally {
                    FeedbackDao2.this.database3.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveFeedbackWithParameters(final FeedbackWithParameters feedbackWithParameters, final Continuation<? super Unit> continuation) {
        // Runs the inherited implementation inside a Room transaction
        return RoomDatabaseKt.withTransaction(database3, new Function1<Continuation<? super Unit>, Object>() {
            // The continuation received here is the one withTransaction supplies, so the inherited
            // work resumes inside the transaction.
            public Object invoke(final Continuation<? super Unit> continuation) {
                return FeedbackDao2.super.saveFeedbackWithParameters(feedbackWithParameters, continuation);
            }
        }, continuation);
    }

    @Override
    public Object deleteFeedbacks(final List<String> list, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database3, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Builds one UPDATE with a placeholder per id; e.g. ids ["a","b"] give "where id
                // in (?,?)" with a bound at 1 and b at 2. Matching rows are marked sent and stay
                // in the table.
                final StringBuilder stringBuilder = StringUtil.newStringBuilder();
                stringBuilder.append("UPDATE feedback set sent=1 where id in (");
                StringUtil.appendPlaceholders(stringBuilder, list.size());
                stringBuilder.append(")");
                // Compiled on each call rather than shared, because the placeholder count changes
                // with the list size.
                final SupportSQLiteStatement compileStatement = FeedbackDao2.this.database3.compileStatement(stringBuilder.toString());
                int n = 1;
                for (final String value : list) {
                    compileStatement.bindString(n, value);
                    ++n;
                }
                // Binding happens before the transaction begins; only the execution runs inside
                // it.
                FeedbackDao2.this.database3.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    FeedbackDao2.this.database3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    FeedbackDao2.this.database3.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFeedbackById(final String id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database3, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Marks the single row with this id as sent through markSentStatement; the row
                // stays in the table.
                final SupportSQLiteStatement acquire = FeedbackDao2.this.markSentStatement.acquire();
                acquire.bindString(1, id);
                try {
                    FeedbackDao2.this.database3.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        FeedbackDao2.this.database3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    }
                    finally {
                        FeedbackDao2.this.database3.endTransaction();
                    }
                }
                finally {
                    FeedbackDao2.this.markSentStatement.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Fills the lists of the given map in place with FeedbackParameter rows whose feedbackId is a
     * key; the callers shown run it inside their read transaction.
     */
    private void loadParameters(final ArrayMap<String, ArrayList<FeedbackParameterDB>> obj) {
        final Set<String> keySet = obj.keySet();
        // With no ids there is no query, so an empty feedback result skips the parameter lookup.
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are split into batches below SQLite's variable limit
        if (obj.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(obj, true, new Function1<ArrayMap<String, ArrayList<FeedbackParameterDB>>, Unit>() {
                public Unit invoke(final ArrayMap<String, ArrayList<FeedbackParameterDB>> relationMap) {
                    FeedbackDao2.this.loadParameters(relationMap);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // The column order here fixes the positions 0 to 4 read below.
        stringBuilder.append("SELECT `id`,`feedbackId`,`name`,`value`,`type` FROM `FeedbackParameter` WHERE `feedbackId` IN (");
        final int size = keySet.size();
        // e.g. keys {f1, f2} give "IN (?,?)", bound in key-set iteration order starting at 1.
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(")");
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(stringBuilder.toString(), size);
        int n = 1;
        for (final String value : keySet) {
            acquire.bindString(n, value);
            ++n;
        }
        // Runs without a cancellation signal, on the thread of the calling read.
        final Cursor query = DBUtil.query(FeedbackDao2.this.database3, acquire, false, null);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "feedbackId");
            // getColumnIndex returns -1 instead of throwing, and then no parameters are attached.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                final ArrayList<FeedbackParameterDB> list = obj.get(query.getString(columnIndex));
                // Rows whose feedbackId has no list in the map are skipped.
                if (list == null) {
                    continue;
                }
                // Reads by position, matching id, feedbackId, name, value and type in the SELECT.
                list.add(new FeedbackParameterDB(query.getString(0), query.getString(1), query.getString(2), query.getString(3), query.getString(4)));
            }
        }
        finally {
            query.close();
        }
    }

    /**
     * No type-converter classes are listed; dates go through direct DateTimeConverter calls in
     * this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    static RoomDatabase access$getDatabase$p(final FeedbackDao2 feedbackDao2) {
        return feedbackDao2.database3;
    }

    static EntityInsertionAdapter access$getInsertionAdapter$p(final FeedbackDao2 feedbackDao2) {
        return feedbackDao2.insertionAdapter;
    }

    static SharedSQLiteStatement access$getDeleteByIdStatement$p(final FeedbackDao2 feedbackDao2) {
        return feedbackDao2.deleteByIdStatement;
    }

    static SharedSQLiteStatement access$getDeleteSentBeforeStatement$p(final FeedbackDao2 feedbackDao2) {
        return feedbackDao2.deleteSentBeforeStatement;
    }

    static SharedSQLiteStatement access$getMarkSentStatement$p(final FeedbackDao2 feedbackDao2) {
        return feedbackDao2.markSentStatement;
    }

    static void access$loadParameters(final FeedbackDao2 feedbackDao2, final ArrayMap<String, ArrayList<FeedbackParameterDB>> relationMap) {
        feedbackDao2.loadParameters(relationMap);
    }
}
