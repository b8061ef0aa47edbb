/*
 * Keeps the Aircraft table in Room: insertAircraft writes one row right away inside a transaction,
 * while deleteAll and deleteAllAircraft return Completables that run their DELETE only when
 * subscribed. Both delete paths share deleteRows, which borrows a prepared statement and gives it
 * back afterwards.
 */
package aircraft;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.aircraft.AircraftDB;
import app.aircraft.AircraftDbStore;
import app.convert.TravelModeConverter;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import io.reactivex.rxjava3.core.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the Aircraft table, in the form of Room's generated DAOs: an aircraft replaces
 * the stored row of the same model name.
 */
public final class AircraftDbStoreImpl extends AircraftDbStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AircraftDB> __insertionAdapterOfAircraftDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnused;

  /**
   * The insertion adapter and both delete statements are built once here and reused on every call.
   */
  public AircraftDbStoreImpl(@NonNull final AppDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfAircraftDB = new EntityInsertionAdapter<AircraftDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Aircraft` (`modelName`,`modelCode`,`specialLivery`,`transportType`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AircraftDB entity) {
        // modelName and the converted transport type are bound as strings directly, while
        // modelCode and specialLivery bind SQL NULL when absent.
        statement.bindString(1, entity.getModelName());
        if (entity.getModelCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getModelCode());
        }
        if (entity.getSpecialLivery() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSpecialLivery());
        }
        // The transport type is stored as the text TravelModeConverter.toName returns for it.
        statement.bindString(4, TravelModeConverter.toName(entity.getTransportType()));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM Aircraft";
      }
    };
    // The aircraft that no stored flight refers to (what the flights of removed bookings leave).
    this.__preparedStmtOfDeleteUnused = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The IS NOT NULL filter matters because one NULL in a NOT IN subquery makes the test
        // never true, so nothing would be deleted.
        return "DELETE FROM Aircraft WHERE modelName NOT IN (SELECT aircraftModelName FROM Flight WHERE aircraftModelName IS NOT NULL)";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Nothing touches the database until the Completable is subscribed; the outer finally releases
   * the statement even when the transaction fails, so it can be borrowed again.
   */
  private Completable deleteRows(final SharedSQLiteStatement statement) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        try {
          // If executeUpdateDelete throws, the transaction ends without commit and the error
          // reaches the Completable's subscriber.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          statement.release(_stmt);
        }
      }
    });
  }

  @Override
  @NonNull
  public Completable deleteAll() {
    return deleteRows(__preparedStmtOfDeleteAll);
  }

  @Override
  @NonNull
  public Completable deleteAllAircraft() {
    // Removes only the aircraft rows that no Flight row refers to, not every row.
    return deleteRows(__preparedStmtOfDeleteUnused);
  }

  @Override
  public long insertAircraft(@NonNull final AircraftDB aircraft) {
    // Unlike the delete methods, this runs on the calling thread and returns the inserted row's
    // id.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAircraftDB.insertAndReturnId(aircraft);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
