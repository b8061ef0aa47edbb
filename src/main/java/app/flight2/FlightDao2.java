/*
 * Stores Flight rows in SQLite through Room and reads them back as FlightDBRel objects, each
 * joined with its airline, operating airline, wetlease airline, aircraft and departure and arrival
 * airport rows. Writes go through an insert-or-ignore adapter, an update-by-id adapter, and four
 * shared statements for whole-table deletes, orphan deletes and single-column departure updates.
 * Reads scan the flight cursor twice: the first pass gathers relation keys into per-relation maps,
 * three batch helpers fill those maps with IN queries, and the second pass builds each result from
 * the cursor plus the filled sets. Every operation goes through the one database4 instance and
 * runs inside its own transaction, and the overrides that delegate to FlightDao wrap the super
 * call so its writes commit or roll back together. The RxJava and coroutine entry points build
 * their work as callables that run only when subscribed or resumed.
 */
package app.flight2;

import app.aircraft.AircraftDB;
import airline2.AirlineDB;
import airport.AirportDB;
import airport.AirportServicesDB;
import airport.CityDB;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import app.convert.DateTimeConverter;
import app.convert.DateTimeZoneConverter;
import app.convert.FlightStatusConverter;
import app.convert.IrregularStatusConverter;
import app.convert.LocalDateConverter;
import app.convert.LocalDateTimeConverter;
import app.convert.PeriodConverter;
import app.convert.ProcessStatusConverter;
import app.convert.TravelModeConverter;

import app.flightstatus3.FlightEvent;
import app.flightstatus3.FlightStatus;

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

import kotlin.Unit;

