/*
 * Writes one passenger row through a Room insertion adapter inside a transaction. The constructor
 * builds the adapter once against the database. insertPassengerRow then opens a transaction, lets
 * the adapter bind the entity into the prepared INSERT OR REPLACE statement and marks the
 * transaction successful, so a failing bind or insert leaves no partial write behind.
 */
package passenger;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.passenger3.PassengerDB;
import app.passenger3.PassengerDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link PassengerDao}, written in the style of Room's generated code: the
 * passenger row goes into the `Passenger` table that AppDatabase_Impl creates, its id being the
 * entity's passengerId. Enum columns hold the constant's name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PassengerDaoImpl extends PassengerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PassengerDB> __insertionAdapterOfPassengerDB;

  public PassengerDaoImpl(AppDatabase __db) {
    super(__db);
    this.__db = __db;
    // A passenger with the same id (same booking and name) replaces the earlier row.
    this.__insertionAdapterOfPassengerDB = new EntityInsertionAdapter<PassengerDB>(__db) {
      @Override
      protected String createQuery() {
        // The sixteen columns pair by position with the bind indexes below: flightBookingId is 1
        // and id comes last at 16, so adding a column means shifting both lists together.
        return "INSERT OR REPLACE INTO `Passenger` (`flightBookingId`,`title`,`firstName`,`lastName`,`ticketNumber`,`seat`,`didCheckIn`,`boardingGroup`,`mbpPrintChannel`,`membershipStatus`,`bookingClassCode`,`bookingClassName`,`ongoingBookingClassUpgradeCode`,`ongoingBookingClassUpgradeName`,`membershipStatusForFlight`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PassengerDB value) {
        stmt.bindString(1, value.getFlightBookingId());
        bindNullable(stmt, 2, value.getTitle());
        stmt.bindString(3, value.getFirstName());
        stmt.bindString(4, value.getLastName());
        bindNullable(stmt, 5, value.getTicketNumber());
        bindNullable(stmt, 6, value.getSeat());
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        stmt.bindLong(7, value.getDidCheckIn() ? 1 : 0);
        bindNullable(stmt, 8, value.getBoardingGroup());
        // Enum columns store name(), so renaming a constant leaves stored rows whose text no
        // longer matches any constant.
        stmt.bindString(9, value.getMbpPrintChannel().name());
        stmt.bindString(10, value.getMembershipStatus().name());
        bindNullable(stmt, 11, value.getBookingClassCode());
        bindNullable(stmt, 12, value.getBookingClassName());
        bindNullable(stmt, 13, value.getOngoingBookingClassUpgradeCode());
        bindNullable(stmt, 14, value.getOngoingBookingClassUpgradeName());
        stmt.bindString(15, value.getMembershipStatusForFlight().name());
        stmt.bindString(16, value.getPassengerId());
      }
    };
  }

  // Nullable text columns go through here, so that a null value is bound as SQL NULL and a
  // non-null value as text.
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertPassengerRow(final PassengerDB passenger) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPassengerDB.insert(passenger);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path; if setTransactionSuccessful was not reached, ending the transaction
      // rolls the insert back.
      __db.endTransaction();
    }
  }

  // No type converters are needed, because bind turns enums and booleans into text and numbers
  // itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
