/*
 * Clears trips from the Trip table through a single prepared statement that Room shares between
 * calls, wrapped in an RxJava Completable that runs on subscription.
 */
package trip;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes the Trip table, in the form of Room's generated DAOs.
 */
public final class TripDaoImpl implements TripDao {
  private final RoomDatabase __db;

  /**
   * A shared statement compiled once and handed out by acquire; release must follow every acquire
   * so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TripDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes only the trips whose pnr appears as no tripPnr in Bound, so a trip with at least
        // one bound survives.
        return "DELETE FROM Trip WHERE pnr NOT IN (SELECT tripPnr FROM Bound)";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  @NonNull
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The outer finally releases the statement even when the transaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // The delete runs in its own transaction and is committed only if executeUpdateDelete
          // returns normally.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }
}
