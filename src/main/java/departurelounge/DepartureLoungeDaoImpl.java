/*
 * Writes DepartureLoungeDB rows to the DepartureLounge table through Room. The constructor builds
 * one insertion adapter, which owns the SQL statement and the binding of columns to entity
 * getters. insertDepartureLounge runs that adapter inside a transaction via CoroutinesRoom and
 * resumes the caller with the inserted row id.
 */
package departurelounge;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.lounge6.DepartureLoungeDB;
import app.lounge6.DepartureLoungeDao;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Writes the DepartureLounge table, in the form of Room's generated DAOs: a lounge replaces the
 * stored row of the same name, and the insert runs off the caller's coroutine.
 */
public final class DepartureLoungeDaoImpl implements DepartureLoungeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DepartureLoungeDB> __insertionAdapterOfDepartureLoungeDB;

  public DepartureLoungeDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDepartureLoungeDB = new EntityInsertionAdapter<DepartureLoungeDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The nine placeholders follow the column list's order; the bind indices below must keep
        // this same order.
        return "INSERT OR REPLACE INTO `DepartureLounge` (`name`,`loungesIataCode`,`type`,`access`,`openingHours`,`description`,`location`,`membership`,`highlights`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DepartureLoungeDB entity) {
        // name and loungesIataCode are bound without a null check, unlike the remaining columns.
        statement.bindString(1, entity.getName());
        statement.bindString(2, entity.getLoungesIataCode());
        // Indices 3 to 9 are optional columns; a null getter result is stored as SQL NULL through
        // bindNullable.
        bindNullable(statement, 3, entity.getType());
        bindNullable(statement, 4, entity.getAccess());
        bindNullable(statement, 5, entity.getOpeningHours());
        bindNullable(statement, 6, entity.getDescription());
        bindNullable(statement, 7, entity.getLocation());
        bindNullable(statement, 8, entity.getMembership());
        bindNullable(statement, 9, entity.getHighlights());
      }
    };
  }

  /**
   * Chooses bindNull for null and bindString otherwise, keeping each optional column's null state
   * in the row.
   */
  private static void bindNullable(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Every bound value is a String, so no type converter is listed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertDepartureLounge(final DepartureLoungeDB departureLounge,
      final Continuation<? super Long> $completion) {
    // true marks the call as transactional, so Room runs the callable off the caller's coroutine
    // on its transaction dispatcher, and the suspended caller resumes with the Long result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful runs only after the insert returns, so an exception skips it
        // and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDepartureLoungeDB.insertAndReturnId(departureLounge);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