/**
 * Implements FlightDao's abstract queries against the AppDatabase it is built with, and re-enters
 * FlightDao's concrete methods through super inside transactions opened here; the same database
 * object is handed to the superclass constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlightDao2 extends FlightDao {
    // The one database handle behind every statement, cursor and transaction in this class; it is
    // the AppDatabase passed to the constructor.
    private final RoomDatabase database4;

    // Writes one Flight as 34 bound values into the INSERT OR IGNORE statement; only insertFlight
    // uses it.
    private final EntityInsertionAdapter<Flight> insertionAdapter;

    // Binds the same 34 values as the insert adapter plus the id once more for the WHERE clause;
    // only updateFlight uses it.
    private final EntityDeletionOrUpdateAdapter<Flight> updateAdapter;

    // Unconditional delete of every flight row, run by deleteAllRels.
    private final SharedSQLiteStatement deleteAllStatement;

    // Deletes flights that no FlightBooking row references, run by deleteAllFlights.
    private final SharedSQLiteStatement deleteOrphanedStatement;

    // Sets departure_gate on rows matched by airline code, number and date; run by updateGate.
    private final SharedSQLiteStatement updateDepartureGateStatement;

    // Sets departure_bestTime on rows matched by airline code, number and date; run by updateEtd.
    private final SharedSQLiteStatement updateDepartureBestTimeStatement;

    // Builds every adapter and shared statement up front and runs no query, so constructing the
    // DAO does not touch the database.
    public FlightDao2(AppDatabase appDatabase) {
        super(appDatabase);
        this.database4 = appDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<Flight>(appDatabase) {
            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Flight flight) {
                supportSQLiteStatement.bindString(1, flight.getNumber());
                // The date is stored as the long that LocalDateConverter.toEpochSeconds returns,
                // so date matches in updateGate and updateEtd only work when they convert the same
                // way; a null result becomes SQL NULL.
                Long instant = LocalDateConverter.toEpochSeconds(flight.getDate());
                if (instant == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, instant.longValue());
                }
                // The duration is kept as the string PeriodConverter produces; the read path
                // refuses a NULL here, so a null duration can be written but not read back.
                String formatted_duration = PeriodConverter.formatPeriod(flight.getDuration());
                if (formatted_duration == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, formatted_duration);
                }
                // Each status converter may return null, and that null is stored as SQL NULL
                // rather than as some placeholder text.
                String string = FlightStatusConverter.formatFlightStatus(flight.getOverallStatus());
                if (string == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, string);
                }
                String string2 = IrregularStatusConverter.formatIrregularStatus(flight.getIrregStatus());
                if (string2 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, string2);
                }
                supportSQLiteStatement.bindString(6, flight.getAirlineIataCode());
                supportSQLiteStatement.bindString(7, flight.getOperatingAirlineIataCode());
                if (flight.getWetleaseAirlineIataCode() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, flight.getWetleaseAirlineIataCode());
                }
                supportSQLiteStatement.bindString(9, flight.getOperatingNumber());
                if (flight.getAircraftModelName() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, flight.getAircraftModelName());
                }
                String string3 = DateTimeConverter.formatDateTime(flight.getUpdateTime());
                if (string3 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, string3);
                }
                String updateTime = DateTimeConverter.formatDateTime(flight.getBoardingTime());
                if (updateTime == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, updateTime);
                }
                String boardingTime = LocalDateTimeConverter.formatLocalDateTime(flight.getDisplayBoardingTime());
                if (boardingTime == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, boardingTime);
                }
                if (flight.getDisclaimer() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    // The Boolean is stored as 1 or 0, and null stays NULL; the readers turn any
                    // non-zero value back into true, so 1 becomes TRUE, 0 becomes FALSE and NULL
                    // becomes null.
                    supportSQLiteStatement.bindLong(14, flight.getDisclaimer().booleanValue() ? 1 : 0);
                }
                // processStatus has no null branch: the converter's numeric result is always bound
                // as a long, and the readers map a stored NULL back to a null FlightEvent.
                supportSQLiteStatement.bindLong(15, ProcessStatusConverter.formatProcessStatus(flight.getProcessStatus()));
                if (flight.getIrregLinkId() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    // The Integer link id is widened to a long for binding; a null id is stored as
                    // NULL.
                    supportSQLiteStatement.bindLong(16, flight.getIrregLinkId().intValue());
                }
                if (flight.getPreviousFlightOperatingAirline() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, flight.getPreviousFlightOperatingAirline());
                }
                if (flight.getPreviousFlightOperatingNumber() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, flight.getPreviousFlightOperatingNumber());
                }
                // The previous flight date uses the same epoch conversion as column 2, so both
                // dates read back through LocalDateConverter.fromEpochSeconds.
                Long instant2 = LocalDateConverter.toEpochSeconds(flight.getPreviousFlightDate());
                if (instant2 == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindLong(19, instant2.longValue());
                }
                if (flight.getOnboardWifiUrl() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, flight.getOnboardWifiUrl());
                }
                if (flight.getInflightEntertainmentUrl() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, flight.getInflightEntertainmentUrl());
                }
                // The id is bound as a plain string with no null branch; the update adapter binds
                // it a second time as its WHERE key.
                supportSQLiteStatement.bindString(22, flight.getId());
                // The departure value object is flattened into the departure_ columns;
                // getDeparture must not return null because its getters are called directly.
                FlightEventDB departure = flight.getDeparture();
                String formatDateTime = DateTimeConverter.formatDateTime(departure.getScheduledTime());
                if (formatDateTime == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, formatDateTime);
                }
                String formatDateTime2 = DateTimeConverter.formatDateTime(departure.getBestTime());
                if (formatDateTime2 == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, formatDateTime2);
                }
                String formatFlightStatus = FlightStatusConverter.formatFlightStatus(departure.getStatus());
                if (formatFlightStatus == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, formatFlightStatus);
                }
                supportSQLiteStatement.bindString(26, departure.getAirportIataCode());
                if (departure.getTerminal() == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindString(27, departure.getTerminal());
                }
                if (departure.getGate() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, departure.getGate());
                }
                // The arrival object fills columns 29 to 34 in the same order the departure used
                // for 23 to 28.
                FlightEventDB arrival = flight.getArrival();
                String formatDateTime3 = DateTimeConverter.formatDateTime(arrival.getScheduledTime());
                if (formatDateTime3 == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, formatDateTime3);
                }
                String formatDateTime4 = DateTimeConverter.formatDateTime(arrival.getBestTime());
                if (formatDateTime4 == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, formatDateTime4);
                }
                String formatFlightStatus2 = FlightStatusConverter.formatFlightStatus(arrival.getStatus());
                if (formatFlightStatus2 == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, formatFlightStatus2);
                }
                supportSQLiteStatement.bindString(32, arrival.getAirportIataCode());
                if (arrival.getTerminal() == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindString(33, arrival.getTerminal());
                }
                if (arrival.getGate() == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindString(34, arrival.getGate());
                }
            }

            @Override
            protected String createQuery() {
                // With OR IGNORE, a row that violates a uniqueness or key constraint is skipped
                // without error and the stored row stays unchanged; insertAndReturnId then reports
                // -1.
                return "INSERT OR IGNORE INTO `Flight` (`number`,`date`,`duration`,`overallStatus`,`irregStatus`,`airlineIataCode`,`operatingAirlineIataCode`,`wetleaseAirlineIataCode`,`operatingNumber`,`aircraftModelName`,`updateTime`,`boardingTime`,`displayBoardingTime`,`disclaimer`,`processStatus`,`irregLinkId`,`previousFlightOperatingAirline`,`previousFlightOperatingNumber`,`previousFlightDate`,`onboardWifiUrl`,`inflightEntertainmentUrl`,`id`,`departure_scheduledTime`,`departure_bestTime`,`departure_status`,`departure_airportIataCode`,`departure_terminal`,`departure_gate`,`arrival_scheduledTime`,`arrival_bestTime`,`arrival_status`,`arrival_airportIataCode`,`arrival_terminal`,`arrival_gate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Flight>(appDatabase) {
            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Flight flight) {
                supportSQLiteStatement.bindString(1, flight.getNumber());
                Long instant = LocalDateConverter.toEpochSeconds(flight.getDate());
                if (instant == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, instant.longValue());
                }
                String formatted_duration = PeriodConverter.formatPeriod(flight.getDuration());
                if (formatted_duration == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, formatted_duration);
                }
                String string = FlightStatusConverter.formatFlightStatus(flight.getOverallStatus());
                if (string == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, string);
                }
                String string2 = IrregularStatusConverter.formatIrregularStatus(flight.getIrregStatus());
                if (string2 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, string2);
                }
                supportSQLiteStatement.bindString(6, flight.getAirlineIataCode());
                supportSQLiteStatement.bindString(7, flight.getOperatingAirlineIataCode());
                if (flight.getWetleaseAirlineIataCode() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, flight.getWetleaseAirlineIataCode());
                }
                supportSQLiteStatement.bindString(9, flight.getOperatingNumber());
                if (flight.getAircraftModelName() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, flight.getAircraftModelName());
                }
                String string3 = DateTimeConverter.formatDateTime(flight.getUpdateTime());
                if (string3 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, string3);
                }
                String updateTime = DateTimeConverter.formatDateTime(flight.getBoardingTime());
                if (updateTime == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, updateTime);
                }
                String boardingTime = LocalDateTimeConverter.formatLocalDateTime(flight.getDisplayBoardingTime());
                if (boardingTime == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, boardingTime);
                }
                if (flight.getDisclaimer() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, flight.getDisclaimer().booleanValue() ? 1 : 0);
                }
                supportSQLiteStatement.bindLong(15, ProcessStatusConverter.formatProcessStatus(flight.getProcessStatus()));
                if (flight.getIrregLinkId() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindLong(16, flight.getIrregLinkId().intValue());
                }
                if (flight.getPreviousFlightOperatingAirline() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, flight.getPreviousFlightOperatingAirline());
                }
                if (flight.getPreviousFlightOperatingNumber() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, flight.getPreviousFlightOperatingNumber());
                }
                Long instant2 = LocalDateConverter.toEpochSeconds(flight.getPreviousFlightDate());
                if (instant2 == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindLong(19, instant2.longValue());
                }
                if (flight.getOnboardWifiUrl() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, flight.getOnboardWifiUrl());
                }
                if (flight.getInflightEntertainmentUrl() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, flight.getInflightEntertainmentUrl());
                }
                supportSQLiteStatement.bindString(22, flight.getId());
                FlightEventDB departure = flight.getDeparture();
                String formatDateTime = DateTimeConverter.formatDateTime(departure.getScheduledTime());
                if (formatDateTime == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, formatDateTime);
                }
                String formatDateTime2 = DateTimeConverter.formatDateTime(departure.getBestTime());
                if (formatDateTime2 == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, formatDateTime2);
                }
                String formatFlightStatus = FlightStatusConverter.formatFlightStatus(departure.getStatus());
                if (formatFlightStatus == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, formatFlightStatus);
                }
                supportSQLiteStatement.bindString(26, departure.getAirportIataCode());
                if (departure.getTerminal() == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindString(27, departure.getTerminal());
                }
                if (departure.getGate() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, departure.getGate());
                }
                FlightEventDB arrival = flight.getArrival();
                String formatDateTime3 = DateTimeConverter.formatDateTime(arrival.getScheduledTime());
                if (formatDateTime3 == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, formatDateTime3);
                }
                String formatDateTime4 = DateTimeConverter.formatDateTime(arrival.getBestTime());
                if (formatDateTime4 == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, formatDateTime4);
                }
                String formatFlightStatus2 = FlightStatusConverter.formatFlightStatus(arrival.getStatus());
                if (formatFlightStatus2 == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, formatFlightStatus2);
                }
                supportSQLiteStatement.bindString(32, arrival.getAirportIataCode());
                if (arrival.getTerminal() == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindString(33, arrival.getTerminal());
                }
                if (arrival.getGate() == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindString(34, arrival.getGate());
                }
                // The WHERE id is the flight's current id, which is also written back into the id
                // column at position 22, so a flight with id "X" runs SET ..., id = 'X' ... WHERE
                // id = 'X'.
                supportSQLiteStatement.bindString(35, flight.getId());
            }

            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint failure throw and undo this statement's changes; an
                // id with no stored row simply updates zero rows.
                return "UPDATE OR ABORT `Flight` SET `number` = ?,`date` = ?,`duration` = ?,`overallStatus` = ?,`irregStatus` = ?,`airlineIataCode` = ?,`operatingAirlineIataCode` = ?,`wetleaseAirlineIataCode` = ?,`operatingNumber` = ?,`aircraftModelName` = ?,`updateTime` = ?,`boardingTime` = ?,`displayBoardingTime` = ?,`disclaimer` = ?,`processStatus` = ?,`irregLinkId` = ?,`previousFlightOperatingAirline` = ?,`previousFlightOperatingNumber` = ?,`previousFlightDate` = ?,`onboardWifiUrl` = ?,`inflightEntertainmentUrl` = ?,`id` = ?,`departure_scheduledTime` = ?,`departure_bestTime` = ?,`departure_status` = ?,`departure_airportIataCode` = ?,`departure_terminal` = ?,`departure_gate` = ?,`arrival_scheduledTime` = ?,`arrival_bestTime` = ?,`arrival_status` = ?,`arrival_airportIataCode` = ?,`arrival_terminal` = ?,`arrival_gate` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM flight";
            }
        };
        this.deleteOrphanedStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                // A flight row survives only while its id appears as flightId in at least one
                // FlightBooking row.
                return "DELETE FROM Flight WHERE id NOT IN (SELECT flightId from FlightBooking)";
            }
        };
        this.updateDepartureGateStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                // Placeholders are bound as gate, airline code, number, date; date is compared
                // against the stored epoch long, so the caller's LocalDate must convert to the
                // same value that was written on insert.
                return "UPDATE Flight SET departure_gate = ? WHERE airlineIataCode =? AND number = ? AND date = ?";
            }
        };
        this.updateDepartureBestTimeStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE Flight SET departure_bestTime = ? WHERE airlineIataCode =? AND number = ? AND date = ?";
            }
        };
    }

    @Override
    public io.reactivex.rxjava3.core.Completable deleteAllRels() {
        return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is acquired before the transaction and released in the
                // outer finally, so it is returned for reuse even when the delete or the
                // transaction throws.
                androidx.sqlite.db.SupportSQLiteStatement acquire = FlightDao2.this.deleteAllStatement.acquire();
                try {
                    FlightDao2.this.database4.beginTransaction();
                    try {
                        // The returned count of deleted rows is discarded; the Completable only
                        // signals completion or error.
                        acquire.executeUpdateDelete();
                        FlightDao2.this.database4.setTransactionSuccessful();
                    } finally {
                        // If executeUpdateDelete threw, setTransactionSuccessful was never reached
                        // and endTransaction rolls the delete back.
                        FlightDao2.this.database4.endTransaction();
                    }
                } finally {
                    FlightDao2.this.deleteAllStatement.release(acquire);
                }
                return null;
            }
        });
    }

    @Override
    public io.reactivex.rxjava3.core.Completable deleteAllFlights() {
        return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Same acquire, transaction and release order as deleteAllRels, applied to the
                // orphan delete statement.
                androidx.sqlite.db.SupportSQLiteStatement acquire = FlightDao2.this.deleteOrphanedStatement.acquire();
                try {
                    FlightDao2.this.database4.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        FlightDao2.this.database4.setTransactionSuccessful();
                    } finally {
                        FlightDao2.this.database4.endTransaction();
                    }
                } finally {
                    FlightDao2.this.deleteOrphanedStatement.release(acquire);
                }
                return null;
            }
        });
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<FlightDBRel>> observeAllRels() {
        String sql = "SELECT * FROM flight";
        // The query has no arguments and is acquired once; every re-run of the callable reuses it
        // until finalize returns it to Room's pool.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 0);
        return androidx.room.rxjava3.RxRoom.createFlowable(this.database4, true, new String[]{"Airline", "Aircraft", "Airport", "flight"}, new Callable<List<FlightDBRel>>() {
            @Override
            public List<FlightDBRel> call() throws Exception {
                // The flight query and the six relation queries run inside one transaction rather
                // than as separate reads.
                FlightDao2.this.database4.beginTransaction();
                List<FlightDBRel> result;
                try {
                    Cursor query = androidx.room.util.DBUtil.query(FlightDao2.this.database4, acquire, true, null);
                    try {
                        // Column positions are looked up by name once per run; a missing column
                        // throws before any row is read.
                        int indexOfNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "number");
                        int indexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "date");
                        int indexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "duration");
                        int indexOfOverallStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "overallStatus");
                        int indexOfIrregStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "irregStatus");
                        int indexOfAirlineIataCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "airlineIataCode");
                        int indexOfOperatingAirlineIataCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "operatingAirlineIataCode");
                        int indexOfWetleaseAirlineIataCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "wetleaseAirlineIataCode");
                        int indexOfOperatingNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "operatingNumber");
                        int indexOfAircraftModelName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "aircraftModelName");
                        int indexOfUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "updateTime");
                        int indexOfBoardingTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "boardingTime");
                        int indexOfDisplayBoardingTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "displayBoardingTime");
                        int indexOfDisclaimer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "disclaimer");
                        int indexOfProcessStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "processStatus");
                        int indexOfIrregLinkId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "irregLinkId");
                        int indexOfPreviousFlightOperatingAirline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "previousFlightOperatingAirline");
                        int indexOfPreviousFlightOperatingNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "previousFlightOperatingNumber");
                        int indexOfPreviousFlightDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "previousFlightDate");
                        int indexOfOnboardWifiUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "onboardWifiUrl");
                        int indexOfInflightEntertainmentUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "inflightEntertainmentUrl");
                        int indexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                        int indexOfDepartureScheduledTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "departure_scheduledTime");
                        int indexOfDepartureBestTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "departure_bestTime");
                        int indexOfDepartureStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "departure_status");
                        int indexOfDepartureAirportIataCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "departure_airportIataCode");
                        int indexOfDepartureTerminal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "departure_terminal");
                        int indexOfDepartureGate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "departure_gate");
                        int indexOfArrivalScheduledTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "arrival_scheduledTime");
                        int indexOfArrivalBestTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "arrival_bestTime");
                        int indexOfArrivalStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "arrival_status");
                        int indexOfArrivalAirportIataCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "arrival_airportIataCode");
                        int indexOfArrivalTerminal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "arrival_terminal");
                        int indexOfArrivalGate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "arrival_gate");
                        // One map per relation, keyed by the code stored on the flight row; every
                        // flight with the same code shares one set. For example, three flights
                        // with airline codes "AA", "AA", "BB" give airlineMap two keys and one IN
                        // query with two placeholders.
                        androidx.collection.ArrayMap<String, HashSet<AirlineDB>> airlineMap = new androidx.collection.ArrayMap<>();
                        androidx.collection.ArrayMap<String, HashSet<AirlineDB>> operatingAirlineMap = new androidx.collection.ArrayMap<>();
                        androidx.collection.ArrayMap<String, HashSet<AirlineDB>> wetleaseAirlineMap = new androidx.collection.ArrayMap<>();
                        androidx.collection.ArrayMap<String, HashSet<AircraftDB>> aircraftMap = new androidx.collection.ArrayMap<>();
                        androidx.collection.ArrayMap<String, HashSet<AirportDB>> departureAirportMap = new androidx.collection.ArrayMap<>();
                        androidx.collection.ArrayMap<String, HashSet<AirportDB>> arrivalAirportMap = new androidx.collection.ArrayMap<>();
                        // Collect the keys of every relation before loading the related rows.
                        while (query.moveToNext()) {
                            String airlineKey = query.getString(indexOfAirlineIataCode);
                            if (!airlineMap.containsKey(airlineKey)) {
                                airlineMap.put(airlineKey, new HashSet<>());
                            }
                            String operatingAirlineKey = query.getString(indexOfOperatingAirlineIataCode);
                            if (!operatingAirlineMap.containsKey(operatingAirlineKey)) {
                                operatingAirlineMap.put(operatingAirlineKey, new HashSet<>());
                            }
                            // Wetlease airline and aircraft model may be NULL; null keys are never
                            // added, so flights without them cause no lookup.
                            String wetleaseAirlineKey = query.isNull(indexOfWetleaseAirlineIataCode) ? null : query.getString(indexOfWetleaseAirlineIataCode);
                            if (wetleaseAirlineKey != null && !wetleaseAirlineMap.containsKey(wetleaseAirlineKey)) {
                                wetleaseAirlineMap.put(wetleaseAirlineKey, new HashSet<>());
                            }
                            String aircraftKey = query.isNull(indexOfAircraftModelName) ? null : query.getString(indexOfAircraftModelName);
                            if (aircraftKey != null && !aircraftMap.containsKey(aircraftKey)) {
                                aircraftMap.put(aircraftKey, new HashSet<>());
                            }
                            String departureAirportKey = query.getString(indexOfDepartureAirportIataCode);
                            if (!departureAirportMap.containsKey(departureAirportKey)) {
                                departureAirportMap.put(departureAirportKey, new HashSet<>());
                            }
                            String arrivalAirportKey = query.getString(indexOfArrivalAirportIataCode);
                            if (!arrivalAirportMap.containsKey(arrivalAirportKey)) {
                                arrivalAirportMap.put(arrivalAirportKey, new HashSet<>());
                            }
                        }
                        // Rewinds to before the first row so the second loop's first moveToNext
                        // lands on row 0; without this the second pass would see no rows.
                        query.moveToPosition(-1);
                        // The three airline maps reuse one helper and the two airport maps
                        // another; each map costs one IN query per 999 keys, and an empty map
                        // issues none.
                        FlightDao2.this.__fetchRelationshipAirlineAsairlineAirline(airlineMap);
                        FlightDao2.this.__fetchRelationshipAirlineAsairlineAirline(operatingAirlineMap);
                        FlightDao2.this.__fetchRelationshipAirlineAsairlineAirline(wetleaseAirlineMap);
                        FlightDao2.this.__fetchRelationshipAircraftAsaircraftAircraft(aircraftMap);
                        FlightDao2.this.__fetchRelationshipAirportAsairportAirport(departureAirportMap);
                        FlightDao2.this.__fetchRelationshipAirportAsairportAirport(arrivalAirportMap);
                        // Presized to the cursor's row count since the loop adds exactly one entry
                        // per row.
                        result = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            // Scheduled times are required: a NULL column, or a string the
                            // converter maps to null, throws IllegalStateException out of the
                            // callable, and no list is emitted for this run.
                            DateTime departureScheduledTime = DateTimeConverter.parseDateTime(query.isNull(indexOfDepartureScheduledTime) ? null : query.getString(indexOfDepartureScheduledTime));
                            if (departureScheduledTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                            }
                            // Best time and status are optional, so a null from their converters
                            // is passed on into FlightEventDB.
                            DateTime departureBestTime = DateTimeConverter.parseDateTime(query.isNull(indexOfDepartureBestTime) ? null : query.getString(indexOfDepartureBestTime));
                            FlightStatus departureStatus = FlightStatusConverter.parseFlightStatus(query.isNull(indexOfDepartureStatus) ? null : query.getString(indexOfDepartureStatus));
                            FlightEventDB departure = new FlightEventDB(departureScheduledTime, departureBestTime, departureStatus, query.getString(indexOfDepartureAirportIataCode), query.isNull(indexOfDepartureTerminal) ? null : query.getString(indexOfDepartureTerminal), query.isNull(indexOfDepartureGate) ? null : query.getString(indexOfDepartureGate));
                            DateTime arrivalScheduledTime = DateTimeConverter.parseDateTime(query.isNull(indexOfArrivalScheduledTime) ? null : query.getString(indexOfArrivalScheduledTime));
                            if (arrivalScheduledTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                            }
                            DateTime arrivalBestTime = DateTimeConverter.parseDateTime(query.isNull(indexOfArrivalBestTime) ? null : query.getString(indexOfArrivalBestTime));
                            FlightStatus arrivalStatus = FlightStatusConverter.parseFlightStatus(query.isNull(indexOfArrivalStatus) ? null : query.getString(indexOfArrivalStatus));
                            FlightEventDB arrival = new FlightEventDB(arrivalScheduledTime, arrivalBestTime, arrivalStatus, query.getString(indexOfArrivalAirportIataCode), query.isNull(indexOfArrivalTerminal) ? null : query.getString(indexOfArrivalTerminal), query.isNull(indexOfArrivalGate) ? null : query.getString(indexOfArrivalGate));
                            Flight flight = new Flight();
                            flight.setNumber(query.getString(indexOfNumber));
                            // The date comes back from the stored epoch long and must be present;
                            // a NULL column throws, like the scheduled times.
                            Long dateValue = query.isNull(indexOfDate) ? null : Long.valueOf(query.getLong(indexOfDate));
                            LocalDate date = LocalDateConverter.fromEpochSeconds(dateValue);
                            if (date == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDate', but it was NULL.");
                            }
                            flight.setDate(date);
                            // Duration is also required, so a row written with a null duration
                            // makes this read throw.
                            Period duration = PeriodConverter.parsePeriod(query.isNull(indexOfDuration) ? null : query.getString(indexOfDuration));
                            if (duration == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.Period', but it was NULL.");
                            }
                            flight.setDuration(duration);
                            flight.setOverallStatus(FlightStatusConverter.parseFlightStatus(query.isNull(indexOfOverallStatus) ? null : query.getString(indexOfOverallStatus)));
                            flight.setIrregStatus(IrregularStatusConverter.parseIrregularStatus(query.isNull(indexOfIrregStatus) ? null : query.getString(indexOfIrregStatus)));
                            flight.setAirlineIataCode(query.getString(indexOfAirlineIataCode));
                            flight.setOperatingAirlineIataCode(query.getString(indexOfOperatingAirlineIataCode));
                            flight.setWetleaseAirlineIataCode(query.isNull(indexOfWetleaseAirlineIataCode) ? null : query.getString(indexOfWetleaseAirlineIataCode));
                            flight.setOperatingNumber(query.getString(indexOfOperatingNumber));
                            flight.setAircraftModelName(query.isNull(indexOfAircraftModelName) ? null : query.getString(indexOfAircraftModelName));
                            flight.setUpdateTime(DateTimeConverter.parseDateTime(query.isNull(indexOfUpdateTime) ? null : query.getString(indexOfUpdateTime)));
                            flight.setBoardingTime(DateTimeConverter.parseDateTime(query.isNull(indexOfBoardingTime) ? null : query.getString(indexOfBoardingTime)));
                            flight.setDisplayBoardingTime(LocalDateTimeConverter.parseLocalDateTime(query.isNull(indexOfDisplayBoardingTime) ? null : query.getString(indexOfDisplayBoardingTime)));
                            // Example: stored 1 gives TRUE, 0 gives FALSE, and NULL gives null
                            // rather than FALSE.
                            Integer disclaimerValue = query.isNull(indexOfDisclaimer) ? null : Integer.valueOf(query.getInt(indexOfDisclaimer));
                            Boolean disclaimer = disclaimerValue == null ? null : Boolean.valueOf(disclaimerValue.intValue() != 0);
                            flight.setDisclaimer(disclaimer);
                            // A NULL processStatus column stays null; only non-null integers go
                            // through ProcessStatusConverter.
                            Integer processStatusValue = query.isNull(indexOfProcessStatus) ? null : Integer.valueOf(query.getInt(indexOfProcessStatus));
                            FlightEvent processStatus = processStatusValue == null ? null : ProcessStatusConverter.parseProcessStatus(processStatusValue);
                            flight.setProcessStatus(processStatus);
                            Integer irregLinkId = query.isNull(indexOfIrregLinkId) ? null : Integer.valueOf(query.getInt(indexOfIrregLinkId));
                            flight.setIrregLinkId(irregLinkId);
                            flight.setPreviousFlightOperatingAirline(query.isNull(indexOfPreviousFlightOperatingAirline) ? null : query.getString(indexOfPreviousFlightOperatingAirline));
                            flight.setPreviousFlightOperatingNumber(query.isNull(indexOfPreviousFlightOperatingNumber) ? null : query.getString(indexOfPreviousFlightOperatingNumber));
                            Long previousFlightDateValue = query.isNull(indexOfPreviousFlightDate) ? null : Long.valueOf(query.getLong(indexOfPreviousFlightDate));
                            flight.setPreviousFlightDate(LocalDateConverter.fromEpochSeconds(previousFlightDateValue));
                            flight.setOnboardWifiUrl(query.isNull(indexOfOnboardWifiUrl) ? null : query.getString(indexOfOnboardWifiUrl));
                            flight.setInflightEntertainmentUrl(query.isNull(indexOfInflightEntertainmentUrl) ? null : query.getString(indexOfInflightEntertainmentUrl));
                            flight.setId(query.getString(indexOfId));
                            flight.setDeparture(departure);
                            flight.setArrival(arrival);
                            // Airline, operating airline and both airport sets are always found
                            // because the first pass added every key; a flight without a wetlease
                            // airline or aircraft gets a fresh empty set, so FlightDBRel never
                            // receives null for those two here.
                            HashSet<AirlineDB> airlines = airlineMap.get(query.getString(indexOfAirlineIataCode));
                            HashSet<AirlineDB> operatingAirlines = operatingAirlineMap.get(query.getString(indexOfOperatingAirlineIataCode));
                            String wetleaseAirlineKey = query.isNull(indexOfWetleaseAirlineIataCode) ? null : query.getString(indexOfWetleaseAirlineIataCode);
                            HashSet<AirlineDB> wetleaseAirlines = wetleaseAirlineKey != null ? wetleaseAirlineMap.get(wetleaseAirlineKey) : new HashSet<>();
                            String aircraftKey = query.isNull(indexOfAircraftModelName) ? null : query.getString(indexOfAircraftModelName);
                            HashSet<AircraftDB> aircraft = aircraftKey != null ? aircraftMap.get(aircraftKey) : new HashSet<>();
                            HashSet<AirportDB> departureAirports = departureAirportMap.get(query.getString(indexOfDepartureAirportIataCode));
                            HashSet<AirportDB> arrivalAirports = arrivalAirportMap.get(query.getString(indexOfArrivalAirportIataCode));
                            // Flights sharing a code receive the same HashSet object, so changing
                            // the set through one FlightDBRel changes it for the others in the
                            // list.
                            result.add(new FlightDBRel(flight, airlines, operatingAirlines, wetleaseAirlines, aircraft, departureAirports, arrivalAirports));
                        }
                        // Reached only if every row converted; any exception skips it and
                        // endTransaction rolls back.
                        FlightDao2.this.database4.setTransactionSuccessful();
                    } finally {
                        // The cursor is closed before the transaction ends, in both the normal and
                        // the failing path.
                        query.close();
                    }
                } finally {
                    FlightDao2.this.database4.endTransaction();
                }
                return result;
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe<FlightDBRel> observeRelById(String id) {
        // There is no LIMIT: the first pass collects relation keys from every matching row, but
        // only the row reached by moveToFirst becomes the result.
        String sql = "select flight.* from flight where id = ?";
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 1);
        acquire.bindString(1, id);
        return io.reactivex.rxjava3.core.Maybe.fromCallable(new Callable<FlightDBRel>() {
            @Override
            public FlightDBRel call() throws Exception {
                // As in observeAllRels, the flight row and its related rows are read inside one
                // transaction.
                FlightDao2.this.database4.beginTransaction();
                FlightDBRel flightDBRel;
                try {
                    Cursor query = androidx.room.util.DBUtil.query(FlightDao2.this.database4, acquire, true, null);
                    try {
                        // Column positions are resolved by name once; a missing column throws
                        // before any value is read.
                        int indexOfNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "number");
                        int indexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "date");
                        int indexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "duration");
                        int indexOfOverallStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "overallStatus");
                        int indexOfIrregStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "irregStatus");
                        int indexOfAirlineIataCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "airlineIataCode");
                        int indexOfOperatingAirlineIataCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "operatingAirlineIataCode");
                        int indexOfWetleaseAirlineIataCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "wetleaseAirlineIataCode");
                        int indexOfOperatingNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "operatingNumber");
                        int indexOfAircraftModelName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "aircraftModelName");
                        int indexOfUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "updateTime");
                        int indexOfBoardingTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "boardingTime");
                        int indexOfDisplayBoardingTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "displayBoardingTime");
                        int indexOfDisclaimer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "disclaimer");
                        int indexOfProcessStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "processStatus");
                        int indexOfIrregLinkId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "irregLinkId");
                        int indexOfPreviousFlightOperatingAirline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "previousFlightOperatingAirline");
                        int indexOfPreviousFlightOperatingNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "previousFlightOperatingNumber");
                        int indexOfPreviousFlightDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "previousFlightDate");
                        int indexOfOnboardWifiUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "onboardWifiUrl");
                        int indexOfInflightEntertainmentUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "inflightEntertainmentUrl");
                        int indexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                        int indexOfDepartureScheduledTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "departure_scheduledTime");
                        int indexOfDepartureBestTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "departure_bestTime");
                        int indexOfDepartureStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "departure_status");
                        int indexOfDepartureAirportIataCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "departure_airportIataCode");
                        int indexOfDepartureTerminal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "departure_terminal");
                        int indexOfDepartureGate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "departure_gate");
                        int indexOfArrivalScheduledTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "arrival_scheduledTime");
                        int indexOfArrivalBestTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "arrival_bestTime");
                        int indexOfArrivalStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "arrival_status");
                        int indexOfArrivalAirportIataCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "arrival_airportIataCode");
                        int indexOfArrivalTerminal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "arrival_terminal");
                        int indexOfArrivalGate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "arrival_gate");
                        // Same per-relation maps as observeAllRels; with a single matching row
                        // each map holds at most one key.
                        androidx.collection.ArrayMap<String, HashSet<AirlineDB>> airlineMap = new androidx.collection.ArrayMap<>();
                        androidx.collection.ArrayMap<String, HashSet<AirlineDB>> operatingAirlineMap = new androidx.collection.ArrayMap<>();
                        androidx.collection.ArrayMap<String, HashSet<AirlineDB>> wetleaseAirlineMap = new androidx.collection.ArrayMap<>();
                        androidx.collection.ArrayMap<String, HashSet<AircraftDB>> aircraftMap = new androidx.collection.ArrayMap<>();
                        androidx.collection.ArrayMap<String, HashSet<AirportDB>> departureAirportMap = new androidx.collection.ArrayMap<>();
                        androidx.collection.ArrayMap<String, HashSet<AirportDB>> arrivalAirportMap = new androidx.collection.ArrayMap<>();
                        // Collect the keys of every relation before loading the related rows.
                        while (query.moveToNext()) {
                            String airlineKey = query.getString(indexOfAirlineIataCode);
                            if (!airlineMap.containsKey(airlineKey)) {
                                airlineMap.put(airlineKey, new HashSet<>());
                            }
                            String operatingAirlineKey = query.getString(indexOfOperatingAirlineIataCode);
                            if (!operatingAirlineMap.containsKey(operatingAirlineKey)) {
                                operatingAirlineMap.put(operatingAirlineKey, new HashSet<>());
                            }
                            String wetleaseAirlineKey = query.isNull(indexOfWetleaseAirlineIataCode) ? null : query.getString(indexOfWetleaseAirlineIataCode);
                            if (wetleaseAirlineKey != null && !wetleaseAirlineMap.containsKey(wetleaseAirlineKey)) {
                                wetleaseAirlineMap.put(wetleaseAirlineKey, new HashSet<>());
                            }
                            String aircraftKey = query.isNull(indexOfAircraftModelName) ? null : query.getString(indexOfAircraftModelName);
                            if (aircraftKey != null && !aircraftMap.containsKey(aircraftKey)) {
                                aircraftMap.put(aircraftKey, new HashSet<>());
                            }
                            String departureAirportKey = query.getString(indexOfDepartureAirportIataCode);
                            if (!departureAirportMap.containsKey(departureAirportKey)) {
                                departureAirportMap.put(departureAirportKey, new HashSet<>());
                            }
                            String arrivalAirportKey = query.getString(indexOfArrivalAirportIataCode);
                            if (!arrivalAirportMap.containsKey(arrivalAirportKey)) {
                                arrivalAirportMap.put(arrivalAirportKey, new HashSet<>());
                            }
                        }
                        // moveToFirst below repositions the cursor anyway, so this rewind has no
                        // effect on which row is read.
                        query.moveToPosition(-1);
                        FlightDao2.this.__fetchRelationshipAirlineAsairlineAirline(airlineMap);
                        FlightDao2.this.__fetchRelationshipAirlineAsairlineAirline(operatingAirlineMap);
                        FlightDao2.this.__fetchRelationshipAirlineAsairlineAirline(wetleaseAirlineMap);
                        FlightDao2.this.__fetchRelationshipAircraftAsaircraftAircraft(aircraftMap);
                        FlightDao2.this.__fetchRelationshipAirportAsairportAirport(departureAirportMap);
                        FlightDao2.this.__fetchRelationshipAirportAsairportAirport(arrivalAirportMap);
                        // False when no row has this id, which leads to the null result and an
                        // empty Maybe.
                        if (query.moveToFirst()) {
                            DateTime departureScheduledTime = DateTimeConverter.parseDateTime(query.isNull(indexOfDepartureScheduledTime) ? null : query.getString(indexOfDepartureScheduledTime));
                            // The same required fields as in observeAllRels throw here: both
                            // scheduled times, the date and the duration.
                            if (departureScheduledTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                            }
                            DateTime departureBestTime = DateTimeConverter.parseDateTime(query.isNull(indexOfDepartureBestTime) ? null : query.getString(indexOfDepartureBestTime));
                            FlightStatus departureStatus = FlightStatusConverter.parseFlightStatus(query.isNull(indexOfDepartureStatus) ? null : query.getString(indexOfDepartureStatus));
                            FlightEventDB departure = new FlightEventDB(departureScheduledTime, departureBestTime, departureStatus, query.getString(indexOfDepartureAirportIataCode), query.isNull(indexOfDepartureTerminal) ? null : query.getString(indexOfDepartureTerminal), query.isNull(indexOfDepartureGate) ? null : query.getString(indexOfDepartureGate));
                            DateTime arrivalScheduledTime = DateTimeConverter.parseDateTime(query.isNull(indexOfArrivalScheduledTime) ? null : query.getString(indexOfArrivalScheduledTime));
                            if (arrivalScheduledTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                            }
                            DateTime arrivalBestTime = DateTimeConverter.parseDateTime(query.isNull(indexOfArrivalBestTime) ? null : query.getString(indexOfArrivalBestTime));
                            FlightStatus arrivalStatus = FlightStatusConverter.parseFlightStatus(query.isNull(indexOfArrivalStatus) ? null : query.getString(indexOfArrivalStatus));
                            FlightEventDB arrival = new FlightEventDB(arrivalScheduledTime, arrivalBestTime, arrivalStatus, query.getString(indexOfArrivalAirportIataCode), query.isNull(indexOfArrivalTerminal) ? null : query.getString(indexOfArrivalTerminal), query.isNull(indexOfArrivalGate) ? null : query.getString(indexOfArrivalGate));
                            Flight flight = new Flight();
                            flight.setNumber(query.getString(indexOfNumber));
                            LocalDate date = LocalDateConverter.fromEpochSeconds(query.isNull(indexOfDate) ? null : Long.valueOf(query.getLong(indexOfDate)));
                            if (date == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDate', but it was NULL.");
                            }
                            flight.setDate(date);
                            Period duration = PeriodConverter.parsePeriod(query.isNull(indexOfDuration) ? null : query.getString(indexOfDuration));
                            if (duration == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.Period', but it was NULL.");
                            }
                            flight.setDuration(duration);
                            flight.setOverallStatus(FlightStatusConverter.parseFlightStatus(query.isNull(indexOfOverallStatus) ? null : query.getString(indexOfOverallStatus)));
                            flight.setIrregStatus(IrregularStatusConverter.parseIrregularStatus(query.isNull(indexOfIrregStatus) ? null : query.getString(indexOfIrregStatus)));
                            flight.setAirlineIataCode(query.getString(indexOfAirlineIataCode));
                            flight.setOperatingAirlineIataCode(query.getString(indexOfOperatingAirlineIataCode));
                            flight.setWetleaseAirlineIataCode(query.isNull(indexOfWetleaseAirlineIataCode) ? null : query.getString(indexOfWetleaseAirlineIataCode));
                            flight.setOperatingNumber(query.getString(indexOfOperatingNumber));
                            flight.setAircraftModelName(query.isNull(indexOfAircraftModelName) ? null : query.getString(indexOfAircraftModelName));
                            flight.setUpdateTime(DateTimeConverter.parseDateTime(query.isNull(indexOfUpdateTime) ? null : query.getString(indexOfUpdateTime)));
                            flight.setBoardingTime(DateTimeConverter.parseDateTime(query.isNull(indexOfBoardingTime) ? null : query.getString(indexOfBoardingTime)));
                            flight.setDisplayBoardingTime(LocalDateTimeConverter.parseLocalDateTime(query.isNull(indexOfDisplayBoardingTime) ? null : query.getString(indexOfDisplayBoardingTime)));
                            Integer disclaimerValue = query.isNull(indexOfDisclaimer) ? null : Integer.valueOf(query.getInt(indexOfDisclaimer));
                            // Any non-zero stored value becomes TRUE, 0 becomes FALSE, and NULL
                            // becomes null.
                            flight.setDisclaimer(disclaimerValue == null ? null : Boolean.valueOf(disclaimerValue.intValue() != 0));
                            Integer processStatusValue = query.isNull(indexOfProcessStatus) ? null : Integer.valueOf(query.getInt(indexOfProcessStatus));
                            FlightEvent processStatus = processStatusValue == null ? null : ProcessStatusConverter.parseProcessStatus(processStatusValue);
                            flight.setProcessStatus(processStatus);
                            flight.setIrregLinkId(query.isNull(indexOfIrregLinkId) ? null : Integer.valueOf(query.getInt(indexOfIrregLinkId)));
                            flight.setPreviousFlightOperatingAirline(query.isNull(indexOfPreviousFlightOperatingAirline) ? null : query.getString(indexOfPreviousFlightOperatingAirline));
                            flight.setPreviousFlightOperatingNumber(query.isNull(indexOfPreviousFlightOperatingNumber) ? null : query.getString(indexOfPreviousFlightOperatingNumber));
                            flight.setPreviousFlightDate(LocalDateConverter.fromEpochSeconds(query.isNull(indexOfPreviousFlightDate) ? null : Long.valueOf(query.getLong(indexOfPreviousFlightDate))));
                            flight.setOnboardWifiUrl(query.isNull(indexOfOnboardWifiUrl) ? null : query.getString(indexOfOnboardWifiUrl));
                            flight.setInflightEntertainmentUrl(query.isNull(indexOfInflightEntertainmentUrl) ? null : query.getString(indexOfInflightEntertainmentUrl));
                            flight.setId(query.getString(indexOfId));
                            flight.setDeparture(departure);
                            flight.setArrival(arrival);
                            // Nullable relations fall back to a new empty set, so the FlightDBRel
                            // never holds null for wetlease airline or aircraft.
                            HashSet<AirlineDB> airlines = airlineMap.get(query.getString(indexOfAirlineIataCode));
                            HashSet<AirlineDB> operatingAirlines = operatingAirlineMap.get(query.getString(indexOfOperatingAirlineIataCode));
                            String wetleaseAirlineKey = query.isNull(indexOfWetleaseAirlineIataCode) ? null : query.getString(indexOfWetleaseAirlineIataCode);
                            HashSet<AirlineDB> wetleaseAirlines = wetleaseAirlineKey != null ? wetleaseAirlineMap.get(wetleaseAirlineKey) : new HashSet<>();
                            String aircraftKey = query.isNull(indexOfAircraftModelName) ? null : query.getString(indexOfAircraftModelName);
                            HashSet<AircraftDB> aircraft = aircraftKey != null ? aircraftMap.get(aircraftKey) : new HashSet<>();
                            HashSet<AirportDB> departureAirports = departureAirportMap.get(query.getString(indexOfDepartureAirportIataCode));
                            HashSet<AirportDB> arrivalAirports = arrivalAirportMap.get(query.getString(indexOfArrivalAirportIataCode));
                            flightDBRel = new FlightDBRel(flight, airlines, operatingAirlines, wetleaseAirlines, aircraft, departureAirports, arrivalAirports);
                        } else {
                            // A null here reaches Maybe.fromCallable, which then completes without
                            // emitting.
                            flightDBRel = null;
                        }
                        // Marks the read transaction successful only after the single row, if any,
                        // was built without an exception.
                        FlightDao2.this.database4.setTransactionSuccessful();
                    } finally {
                        query.close();
                    }
                } finally {
                    FlightDao2.this.database4.endTransaction();
                }
                return flightDBRel;
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public long insertFlight(Flight flight) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it runs before the transaction is opened.
        this.database4.assertNotSuspendingTransaction();
        this.database4.beginTransaction();
        try {
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(flight);
            this.database4.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database4.endTransaction();
        }
    }

    @Override
    public void updateRel(FlightDBRel flightDBRel) {
        this.database4.beginTransaction();
        try {
            super.updateRel(flightDBRel);
            this.database4.setTransactionSuccessful();
        } finally {
            this.database4.endTransaction();
        }
    }

    @Override
    public long insertOrUpdateFlight(Flight flight) {
        this.database4.beginTransaction();
        try {
            long insertOrUpdateFlight = super.insertOrUpdateFlight(flight);
            this.database4.setTransactionSuccessful();
            return insertOrUpdateFlight;
        } finally {
            this.database4.endTransaction();
        }
    }

    @Override
    public void insertRel(FlightDBRel flightDBRel) {
        this.database4.beginTransaction();
        try {
            super.insertRel(flightDBRel);
            this.database4.setTransactionSuccessful();
        } finally {
            this.database4.endTransaction();
        }
    }

    @Override
    public void updateFlight(Flight flight) {
        this.database4.assertNotSuspendingTransaction();
        this.database4.beginTransaction();
        try {
            this.updateAdapter.handle(flight);
            this.database4.setTransactionSuccessful();
        } finally {
            this.database4.endTransaction();
        }
    }

    @Override
    public Object updateGate(final String airlineIataCode, final String number, final LocalDate date, final String gate, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database4, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Values are bound before the transaction opens; the statement is released in the
                // outer finally whatever happens.
                androidx.sqlite.db.SupportSQLiteStatement acquire = FlightDao2.this.updateDepartureGateStatement.acquire();
                acquire.bindString(1, gate);
                acquire.bindString(2, airlineIataCode);
                acquire.bindString(3, number);
                // Converted the same way as the stored date column; if no row matches the three
                // keys, nothing changes and Unit is still returned.
                Long epochSeconds = LocalDateConverter.toEpochSeconds(date);
                if (epochSeconds == null) {
                    acquire.bindNull(4);
                } else {
                    acquire.bindLong(4, epochSeconds.longValue());
                }
                Unit result;
                try {
                    FlightDao2.this.database4.beginTransaction();
                    try {
                        // The affected-row count is ignored; success only means the statement ran
                        // without error.
                        acquire.executeUpdateDelete();
                        FlightDao2.this.database4.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        FlightDao2.this.database4.endTransaction();
                    }
                } finally {
                    FlightDao2.this.updateDepartureGateStatement.release(acquire);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object updateEtd(final String airlineIataCode, final String number, final LocalDate date, final DateTime bestTime, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database4, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                androidx.sqlite.db.SupportSQLiteStatement acquire = FlightDao2.this.updateDepartureBestTimeStatement.acquire();
                // A null bestTime, or one the converter formats to null, is bound as NULL and
                // clears the stored best time instead of leaving it unchanged.
                String formattedBestTime = DateTimeConverter.formatDateTime(bestTime);
                if (formattedBestTime == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, formattedBestTime);
                }
                acquire.bindString(2, airlineIataCode);
                acquire.bindString(3, number);
                // The same date conversion as insert and updateGate, so the WHERE clause compares
                // like with like.
                Long epochSeconds = LocalDateConverter.toEpochSeconds(date);
                if (epochSeconds == null) {
                    acquire.bindNull(4);
                } else {
                    acquire.bindLong(4, epochSeconds.longValue());
                }
                Unit result;
                try {
                    FlightDao2.this.database4.beginTransaction();
                    try {
                        // Matching zero rows is not an error; the coroutine still resumes with
                        // Unit.
                        acquire.executeUpdateDelete();
                        FlightDao2.this.database4.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        FlightDao2.this.database4.endTransaction();
                    }
                } finally {
                    // Released after the transaction has ended, so the shared statement can be
                    // acquired again by the next call.
                    FlightDao2.this.updateDepartureBestTimeStatement.release(acquire);
                }
                return result;
            }
        }, continuation);
    }

    // Fills each set in the map with the Airline rows whose iataCode equals its key and leaves
    // keys with no matching row as empty sets. Keys {"AA","BB"} produce SELECT `iataCode`,`name`
    // FROM `Airline` WHERE `iataCode` IN (?,?) with "AA" bound at 1 and "BB" at 2. An empty map
    // returns without querying.
    private void __fetchRelationshipAirlineAsairlineAirline(androidx.collection.ArrayMap<String, HashSet<AirlineDB>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            String str = "`iataCode`,`name`";
            // More than 999 keys would exceed SQLite's classic limit on bound variables, so Room's
            // helper splits the map into chunks and calls this method again for each chunk.
            if (arrayMap.size() > 999) {
                androidx.room.util.RelationUtil.recursiveFetchArrayMap(arrayMap, true, map -> {
                    __fetchRelationshipAirlineAsairlineAirline(map);
                    return Unit.INSTANCE;
                });
            } else {
                StringBuilder newStringBuilder = androidx.room.util.StringUtil.newStringBuilder();
                newStringBuilder.append("SELECT ");
                newStringBuilder.append(str);
                newStringBuilder.append(" FROM `Airline` WHERE `iataCode` IN (");
                int size = keySet.size();
                androidx.room.util.StringUtil.appendPlaceholders(newStringBuilder, size);
                newStringBuilder.append(")");
                // The argument count equals the number of placeholders appended, and keys are
                // bound from index 1 in key set order.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
                int argIndex = 1;
                for (String key : keySet) {
                    acquire.bindString(argIndex, key);
                    argIndex++;
                }
                // Runs on the calling thread inside whatever transaction the caller opened,
                // without copying the cursor.
                Cursor query = androidx.room.util.DBUtil.query(this.database4, acquire, false, null);
                try {
                    // The key column is found by name; if it were absent the loop is skipped and
                    // every set stays empty.
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndex(query, "iataCode");
                    if (columnIndex != -1) {
                        while (query.moveToNext()) {
                            // A row whose code has no set in the map is skipped; AirlineDB is
                            // built from positions 0 and 1, which follow the order of the select
                            // list in str.
                            HashSet<AirlineDB> hashSet = arrayMap.get(query.getString(columnIndex));
                            if (hashSet != null) {
                                hashSet.add(new AirlineDB(query.getString(0), query.getString(1)));
                            }
                        }
                    }
                } finally {
                    query.close();
                }
            }
        }
    }

    // Same batching pattern as the airline fetch, applied to the Aircraft table keyed by
    // modelName; an empty map issues no query and more than 999 keys are split into chunks.
    private void __fetchRelationshipAircraftAsaircraftAircraft(androidx.collection.ArrayMap<String, HashSet<AircraftDB>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            String str = "`modelName`,`modelCode`,`specialLivery`,`transportType`";
            if (arrayMap.size() > 999) {
                androidx.room.util.RelationUtil.recursiveFetchArrayMap(arrayMap, true, map -> {
                    __fetchRelationshipAircraftAsaircraftAircraft(map);
                    return Unit.INSTANCE;
                });
            } else {
                StringBuilder newStringBuilder = androidx.room.util.StringUtil.newStringBuilder();
                newStringBuilder.append("SELECT ");
                newStringBuilder.append(str);
                newStringBuilder.append(" FROM `Aircraft` WHERE `modelName` IN (");
                int size = keySet.size();
                androidx.room.util.StringUtil.appendPlaceholders(newStringBuilder, size);
                newStringBuilder.append(")");
                // One bound argument per distinct model name collected from the flight rows.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
                int argIndex = 1;
                for (String key : keySet) {
                    acquire.bindString(argIndex, key);
                    argIndex++;
                }
                Cursor query = androidx.room.util.DBUtil.query(this.database4, acquire, false, null);
                try {
                    // Rows are routed by modelName, so each flight's set receives only aircraft
                    // whose model name equals that flight's aircraftModelName.
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndex(query, "modelName");
                    if (columnIndex != -1) {
                        while (query.moveToNext()) {
                            HashSet<AircraftDB> hashSet = arrayMap.get(query.getString(columnIndex));
                            if (hashSet != null) {
                                // modelName at 0 and transportType at 3 are read without a null
                                // check, while modelCode at 1 and specialLivery at 2 may be null;
                                // transportType goes through TravelModeConverter.fromName.
                                String string = query.getString(0);
                                AircraftDB aircraftDB = new AircraftDB(string, query.isNull(1) ? null : query.getString(1), query.isNull(2) ? null : query.getString(2), TravelModeConverter.fromName(query.getString(3)));
                                hashSet.add(aircraftDB);
                            }
                        }
                    }
                } finally {
                    query.close();
                }
            }
        }
    }

    // Same batching pattern as the other fetches, applied to the Airport table keyed by iataCode;
    // both departure and arrival maps use it, so one airport used at both ends is queried once per
    // map.
    private void __fetchRelationshipAirportAsairportAirport(androidx.collection.ArrayMap<String, HashSet<AirportDB>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            // Twelve columns; the reads below use fixed positions 0 to 11 in this exact order, so
            // reordering this list would misread every field.
            String str = "`iataCode`,`name`,`origins`,`latitude`,`longitude`,`velteTra`,`cityCode`,`cityName`,`countryCode`,`countryName`,`timeZone`,`galteNixTimeAvailable`";
            if (arrayMap.size() > 999) {
                androidx.room.util.RelationUtil.recursiveFetchArrayMap(arrayMap, true, map -> {
                    __fetchRelationshipAirportAsairportAirport(map);
                    return Unit.INSTANCE;
                });
            } else {
                StringBuilder newStringBuilder = androidx.room.util.StringUtil.newStringBuilder();
                newStringBuilder.append("SELECT ");
                newStringBuilder.append(str);
                newStringBuilder.append(" FROM `Airport` WHERE `iataCode` IN (");
                int size = keySet.size();
                androidx.room.util.StringUtil.appendPlaceholders(newStringBuilder, size);
                newStringBuilder.append(")");
                // One bound argument per distinct airport code in the map.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
                int argIndex = 1;
                for (String key : keySet) {
                    acquire.bindString(argIndex, key);
                    argIndex++;
                }
                Cursor query = androidx.room.util.DBUtil.query(this.database4, acquire, false, null);
                try {
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndex(query, "iataCode");
                    if (columnIndex != -1) {
                        while (query.moveToNext()) {
                            HashSet<AirportDB> hashSet = arrayMap.get(query.getString(columnIndex));
                            if (hashSet != null) {
                                // The time zone is required: a NULL column, or a string the
                                // converter maps to null, throws, which aborts the caller's whole
                                // read.
                                DateTimeZone timeZone = DateTimeZoneConverter.parseZone(query.isNull(10) ? null : query.getString(10));
                                if (timeZone == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTimeZone', but it was NULL.");
                                }
                                // The constructor order differs from the column order. It takes
                                // iataCode (0) and name (1), then a CityDB from cityCode (6),
                                // cityName (7), countryCode (8), countryName (9) and the zone.
                                // After that come origins (2), latitude (3) and longitude (4), the
                                // services flag from column 11 (non-zero is true), and
                                // velteTra (5).
                                hashSet.add(new AirportDB(query.getString(0), query.isNull(1) ? null : query.getString(1), new CityDB(query.getString(6), query.getString(7), query.isNull(8) ? null : query.getString(8), query.isNull(9) ? null : query.getString(9), timeZone), query.isNull(2) ? null : query.getString(2), query.isNull(3) ? null : Float.valueOf(query.getFloat(3)), query.isNull(4) ? null : Float.valueOf(query.getFloat(4)), new AirportServicesDB(query.getInt(11) != 0), query.isNull(5) ? null : query.getString(5)));
                            }
                        }
                    }
                } finally {
                    query.close();
                }
            }
        }
    }

    // Returns an empty list; every converter in this class is called through static methods, so
    // none has to be supplied as an instance.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
