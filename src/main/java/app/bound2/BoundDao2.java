/*
 * Reads and writes Bound rows through Room and assembles each bound with its full tree of related
 * records. That tree holds flight bookings, each booking's flight with its airlines, aircraft and
 * airports, and each booking's passengers with their baggage. Writes go through three statement
 * adapters built once in the constructor, each binding the fifteen columns in the same order, and
 * every write method wraps its adapter call in a transaction. The read path starts at
 * observeBounds, which rereads everything inside one transaction whenever a listed table changes,
 * and then descends level by level through the loader methods. Each loader takes a map from parent
 * key to an empty collection and fills those collections with one IN query. Loaders with deeper
 * levels first gather their own child keys, rewind the cursor and call the next loader before
 * building their rows.
 */
package app.bound2;

import androidx.collection.ArrayMap;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.aircraft.AircraftDB;
import baggage.BaggageDB;
import app.convert.DateTimeConverter;
import app.convert.DateTimeZoneConverter;
import app.convert.FlightStatusConverter;
import app.convert.IrregularStatusConverter;
import app.convert.LocalDateConverter;
import app.convert.LocalDateTimeConverter;
import app.convert.PeriodConverter;
import app.convert.PnrStatusConverter;
import app.convert.ProcessStatusConverter;
import app.convert.TravelModeConverter;
import app.convert.PrintChannelConverter;
import app.convert.StatusConverter;
import app.flight2.Flight;
import app.flight2.FlightEventDB;
import app.flight2.FlightDBRel;
import app.flightbooking.FlightBookingDB;
import app.flightbooking.FlightBookingDBRel;
import app.flightstatus3.FlightEvent;
import app.flightstatus3.FlightStatus;
import app.flightstatus3.PassengerStatus;
import app.passenger3.PassengerDB;
import app.passenger3.PassengerDBRel;
import app.transfer.TransferDB;
import app.transfer3.TransferStatus;
import app.trip3.PrintChannel;
import app.trip3.TravelMode;

import airline2.AirlineDB;
import airport.AirportDB;
import airport.AirportServicesDB;
import airport.CityDB;

import fastlane2.FastLaneDb;

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Period;

/**
 * Supplies BoundDao's queries against Room. Its only state is the database handle and the
 * statement holders created in the constructor, so one instance serves every call. The relation
 * loaders share nothing between calls: each builds its own maps, query and cursor, and fills only
 * the map it is given.
 */
public final class BoundDao2 extends BoundDao {
  /**
   * Database that every adapter, statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Insert that overwrites: with OR REPLACE, an incoming row that conflicts with an existing row
   * on a uniqueness constraint removes the old row, and the new one is then inserted.
   */
  private final EntityInsertionAdapter<BoundDB> __insertionAdapterOfBoundDB;

  /**
   * Same column list and binding as the REPLACE adapter, but OR IGNORE keeps the existing row on a
   * constraint conflict and drops the new one, so nothing is written.
   */
  private final EntityInsertionAdapter<BoundDB> __insertionAdapterOfBoundDB_1;

  /**
   * Rewrites every column of the row whose id equals the entity's id; used by updateBound.
   */
  private final EntityDeletionOrUpdateAdapter<BoundDB> __updateAdapterOfBoundDB;

