package passenger;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.PrintChannelConverter;
import app.passenger3.PassengerDB;
import app.passenger3.PassengerDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Writes the Passenger table, in the form of Room's generated DAOs: a passenger replaces the stored
 * row of the same id. The baggage rows are written by [PassengerDao.insert].
 */
public final class PassengerDaoImpl extends PassengerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PassengerDB> __insertionAdapterOfPassengerDB;

  public PassengerDaoImpl(@NonNull final AppDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfPassengerDB = new EntityInsertionAdapter<PassengerDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Passenger` (`flightBookingId`,`title`,`firstName`,`lastName`,`ticketNumber`,`seat`,`didCheckIn`,`boardingGroup`,`mbpPrintChannel`,`membershipStatus`,`bookingClassCode`,`bookingClassName`,`ongoingBookingClassUpgradeCode`,`ongoingBookingClassUpgradeName`,`membershipStatusForFlight`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PassengerDB entity) {
        statement.bindString(1, entity.getFlightBookingId());
        bindNullable(statement, 2, entity.getTitle());
        statement.bindString(3, entity.getFirstName());
        statement.bindString(4, entity.getLastName());
        bindNullable(statement, 5, entity.getTicketNumber());
        bindNullable(statement, 6, entity.getSeat());
        statement.bindLong(7, entity.getDidCheckIn() ? 1 : 0);
        bindNullable(statement, 8, entity.getBoardingGroup());
        statement.bindString(9, PrintChannelConverter.toName(entity.getMbpPrintChannel()));
        statement.bindString(10, entity.getMembershipStatus().name());
        bindNullable(statement, 11, entity.getBookingClassCode());
        bindNullable(statement, 12, entity.getBookingClassName());
        bindNullable(statement, 13, entity.getOngoingBookingClassUpgradeCode());
        bindNullable(statement, 14, entity.getOngoingBookingClassUpgradeName());
        statement.bindString(15, entity.getMembershipStatusForFlight().name());
        statement.bindString(16, entity.getPassengerId());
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
  public void insertPassengerRow(@NonNull final PassengerDB passenger) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPassengerDB.insert(passenger);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
