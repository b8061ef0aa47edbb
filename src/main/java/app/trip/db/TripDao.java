/*
 * Reads and writes trip records and rebuilds each trip as a full object tree through Room's
 * runtime helpers on top of SQLite. Deletes and the trip insert go straight to the Trip table. The
 * two read methods return Flowables that re-run their query whenever any table in the tree
 * changes. Each run opens one transaction, reads the matching trip rows, then fills child
 * collections level by level: bounds, flight bookings, then flights (with airlines, aircraft and
 * airports) and passengers (with baggage). Every level makes two passes over its cursor: the first
 * collects the child keys, and the second builds objects once those children are loaded.
 */
package app.trip.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import airline2.AirlineDB;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.aircraft.AircraftDB;
import app.bound2.BoundDB;
import app.bound2.BoundDBRel;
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
import app.flight2.FlightDBRel;
import app.flight2.FlightEventDB;
import app.flightbooking.FlightBookingDB;
import app.flightbooking.FlightBookingDBRel;
import app.flightstatus3.FlightEvent;
import app.flightstatus3.FlightStatus;
import app.flightstatus3.PassengerStatus;
import app.passenger3.PassengerDB;
import app.passenger3.PassengerDBRel;
import app.trip3.PrintChannel;
import app.trip3.TravelMode;
import app.transfer.TransferDB;
import app.transfer3.TransferStatus;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus;

import airport.AirportDB;
import airport.AirportServicesDB;
import airport.CityDB;

import fastlane2.FastLaneDb;

import io.reactivex.rxjava3.core.Completable;

import androidx.room.rxjava3.RxRoom;

import kotlin.Unit;

import androidx.collection.ArrayMap;

import baggage.BaggageDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Period;

/**
 * Subclass of BoundDBRepository whose private loaders share one pattern: take a map from parent
 * key to an empty collection, query the child table with an IN list of those keys, and append each
 * child row to the collection for its key. Every loader reads inside the transaction opened by
 * getAllTrips or getTripsByPnrs, and none opens its own.
 */
