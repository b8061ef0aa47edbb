/*
 * Turns one FlightBookingDB into a single row of thirteen columns and writes it in its own
 * transaction. The constructor builds the insertion adapter once. Its createQuery text and its
 * bind method must list the columns in the same order, because each value goes to the placeholder
 * of its index. toBookingId is the only write path: it runs the adapter inside a transaction and
 * returns the row id SQLite gives the written row.
 */
package flightbooking;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.DateTimeConverter;
import app.convert.PnrStatusConverter;
import app.convert.StatusConverter;
import app.flightbooking.FlightBookingDB;
import app.flightbooking.FlightBookingIdProvider;
import app.transfer.TransferDB;

import java.util.Collections;
import java.util.List;

/**
 * Writes the FlightBooking table, in the form of Room's generated DAOs: a booking replaces the
 * stored row of the same id (its uniqueKey) and the row id of the written row is handed back.
 */
public final class FlightBookingIdProviderImpl implements FlightBookingIdProvider {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE for the table; built in the constructor and reused by
   * every toBookingId call.
   */
  private final EntityInsertionAdapter<FlightBookingDB> __insertionAdapterOfFlightBookingDB;

  public FlightBookingIdProviderImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlightBookingDB = new EntityInsertionAdapter<FlightBookingDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FlightBooking` (`boundId`,`flightId`,`pnrStatus`,`ixbeRioLocationDict`,`ixbeRioClosingDate`,`calteVio`,`calteVioUrl`,`calteVioTeaser`,`rensaLixAirline`,`amadeusFlightId`,`id`,`transfer_walkingTime`,`transfer_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FlightBookingDB entity) {
        // Positions 1, 2, 3, 10 and 11 are bound with bindString and no null check, so the entity
        // has to supply these values. Position 11 fills the `id` column from getUniqueKey.
        statement.bindString(1, entity.getBoundId());
        statement.bindString(2, entity.getFlightId());
        statement.bindString(3, PnrStatusConverter.formatPnrStatus(entity.getPnrStatus()));
        bindNullable(statement, 4, entity.getIxbeRioLocationDict());
        bindNullable(statement, 5, DateTimeConverter.formatDateTime(entity.getIxbeRioClosingDate()));
        bindNullable(statement, 6, entity.getCalteVio());
        bindNullable(statement, 7, entity.getCalteVioUrl());
        bindNullable(statement, 8, entity.getCalteVioTeaser());
        bindNullable(statement, 9, entity.getRensaLixAirline());
        statement.bindString(10, entity.getAmadeusFlightId());
        statement.bindString(11, entity.getUniqueKey());
        // The transfer's two fields are flattened into the transfer_ columns. With no transfer
        // both are bound as NULL, and a transfer without a walking time leaves only column 12
        // NULL.
        final TransferDB _tmpTransfer = entity.getTransfer();
        if (_tmpTransfer != null) {
          if (_tmpTransfer.getWalkingTime() == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _tmpTransfer.getWalkingTime());
          }
          bindNullable(statement, 13, StatusConverter.formatStatus(_tmpTransfer.getStatus()));
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
        }
      }
    };
  }

  private static void bindNullable(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long toBookingId(@NonNull final FlightBookingDB flightBooking) {
    // Room rejects this blocking call inside a suspending transaction. Otherwise the insert runs
    // in its own transaction, and endTransaction in the finally rolls it back unless
    // setTransactionSuccessful was reached, so a failing insert leaves the table as it was and the
    // exception propagates.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFlightBookingDB.insertAndReturnId(flightBooking);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
