/*
 * Writes a passenger's bags into the Baggage table in one transaction. insert opens the
 * transaction, and the insertion adapter binds each BaggageDB to the prepared statement. The
 * transaction commits only if the whole list went in.
 */
package baggage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link BaggageDao}, written in the style of Room's generated code: the
 * rows go into the `Baggage` table that AppDatabase_Impl creates (key id + passengerId).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaggageDaoImpl implements BaggageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BaggageDB> __insertionAdapterOfBaggageDB;

  public BaggageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageDB = new EntityInsertionAdapter<BaggageDB>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row whose id and passengerId match a stored row replaces it instead
        // of failing on the key.
        return "INSERT OR REPLACE INTO `Baggage` (`id`,`passengerId`,`legStatus`,`currentStatus`,`currentFlightNumber`,`currentDestinationAirport`,`weight`,`unitQualifier`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BaggageDB value) {
        // Positions 1 to 8 follow the column order of the query. id and passengerId are bound
        // directly because the entity declares them non-null.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getPassengerId());
        bindNullable(stmt, 3, value.getLegStatus());
        bindNullable(stmt, 4, value.getCurrentStatus());
        bindNullable(stmt, 5, value.getCurrentFlightNumber());
        bindNullable(stmt, 6, value.getCurrentDestinationAirport());
        bindNullable(stmt, 7, value.getWeight());
        bindNullable(stmt, 8, value.getUnitQualifier());
      }
    };
  }

  // A missing value, such as a bag without a weight, is stored as SQL NULL through bindNull.
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final List<BaggageDB> baggage) {
    // This blocking insert throws if called inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBaggageDB.insert(baggage);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when an insert throws. Without setTransactionSuccessful it rolls
      // back, so a failing row leaves none of the list stored.
      __db.endTransaction();
    }
  }

  // Every column is a plain string, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