public final class TripDao extends BoundDBRepository {
   /**
    * The same database instance is handed to the superclass, and it is kept here for compiling
    * statements, running queries and managing transactions.
    */
   private final RoomDatabase __db;
   /**
    * Built once in the constructor and reused by every insertTrip call; Room acquires and releases
    * its compiled statement for each insert.
    */
   private final EntityInsertionAdapter<TripDB> __insertionAdapterOfTripDB;
   /**
    * Compiled lazily and shared between calls; deleteAllBounds must pair each acquire with a
    * release, or the statement stays checked out.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAllBounds;

   /**
    * Statement objects are created here but compiled only on first use, so constructing the DAO
    * runs no SQL.
    */
   public TripDao(final AppDatabase __db) {
      super(__db);
      this.__db = __db;
      this.__insertionAdapterOfTripDB = new EntityInsertionAdapter<TripDB>(__db) {
         @Override
         protected void bind(final SupportSQLiteStatement statement, final TripDB entity) {
            // Binding indices are 1-based and follow the column order in createQuery: pnr is
            // parameter 1 and pnrCreationDate is parameter 2.
            statement.bindString(1, entity.getPnr());
            // The creation date is stored as text; when the converter returns null the column gets
            // SQL NULL instead of a string.
            final String _tmpString = DateTimeConverter.formatDateTime(entity.getPnrCreationDate());
            if (_tmpString == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, _tmpString);
            }
         }

         @Override
         protected String createQuery() {
            // OR IGNORE means an insert that breaks a uniqueness constraint is dropped silently
            // instead of replacing the existing row, and then insertAndReturnId reports -1 instead
            // of a row id.
            return "INSERT OR IGNORE INTO `Trip` (`pnr`,`pnrCreationDate`) VALUES (?,?)";
         }
      };
      this.__preparedStmtOfDeleteAllBounds = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // This statement has no WHERE clause and no parameters, so running it empties the trip
            // table entirely.
            final String _query = "DELETE FROM trip";
            return _query;
         }
      };
   }

   /**
    * Nothing runs until the Completable is subscribed, and the SQL is rebuilt from the list's
    * contents at that moment. Example: pnrs ["P1","P2"] gives "DELETE FROM Trip WHERE pnr IN
    * (?,?)" with P1 bound at 1 and P2 at 2. An empty list gives "IN ()", which SQLite accepts and
    * which matches no row.
    */
   @Override
   public Completable deleteBoundsByPnrs(final List<String> pnrs) {
      return Completable.fromCallable(new Callable<Void>() {
         @Override
         public Void call() throws Exception {
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("DELETE FROM Trip WHERE pnr IN (");
            // One "?" is written per list element, so the placeholder count and the bind loop
            // below always agree; values are never pasted into the SQL text.
            StringUtil.appendPlaceholders(_stringBuilder, pnrs.size());
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            // A fresh statement is compiled on every call because the placeholder count depends on
            // the list size, so it cannot be cached the way the shared delete statement is.
            final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
            int _argIndex = 1;
            for (String _item : pnrs) {
              _stmt.bindString(_argIndex, _item);
              _argIndex++;
            }
            // Without setTransactionSuccessful the finally block's endTransaction would roll the
            // delete back; a thrown exception skips that call, so a failed delete leaves the table
            // unchanged and the Completable emits the error.
            __db.beginTransaction();
            try {
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return null;
            } finally {
              __db.endTransaction();
            }
          }
      });
   }

   /**
    * Same construction as deleteBoundsByPnrs but with NOT IN, so it keeps only the listed trips.
    * An empty list yields "NOT IN ()", which SQLite treats as true for every row, so every trip
    * row is deleted.
    */
   @Override
   public Completable deleteBoundsExceptPnrs(final List<String> pnrs) {
      return Completable.fromCallable(new Callable<Void>() {
         @Override
         public Void call() throws Exception {
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("DELETE FROM Trip WHERE pnr NOT IN (");
            StringUtil.appendPlaceholders(_stringBuilder, pnrs.size());
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
            int _argIndex = 1;
            for (String _item : pnrs) {
              _stmt.bindString(_argIndex, _item);
              _argIndex++;
            }
            __db.beginTransaction();
            try {
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return null;
            } finally {
              __db.endTransaction();
            }
          }
      });
   }

   /**
    * Deferred like the other deletes. It reuses the single shared statement instead of compiling a
    * new one, and it removes every row of the trip table.
    */
   @Override
   public Completable deleteAllBounds() {
      return Completable.fromCallable(new Callable<Void>() {
         @Override
         public Void call() throws Exception {
            // acquire hands out the shared compiled statement; the outer finally releases it even
            // when the delete or the transaction throws.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBounds.acquire();
            try {
              __db.beginTransaction();
              try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return null;
              } finally {
                __db.endTransaction();
              }
            } finally {
              __preparedStmtOfDeleteAllBounds.release(_stmt);
            }
          }
      });
   }

   /**
    * Runs synchronously on the caller's thread and returns the new row id, or -1 when OR IGNORE
    * skipped the row.
    */
   @Override
   public long insertTrip(final TripDB trip) {
      // Fails immediately if the calling thread is inside a suspending (coroutine) transaction,
      // where a blocking transaction would not be allowed.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        // The adapter binds the entity with the bind method above and executes the insert; the
        // result becomes visible only after endTransaction commits.
        final long _result = __insertionAdapterOfTripDB.insertAndReturnId(trip);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
   }

   /**
    * Emits the whole trip tree once on subscription, then again after any committed change to a
    * listed table. Each emission is a new list built by the callable below, and conversion
    * failures reach subscribers as errors.
    */
   @Override
   public io.reactivex.rxjava3.core.Flowable<List<TripDBRel>> getAllTrips() {
      final String _sql = "select * from trip";
      // The query is acquired once and reused by every re-run of the callable; it is returned to
      // Room's pool only in the callable's finalize.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The table names cover every table the nested loaders read, from Airline up to trip, so a
      // change to, say, a passenger's baggage row also triggers a new emission. The true flag
      // makes RxRoom wrap each run in a transaction.
      return RxRoom.createFlowable(__db, true, new String[]{"Airline","Aircraft","Airport","Flight","Baggage","Passenger","FlightBooking","Bound","trip"}, new Callable<List<TripDBRel>>() {
        @Override
        public List<TripDBRel> call() throws Exception {
          // One transaction around the parent query and all child loaders makes every level read
          // the same committed state; a write cannot slip in between the trip rows and their
          // bounds.
          __db.beginTransaction();
          try {
            // With maybeCopy set to true, Room may copy a large windowed cursor into memory before
            // it is read; the cursor is walked twice below.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
              final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
              final int _cursorIndexOfPnrCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrCreationDate");
              // Maps each trip pnr to an empty bound list. loadBounds fills these same list
              // objects in place, and the second pass reads them back.
              final ArrayMap<String, ArrayList<BoundDBRel>> _collectionBounds = new ArrayMap<String, ArrayList<BoundDBRel>>();
              // First pass: collect the distinct pnrs. A repeated pnr keeps its first list, so
              // rows sharing a pnr share one bound list.
              while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfPnr);
                if (!_collectionBounds.containsKey(_tmpKey)) {
                  _collectionBounds.put(_tmpKey, new ArrayList<BoundDBRel>());
                }
              }
              // Rewinds to before the first row so the second moveToNext loop starts at row 0;
              // without it the loop would see no rows.
              _cursor.moveToPosition(-1);
              // Must run before the second pass, because the TripDBRel objects are built around
              // lists that have to be already filled.
              loadBounds(_collectionBounds);
              // Sized to the row count because the second pass adds exactly one TripDBRel per
              // cursor row.
              final List<TripDBRel> _result = new ArrayList<TripDBRel>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final TripDBRel _item;
                final TripDB _tmpTrip;
                _tmpTrip = new TripDB();
                final String _tmpPnr;
                _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
                _tmpTrip.setPnr(_tmpPnr);
                final DateTime _tmpPnrCreationDate;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPnrCreationDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfPnrCreationDate);
                }
                // A creation date is mandatory. When the converter returns null, the
                // IllegalStateException aborts the run, the transaction is not marked successful,
                // and the Flowable emits the error.
                _tmpPnrCreationDate = DateTimeConverter.parseDateTime(_tmp);
                if (_tmpPnrCreationDate == null) {
                  throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                } else {
                  _tmpTrip.setPnrCreationDate(_tmpPnrCreationDate);
                }
                final ArrayList<BoundDBRel> _tmpBoundsCollection;
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPnr);
                // This lookup cannot miss, because the first pass added every pnr in the cursor; a
                // trip without bounds gets an empty list, not null.
                _tmpBoundsCollection = _collectionBounds.get(_tmpKey_1);
                _item = new TripDBRel(_tmpTrip, _tmpBoundsCollection);
                _result.add(_item);
              }
              // The transaction only reads, but marking it successful lets endTransaction close it
              // normally instead of rolling back.
              __db.setTransactionSuccessful();
              return _result;
            } finally {
              _cursor.close();
            }
          } finally {
            __db.endTransaction();
          }
        }

        // Runs only when the callable object is garbage-collected, after the Flowable and its
        // re-runs are gone, and returns the query to Room's pool.
        @Override
        protected void finalize() {
          _statement.release();
        }
      });
   }

   /**
    * Same tree as getAllTrips, limited to the given pnrs. Example: ["P1","P2"] gives "select *
    * from trip where pnr IN (?,?)". An empty list gives "IN ()", so each emission is an empty
    * list; a pnr listed twice still matches its row only once.
    */
   @Override
   public io.reactivex.rxjava3.core.Flowable<List<TripDBRel>> getTripsByPnrs(final List<String> pnrs) {
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("select * from trip where pnr IN (");
      final int _inputSize = pnrs.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // The argument count must equal the number of placeholders, since RoomSQLiteQuery sizes its
      // bind array from it.
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      // The values are bound here, when the method is called, not on subscription, so later
      // changes to the caller's list do not affect the query.
      for (String _item : pnrs) {
        _statement.bindString(_argIndex, _item);
        _argIndex++;
      }
      // Same table list and transaction flag as getAllTrips, so this stream re-runs on the same
      // changes even when they touch other trips.
      return RxRoom.createFlowable(__db, true, new String[]{"Airline","Aircraft","Airport","Flight","Baggage","Passenger","FlightBooking","Bound","trip"}, new Callable<List<TripDBRel>>() {
        @Override
        public List<TripDBRel> call() throws Exception {
          __db.beginTransaction();
          try {
            // Everything below repeats getAllTrips, except that the cursor holds only the
            // requested trips.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
              final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
              final int _cursorIndexOfPnrCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrCreationDate");
              final ArrayMap<String, ArrayList<BoundDBRel>> _collectionBounds = new ArrayMap<String, ArrayList<BoundDBRel>>();
              while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfPnr);
                if (!_collectionBounds.containsKey(_tmpKey)) {
                  _collectionBounds.put(_tmpKey, new ArrayList<BoundDBRel>());
                }
              }
              _cursor.moveToPosition(-1);
              loadBounds(_collectionBounds);
              final List<TripDBRel> _result = new ArrayList<TripDBRel>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final TripDBRel _item_1;
                final TripDB _tmpTrip;
                _tmpTrip = new TripDB();
                final String _tmpPnr;
                _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
                _tmpTrip.setPnr(_tmpPnr);
                final DateTime _tmpPnrCreationDate;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPnrCreationDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfPnrCreationDate);
                }
                _tmpPnrCreationDate = DateTimeConverter.parseDateTime(_tmp);
                if (_tmpPnrCreationDate == null) {
                  throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                } else {
                  _tmpTrip.setPnrCreationDate(_tmpPnrCreationDate);
                }
                final ArrayList<BoundDBRel> _tmpBoundsCollection;
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPnr);
                _tmpBoundsCollection = _collectionBounds.get(_tmpKey_1);
                _item_1 = new TripDBRel(_tmpTrip, _tmpBoundsCollection);
                _result.add(_item_1);
              }
              __db.setTransactionSuccessful();
              return _result;
            } finally {
              _cursor.close();
            }
          } finally {
            __db.endTransaction();
          }
        }

        @Override
        protected void finalize() {
          _statement.release();
        }
      });
   }

   /**
    * Fills each pnr's list with BoundDBRel objects and recurses into flight bookings for those
    * bounds. It appends to the caller's list objects, so callers read the results through the map
    * they passed in.
    */
   private void loadBounds(final ArrayMap<String, ArrayList<BoundDBRel>> _map) {
      TripDao tripDao = this;
      final Set<String> __mapKeySet = _map.keySet();
      // An empty map means the parent query returned no rows; returning here avoids building an
      // "IN ()" query.
      if (__mapKeySet.isEmpty()) {
        return;
      }
      // Too many keys for one query: load them in batches
      if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        // Splits the map into sub-maps of at most MAX_BIND_PARAMETER_CNT (999) keys, because
        // SQLite limits bound parameters per statement. Example: 1500 keys give chunks of 999 and
        // 501. Each sub-map shares the original value lists, so the chunked calls fill the
        // caller's collections directly.
        RelationUtil.recursiveFetchArrayMap(_map, true, (__tmpMap) -> {
          tripDao.loadBoundsChunk(__tmpMap);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The column order in this SELECT fixes the hard-coded cursor indices below (id at 0 through
      // fastlane_isFreeOfCharge at 14); adding or reordering a column means updating both
      // together.
      _stringBuilder.append("SELECT `id`,`tripPnr`,`duration`,`sequence`,`isGroupBooking`,`irregOptions`,`bravoLioReportingAvailable`,`cateringPreorder`,`reservationExpiryDateTime`,`isReservationConfirmationImpossibleDueToIrregularity`,`isEligibleForUpgrade`,`isBaggageDelayed`,`airportrUrl`,`fastlane_url`,`fastlane_isFreeOfCharge` FROM `Bound` WHERE `tripPnr` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      // Keys are bound in the map's iteration order; order does not matter for an IN list.
      for (String _item : _map.keySet()) {
        _stmt.bindString(_argIndex, _item);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
      try {
        // The key column is looked up by name and used to find each row's parent; -1 would mean
        // the column is missing, and then nothing is added.
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tripPnr");
        if (_itemKeyIndex == -1) {
          return;
        }
        // Fixed positions are safe here because this method wrote the SELECT list itself, unlike
        // the trip query, which uses select * and looks columns up by name.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfTripPnr = 1;
        final int _cursorIndexOfDuration = 2;
        final int _cursorIndexOfSequence = 3;
        final int _cursorIndexOfIsGroupBooking = 4;
        final int _cursorIndexOfIrregOptions = 5;
        final int _cursorIndexOfBravoLioReportingAvailable = 6;
        final int _cursorIndexOfCateringPreorder = 7;
        final int _cursorIndexOfReservationExpiryDateTime = 8;
        final int _cursorIndexOfIsReservationConfirmationImpossibleDueToIrregularity = 9;
        final int _cursorIndexOfIsEligibleForUpgrade = 10;
        final int _cursorIndexOfIsBaggageDelayed = 11;
        final int _cursorIndexOfAirportrUrl = 12;
        final int _cursorIndexOfUrl = 13;
        final int _cursorIndexOfIsFreeOfCharge = 14;
        // Flight bookings are keyed by the bound's id column, which the FlightBooking query
        // matches against boundId.
        final ArrayMap<String, ArrayList<FlightBookingDBRel>> _collectionFlightBookings = new ArrayMap<String, ArrayList<FlightBookingDBRel>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionFlightBookings.containsKey(_tmpKey)) {
            _collectionFlightBookings.put(_tmpKey, new ArrayList<FlightBookingDBRel>());
          }
        }
        _cursor.moveToPosition(-1);
        // Loads every booking for all bounds in this batch with one query (or chunked queries)
        // before any BoundDBRel is built.
        loadFlightBookings(_collectionFlightBookings);
        while (_cursor.moveToNext()) {
          // Each row attaches to the list of its trip pnr. A row whose key is not in the map is
          // skipped and is never built.
          final ArrayList<BoundDBRel> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final BoundDBRel _item_1;
            final BoundDB _tmpBound;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTripPnr;
            _tmpTripPnr = _cursor.getString(_cursorIndexOfTripPnr);
            final Period _tmpDuration;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDuration);
            }
            // Duration is mandatory; when the converter returns null the whole tree read fails
            // with IllegalStateException.
            _tmpDuration = PeriodConverter.parsePeriod(_tmp);
            if (_tmpDuration == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.joda.time.Period', but it was NULL.");
            }
            final boolean _tmpIsGroupBooking;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupBooking);
            // Booleans are stored as integers: 0 reads as false, and any other value, e.g. 1 or 2,
            // reads as true.
            _tmpIsGroupBooking = _tmp_1 != 0;
            final String _tmpIrregOptions;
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
            // The fastlane_ columns form one embedded object that is null only when both columns
            // are NULL; if either one holds a value, a FastLaneDb is built from both.
            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfIsFreeOfCharge)) {
              _tmpFastlane = null;
            } else {
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final boolean _tmpIsFreeOfCharge;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsFreeOfCharge);
              _tmpIsFreeOfCharge = _tmp_7 != 0;
              _tmpFastlane = new FastLaneDb(_tmpUrl, _tmpIsFreeOfCharge);
            }
            // The sequence column is not a constructor argument, so it is set through its setter
            // right after construction.
            _tmpBound = new BoundDB(_tmpId, _tmpTripPnr, _tmpDuration, _tmpIsGroupBooking, _tmpIrregOptions, _tmpFastlane, _tmpBravoLioReportingAvailable, _tmpCateringPreorder, _tmpReservationExpiryDateTime, _tmpIsReservationConfirmationImpossibleDueToIrregularity, _tmpIsEligibleForUpgrade, _tmpIsBaggageDelayed, _tmpAirportrUrl);
            _tmpBound.setSequence(_cursor.getInt(_cursorIndexOfSequence));
            final ArrayList<FlightBookingDBRel> _tmpFlightBookingsCollection;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            // Keyed by the bound id collected in the first pass, so the lookup always finds a
            // list, empty when the bound has no bookings.
            _tmpFlightBookingsCollection = _collectionFlightBookings.get(_tmpKey_1);
            _item_1 = new BoundDBRel(_tmpBound, _tmpFlightBookingsCollection);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

    /**
     * The type converters in this class are called through static methods, and this list reports
     * no converter instances for Room to supply.
     */
    public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
    }

    /**
     * Maps the stored text to a MembershipStatus by exact, case-sensitive match. For example "SEN"
     * gives SEN, while "sen" matches no case. A null argument makes the String switch throw
     * NullPointerException.
     */
    private MembershipStatus __MembershipStatus_stringToEnum(String val) {
      switch(val) {
        case "BASE": return MembershipStatus.BASE;
        case "FTL": return MembershipStatus.FTL;
        case "HON": return MembershipStatus.HON;
        case "INST": return MembershipStatus.INST;
        case "NONE": return MembershipStatus.NONE;
        case "SEN": return MembershipStatus.SEN;
        // An unknown stored value fails the whole tree read instead of being mapped to a default.
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + val);
      }
    }

    /**
     * Adapter for the chunk callback: the raw ArrayMap cast only satisfies the generic signature,
     * and returning Unit fits the Kotlin function type that RelationUtil expects.
     */
    private Unit loadBoundsChunk(final ArrayMap<String, ArrayList<BoundDBRel>> __mapParam) {
      loadBounds((ArrayMap)__mapParam);
      return Unit.INSTANCE;
    }

    /**
     * Chunk callback for flight bookings; it delegates to loadFlightBookings and returns Unit for
     * the Kotlin lambda.
     */
    private Unit loadFlightBookingsChunk(final ArrayMap<String, ArrayList<FlightBookingDBRel>> __mapParam) {
      loadFlightBookings((ArrayMap)__mapParam);
      return Unit.INSTANCE;
    }

    /**
     * Loads flights by id into sets and resolves each flight's airlines, aircraft and airports
     * before building FlightDBRel objects. It is called from loadFlightBookings, inside the
     * caller's transaction.
     */
    private void loadFlight(final ArrayMap<String, HashSet<FlightDBRel>> _map) {
      TripDao tripDao = this;
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      // Too many keys for one query: load them in batches
      if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        // Same 999-key chunking as loadBounds; each sub-map shares the caller's HashSet values.
        RelationUtil.recursiveFetchArrayMap(_map, true, (__tmpMap) -> {
          tripDao.loadFlightsChunk(__tmpMap);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // Departure and arrival are embedded objects stored as prefixed columns (departure_* and
      // arrival_*). Their six columns each sit at fixed positions 22 to 27 and 28 to 33.
      _stringBuilder.append("SELECT `number`,`date`,`duration`,`overallStatus`,`irregStatus`,`airlineIataCode`,`operatingAirlineIataCode`,`wetleaseAirlineIataCode`,`operatingNumber`,`aircraftModelName`,`updateTime`,`boardingTime`,`displayBoardingTime`,`disclaimer`,`processStatus`,`irregLinkId`,`previousFlightOperatingAirline`,`previousFlightOperatingNumber`,`previousFlightDate`,`onboardWifiUrl`,`inflightEntertainmentUrl`,`id`,`departure_scheduledTime`,`departure_bestTime`,`departure_status`,`departure_airportIataCode`,`departure_terminal`,`departure_gate`,`arrival_scheduledTime`,`arrival_bestTime`,`arrival_status`,`arrival_airportIataCode`,`arrival_terminal`,`arrival_gate` FROM `Flight` WHERE `id` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : _map.keySet()) {
        _stmt.bindString(_argIndex, _item);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
      try {
        // Matches each row to its parent flight by the id column name, not by the fixed index 21.
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
        if (_itemKeyIndex == -1) {
          return;
        }
        // These positions follow the SELECT list above exactly; the one-letter suffix _1 marks the
        // arrival copy of each embedded field.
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
        // Six separate maps, one per relation. Marketing, operating and wet-lease airlines are
        // resolved independently, even when their codes coincide.
        final ArrayMap<String, HashSet<AirlineDB>> _collectionAirline = new ArrayMap<String, HashSet<AirlineDB>>();
        final ArrayMap<String, HashSet<AirlineDB>> _collectionOperatingAirline = new ArrayMap<String, HashSet<AirlineDB>>();
        final ArrayMap<String, HashSet<AirlineDB>> _collectionWetleaseAirline = new ArrayMap<String, HashSet<AirlineDB>>();
        final ArrayMap<String, HashSet<AircraftDB>> _collectionAircraft = new ArrayMap<String, HashSet<AircraftDB>>();
        final ArrayMap<String, HashSet<AirportDB>> _collectionDepartureAirport = new ArrayMap<String, HashSet<AirportDB>>();
        final ArrayMap<String, HashSet<AirportDB>> _collectionArrivalAirport = new ArrayMap<String, HashSet<AirportDB>>();
        while (_cursor.moveToNext()) {
          // Marketing and operating airline codes and both airport codes are used as keys without
          // a null check, unlike the two optional keys below.
          final String _tmpKey = _cursor.getString(_cursorIndexOfAirlineIataCode);
          if (!_collectionAirline.containsKey(_tmpKey)) {
            _collectionAirline.put(_tmpKey, new HashSet<AirlineDB>());
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfOperatingAirlineIataCode);
          if (!_collectionOperatingAirline.containsKey(_tmpKey_1)) {
            _collectionOperatingAirline.put(_tmpKey_1, new HashSet<AirlineDB>());
          }
          final String _tmpKey_2;
          // The wet-lease code is optional; a NULL column adds no key, so no airline lookup is
          // made for it.
          if (_cursor.isNull(_cursorIndexOfWetleaseAirlineIataCode)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfWetleaseAirlineIataCode);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionWetleaseAirline.containsKey(_tmpKey_2)) {
              _collectionWetleaseAirline.put(_tmpKey_2, new HashSet<AirlineDB>());
            }
          }
          final String _tmpKey_3;
          // The aircraft model name is optional too and is only queued for lookup when present.
          if (_cursor.isNull(_cursorIndexOfAircraftModelName)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfAircraftModelName);
          }
          if (_tmpKey_3 != null) {
            if (!_collectionAircraft.containsKey(_tmpKey_3)) {
              _collectionAircraft.put(_tmpKey_3, new HashSet<AircraftDB>());
            }
          }
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfAirportIataCode);
          if (!_collectionDepartureAirport.containsKey(_tmpKey_4)) {
            _collectionDepartureAirport.put(_tmpKey_4, new HashSet<AirportDB>());
          }
          final String _tmpKey_5 = _cursor.getString(_cursorIndexOfAirportIataCode_1);
          if (!_collectionArrivalAirport.containsKey(_tmpKey_5)) {
            _collectionArrivalAirport.put(_tmpKey_5, new HashSet<AirportDB>());
          }
        }
        // Rewind so the building pass starts at the first row again.
        _cursor.moveToPosition(-1);
        // Three separate lookups against the Airline table: a code that appears as both marketing
        // and operating airline is queried twice and produces separate AirlineDB objects in each
        // set.
        loadAirlines(_collectionAirline);
        loadAirlines(_collectionOperatingAirline);
        loadAirlines(_collectionWetleaseAirline);
        // The child loaders must all finish before the second pass, which only reads the already
        // filled sets.
        loadAircraft(_collectionAircraft);
        loadAirports(_collectionDepartureAirport);
        loadAirports(_collectionArrivalAirport);
        // Each flight row is added to the set for its id; rows with the same id go into one
        // HashSet, so equal FlightDBRel values collapse according to their equals.
        while (_cursor.moveToNext()) {
          final HashSet<FlightDBRel> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final FlightDBRel _item_1;
            final Flight _tmpFlight;
            _tmpFlight = new Flight();
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            _tmpFlight.setNumber(_tmpNumber);
            final LocalDate _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            // The date is stored as an integer read with getLong and converted back to a
            // LocalDate; it is mandatory, and a null result throws.
            _tmpDate = LocalDateConverter.fromEpochSeconds(_tmp);
            if (_tmpDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDate', but it was NULL.");
            } else {
              _tmpFlight.setDate(_tmpDate);
            }
            final Period _tmpDuration;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDuration);
            }
            _tmpDuration = PeriodConverter.parsePeriod(_tmp_1);
            if (_tmpDuration == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.joda.time.Period', but it was NULL.");
            } else {
              _tmpFlight.setDuration(_tmpDuration);
            }
            final FlightStatus _tmpOverallStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOverallStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOverallStatus);
            }
            // The overall status is optional: whatever the converter returns, null included, is
            // stored without a check.
            _tmpOverallStatus = FlightStatusConverter.parseFlightStatus(_tmp_2);
            _tmpFlight.setOverallStatus(_tmpOverallStatus);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIrregStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfIrregStatus);
            }
            _tmpFlight.setIrregStatus(IrregularStatusConverter.parseIrregularStatus(_tmp_3));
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
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _tmpUpdateTime = DateTimeConverter.parseDateTime(_tmp_4);
            _tmpFlight.setUpdateTime(_tmpUpdateTime);
            final DateTime _tmpBoardingTime;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBoardingTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBoardingTime);
            }
            _tmpBoardingTime = DateTimeConverter.parseDateTime(_tmp_5);
            _tmpFlight.setBoardingTime(_tmpBoardingTime);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDisplayBoardingTime)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfDisplayBoardingTime);
            }
            _tmpFlight.setDisplayBoardingTime(LocalDateTimeConverter.parseLocalDateTime(_tmp_6));
            // Disclaimer is a three-state value: NULL stays null, 0 becomes false, and any other
            // integer, e.g. 1, becomes true.
            final Integer _tmpDisclaimerInt;
            if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
              _tmpDisclaimerInt = null;
            } else {
              _tmpDisclaimerInt = _cursor.getInt(_cursorIndexOfDisclaimer);
            }
            final Boolean _tmpDisclaimer;
            if (_tmpDisclaimerInt == null) {
              _tmpDisclaimer = null;
            } else {
              _tmpDisclaimer = _tmpDisclaimerInt != 0;
            }
            _tmpFlight.setDisclaimer(_tmpDisclaimer);
            final FlightEvent _tmpProcessStatus;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfProcessStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfProcessStatus);
            }
            // The process-status converter is skipped for a NULL column, so it only ever receives
            // a non-null integer.
            if (_tmp_7 == null) {
              _tmpProcessStatus = null;
            } else {
              _tmpProcessStatus = ProcessStatusConverter.parseProcessStatus(_tmp_7);
            }
            _tmpFlight.setProcessStatus(_tmpProcessStatus);
            final Integer _tmpIrregLinkId;
            if (_cursor.isNull(_cursorIndexOfIrregLinkId)) {
              _tmpIrregLinkId = null;
            } else {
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
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPreviousFlightDate)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfPreviousFlightDate);
            }
            // Unlike the flight date, the previous flight's date may be null and is stored without
            // a check.
            _tmpPreviousFlightDate = LocalDateConverter.fromEpochSeconds(_tmp_8);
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
            final FlightEventDB _tmpDeparture;
            final DateTime _tmpScheduledTime;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfScheduledTime)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfScheduledTime);
            }
            // Each embedded event needs a scheduled time, so a null result from the converter for
            // either departure or arrival aborts the read; best time, status, terminal and gate
            // may all be null.
            _tmpScheduledTime = DateTimeConverter.parseDateTime(_tmp_9);
            if (_tmpScheduledTime == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
            }
            final DateTime _tmpBestTime;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfBestTime)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfBestTime);
            }
            _tmpBestTime = DateTimeConverter.parseDateTime(_tmp_10);
            final FlightStatus _tmpStatus;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = FlightStatusConverter.parseFlightStatus(_tmp_11);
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
            // The departure event is built from the departure_* columns only, the arrival event
            // from the arrival_* columns; the airport code inside each is the same key used for
            // the airport lookups.
            _tmpDeparture = new FlightEventDB(_tmpScheduledTime, _tmpBestTime, _tmpStatus, _tmpAirportIataCode, _tmpTerminal, _tmpGate);
            _tmpFlight.setDeparture(_tmpDeparture);
            final FlightEventDB _tmpArrival;
            final DateTime _tmpScheduledTime_1;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfScheduledTime_1)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfScheduledTime_1);
            }
            _tmpScheduledTime_1 = DateTimeConverter.parseDateTime(_tmp_12);
            if (_tmpScheduledTime_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
            }
            final DateTime _tmpBestTime_1;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfBestTime_1)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfBestTime_1);
            }
            _tmpBestTime_1 = DateTimeConverter.parseDateTime(_tmp_13);
            final FlightStatus _tmpStatus_1;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfStatus_1)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfStatus_1);
            }
            _tmpStatus_1 = FlightStatusConverter.parseFlightStatus(_tmp_14);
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
            _tmpArrival = new FlightEventDB(_tmpScheduledTime_1, _tmpBestTime_1, _tmpStatus_1, _tmpAirportIataCode_1, _tmpTerminal_1, _tmpGate_1);
            _tmpFlight.setArrival(_tmpArrival);
            final HashSet<AirlineDB> _tmpAirlineCollection;
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfAirlineIataCode);
            _tmpAirlineCollection = _collectionAirline.get(_tmpKey_6);
            final HashSet<AirlineDB> _tmpOperatingAirlineCollection;
            final String _tmpKey_7;
            _tmpKey_7 = _cursor.getString(_cursorIndexOfOperatingAirlineIataCode);
            _tmpOperatingAirlineCollection = _collectionOperatingAirline.get(_tmpKey_7);
            final HashSet<AirlineDB> _tmpWetleaseAirlineCollection;
            final String _tmpKey_8;
            if (_cursor.isNull(_cursorIndexOfWetleaseAirlineIataCode)) {
              _tmpKey_8 = null;
            } else {
              _tmpKey_8 = _cursor.getString(_cursorIndexOfWetleaseAirlineIataCode);
            }
            // With no wet-lease code, a fresh empty set is handed over instead of a map lookup,
            // since no key was queued for that row.
            if (_tmpKey_8 != null) {
              _tmpWetleaseAirlineCollection = _collectionWetleaseAirline.get(_tmpKey_8);
            } else {
              _tmpWetleaseAirlineCollection = new HashSet<AirlineDB>();
            }
            final HashSet<AircraftDB> _tmpAircraftCollection;
            final String _tmpKey_9;
            if (_cursor.isNull(_cursorIndexOfAircraftModelName)) {
              _tmpKey_9 = null;
            } else {
              _tmpKey_9 = _cursor.getString(_cursorIndexOfAircraftModelName);
            }
            if (_tmpKey_9 != null) {
              // Same rule for aircraft: a NULL model name gives an empty set, and a present one
              // gives the set filled by loadAircraft.
              _tmpAircraftCollection = _collectionAircraft.get(_tmpKey_9);
            } else {
              _tmpAircraftCollection = new HashSet<AircraftDB>();
            }
            final HashSet<AirportDB> _tmpDepartureAirportCollection;
            final String _tmpKey_10;
            _tmpKey_10 = _cursor.getString(_cursorIndexOfAirportIataCode);
            _tmpDepartureAirportCollection = _collectionDepartureAirport.get(_tmpKey_10);
            final HashSet<AirportDB> _tmpArrivalAirportCollection;
            final String _tmpKey_11;
            _tmpKey_11 = _cursor.getString(_cursorIndexOfAirportIataCode_1);
            _tmpArrivalAirportCollection = _collectionArrivalAirport.get(_tmpKey_11);
            // Every relation set is a set, even the single-valued ones, so a missing referenced
            // row appears as an empty set, not as null.
            _item_1 = new FlightDBRel(_tmpFlight, _tmpAirlineCollection, _tmpOperatingAirlineCollection, _tmpWetleaseAirlineCollection, _tmpAircraftCollection, _tmpDepartureAirportCollection, _tmpArrivalAirportCollection);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

    /**
     * Chunk callback for flights; it delegates to loadFlight and returns Unit for the Kotlin
     * lambda.
     */
    private Unit loadFlightsChunk(final ArrayMap<String, HashSet<FlightDBRel>> __mapParam) {
      loadFlight((ArrayMap)__mapParam);
      return Unit.INSTANCE;
    }

    /**
     * Loads the bookings for a batch of bound ids and, through loadFlight and loadPassengers,
     * everything beneath them. It is called only from loadBounds and its chunk callback.
     */
    private void loadFlightBookings(final ArrayMap<String, ArrayList<FlightBookingDBRel>> _map) {
      TripDao tripDao = this;
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      // Too many keys for one query: load them in batches
      if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (__tmpMap) -> {
          tripDao.loadFlightBookingsChunk(__tmpMap);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The key column boundId is at position 0 and the booking's own id at 10;
      // transfer_walkingTime and transfer_status form the embedded transfer at positions 11 and
      // 12.
      _stringBuilder.append("SELECT `boundId`,`flightId`,`pnrStatus`,`ixbeRioLocationDict`,`ixbeRioClosingDate`,`calteVio`,`calteVioUrl`,`calteVioTeaser`,`rensaLixAirline`,`amadeusFlightId`,`id`,`transfer_walkingTime`,`transfer_status` FROM `FlightBooking` WHERE `boundId` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : _map.keySet()) {
        _stmt.bindString(_argIndex, _item);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
      try {
        // Rows are grouped under their bound by the boundId column found by name.
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "boundId");
        if (_itemKeyIndex == -1) {
          return;
        }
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
        final int _cursorIndexOfWalkingTime = 11;
        final int _cursorIndexOfStatus = 12;
        // Flights are keyed by flightId and passengers by the booking's id column, so two bookings
        // naming the same flight share one flight set.
        final ArrayMap<String, HashSet<FlightDBRel>> _collectionFlight = new ArrayMap<String, HashSet<FlightDBRel>>();
        final ArrayMap<String, ArrayList<PassengerDBRel>> _collectionPassenger = new ArrayMap<String, ArrayList<PassengerDBRel>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfFlightId);
          if (!_collectionFlight.containsKey(_tmpKey)) {
            _collectionFlight.put(_tmpKey, new HashSet<FlightDBRel>());
          }
          // Passengers reference the booking through this id, which the Passenger query matches
          // against flightBookingId.
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          if (!_collectionPassenger.containsKey(_tmpKey_1)) {
            _collectionPassenger.put(_tmpKey_1, new ArrayList<PassengerDBRel>());
          }
        }
        _cursor.moveToPosition(-1);
        // Both child trees load before any booking is built; loadFlight in turn runs the airline,
        // aircraft and airport queries.
        loadFlight(_collectionFlight);
        loadPassengers(_collectionPassenger);
        while (_cursor.moveToNext()) {
          final ArrayList<FlightBookingDBRel> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final FlightBookingDBRel _item_1;
            final FlightBookingDB _tmpFlightBooking;
            final String _tmpBoundId;
            _tmpBoundId = _cursor.getString(_cursorIndexOfBoundId);
            final String _tmpFlightId;
            _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
            final PassengerStatus _tmpPnrStatus;
            // The pnr status column is read without a null check and passed straight to its
            // converter.
            _tmpPnrStatus = PnrStatusConverter.parsePnrStatus(_cursor.getString(_cursorIndexOfPnrStatus));
            final String _tmpIxbeRioLocationDict;
            if (_cursor.isNull(_cursorIndexOfIxbeRioLocationDict)) {
              _tmpIxbeRioLocationDict = null;
            } else {
              _tmpIxbeRioLocationDict = _cursor.getString(_cursorIndexOfIxbeRioLocationDict);
            }
            final DateTime _tmpIxbeRioClosingDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIxbeRioClosingDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIxbeRioClosingDate);
            }
            _tmpIxbeRioClosingDate = DateTimeConverter.parseDateTime(_tmp);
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
            // The transfer is null only when both transfer_ columns are NULL. Once either is
            // present, status becomes mandatory: walking time 5 with a NULL status throws
            // IllegalStateException, whereas a status with NULL walking time is accepted.
            if (_cursor.isNull(_cursorIndexOfWalkingTime) && _cursor.isNull(_cursorIndexOfStatus)) {
              _tmpTransfer = null;
            } else {
              final Integer _tmpWalkingTime;
              if (_cursor.isNull(_cursorIndexOfWalkingTime)) {
                _tmpWalkingTime = null;
              } else {
                _tmpWalkingTime = _cursor.getInt(_cursorIndexOfWalkingTime);
              }
              final TransferStatus _tmpStatus;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
              }
              _tmpStatus = StatusConverter.parseStatus(_tmp_1);
              if (_tmpStatus == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.ixlelia.lhgroupapp.domain.entity.flightbooking.transfer.TransferStatus', but it was NULL.");
              }
              _tmpTransfer = new TransferDB(_tmpWalkingTime, _tmpStatus);
            }
            _tmpFlightBooking = new FlightBookingDB(_tmpBoundId, _tmpFlightId, _tmpPnrStatus, _tmpIxbeRioLocationDict, _tmpIxbeRioClosingDate, _tmpCalteVio, _tmpCalteVioUrl, _tmpCalteVioTeaser, _tmpRensaLixAirline, _tmpTransfer, _tmpAmadeusFlightId);
            // The booking's id is not a constructor argument, so it is set as the unique key after
            // construction, from the same column used to group passengers.
            _tmpFlightBooking.setUniqueKey(_cursor.getString(_cursorIndexOfId));
            final HashSet<FlightDBRel> _tmpFlightCollection;
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfFlightId);
            // Keyed by flightId from the first pass, so this returns a set, which stays empty when
            // no Flight row has that id.
            _tmpFlightCollection = _collectionFlight.get(_tmpKey_2);
            final ArrayList<PassengerDBRel> _tmpPassengersCollection;
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _tmpPassengersCollection = _collectionPassenger.get(_tmpKey_3);
            _item_1 = new FlightBookingDBRel(_tmpFlightBooking, _tmpFlightCollection, _tmpPassengersCollection);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

    /**
     * Loads passengers for a batch of booking ids and their baggage, then appends each passenger
     * to its booking's list. It is reached only through loadFlightBookings.
     */
    private void loadPassengers(final ArrayMap<String, ArrayList<PassengerDBRel>> _map) {
      TripDao tripDao = this;
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      // Too many keys for one query: load them in batches
      if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (__tmpMap) -> {
          tripDao.loadPassengersChunk(__tmpMap);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The passenger's own id is the last column (position 15), and it keys the baggage lookup;
      // flightBookingId at position 0 keys the parent.
      _stringBuilder.append("SELECT `flightBookingId`,`title`,`firstName`,`lastName`,`ticketNumber`,`seat`,`didCheckIn`,`boardingGroup`,`mbpPrintChannel`,`membershipStatus`,`bookingClassCode`,`bookingClassName`,`ongoingBookingClassUpgradeCode`,`ongoingBookingClassUpgradeName`,`membershipStatusForFlight`,`id` FROM `Passenger` WHERE `flightBookingId` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : _map.keySet()) {
        _stmt.bindString(_argIndex, _item);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
      try {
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
        final int _cursorIndexOfPassengerId = 15;
        // Baggage is keyed by passenger id, so every passenger gets a list, empty when no baggage
        // rows exist.
        final ArrayMap<String, ArrayList<BaggageDB>> _collectionBaggage = new ArrayMap<String, ArrayList<BaggageDB>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPassengerId);
          if (!_collectionBaggage.containsKey(_tmpKey)) {
            _collectionBaggage.put(_tmpKey, new ArrayList<BaggageDB>());
          }
        }
        _cursor.moveToPosition(-1);
        // Baggage must be loaded before the second pass, which only reads the filled lists.
        loadBaggage(_collectionBaggage);
        while (_cursor.moveToNext()) {
          final ArrayList<PassengerDBRel> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final PassengerDBRel _item_1;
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDidCheckIn);
            _tmpDidCheckIn = _tmp != 0;
            final String _tmpBoardingGroup;
            if (_cursor.isNull(_cursorIndexOfBoardingGroup)) {
              _tmpBoardingGroup = null;
            } else {
              _tmpBoardingGroup = _cursor.getString(_cursorIndexOfBoardingGroup);
            }
            final PrintChannel _tmpMbpPrintChannel;
            // The print channel is read without a null check and converted by name.
            _tmpMbpPrintChannel = PrintChannelConverter.fromName(_cursor.getString(_cursorIndexOfMbpPrintChannel));
            final MembershipStatus _tmpMembershipStatus;
            // Both membership columns go through the switch above, so an unknown or NULL value in
            // either one fails the whole tree read.
            _tmpMembershipStatus = __MembershipStatus_stringToEnum(_cursor.getString(_cursorIndexOfMembershipStatus));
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
            final String _tmpOngoingBookingClassUpgradeCode;
            if (_cursor.isNull(_cursorIndexOfOngoingBookingClassUpgradeCode)) {
              _tmpOngoingBookingClassUpgradeCode = null;
            } else {
              _tmpOngoingBookingClassUpgradeCode = _cursor.getString(_cursorIndexOfOngoingBookingClassUpgradeCode);
            }
            final String _tmpOngoingBookingClassUpgradeName;
            if (_cursor.isNull(_cursorIndexOfOngoingBookingClassUpgradeName)) {
              _tmpOngoingBookingClassUpgradeName = null;
            } else {
              _tmpOngoingBookingClassUpgradeName = _cursor.getString(_cursorIndexOfOngoingBookingClassUpgradeName);
            }
            final MembershipStatus _tmpMembershipStatusForFlight;
            _tmpMembershipStatusForFlight = __MembershipStatus_stringToEnum(_cursor.getString(_cursorIndexOfMembershipStatusForFlight));
            _tmpPassenger = new PassengerDB(_tmpFlightBookingId, _tmpTitle, _tmpFirstName, _tmpLastName, _tmpTicketNumber, _tmpSeat, _tmpDidCheckIn, _tmpBoardingGroup, _tmpMbpPrintChannel, _tmpMembershipStatus, _tmpBookingClassCode, _tmpBookingClassName, _tmpOngoingBookingClassUpgradeCode, _tmpOngoingBookingClassUpgradeName, _tmpMembershipStatusForFlight);
            // The passenger id is not a constructor argument and is set afterwards; it is the same
            // value used as the baggage key just below.
            _tmpPassenger.setPassengerId(_cursor.getString(_cursorIndexOfPassengerId));
            final ArrayList<BaggageDB> _tmpBaggageCollection;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfPassengerId);
            _tmpBaggageCollection = _collectionBaggage.get(_tmpKey_1);
            _item_1 = new PassengerDBRel(_tmpPassenger, _tmpBaggageCollection);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

    /**
     * Chunk callback for passengers; it delegates to loadPassengers and returns Unit for the
     * Kotlin lambda.
     */
    private Unit loadPassengersChunk(final ArrayMap<String, ArrayList<PassengerDBRel>> __mapParam) {
      loadPassengers((ArrayMap)__mapParam);
      return Unit.INSTANCE;
    }

    /**
     * Leaf loader: fills each passenger's list with BaggageDB rows and queries no further tables.
     */
    private void loadBaggage(final ArrayMap<String, ArrayList<BaggageDB>> _map) {
      TripDao tripDao = this;
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      // Too many keys for one query: load them in batches
      if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (__tmpMap) -> {
          tripDao.loadBaggageChunk(__tmpMap);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT `id`,`passengerId`,`legStatus`,`currentStatus`,`currentFlightNumber`,`currentDestinationAirport`,`weight`,`unitQualifier` FROM `Baggage` WHERE `passengerId` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : _map.keySet()) {
        _stmt.bindString(_argIndex, _item);
        _argIndex++;
      }
      // These leaf loaders pass false for maybeCopy, so the cursor is read as returned; each one
      // is walked only once.
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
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
          // Baggage rows keep the order SQLite returns them in, appended to the list of their
          // passengerId.
          final ArrayList<BaggageDB> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final BaggageDB _item_1;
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
            // Every baggage field besides id and passengerId is optional text, weight included,
            // and is passed through unchanged.
            _item_1 = new BaggageDB(_tmpId, _tmpPassengerId, _tmpLegStatus, _tmpCurrentStatus, _tmpCurrentFlightNumber, _tmpCurrentDestinationAirport, _tmpWeight, _tmpUnitQualifier);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

    private Unit loadBaggageChunk(final ArrayMap<String, ArrayList<BaggageDB>> __mapParam) {
      loadBaggage((ArrayMap)__mapParam);
      return Unit.INSTANCE;
    }

    /**
     * Leaf loader for airports, keyed by IATA code. It is called separately for departure and
     * arrival, so an airport on both sides is read twice.
     */
    private void loadAirports(final ArrayMap<String, HashSet<AirportDB>> _map) {
      TripDao tripDao = this;
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      // Too many keys for one query: load them in batches
      if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (__tmpMap) -> {
          tripDao.loadAirportsChunk(__tmpMap);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT `iataCode`,`name`,`origins`,`latitude`,`longitude`,`velteTra`,`cityCode`,`cityName`,`countryCode`,`countryName`,`timeZone`,`galteNixTimeAvailable` FROM `Airport` WHERE `iataCode` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : _map.keySet()) {
        _stmt.bindString(_argIndex, _item);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        // Rows are matched to their parent key through iataCode, which is both the key column and
        // the first selected column.
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "iataCode");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfIataCode = 0;
        final int _cursorIndexOfName = 1;
        final int _cursorIndexOfOrigins = 2;
        final int _cursorIndexOfLatitude = 3;
        final int _cursorIndexOfLongitude = 4;
        final int _cursorIndexOfVelteTra = 5;
        final int _cursorIndexOfCityCode = 6;
        final int _cursorIndexOfCityName = 7;
        final int _cursorIndexOfCountryCode = 8;
        final int _cursorIndexOfCountryName = 9;
        final int _cursorIndexOfTimeZone = 10;
        final int _cursorIndexOfAvailable = 11;
        while (_cursor.moveToNext()) {
          final HashSet<AirportDB> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final AirportDB _item_1;
            final String _tmpIataCode;
            _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpOrigins;
            if (_cursor.isNull(_cursorIndexOfOrigins)) {
              _tmpOrigins = null;
            } else {
              _tmpOrigins = _cursor.getString(_cursorIndexOfOrigins);
            }
            // Coordinates are nullable Floats, so a NULL column stays null instead of reading as
            // 0.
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
            final CityDB _tmpCity;
            final String _tmpCode;
            // The city is an embedded object made from the city and country columns plus the time
            // zone; code and name are read without null checks.
            _tmpCode = _cursor.getString(_cursorIndexOfCityCode);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfCityName);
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
            // A time zone is mandatory for the city; when the converter returns null the read
            // aborts with IllegalStateException.
            _tmpTimeZone = DateTimeZoneConverter.parseZone(_tmp);
            if (_tmpTimeZone == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTimeZone', but it was NULL.");
            }
            _tmpCity = new CityDB(_tmpCode, _tmpName_1, _tmpCountryCode, _tmpCountryName, _tmpTimeZone);
            final AirportServicesDB _tmpAirportServices;
            final boolean _tmpGalteNixTimeAvailable;
            final int _tmp_1;
            // The services object holds a single flag stored as an integer, 0 meaning false and
            // anything else true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpGalteNixTimeAvailable = _tmp_1 != 0;
            _tmpAirportServices = new AirportServicesDB(_tmpGalteNixTimeAvailable);
            // Results go into a HashSet, so two equal AirportDB values for one code would collapse
            // into one entry.
            _item_1 = new AirportDB(_tmpIataCode, _tmpName, _tmpCity, _tmpOrigins, _tmpLatitude, _tmpLongitude, _tmpAirportServices, _tmpVelteTra);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

    /**
     * Chunk callback for airports; it delegates to loadAirports and returns Unit for the Kotlin
     * lambda.
     */
    private Unit loadAirportsChunk(final ArrayMap<String, HashSet<AirportDB>> __mapParam) {
      loadAirports((ArrayMap)__mapParam);
      return Unit.INSTANCE;
    }

    /**
     * Leaf loader for aircraft, keyed by model name; flights with a NULL model name never reach
     * it.
     */
    private void loadAircraft(final ArrayMap<String, HashSet<AircraftDB>> _map) {
      TripDao tripDao = this;
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      // Too many keys for one query: load them in batches
      if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (__tmpMap) -> {
          tripDao.loadAircraftChunk(__tmpMap);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT `modelName`,`modelCode`,`specialLivery`,`transportType` FROM `Aircraft` WHERE `modelName` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : _map.keySet()) {
        _stmt.bindString(_argIndex, _item);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "modelName");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfModelName = 0;
        final int _cursorIndexOfModelCode = 1;
        final int _cursorIndexOfSpecialLivery = 2;
        final int _cursorIndexOfTransportType = 3;
        while (_cursor.moveToNext()) {
          final HashSet<AircraftDB> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final AircraftDB _item_1;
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
            // The transport type is read without a null check and converted by name.
            _tmpTransportType = TravelModeConverter.fromName(_cursor.getString(_cursorIndexOfTransportType));
            _item_1 = new AircraftDB(_tmpModelName, _tmpModelCode, _tmpSpecialLivery, _tmpTransportType);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

    /**
     * Chunk callback for aircraft; it delegates to loadAircraft and returns Unit for the Kotlin
     * lambda.
     */
    private Unit loadAircraftChunk(final ArrayMap<String, HashSet<AircraftDB>> __mapParam) {
      loadAircraft((ArrayMap)__mapParam);
      return Unit.INSTANCE;
    }

    /**
     * Leaf loader for airlines, keyed by IATA code; loadFlight calls it once each for marketing,
     * operating and wet-lease airlines.
     */
    private void loadAirlines(final ArrayMap<String, HashSet<AirlineDB>> _map) {
      TripDao tripDao = this;
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      // Too many keys for one query: load them in batches
      if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (__tmpMap) -> {
          tripDao.loadAirlinesChunk(__tmpMap);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // Only two columns are selected, so the fixed indices 0 and 1 below follow this order.
      _stringBuilder.append("SELECT `iataCode`,`name` FROM `Airline` WHERE `iataCode` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : _map.keySet()) {
        _stmt.bindString(_argIndex, _item);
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
        while (_cursor.moveToNext()) {
          final HashSet<AirlineDB> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final AirlineDB _item_1;
            final String _tmpIataCode;
            _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            // Both fields are read without null checks; each matching row adds one AirlineDB to
            // the set for its code.
            _item_1 = new AirlineDB(_tmpIataCode, _tmpName);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

    /**
     * Chunk callback for airlines; it delegates to loadAirlines and returns Unit for the Kotlin
     * lambda.
     */
    private Unit loadAirlinesChunk(final ArrayMap<String, HashSet<AirlineDB>> __mapParam) {
      loadAirlines((ArrayMap)__mapParam);
      return Unit.INSTANCE;
    }
}