  /**
   * Holds one statement that deletes every row of the bound table, so the same prepared statement
   * can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Builds the four statement holders. Each one only supplies its SQL text and, for the adapters,
   * how to bind an entity, so constructing the DAO runs no query.
   */
  public BoundDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBoundDB = new EntityInsertionAdapter<BoundDB>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder k receives the k-th listed column. The bind method below must keep this
        // order, so a new column means changing the column list, the count of question marks and
        // every bind index together.
        return "INSERT OR REPLACE INTO `Bound` (`id`,`tripPnr`,`duration`,`sequence`,`isGroupBooking`,`irregOptions`,`bravoLioReportingAvailable`,`cateringPreorder`,`reservationExpiryDateTime`,`isReservationConfirmationImpossibleDueToIrregularity`,`isEligibleForUpgrade`,`isBaggageDelayed`,`airportrUrl`,`fastlane_url`,`fastlane_isFreeOfCharge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BoundDB value) {
        // The id and trip PNR are bound with no null branch, so callers must supply both:
        // Android's bindString rejects a null value.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getTripPnr());
        // Duration is stored as the text that PeriodConverter produces; a null result becomes SQL
        // NULL rather than a string.
        final String _tmp = PeriodConverter.INSTANCE.formatPeriod(value.getDuration());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // sequence is written here, but on the read path it is set through setSequence after the
        // entity has been built.
        stmt.bindLong(4, value.getSequence());
        // Booleans are stored as 1 and 0. The read path treats any non-zero integer as true.
        final int _tmp_1 = value.isGroupBooking() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // Optional text columns get an explicit NULL when absent, because bindString cannot take
        // null.
        if (value.getIrregOptions() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIrregOptions());
        }
        final int _tmp_2 = value.isBravoLioReportingAvailable() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getCateringPreorder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCateringPreorder());
        }
        // Reservation expiry is optional: a null DateTime or a null formatter result is stored as
        // NULL.
        final String _tmp_3 = DateTimeConverter.INSTANCE.formatDateTime(value.getReservationExpiryDateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final int _tmp_4 = value.isReservationConfirmationImpossibleDueToIrregularity() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5 = value.isEligibleForUpgrade() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        final int _tmp_6 = value.isBaggageDelayed() ? 1 : 0;
        stmt.bindLong(12, _tmp_6);
        if (value.getAirportrUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAirportrUrl());
        }
        // The embedded fast-lane object spreads over the two fastlane_ columns. When it is absent
        // both become NULL, which is exactly the state the read path maps back to a null
        // FastLaneDb.
        final FastLaneDb _tmpFastlane = value.getFastLane();
        if (_tmpFastlane != null) {
          // A present fast lane binds its url with no null branch, so it must carry a url to be
          // written.
          stmt.bindString(14, _tmpFastlane.getUrl());
          final int _tmp_7 = _tmpFastlane.isFreeOfCharge() ? 1 : 0;
          stmt.bindLong(15, _tmp_7);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // Second insert adapter. It is identical to the REPLACE adapter except for its conflict
    // clause.
    this.__insertionAdapterOfBoundDB_1 = new EntityInsertionAdapter<BoundDB>(__db) {
      @Override
      protected String createQuery() {
        // Only OR IGNORE differs from the REPLACE text above; the columns and placeholders are the
        // same.
        return "INSERT OR IGNORE INTO `Bound` (`id`,`tripPnr`,`duration`,`sequence`,`isGroupBooking`,`irregOptions`,`bravoLioReportingAvailable`,`cateringPreorder`,`reservationExpiryDateTime`,`isReservationConfirmationImpossibleDueToIrregularity`,`isEligibleForUpgrade`,`isBaggageDelayed`,`airportrUrl`,`fastlane_url`,`fastlane_isFreeOfCharge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BoundDB value) {
        // Binding mirrors the REPLACE adapter position for position. A change to the columns must
        // be made here, in the REPLACE adapter and in the update adapter alike.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getTripPnr());
        final String _tmp = PeriodConverter.INSTANCE.formatPeriod(value.getDuration());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getSequence());
        final int _tmp_1 = value.isGroupBooking() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getIrregOptions() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIrregOptions());
        }
        final int _tmp_2 = value.isBravoLioReportingAvailable() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getCateringPreorder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCateringPreorder());
        }
        final String _tmp_3 = DateTimeConverter.INSTANCE.formatDateTime(value.getReservationExpiryDateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final int _tmp_4 = value.isReservationConfirmationImpossibleDueToIrregularity() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5 = value.isEligibleForUpgrade() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        final int _tmp_6 = value.isBaggageDelayed() ? 1 : 0;
        stmt.bindLong(12, _tmp_6);
        if (value.getAirportrUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAirportrUrl());
        }
        final FastLaneDb _tmpFastlane = value.getFastLane();
        if (_tmpFastlane != null) {
          stmt.bindString(14, _tmpFastlane.getUrl());
          final int _tmp_7 = _tmpFastlane.isFreeOfCharge() ? 1 : 0;
          stmt.bindLong(15, _tmp_7);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // Update adapter. It binds the same fifteen values as the inserts, plus the id once more for
    // the WHERE clause.
    this.__updateAdapterOfBoundDB = new EntityDeletionOrUpdateAdapter<BoundDB>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT backs out this statement's change and throws on a constraint conflict.
        // The trailing WHERE uses the sixteenth placeholder.
        return "UPDATE OR ABORT `Bound` SET `id` = ?,`tripPnr` = ?,`duration` = ?,`sequence` = ?,`isGroupBooking` = ?,`irregOptions` = ?,`bravoLioReportingAvailable` = ?,`cateringPreorder` = ?,`reservationExpiryDateTime` = ?,`isReservationConfirmationImpossibleDueToIrregularity` = ?,`isEligibleForUpgrade` = ?,`isBaggageDelayed` = ?,`airportrUrl` = ?,`fastlane_url` = ?,`fastlane_isFreeOfCharge` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BoundDB value) {
        // Positions 1 to 15 match the insert adapters, so the SET clause gives each column the
        // same value an insert of this entity would give it.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getTripPnr());
        final String _tmp = PeriodConverter.INSTANCE.formatPeriod(value.getDuration());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getSequence());
        final int _tmp_1 = value.isGroupBooking() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getIrregOptions() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIrregOptions());
        }
        final int _tmp_2 = value.isBravoLioReportingAvailable() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getCateringPreorder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCateringPreorder());
        }
        final String _tmp_3 = DateTimeConverter.INSTANCE.formatDateTime(value.getReservationExpiryDateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final int _tmp_4 = value.isReservationConfirmationImpossibleDueToIrregularity() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5 = value.isEligibleForUpgrade() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        final int _tmp_6 = value.isBaggageDelayed() ? 1 : 0;
        stmt.bindLong(12, _tmp_6);
        if (value.getAirportrUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAirportrUrl());
        }
        final FastLaneDb _tmpFastlane = value.getFastLane();
        if (_tmpFastlane != null) {
          stmt.bindString(14, _tmpFastlane.getUrl());
          final int _tmp_7 = _tmpFastlane.isFreeOfCharge() ? 1 : 0;
          stmt.bindLong(15, _tmp_7);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Position 16 is the WHERE key and carries the same id as position 1, so the row keeps its
        // id. An entity whose id has no row changes nothing, and no error is raised.
        stmt.bindString(16, value.getId());
      }
    };
    // Shared delete statement with no WHERE clause: running it empties the bound table in one
    // statement.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bound";
        return _query;
      }
    };
  }

  /**
   * Emits the complete bound tree as one list, and emits again whenever any of the eight listed
   * tables changes. Each emission rereads the bound rows, then fills flight bookings, flights,
   * airlines, aircraft, airports, passengers and baggage with batched IN queries rather than one
   * query per row.
   */
  @Override
  public Flowable<List<BoundDBRel>> observeBounds() {
    // There is no ORDER BY, so the emitted list follows whatever order SQLite returns, not
    // sequence.
    final String _sql = "select bound.* from bound";
    // Zero bind arguments. This pooled query is kept for the life of the callable and handed back
    // in finalize, because every emission reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list must name every table the nested loaders read. A table left out here could
    // change without triggering a new emission, leaving stale relations on screen. The true flag
    // asks RxRoom to run each reread in a transaction.
    return RxRoom.createFlowable(__db, true, new String[] {"Airline","Aircraft","Airport","Flight","Baggage","Passenger","FlightBooking","bound"}, new Callable<List<BoundDBRel>>() {
      @Override
      public List<BoundDBRel> call() throws Exception {
        // One transaction around the top query and every nested loader lets all levels be read
        // from one database state, not from states between writes.
        __db.beginTransaction();
        try {
          // The true flag lets Room copy the result into memory. This cursor is walked twice, with
          // the nested loads run in between.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails fast when a column is missing, whereas the loaders'
            // getColumnIndex returns -1 and makes them stop silently.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTripPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "tripPnr");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfIsGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupBooking");
            final int _cursorIndexOfIrregOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "irregOptions");
            final int _cursorIndexOfBravoLioReportingAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "bravoLioReportingAvailable");
            final int _cursorIndexOfCateringPreorder = CursorUtil.getColumnIndexOrThrow(_cursor, "cateringPreorder");
            final int _cursorIndexOfReservationExpiryDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationExpiryDateTime");
            final int _cursorIndexOfIsReservationConfirmationImpossibleDueToIrregularity = CursorUtil.getColumnIndexOrThrow(_cursor, "isReservationConfirmationImpossibleDueToIrregularity");
            final int _cursorIndexOfIsEligibleForUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "isEligibleForUpgrade");
            final int _cursorIndexOfIsBaggageDelayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaggageDelayed");
            final int _cursorIndexOfAirportrUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "airportrUrl");
            final int _cursorIndexOfFastlaneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fastlane_url");
            final int _cursorIndexOfFastlaneIsFreeOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "fastlane_isFreeOfCharge");
            // Maps each bound id to the list that will receive its flight bookings. Filling it
            // before any bound is built lets a single batched query serve every row.
            final ArrayMap<String, ArrayList<FlightBookingDBRel>> _collectionFlightBookingList = new ArrayMap<String, ArrayList<FlightBookingDBRel>>();
            // First pass: registers each distinct bound id once. A repeated id keeps its first
            // empty list.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionFlightBookingList.containsKey(_tmpKey)) {
                _collectionFlightBookingList.put(_tmpKey, new ArrayList<FlightBookingDBRel>());
              }
            }
            // Rewinds to before the first row so that the second moveToNext loop starts at row 0
            // again; without it the second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Fills each list in place. Ids with no bookings keep their empty list rather than
            // null.
            loadFlightBookingsOf(_collectionFlightBookingList);
            // Capacity equals the row count, because each cursor row yields exactly one result.
            final List<BoundDBRel> _result = new ArrayList<BoundDBRel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BoundDB _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTripPnr;
              _tmpTripPnr = _cursor.getString(_cursorIndexOfTripPnr);
              final Period _tmpDuration;
              final String _tmp;
              // A NULL duration reaches parsePeriod as null. If the converter yields null, the
              // whole emission fails with IllegalStateException rather than producing a bound
              // without a duration.
              if (_cursor.isNull(_cursorIndexOfDuration)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDuration);
              }
              _tmpDuration = PeriodConverter.parsePeriod(_tmp);
              if (_tmpDuration == null) {
                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.Period', but it was NULL.");
              }
              final boolean _tmpIsGroupBooking;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupBooking);
              // Any non-zero integer counts as true, so stored values 1, 2 or -1 all read back as
              // true, and only 0 reads as false.
              _tmpIsGroupBooking = _tmp_1 != 0;
              final String _tmpIrregOptions;
              // irregOptions and cateringPreorder are optional text: NULL stays null.
              if (_cursor.isNull(_cursorIndexOfIrregOptions)) {
                _tmpIrregOptions = null;
              } else {
                _tmpIrregOptions = _cursor.getString(_cursorIndexOfIrregOptions);
              }
              final boolean _tmpBravoLioReportingAvailable;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfBravoLioReportingAvailable);
              _tmpBravoLioReportingAvailable = _tmp_2 != 0;
              final String _tmpCateringPreorder;
              if (_cursor.isNull(_cursorIndexOfCateringPreorder)) {
                _tmpCateringPreorder = null;
              } else {
                _tmpCateringPreorder = _cursor.getString(_cursorIndexOfCateringPreorder);
              }
              final DateTime _tmpReservationExpiryDateTime;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfReservationExpiryDateTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfReservationExpiryDateTime);
              }
              // Reservation expiry may be null: a NULL column or a null converter result leaves it
              // null without failing.
              _tmpReservationExpiryDateTime = DateTimeConverter.parseDateTime(_tmp_3);
              final boolean _tmpIsReservationConfirmationImpossibleDueToIrregularity;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsReservationConfirmationImpossibleDueToIrregularity);
              _tmpIsReservationConfirmationImpossibleDueToIrregularity = _tmp_4 != 0;
              final boolean _tmpIsEligibleForUpgrade;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEligibleForUpgrade);
              _tmpIsEligibleForUpgrade = _tmp_5 != 0;
              final boolean _tmpIsBaggageDelayed;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaggageDelayed);
              _tmpIsBaggageDelayed = _tmp_6 != 0;
              final String _tmpAirportrUrl;
              if (_cursor.isNull(_cursorIndexOfAirportrUrl)) {
                _tmpAirportrUrl = null;
              } else {
                _tmpAirportrUrl = _cursor.getString(_cursorIndexOfAirportrUrl);
              }
              final FastLaneDb _tmpFastlane;
              // The fast lane is null only when both fastlane_ columns are NULL. If just one is
              // set, for example url NULL and flag 1, an object is still built from the values as
              // read.
              if (!(_cursor.isNull(_cursorIndexOfFastlaneUrl) && _cursor.isNull(_cursorIndexOfFastlaneIsFreeOfCharge))) {
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfFastlaneUrl);
                final boolean _tmpIsFreeOfCharge;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfFastlaneIsFreeOfCharge);
                _tmpIsFreeOfCharge = _tmp_7 != 0;
                _tmpFastlane = new FastLaneDb(_tmpUrl, _tmpIsFreeOfCharge);
              } else {
                _tmpFastlane = null;
              }
              // The constructor's argument order differs from the column order: the fast lane
              // comes sixth, right after irregOptions, and sequence is absent, so it is set on the
              // next lines.
              _item = new BoundDB(_tmpId, _tmpTripPnr, _tmpDuration, _tmpIsGroupBooking, _tmpIrregOptions, _tmpFastlane, _tmpBravoLioReportingAvailable, _tmpCateringPreorder, _tmpReservationExpiryDateTime, _tmpIsReservationConfirmationImpossibleDueToIrregularity, _tmpIsEligibleForUpgrade, _tmpIsBaggageDelayed, _tmpAirportrUrl);
              final int _tmpSequence;
              // sequence is read as an int and assigned after construction.
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              _item.setSequence(_tmpSequence);
              final ArrayList<FlightBookingDBRel> _tmpFlightBookingListCollection;
              final String _tmpKey_1;
              // The id is read again to find the list filled in the first pass. Every id on this
              // cursor was registered there, so the lookup finds a list.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpFlightBookingListCollection = _collectionFlightBookingList.get(_tmpKey_1);
              // The list passed is the one that loadFlightBookingsOf filled for this id.
              final BoundDBRel _item_1 = new BoundDBRel(_item,_tmpFlightBookingListCollection);
              _result.add(_item_1);
            }
            // Success is marked before returning so that endTransaction commits. An exception
            // anywhere above skips this line, and the transaction is rolled back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, because this inner finally runs
            // before the outer one.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query only when the callable is garbage collected. The Flowable may run
      // the callable many times, so the query has to stay usable until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts or overwrites one bound through the REPLACE adapter and returns the row id SQLite
   * reports for the insert. The assertion is Room's check that the call is not made inside a
   * suspending transaction. The explicit transaction makes the insert commit or roll back as one
   * unit.
   */
  @Override
  public long insertBound(final BoundDB bound) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBoundDB.insertAndReturnId(bound);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's saveBound inside one transaction, so whatever statements it issues
   * commit together or not at all. Its return value passes through unchanged. Unlike insertBound
   * and updateBound, it makes no suspending-transaction assertion.
   */
  @Override
  public long saveBound(final BoundDB bound) {
    __db.beginTransaction();
    try {
      long _result = super.saveBound(bound);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the UPDATE adapter to one entity inside a transaction. The affected-row count from
   * handle is discarded, so an entity with no matching row passes silently.
   */
  @Override
  public void updateBound(final BoundDB bound) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBoundDB.handle(bound);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills the given map, keyed by bound id, with FlightBooking rows whose boundId matches. Before
   * building the bookings it gathers their flight ids and their own ids, loads flights and
   * passengers for those keys, and then attaches both to each booking. Keys with no booking keep
   * their empty list, and rows whose boundId has no list in the map are skipped.
   */
  private void loadFlightBookingsOf(ArrayMap<String, ArrayList<FlightBookingDBRel>> _map) {
    final Set<String> _keySet = _map.keySet();
    // With no keys there is nothing to look up: no query runs and the map is left as it is.
    if (_keySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // RelationUtil splits the map into sub-maps within the limit and calls the helper for each.
      // The helper calls back into this method, and with the smaller map the method takes the
      // direct path below.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipflightBookingAsapppassengerFlightBookingDBRel(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly so that the fixed indexes 0 to 12 below match them.
    // transfer_walkingTime and transfer_status are the embedded transfer fields at 11 and 12.
    _stringBuilder.append("SELECT `boundId`,`flightId`,`pnrStatus`,`ixbeRioLocationDict`,`ixbeRioClosingDate`,`calteVio`,`calteVioUrl`,`calteVioTeaser`,`rensaLixAirline`,`amadeusFlightId`,`id`,`transfer_walkingTime`,`transfer_status` FROM `FlightBooking` WHERE `boundId` IN (");
    final int _inputSize = _keySet.size();
    // Appends one question mark per key, separated by commas; for three bound ids the SQL ends in
    // IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key. The leading 0 counts fixed arguments, of which this query has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order. IN does not care about order; only the count must
    // match the placeholders.
    for (String item : _keySet) {
      _stmt.bindString(_argIndex, item);
      _argIndex++;
    }
    // The true flag lets Room copy the result into memory. This cursor is walked twice, with the
    // flight and passenger queries run in between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Looked up by name and used to find the parent list each row belongs to. If the column is
      // absent the method returns, every list stays empty, and the finally block still closes the
      // cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "boundId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The fixed indexes follow the SELECT order above. Reordering that column list without
      // updating them would read the wrong columns.
      final int _cursorIndexOfBoundId = 0;
      final int _cursorIndexOfFlightId = 1;
      final int _cursorIndexOfPnrStatus = 2;
      final int _cursorIndexOfIxbeRioLocationDict = 3;
      final int _cursorIndexOfIxbeRioClosingDate = 4;
      final int _cursorIndexOfCalteVio = 5;
      final int _cursorIndexOfCalteVioUrl = 6;
      final int _cursorIndexOfCalteVioTeaser = 7;
      final int _cursorIndexOfRensaLixAirline = 8;
      final int _cursorIndexOfAmadeusFlightId = 9;
      final int _cursorIndexOfId = 10;
      // _cursorIndexOfAt points at transfer_walkingTime, the twelfth selected column.
      final int _cursorIndexOfAt = 11;
      final int _cursorIndexOfStatus = 12;
      // Two child maps: flights keyed by the booking's flightId, and passengers keyed by the
      // booking's own id column. Flights go into a HashSet and passengers into a list.
      final ArrayMap<String, HashSet<FlightDBRel>> _collectionFlight = new ArrayMap<String, HashSet<FlightDBRel>>();
      final ArrayMap<String, ArrayList<PassengerDBRel>> _collectionPassenger = new ArrayMap<String, ArrayList<PassengerDBRel>>();
      // First pass: registers every distinct key. Two bookings on the same flight share one set,
      // so both end up holding the same flight objects.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfFlightId);
        if (!_collectionFlight.containsKey(_tmpKey)) {
          _collectionFlight.put(_tmpKey, new HashSet<FlightDBRel>());
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        if (!_collectionPassenger.containsKey(_tmpKey_1)) {
          _collectionPassenger.put(_tmpKey_1, new ArrayList<PassengerDBRel>());
        }
      }
      // Rewinds so that the second pass starts at the first row again.
      _cursor.moveToPosition(-1);
      // Both child loads must finish before the second pass, which reads the filled collections;
      // running them later would attach empty ones.
      loadFlights(_collectionFlight);
      loadPassengers(_collectionPassenger);
      while (_cursor.moveToNext()) {
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        // Rows are routed by boundId. A row whose key has no list in the map is skipped without
        // being built.
        final ArrayList<FlightBookingDBRel> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final FlightBookingDB _item;
          final String _tmpBoundId;
          _tmpBoundId = _cursor.getString(_cursorIndexOfBoundId);
          final String _tmpFlightId;
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
          final PassengerStatus _tmpPnrStatus;
          final String _tmp;
          // pnrStatus is read without a NULL check and converted by
          // PnrStatusConverter.parsePnrStatus.
          _tmp = _cursor.getString(_cursorIndexOfPnrStatus);
          _tmpPnrStatus = PnrStatusConverter.parsePnrStatus(_tmp);
          final String _tmpIxbeRioLocationDict;
          if (_cursor.isNull(_cursorIndexOfIxbeRioLocationDict)) {
            _tmpIxbeRioLocationDict = null;
          } else {
            _tmpIxbeRioLocationDict = _cursor.getString(_cursorIndexOfIxbeRioLocationDict);
          }
          final DateTime _tmpIxbeRioClosingDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIxbeRioClosingDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfIxbeRioClosingDate);
          }
          // The closing date is optional: a NULL column or a null converter result leaves it null.
          _tmpIxbeRioClosingDate = DateTimeConverter.parseDateTime(_tmp_1);
          final String _tmpCalteVio;
          if (_cursor.isNull(_cursorIndexOfCalteVio)) {
            _tmpCalteVio = null;
          } else {
            _tmpCalteVio = _cursor.getString(_cursorIndexOfCalteVio);
          }
          final String _tmpCalteVioUrl;
          if (_cursor.isNull(_cursorIndexOfCalteVioUrl)) {
            _tmpCalteVioUrl = null;
          } else {
            _tmpCalteVioUrl = _cursor.getString(_cursorIndexOfCalteVioUrl);
          }
          final String _tmpCalteVioTeaser;
          if (_cursor.isNull(_cursorIndexOfCalteVioTeaser)) {
            _tmpCalteVioTeaser = null;
          } else {
            _tmpCalteVioTeaser = _cursor.getString(_cursorIndexOfCalteVioTeaser);
          }
          final String _tmpRensaLixAirline;
          if (_cursor.isNull(_cursorIndexOfRensaLixAirline)) {
            _tmpRensaLixAirline = null;
          } else {
            _tmpRensaLixAirline = _cursor.getString(_cursorIndexOfRensaLixAirline);
          }
          final String _tmpAmadeusFlightId;
          _tmpAmadeusFlightId = _cursor.getString(_cursorIndexOfAmadeusFlightId);
          final TransferDB _tmpTransfer;
          // The transfer is null only when both transfer_ columns are NULL. A row with walking
          // time 5 and a NULL status still starts building a transfer, and then fails at the
          // status check below.
          if (!(_cursor.isNull(_cursorIndexOfAt) && _cursor.isNull(_cursorIndexOfStatus))) {
            final Integer _tmpWalkingTime;
            // Walking time is a boxed Integer, so NULL stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfAt)) {
              _tmpWalkingTime = null;
            } else {
              _tmpWalkingTime = _cursor.getInt(_cursorIndexOfAt);
            }
            final TransferStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = StatusConverter.parseStatus(_tmp_2);
            // Status is mandatory for a present transfer: a null converter result throws
            // IllegalStateException and aborts the whole emission.
            if (_tmpStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.ixlelia.lhgroupapp.domain.entity.flightbooking.transfer.TransferStatus', but it was NULL.");
            }
            _tmpTransfer = new TransferDB(_tmpWalkingTime, _tmpStatus);
          } else {
            _tmpTransfer = null;
          }
          // The unique key is not a constructor argument. It comes from the id column and is set
          // on the next lines.
          _item = new FlightBookingDB(_tmpBoundId, _tmpFlightId, _tmpPnrStatus, _tmpIxbeRioLocationDict, _tmpIxbeRioClosingDate, _tmpCalteVio, _tmpCalteVioUrl, _tmpCalteVioTeaser, _tmpRensaLixAirline, _tmpTransfer, _tmpAmadeusFlightId);
          final String _tmpUniqueKey;
          _tmpUniqueKey = _cursor.getString(_cursorIndexOfId);
          _item.setUniqueKey(_tmpUniqueKey);
          final HashSet<FlightDBRel> _tmpFlightCollection;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfFlightId);
          // Looks up the shared flight set filled by loadFlights. It holds the flight whose id
          // matches, or stays empty if no Flight row has that id.
          _tmpFlightCollection = _collectionFlight.get(_tmpKey_3);
          final ArrayList<PassengerDBRel> _tmpPassengerCollection;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
          // Passengers are found by the booking's id column, the same value the passenger query
          // matched against flightBookingId.
          _tmpPassengerCollection = _collectionPassenger.get(_tmpKey_4);
          final FlightBookingDBRel _item_1 = new FlightBookingDBRel(_item,_tmpFlightCollection,_tmpPassengerCollection);
          // Appends to the bound's list, so bookings keep the order the query returned them in.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the map, keyed by flight id, with FlightDBRel objects built from Flight rows. Each
   * flight has six related lookups: airline, operating airline, wet-lease airline, aircraft by
   * model name, and the departure and arrival airports. Their keys are gathered in a first pass,
   * loaded in six batched calls, and attached in a second pass. Departure and arrival come from
   * the same row under the departure_ and arrival_ prefixes.
   */
  private void loadFlights(ArrayMap<String, HashSet<FlightDBRel>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Oversized maps are fed back to this method in sub-maps, one query per sub-map.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipflightAsappairportFlightDBRel(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Indexes 22 to 27 hold the departure_ fields and 28 to 33 the arrival_ fields. The _1 suffix
    // on the later index names marks the arrival side.
    _stringBuilder.append("SELECT `number`,`date`,`duration`,`overallStatus`,`irregStatus`,`airlineIataCode`,`operatingAirlineIataCode`,`wetleaseAirlineIataCode`,`operatingNumber`,`aircraftModelName`,`updateTime`,`boardingTime`,`displayBoardingTime`,`disclaimer`,`processStatus`,`irregLinkId`,`previousFlightOperatingAirline`,`previousFlightOperatingNumber`,`previousFlightDate`,`onboardWifiUrl`,`inflightEntertainmentUrl`,`id`,`departure_scheduledTime`,`departure_bestTime`,`departure_status`,`departure_airportIataCode`,`departure_terminal`,`departure_gate`,`arrival_scheduledTime`,`arrival_bestTime`,`arrival_status`,`arrival_airportIataCode`,`arrival_terminal`,`arrival_gate` FROM `Flight` WHERE `id` IN (");
    final int _inputSize = _keySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String item : _keySet) {
      _stmt.bindString(_argIndex, item);
      _argIndex++;
    }
    // The true flag lets Room copy the result into memory. This cursor is walked twice, with six
    // nested loads in between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The flight id is the key results are routed by. If it is missing, the method returns with
      // every set empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfNumber = 0;
      final int _cursorIndexOfDate = 1;
      final int _cursorIndexOfDuration = 2;
      final int _cursorIndexOfOverallStatus = 3;
      final int _cursorIndexOfIrregStatus = 4;
      final int _cursorIndexOfAirlineIataCode = 5;
      final int _cursorIndexOfOperatingAirlineIataCode = 6;
      final int _cursorIndexOfWetleaseAirlineIataCode = 7;
      final int _cursorIndexOfOperatingNumber = 8;
      final int _cursorIndexOfAircraftModelName = 9;
      final int _cursorIndexOfUpdateTime = 10;
      final int _cursorIndexOfBoardingTime = 11;
      final int _cursorIndexOfDisplayBoardingTime = 12;
      final int _cursorIndexOfDisclaimer = 13;
      final int _cursorIndexOfProcessStatus = 14;
      final int _cursorIndexOfIrregLinkId = 15;
      final int _cursorIndexOfPreviousFlightOperatingAirline = 16;
      final int _cursorIndexOfPreviousFlightOperatingNumber = 17;
      final int _cursorIndexOfPreviousFlightDate = 18;
      final int _cursorIndexOfOnboardWifiUrl = 19;
      final int _cursorIndexOfInflightEntertainmentUrl = 20;
      final int _cursorIndexOfId = 21;
      final int _cursorIndexOfScheduledTime = 22;
      final int _cursorIndexOfBestTime = 23;
      final int _cursorIndexOfStatus = 24;
      final int _cursorIndexOfAirportIataCode = 25;
      final int _cursorIndexOfTerminal = 26;
      final int _cursorIndexOfGate = 27;
      final int _cursorIndexOfScheduledTime_1 = 28;
      final int _cursorIndexOfBestTime_1 = 29;
      final int _cursorIndexOfStatus_1 = 30;
      final int _cursorIndexOfAirportIataCode_1 = 31;
      final int _cursorIndexOfTerminal_1 = 32;
      final int _cursorIndexOfGate_1 = 33;
      // Three separate airline maps keep the roles apart: even when two roles name the same code,
      // each role gets its own query and its own set.
      final ArrayMap<String, HashSet<AirlineDB>> _collectionAirline = new ArrayMap<String, HashSet<AirlineDB>>();
      final ArrayMap<String, HashSet<AirlineDB>> _collectionAirline_1 = new ArrayMap<String, HashSet<AirlineDB>>();
      final ArrayMap<String, HashSet<AirlineDB>> _collectionAirline_2 = new ArrayMap<String, HashSet<AirlineDB>>();
      final ArrayMap<String, HashSet<AircraftDB>> _collectionAircraft = new ArrayMap<String, HashSet<AircraftDB>>();
      final ArrayMap<String, HashSet<AirportDB>> _collectionAirport = new ArrayMap<String, HashSet<AirportDB>>();
      final ArrayMap<String, HashSet<AirportDB>> _collectionAirport_1 = new ArrayMap<String, HashSet<AirportDB>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // The airline and operating airline codes are read without NULL checks and always
        // registered.
        _tmpKey = _cursor.getString(_cursorIndexOfAirlineIataCode);
        if (!_collectionAirline.containsKey(_tmpKey)) {
          _collectionAirline.put(_tmpKey, new HashSet<AirlineDB>());
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfOperatingAirlineIataCode);
        if (!_collectionAirline_1.containsKey(_tmpKey_1)) {
          _collectionAirline_1.put(_tmpKey_1, new HashSet<AirlineDB>());
        }
        final String _tmpKey_2;
        // Wet-lease airline and aircraft model are nullable. A NULL key is not registered, so no
        // lookup is made for it.
        if (_cursor.isNull(_cursorIndexOfWetleaseAirlineIataCode)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_cursorIndexOfWetleaseAirlineIataCode);
        }
        if (_tmpKey_2 != null && !_collectionAirline_2.containsKey(_tmpKey_2)) {
          _collectionAirline_2.put(_tmpKey_2, new HashSet<AirlineDB>());
        }
        final String _tmpKey_3;
        if (_cursor.isNull(_cursorIndexOfAircraftModelName)) {
          _tmpKey_3 = null;
        } else {
          _tmpKey_3 = _cursor.getString(_cursorIndexOfAircraftModelName);
        }
        if (_tmpKey_3 != null && !_collectionAircraft.containsKey(_tmpKey_3)) {
          _collectionAircraft.put(_tmpKey_3, new HashSet<AircraftDB>());
        }
        final String _tmpKey_4;
        // Departure and arrival airports go into separate maps even when they share a code, so
        // each flight gets distinct sets for its two ends.
        _tmpKey_4 = _cursor.getString(_cursorIndexOfAirportIataCode);
        if (!_collectionAirport.containsKey(_tmpKey_4)) {
          _collectionAirport.put(_tmpKey_4, new HashSet<AirportDB>());
        }
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(_cursorIndexOfAirportIataCode_1);
        if (!_collectionAirport_1.containsKey(_tmpKey_5)) {
          _collectionAirport_1.put(_tmpKey_5, new HashSet<AirportDB>());
        }
      }
      // Rewinds so that the second pass starts at row 0.
      _cursor.moveToPosition(-1);
      // Each call issues its own query, so an airline code present in two of the maps is fetched
      // twice. All six loads must finish before the second pass reads the sets.
      loadAirlines(_collectionAirline);
      loadAirlines(_collectionAirline_1);
      loadAirlines(_collectionAirline_2);
      loadAircraft(_collectionAircraft);
      loadAirports(_collectionAirport);
      loadAirports(_collectionAirport_1);
      while (_cursor.moveToNext()) {
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(_itemKeyIndex);
        // Flights are routed by id into the set registered for that id; rows with no set are
        // skipped.
        final HashSet<FlightDBRel> _tmpRelation = _map.get(_tmpKey_6);
        if (_tmpRelation != null) {
          final FlightDBRel _item;
          final DateTime _tmpScheduledTime;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfScheduledTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfScheduledTime);
          }
          // Departure scheduled time is mandatory: a NULL column or a null converter result throws
          // and aborts the whole emission. Best time, status, terminal and gate may be null.
          _tmpScheduledTime = DateTimeConverter.parseDateTime(_tmp);
          if (_tmpScheduledTime == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          }
          final DateTime _tmpBestTime;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBestTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfBestTime);
          }
          _tmpBestTime = DateTimeConverter.parseDateTime(_tmp_1);
          final FlightStatus _tmpStatus;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = FlightStatusConverter.parseFlightStatus(_tmp_2);
          final String _tmpAirportIataCode;
          _tmpAirportIataCode = _cursor.getString(_cursorIndexOfAirportIataCode);
          final String _tmpTerminal;
          if (_cursor.isNull(_cursorIndexOfTerminal)) {
            _tmpTerminal = null;
          } else {
            _tmpTerminal = _cursor.getString(_cursorIndexOfTerminal);
          }
          final String _tmpGate;
          if (_cursor.isNull(_cursorIndexOfGate)) {
            _tmpGate = null;
          } else {
            _tmpGate = _cursor.getString(_cursorIndexOfGate);
          }
          // Departure is assembled from the six departure_ columns before the Flight object
          // exists.
          final FlightEventDB _tmpDeparture = new FlightEventDB(_tmpScheduledTime,_tmpBestTime,_tmpStatus,_tmpAirportIataCode,_tmpTerminal,_tmpGate);
          final DateTime _tmpScheduledTime_1;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfScheduledTime_1)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfScheduledTime_1);
          }
          // The arrival side follows the same rules, with its scheduled time mandatory.
          _tmpScheduledTime_1 = DateTimeConverter.parseDateTime(_tmp_3);
          if (_tmpScheduledTime_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          }
          final DateTime _tmpBestTime_1;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfBestTime_1)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfBestTime_1);
          }
          _tmpBestTime_1 = DateTimeConverter.parseDateTime(_tmp_4);
          final FlightStatus _tmpStatus_1;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfStatus_1)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfStatus_1);
          }
          _tmpStatus_1 = FlightStatusConverter.parseFlightStatus(_tmp_5);
          final String _tmpAirportIataCode_1;
          _tmpAirportIataCode_1 = _cursor.getString(_cursorIndexOfAirportIataCode_1);
          final String _tmpTerminal_1;
          if (_cursor.isNull(_cursorIndexOfTerminal_1)) {
            _tmpTerminal_1 = null;
          } else {
            _tmpTerminal_1 = _cursor.getString(_cursorIndexOfTerminal_1);
          }
          final String _tmpGate_1;
          if (_cursor.isNull(_cursorIndexOfGate_1)) {
            _tmpGate_1 = null;
          } else {
            _tmpGate_1 = _cursor.getString(_cursorIndexOfGate_1);
          }
          final FlightEventDB _tmpArrival = new FlightEventDB(_tmpScheduledTime_1,_tmpBestTime_1,_tmpStatus_1,_tmpAirportIataCode_1,_tmpTerminal_1,_tmpGate_1);
          // Flight is filled through setters rather than a constructor, and all of them run before
          // it is wrapped below.
          final Flight _tmpFlight = new Flight();
          final String _tmpNumber;
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          _tmpFlight.setNumber(_tmpNumber);
          final LocalDate _tmpDate;
          final Long _tmp_6;
          // date is stored as an integer and converted by fromEpochSeconds. It is mandatory, so
          // NULL or a null result throws IllegalStateException.
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfDate);
          }
          _tmpDate = LocalDateConverter.fromEpochSeconds(_tmp_6);
          if (_tmpDate == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDate', but it was NULL.");
          }
          _tmpFlight.setDate(_tmpDate);
          final Period _tmpDuration;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfDuration);
          }
          // Flight duration is mandatory, like the bound's duration.
          _tmpDuration = PeriodConverter.parsePeriod(_tmp_7);
          if (_tmpDuration == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.Period', but it was NULL.");
          }
          _tmpFlight.setDuration(_tmpDuration);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfOverallStatus)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfOverallStatus);
          }
          // Overall status and irregularity status are optional: NULL columns reach their
          // converters as null.
          _tmpFlight.setOverallStatus(FlightStatusConverter.parseFlightStatus(_tmp_8));
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfIrregStatus)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfIrregStatus);
          }
          _tmpFlight.setIrregStatus(IrregularStatusConverter.parseIrregularStatus(_tmp_9));
          final String _tmpAirlineIataCode;
          _tmpAirlineIataCode = _cursor.getString(_cursorIndexOfAirlineIataCode);
          _tmpFlight.setAirlineIataCode(_tmpAirlineIataCode);
          final String _tmpOperatingAirlineIataCode;
          _tmpOperatingAirlineIataCode = _cursor.getString(_cursorIndexOfOperatingAirlineIataCode);
          _tmpFlight.setOperatingAirlineIataCode(_tmpOperatingAirlineIataCode);
          final String _tmpWetleaseAirlineIataCode;
          if (_cursor.isNull(_cursorIndexOfWetleaseAirlineIataCode)) {
            _tmpWetleaseAirlineIataCode = null;
          } else {
            _tmpWetleaseAirlineIataCode = _cursor.getString(_cursorIndexOfWetleaseAirlineIataCode);
          }
          _tmpFlight.setWetleaseAirlineIataCode(_tmpWetleaseAirlineIataCode);
          final String _tmpOperatingNumber;
          _tmpOperatingNumber = _cursor.getString(_cursorIndexOfOperatingNumber);
          _tmpFlight.setOperatingNumber(_tmpOperatingNumber);
          final String _tmpAircraftModelName;
          if (_cursor.isNull(_cursorIndexOfAircraftModelName)) {
            _tmpAircraftModelName = null;
          } else {
            _tmpAircraftModelName = _cursor.getString(_cursorIndexOfAircraftModelName);
          }
          _tmpFlight.setAircraftModelName(_tmpAircraftModelName);
          final DateTime _tmpUpdateTime;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfUpdateTime);
          }
          _tmpUpdateTime = DateTimeConverter.parseDateTime(_tmp_10);
          _tmpFlight.setUpdateTime(_tmpUpdateTime);
          final DateTime _tmpBoardingTime;
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfBoardingTime)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfBoardingTime);
          }
          _tmpBoardingTime = DateTimeConverter.parseDateTime(_tmp_11);
          _tmpFlight.setBoardingTime(_tmpBoardingTime);
          final String _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDisplayBoardingTime)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfDisplayBoardingTime);
          }
          // The display boarding time is converted to a local date-time from nullable text.
          _tmpFlight.setDisplayBoardingTime(LocalDateTimeConverter.parseLocalDateTime(_tmp_12));
          // disclaimer has three states: NULL reads as null, 0 as false, and any other integer as
          // true.
          final Boolean _tmpDisclaimer;
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfDisclaimer);
          }
          if (_tmp_13 == null) {
            _tmpDisclaimer = null;
          } else {
            _tmpDisclaimer = _tmp_13 != 0;
          }
          _tmpFlight.setDisclaimer(_tmpDisclaimer);
          final FlightEvent _tmpProcessStatus;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfProcessStatus)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfProcessStatus);
          }
          // processStatus is stored as an integer. The converter is called only for a non-null
          // value, so NULL stays null without reaching it.
          if (_tmp_14 == null) {
            _tmpProcessStatus = null;
          } else {
            _tmpProcessStatus = ProcessStatusConverter.INSTANCE.parseProcessStatus(_tmp_14);
          }
          _tmpFlight.setProcessStatus(_tmpProcessStatus);
          final Integer _tmpIrregLinkId;
          if (_cursor.isNull(_cursorIndexOfIrregLinkId)) {
            _tmpIrregLinkId = null;
          } else {
            // irregLinkId is a boxed Integer, so NULL stays null.
            _tmpIrregLinkId = _cursor.getInt(_cursorIndexOfIrregLinkId);
          }
          _tmpFlight.setIrregLinkId(_tmpIrregLinkId);
          final String _tmpPreviousFlightOperatingAirline;
          if (_cursor.isNull(_cursorIndexOfPreviousFlightOperatingAirline)) {
            _tmpPreviousFlightOperatingAirline = null;
          } else {
            _tmpPreviousFlightOperatingAirline = _cursor.getString(_cursorIndexOfPreviousFlightOperatingAirline);
          }
          _tmpFlight.setPreviousFlightOperatingAirline(_tmpPreviousFlightOperatingAirline);
          final String _tmpPreviousFlightOperatingNumber;
          if (_cursor.isNull(_cursorIndexOfPreviousFlightOperatingNumber)) {
            _tmpPreviousFlightOperatingNumber = null;
          } else {
            _tmpPreviousFlightOperatingNumber = _cursor.getString(_cursorIndexOfPreviousFlightOperatingNumber);
          }
          _tmpFlight.setPreviousFlightOperatingNumber(_tmpPreviousFlightOperatingNumber);
          final LocalDate _tmpPreviousFlightDate;
          final Long _tmp_15;
          if (_cursor.isNull(_cursorIndexOfPreviousFlightDate)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getLong(_cursorIndexOfPreviousFlightDate);
          }
          // The previous flight date uses the same epoch-seconds conversion as date but is
          // optional, so a null result is kept.
          _tmpPreviousFlightDate = LocalDateConverter.fromEpochSeconds(_tmp_15);
          _tmpFlight.setPreviousFlightDate(_tmpPreviousFlightDate);
          final String _tmpOnboardWifiUrl;
          if (_cursor.isNull(_cursorIndexOfOnboardWifiUrl)) {
            _tmpOnboardWifiUrl = null;
          } else {
            _tmpOnboardWifiUrl = _cursor.getString(_cursorIndexOfOnboardWifiUrl);
          }
          _tmpFlight.setOnboardWifiUrl(_tmpOnboardWifiUrl);
          final String _tmpInflightEntertainmentUrl;
          if (_cursor.isNull(_cursorIndexOfInflightEntertainmentUrl)) {
            _tmpInflightEntertainmentUrl = null;
          } else {
            _tmpInflightEntertainmentUrl = _cursor.getString(_cursorIndexOfInflightEntertainmentUrl);
          }
          _tmpFlight.setInflightEntertainmentUrl(_tmpInflightEntertainmentUrl);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _tmpFlight.setId(_tmpId);
          // Departure and arrival, built above, are attached last, after the id.
          _tmpFlight.setDeparture(_tmpDeparture);
          _tmpFlight.setArrival(_tmpArrival);
          final HashSet<AirlineDB> _tmpAirlineCollection;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfAirlineIataCode);
          _tmpAirlineCollection = _collectionAirline.get(_tmpKey_7);
          final HashSet<AirlineDB> _tmpOperatingAirlineCollection;
          final String _tmpKey_8;
          _tmpKey_8 = _cursor.getString(_cursorIndexOfOperatingAirlineIataCode);
          _tmpOperatingAirlineCollection = _collectionAirline_1.get(_tmpKey_8);
          final HashSet<AirlineDB> _tmpWetleaseAirlineCollection;
          final String _tmpKey_9;
          if (_cursor.isNull(_cursorIndexOfWetleaseAirlineIataCode)) {
            _tmpKey_9 = null;
          } else {
            _tmpKey_9 = _cursor.getString(_cursorIndexOfWetleaseAirlineIataCode);
          }
          // A NULL wet-lease code gets a fresh empty set instead of a lookup, because NULL keys
          // were never registered in the first pass.
          if (_tmpKey_9 != null) {
            _tmpWetleaseAirlineCollection = _collectionAirline_2.get(_tmpKey_9);
          } else {
            _tmpWetleaseAirlineCollection = new HashSet<AirlineDB>();
          }
          final HashSet<AircraftDB> _tmpAircraftCollection;
          final String _tmpKey_10;
          if (_cursor.isNull(_cursorIndexOfAircraftModelName)) {
            _tmpKey_10 = null;
          } else {
            _tmpKey_10 = _cursor.getString(_cursorIndexOfAircraftModelName);
          }
          // The same rule holds for a NULL aircraft model name: it gets a fresh empty set.
          if (_tmpKey_10 != null) {
            _tmpAircraftCollection = _collectionAircraft.get(_tmpKey_10);
          } else {
            _tmpAircraftCollection = new HashSet<AircraftDB>();
          }
          final HashSet<AirportDB> _tmpAirportCollection;
          final String _tmpKey_11;
          _tmpKey_11 = _cursor.getString(_cursorIndexOfAirportIataCode);
          _tmpAirportCollection = _collectionAirport.get(_tmpKey_11);
          final HashSet<AirportDB> _tmpAirportCollection_1;
          final String _tmpKey_12;
          _tmpKey_12 = _cursor.getString(_cursorIndexOfAirportIataCode_1);
          _tmpAirportCollection_1 = _collectionAirport_1.get(_tmpKey_12);
          // The argument order is flight, airline, operating airline, wet-lease airline, aircraft,
          // departure airport, arrival airport.
          _item = new FlightDBRel(_tmpFlight,_tmpAirlineCollection,_tmpOperatingAirlineCollection,_tmpWetleaseAirlineCollection,_tmpAircraftCollection,_tmpAirportCollection,_tmpAirportCollection_1);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each set in the map, keyed by IATA code, with the Airline rows of that code. It is a
   * leaf loader: it starts no nested loads, walks its cursor once, and so passes false for
   * copying.
   */
  private void loadAirlines(ArrayMap<String, HashSet<AirlineDB>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Oversized maps are fed back to this method in sub-maps.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipairlineAsappFlightDBRel(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the code and name columns are read.
    _stringBuilder.append("SELECT `iataCode`,`name` FROM `Airline` WHERE `iataCode` IN (");
    final int _inputSize = _keySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String item : _keySet) {
      _stmt.bindString(_argIndex, item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is absent the method returns with every set left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "iataCode");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIataCode = 0;
      final int _cursorIndexOfName = 1;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final HashSet<AirlineDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AirlineDB _item;
          final String _tmpIataCode;
          _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
          final String _tmpName;
          // name is read without a NULL check.
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item = new AirlineDB(_tmpIataCode,_tmpName);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each set, keyed by aircraft model name, with the matching Aircraft rows. Model code and
   * special livery are optional. It is a leaf loader with a single cursor pass.
   */
  private void loadAircraft(ArrayMap<String, HashSet<AircraftDB>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Oversized maps are fed back to this method in sub-maps.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipaircraftAsappFlightDBRel(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `modelName`,`modelCode`,`specialLivery`,`transportType` FROM `Aircraft` WHERE `modelName` IN (");
    final int _inputSize = _keySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String item : _keySet) {
      _stmt.bindString(_argIndex, item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Rows are routed by modelName; if that column is absent the sets stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "modelName");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfModelName = 0;
      final int _cursorIndexOfModelCode = 1;
      final int _cursorIndexOfSpecialLivery = 2;
      final int _cursorIndexOfTransportType = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final HashSet<AircraftDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AircraftDB _item;
          final String _tmpModelName;
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
          final String _tmpModelCode;
          if (_cursor.isNull(_cursorIndexOfModelCode)) {
            _tmpModelCode = null;
          } else {
            _tmpModelCode = _cursor.getString(_cursorIndexOfModelCode);
          }
          final String _tmpSpecialLivery;
          if (_cursor.isNull(_cursorIndexOfSpecialLivery)) {
            _tmpSpecialLivery = null;
          } else {
            _tmpSpecialLivery = _cursor.getString(_cursorIndexOfSpecialLivery);
          }
          final TravelMode _tmpTransportType;
          final String _tmp;
          // transportType is read without a NULL check and mapped by
          // TravelModeConverter.fromName.
          _tmp = _cursor.getString(_cursorIndexOfTransportType);
          _tmpTransportType = TravelModeConverter.fromName(_tmp);
          // Values are passed in column order: model name, model code, special livery, transport
          // type.
          _item = new AircraftDB(_tmpModelName,_tmpModelCode,_tmpSpecialLivery,_tmpTransportType);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each set, keyed by IATA code, with AirportDB objects. Each airport carries an embedded
   * CityDB built from five columns and an AirportServicesDB holding galteNixTimeAvailable. It is a
   * leaf loader with a single cursor pass.
   */
  private void loadAirports(ArrayMap<String, HashSet<AirportDB>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Oversized maps are fed back to this method in sub-maps.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipairportAsappFlightDBRel(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `iataCode`,`name`,`origins`,`latitude`,`longitude`,`velteTra`,`cityCode`,`cityName`,`countryCode`,`countryName`,`timeZone`,`galteNixTimeAvailable` FROM `Airport` WHERE `iataCode` IN (");
    final int _inputSize = _keySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String item : _keySet) {
      _stmt.bindString(_argIndex, item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "iataCode");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIataCode = 0;
      final int _cursorIndexOfName = 1;
      // The origins column feeds the origin argument of AirportDB.
      final int _cursorIndexOfOrigins = 2;
      final int _cursorIndexOfLatitude = 3;
      final int _cursorIndexOfLongitude = 4;
      final int _cursorIndexOfVelteTra = 5;
      final int _cursorIndexOfCityCode = 6;
      final int _cursorIndexOfCityName = 7;
      final int _cursorIndexOfCountryCode = 8;
      final int _cursorIndexOfCountryName = 9;
      final int _cursorIndexOfTimeZone = 10;
      final int _cursorIndexOfGalteNixTimeAvailable = 11;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final HashSet<AirportDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AirportDB _item;
          final String _tmpIataCode;
          _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpOrigin;
          if (_cursor.isNull(_cursorIndexOfOrigins)) {
            _tmpOrigin = null;
          } else {
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigins);
          }
          // Latitude and longitude are boxed Floats, so NULL stays null instead of becoming 0.
          final Float _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
          }
          final Float _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
          }
          final String _tmpVelteTra;
          if (_cursor.isNull(_cursorIndexOfVelteTra)) {
            _tmpVelteTra = null;
          } else {
            _tmpVelteTra = _cursor.getString(_cursorIndexOfVelteTra);
          }
          final String _tmpCityCode;
          // City code and city name are read without NULL checks, unlike country code and country
          // name.
          _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
          final String _tmpCityName;
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
          final String _tmpCountryCode;
          if (_cursor.isNull(_cursorIndexOfCountryCode)) {
            _tmpCountryCode = null;
          } else {
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
          }
          final String _tmpCountryName;
          if (_cursor.isNull(_cursorIndexOfCountryName)) {
            _tmpCountryName = null;
          } else {
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
          }
          final DateTimeZone _tmpTimeZone;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTimeZone)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTimeZone);
          }
          // The city's time zone is mandatory: a NULL column or a null parse result throws
          // IllegalStateException and fails the whole emission.
          _tmpTimeZone = DateTimeZoneConverter.parseZone(_tmp);
          if (_tmpTimeZone == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTimeZone', but it was NULL.");
          }
          // The city object is assembled from the embedded city columns before the airport that
          // holds it.
          final CityDB _tmpCity = new CityDB(_tmpCityCode,_tmpCityName,_tmpCountryCode,_tmpCountryName,_tmpTimeZone);
          final boolean _tmpGalteNixTimeAvailable;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfGalteNixTimeAvailable);
          // Any non-zero integer counts as true.
          _tmpGalteNixTimeAvailable = _tmp_1 != 0;
          final AirportServicesDB _tmpServices = new AirportServicesDB(_tmpGalteNixTimeAvailable);
          // The AirportDB argument order differs from the column order: city comes third, origin
          // fourth, services seventh and velteTra last.
          _item = new AirportDB(_tmpIataCode,_tmpName,_tmpCity,_tmpOrigin,_tmpLatitude,_tmpLongitude,_tmpServices,_tmpVelteTra);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list, keyed by flight booking id, with the passengers whose flightBookingId
   * matches, each paired with its baggage. Passenger ids are gathered first, and baggage is loaded
   * for them before any passenger is built.
   */
  private void loadPassengers(ArrayMap<String, ArrayList<PassengerDBRel>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Oversized maps are fed back to this method in sub-maps.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshippassengerAsapppassengerFlightBookingDBRel(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `flightBookingId`,`title`,`firstName`,`lastName`,`ticketNumber`,`seat`,`didCheckIn`,`boardingGroup`,`mbpPrintChannel`,`membershipStatus`,`bookingClassCode`,`bookingClassName`,`ongoingBookingClassUpgradeCode`,`ongoingBookingClassUpgradeName`,`membershipStatusForFlight`,`id` FROM `Passenger` WHERE `flightBookingId` IN (");
    final int _inputSize = _keySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String item : _keySet) {
      _stmt.bindString(_argIndex, item);
      _argIndex++;
    }
    // The true flag lets Room copy the result into memory. This cursor is walked twice, with the
    // baggage query run in between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If flightBookingId is absent the method returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "flightBookingId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfFlightBookingId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfFirstName = 2;
      final int _cursorIndexOfLastName = 3;
      final int _cursorIndexOfTicketNumber = 4;
      final int _cursorIndexOfSeat = 5;
      final int _cursorIndexOfDidCheckIn = 6;
      final int _cursorIndexOfBoardingGroup = 7;
      final int _cursorIndexOfMbpPrintChannel = 8;
      final int _cursorIndexOfMembershipStatus = 9;
      final int _cursorIndexOfBookingClassCode = 10;
      final int _cursorIndexOfBookingClassName = 11;
      final int _cursorIndexOfOngoingBookingClassUpgradeCode = 12;
      final int _cursorIndexOfOngoingBookingClassUpgradeName = 13;
      final int _cursorIndexOfMembershipStatusForFlight = 14;
      final int _cursorIndexOfId = 15;
      // Baggage lists are keyed by the passenger's id column; the baggage query matches these
      // values against passengerId.
      final ArrayMap<String, ArrayList<BaggageDB>> _collectionBags = new ArrayMap<String, ArrayList<BaggageDB>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (!_collectionBags.containsKey(_tmpKey)) {
          _collectionBags.put(_tmpKey, new ArrayList<BaggageDB>());
        }
      }
      // Rewinds so that the second pass sees every row again.
      _cursor.moveToPosition(-1);
      // Must finish before the second pass so that each PassengerDBRel gets a filled list.
      loadBaggage(_collectionBags);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<PassengerDBRel> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final PassengerDBRel _item;
          final PassengerDB _tmpPassenger;
          final String _tmpFlightBookingId;
          _tmpFlightBookingId = _cursor.getString(_cursorIndexOfFlightBookingId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpFirstName;
          // First and last name are read without NULL checks.
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          final String _tmpTicketNumber;
          if (_cursor.isNull(_cursorIndexOfTicketNumber)) {
            _tmpTicketNumber = null;
          } else {
            _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
          }
          final String _tmpSeat;
          if (_cursor.isNull(_cursorIndexOfSeat)) {
            _tmpSeat = null;
          } else {
            _tmpSeat = _cursor.getString(_cursorIndexOfSeat);
          }
          final boolean _tmpDidCheckIn;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDidCheckIn);
          // Any non-zero integer means checked in.
          _tmpDidCheckIn = _tmp_1 != 0;
          final String _tmpBoardingGroup;
          if (_cursor.isNull(_cursorIndexOfBoardingGroup)) {
            _tmpBoardingGroup = null;
          } else {
            _tmpBoardingGroup = _cursor.getString(_cursorIndexOfBoardingGroup);
          }
          final PrintChannel _tmpMbpPrintChannel;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfMbpPrintChannel);
          // mbpPrintChannel is read without a NULL check and mapped by
          // PrintChannelConverter.fromName.
          _tmpMbpPrintChannel = PrintChannelConverter.fromName(_tmp_2);
          final MembershipStatus _tmpMembershipStatus;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfMembershipStatus);
          // Both membership columns go through toMembershipStatus, which throws on any code
          // outside its six cases and so fails the whole emission.
          _tmpMembershipStatus = toMembershipStatus(_tmp_3);
          final String _tmpBookingClassCode;
          if (_cursor.isNull(_cursorIndexOfBookingClassCode)) {
            _tmpBookingClassCode = null;
          } else {
            _tmpBookingClassCode = _cursor.getString(_cursorIndexOfBookingClassCode);
          }
          final String _tmpBookingClassName;
          if (_cursor.isNull(_cursorIndexOfBookingClassName)) {
            _tmpBookingClassName = null;
          } else {
            _tmpBookingClassName = _cursor.getString(_cursorIndexOfBookingClassName);
          }
          final String _tmpUpgradeBookingClassCode;
          if (_cursor.isNull(_cursorIndexOfOngoingBookingClassUpgradeCode)) {
            _tmpUpgradeBookingClassCode = null;
          } else {
            _tmpUpgradeBookingClassCode = _cursor.getString(_cursorIndexOfOngoingBookingClassUpgradeCode);
          }
          final String _tmpUpgradeBookingClassName;
          if (_cursor.isNull(_cursorIndexOfOngoingBookingClassUpgradeName)) {
            _tmpUpgradeBookingClassName = null;
          } else {
            _tmpUpgradeBookingClassName = _cursor.getString(_cursorIndexOfOngoingBookingClassUpgradeName);
          }
          final MembershipStatus _tmpMembershipStatusForFlight;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfMembershipStatusForFlight);
          _tmpMembershipStatusForFlight = toMembershipStatus(_tmp_4);
          // PassengerDB takes fifteen values in column order; the passenger id is not among them.
          _tmpPassenger = new PassengerDB(_tmpFlightBookingId,_tmpTitle,_tmpFirstName,_tmpLastName,_tmpTicketNumber,_tmpSeat,_tmpDidCheckIn,_tmpBoardingGroup,_tmpMbpPrintChannel,_tmpMembershipStatus,_tmpBookingClassCode,_tmpBookingClassName,_tmpUpgradeBookingClassCode,_tmpUpgradeBookingClassName,_tmpMembershipStatusForFlight);
          final String _tmpPassengerId;
          _tmpPassengerId = _cursor.getString(_cursorIndexOfId);
          // The passenger id is set after construction. The same column keys the baggage lookup on
          // the following lines.
          _tmpPassenger.setPassengerId(_tmpPassengerId);
          final ArrayList<BaggageDB> _tmpBagsCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _tmpBagsCollection = _collectionBags.get(_tmpKey_2);
          _item = new PassengerDBRel(_tmpPassenger,_tmpBagsCollection);
          // Appends in query order to the booking's passenger list.
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list, keyed by passenger id, with that passenger's Baggage rows in query order. It
   * is a leaf loader: every column except id and passengerId may be NULL, and weight is kept as
   * text.
   */
  private void loadBaggage(ArrayMap<String, ArrayList<BaggageDB>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Oversized maps are fed back to this method in sub-maps.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipbaggageAsapppassengerPassengerDBRel(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`passengerId`,`legStatus`,`currentStatus`,`currentFlightNumber`,`currentDestinationAirport`,`weight`,`unitQualifier` FROM `Baggage` WHERE `passengerId` IN (");
    final int _inputSize = _keySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String item : _keySet) {
      _stmt.bindString(_argIndex, item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Rows are routed by passengerId; if that column is absent the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "passengerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPassengerId = 1;
      final int _cursorIndexOfLegStatus = 2;
      final int _cursorIndexOfCurrentStatus = 3;
      final int _cursorIndexOfCurrentFlightNumber = 4;
      final int _cursorIndexOfCurrentDestinationAirport = 5;
      final int _cursorIndexOfWeight = 6;
      final int _cursorIndexOfUnitQualifier = 7;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<BaggageDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final BaggageDB _item;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpPassengerId;
          _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId);
          final String _tmpLegStatus;
          if (_cursor.isNull(_cursorIndexOfLegStatus)) {
            _tmpLegStatus = null;
          } else {
            _tmpLegStatus = _cursor.getString(_cursorIndexOfLegStatus);
          }
          final String _tmpCurrentStatus;
          if (_cursor.isNull(_cursorIndexOfCurrentStatus)) {
            _tmpCurrentStatus = null;
          } else {
            _tmpCurrentStatus = _cursor.getString(_cursorIndexOfCurrentStatus);
          }
          final String _tmpCurrentFlightNumber;
          if (_cursor.isNull(_cursorIndexOfCurrentFlightNumber)) {
            _tmpCurrentFlightNumber = null;
          } else {
            _tmpCurrentFlightNumber = _cursor.getString(_cursorIndexOfCurrentFlightNumber);
          }
          final String _tmpCurrentDestinationAirport;
          if (_cursor.isNull(_cursorIndexOfCurrentDestinationAirport)) {
            _tmpCurrentDestinationAirport = null;
          } else {
            _tmpCurrentDestinationAirport = _cursor.getString(_cursorIndexOfCurrentDestinationAirport);
          }
          final String _tmpWeight;
          if (_cursor.isNull(_cursorIndexOfWeight)) {
            _tmpWeight = null;
          } else {
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
          }
          final String _tmpUnitQualifier;
          if (_cursor.isNull(_cursorIndexOfUnitQualifier)) {
            _tmpUnitQualifier = null;
          } else {
            _tmpUnitQualifier = _cursor.getString(_cursorIndexOfUnitQualifier);
          }
          // Values are passed in column order.
          _item = new BaggageDB(_tmpId,_tmpPassengerId,_tmpLegStatus,_tmpCurrentStatus,_tmpCurrentFlightNumber,_tmpCurrentDestinationAirport,_tmpWeight,_tmpUnitQualifier);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports no converter classes for Room to supply; the converters used here are reached through
   * static methods or INSTANCE fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps a stored code to MembershipStatus by exact, case-sensitive match. For example, "HON"
   * gives HON, while "hon" or an unknown code throws IllegalArgumentException naming the value. A
   * null value makes the String switch throw NullPointerException.
   */
  private MembershipStatus toMembershipStatus(String value) {
    switch(value) {
      case "FTL": {
        return MembershipStatus.FTL;
      }
      case "HON": {
        return MembershipStatus.HON;
      }
      case "SEN": {
        return MembershipStatus.SEN;
      }
      case "BASE": {
        return MembershipStatus.BASE;
      }
      case "INST": {
        return MembershipStatus.INST;
      }
      case "NONE": {
        return MembershipStatus.NONE;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  /**
   * Adapter that lets loadAirlines serve as a RelationUtil chunk callback: it loads one sub-map in
   * place and returns Unit.
   */
  private Unit __fetchRelationshipairlineAsappFlightDBRel(
      ArrayMap<String, HashSet<AirlineDB>> _map) {
    loadAirlines(_map);
    return kotlin.Unit.INSTANCE;
  }

  /**
   * Chunk callback for loadAircraft; it fills the sub-map it receives.
   */
  private Unit __fetchRelationshipaircraftAsappFlightDBRel(
      ArrayMap<String, HashSet<AircraftDB>> _map) {
    loadAircraft(_map);
    return kotlin.Unit.INSTANCE;
  }

  /**
   * Chunk callback for loadAirports; it fills the sub-map it receives.
   */
  private Unit __fetchRelationshipairportAsappFlightDBRel(
      ArrayMap<String, HashSet<AirportDB>> _map) {
    loadAirports(_map);
    return kotlin.Unit.INSTANCE;
  }

  /**
   * Chunk callback for loadPassengers. Each sub-map also triggers its own baggage load inside that
   * method.
   */
  private Unit __fetchRelationshippassengerAsapppassengerFlightBookingDBRel(
      ArrayMap<String, ArrayList<PassengerDBRel>> _map) {
    loadPassengers(_map);
    return kotlin.Unit.INSTANCE;
  }

  /**
   * Chunk callback for loadBaggage; it fills the sub-map it receives.
   */
  private Unit __fetchRelationshipbaggageAsapppassengerPassengerDBRel(
      ArrayMap<String, ArrayList<BaggageDB>> _map) {
    loadBaggage(_map);
    return kotlin.Unit.INSTANCE;
  }

  /**
   * Chunk callback for loadFlightBookingsOf. Each sub-map runs the full nested flight and
   * passenger loading for its bound ids.
   */
  private Unit __fetchRelationshipflightBookingAsapppassengerFlightBookingDBRel(
      ArrayMap<String, ArrayList<FlightBookingDBRel>> _map) {
    loadFlightBookingsOf(_map);
    return kotlin.Unit.INSTANCE;
  }

  /**
   * Chunk callback for loadFlights. Each sub-map runs its own six airline, aircraft and airport
   * loads.
   */
  private Unit __fetchRelationshipflightAsappairportFlightDBRel(
      ArrayMap<String, HashSet<FlightDBRel>> _map) {
    loadFlights(_map);
    return kotlin.Unit.INSTANCE;
  }
}
