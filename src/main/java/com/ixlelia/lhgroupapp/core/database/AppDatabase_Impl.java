/*
 * Implements the app's Room database on SQLite. It builds the open helper that creates, checks and
 * drops a fixed schema of 24 tables, registers those tables for change tracking, wipes all rows on
 * request and hands out one lazily built DAO per accessor. When the database opens, the helper
 * delegate stores it, turns on foreign key enforcement, starts the invalidation tracker and then
 * runs registered callbacks. Schema checking compares each expected table description with what
 * SQLite reports and stops at the first mismatch. Cascading deletes run from Trip through Bound,
 * FlightBooking and Passenger to Baggage, from Feedback to FeedbackParameter, and from Lounge to
 * DepartureLounge.
 */
package com.ixlelia.lhgroupapp.core.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.aircraft.AircraftDbStore;
import aircraft.AircraftDbStoreImpl;
import airline2.AirlineDao;
import airline2.AirlineDbSyncer;
import airport.AirportDaoImpl;
import airport.AirportDataSource;
import auth.pnr3.GardaVanRepository;
import gardavan.GardaVanRepositoryImpl;
import boardingpass.store.BoardingPassDao;
import boardingpass.BoardingPassDaoImpl;
import app.bound2.BoundDao;
import app.bound2.BoundDao2;
import app.config6.ConfigDao_Impl;
import app.config6.ConfigDataSource;
import converter.ConverterSource;
import converter.ConverterSourceImpl;
import app.lounge6.DepartureLoungeDao;
import departurelounge.DepartureLoungeDaoImpl;
import app.feedback3.FeedbackDao;
import app.feedback3.FeedbackDao2;
import app.feedback3.FeedbackParameterDao;
import app.feedback3.FeedbackParameterDao2;
import app.flight2.FlightDao;
import app.flight2.FlightDao2;
import app.flightbooking.FlightBookingIdProvider;
import flightbooking.FlightBookingIdProviderImpl;
import app.data.flighthistory.FlightChangeHistoryDao;
import app.data.flighthistory.FlightChangeHistoryDaoImpl;
import app.lastupdated.LastUpdatedDao;
import app.lastupdated.LastUpdatedStore;
import app.lounge5.LoungeDao;
import app.lounge5.LoungeDao2;
import app.passenger3.PassengerDao;
import passenger.PassengerDaoImpl;
import baggage.BaggageDao;
import baggage.BaggageDaoImpl;
import pnrdata.PnrDataDao;
import pnrdata.PnrDataDaoImpl;
import recent.search.RecentAirportLocalSource;
import recent.search.IxriNorDao;
import app.airport2.AirportNameStore;
import translation.AirportNameStoreImpl;
import app.airport2.CountryNameStore;
import translation.CountryNameStoreImpl;
import trip.TripDao;
import trip.TripDaoImpl;
import app.trip.db.BoundDBRepository;
import tripdb.BoundDBRepositoryImpl;
import app.trip.data.AircraftDao;
import app.trip.data.TripMetadataDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete, final subclass of AppDatabase that fills in Room's abstract hooks. Warnings for
 * unchecked generic casts and deprecated APIs are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each field below caches the DAO for one accessor and stays null until that accessor is first
  // called. The fields are volatile so that the accessor's unlocked first read sees a fully
  // constructed object that another thread published inside the synchronized block. This one backs
  // airportDataSource() and holds an AirportDaoImpl.
  private volatile AirportDataSource airportDao;

  private volatile DepartureLoungeDao departureLoungeDao;

  private volatile LoungeDao loungeDao;

  // Backs airlineDbSyncer() and holds an AirlineDao instance, despite the field name.
  private volatile AirlineDbSyncer airlineDao;

  // Backs aircraftDbStore(); unrelated to the aircraftDao field further down.
  private volatile AircraftDbStore aircraftDbStore;

  private volatile TripDao tripDao;

  private volatile ConfigDataSource configDataSource;

  private volatile PassengerDao passengerDao;

  private volatile BaggageDao baggageDao;

  private volatile FeedbackDao feedbackDao;

  private volatile FeedbackParameterDao feedbackParameterDao;

  private volatile BoardingPassDao boardingPassDao;

  private volatile BoundDao boundDao;

  private volatile BoundDBRepository boundDbRepository;

  // Backs flightBookingIdProvider() and holds a FlightBookingIdProviderImpl.
  private volatile FlightBookingIdProvider flightBookingDao;

  private volatile FlightDao flightDao;

  // Backs lastUpdatedStore() and holds a LastUpdatedDao instance.
  private volatile LastUpdatedStore lastUpdatedDao;

  // Backs countryNameStore() and holds a CountryNameStoreImpl.
  private volatile CountryNameStore airportCountryNameDao;

  // Backs airportNameStore() and holds an AirportNameStoreImpl.
  private volatile AirportNameStore airportNameDao;

  // Backs recentAirportLocalSource() and holds an IxriNorDao instance.
  private volatile RecentAirportLocalSource airportSearchDao;

  private volatile PnrDataDao pnrDataDao;

  private volatile FlightChangeHistoryDao flightChangeHistoryDao;

  // Backs gardaVanRepository() and holds a GardaVanRepositoryImpl.
  private volatile GardaVanRepository gardaVanDao;

  // Backs aircraftDao() and holds a TripMetadataDao instance, as the accessor at the end of the
  // class constructs it.
  private volatile AircraftDao aircraftDao;

  // Room calls this while it builds the database and routes every later read and write through the
  // helper returned here. The delegate defines schema version 149. The two strings passed after it
  // are the identity hash that Room writes and checks, and a legacy hash that Room also accepts.
  // Both must stay in step with the hash inserted into room_master_table.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper uses the version number to choose between creating and upgrading the
    // database. After any migration it calls onValidateSchema, so a schema that does not match
    // fails instead of being used. If an entity changes without a version bump and a matching
    // migration, existing installs fail the identity-hash check or validation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(149) {
      // Runs on a brand-new database, and after destructive drops, to build every table and index.
      // Each statement uses IF NOT EXISTS, so repeating it on tables that already exist does
      // nothing. A table may reference one created later, as Flight references Aircraft, because
      // SQLite resolves foreign key targets only when rows are written.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Airport is keyed by iataCode. cityCode, cityName, timeZone and galteNixTimeAvailable are
        // NOT NULL, so an insert missing any of them is rejected. The REAL coordinates and the
        // other text fields may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Airport` (`iataCode` TEXT NOT NULL, `name` TEXT, `origins` TEXT, `latitude` REAL, `longitude` REAL, `velteTra` TEXT, `cityCode` TEXT NOT NULL, `cityName` TEXT NOT NULL, `countryCode` TEXT, `countryName` TEXT, `timeZone` TEXT NOT NULL, `galteNixTimeAvailable` INTEGER NOT NULL, PRIMARY KEY(`iataCode`))");
        // A plain index on iataCode in addition to the one SQLite builds for the primary key;
        // validation below expects it by this exact name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Airport_iataCode` ON `Airport` (`iataCode`)");
        // Non-unique, because many airports can share one countryCode; null codes are allowed in
        // the column and in the index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Airport_countryCode` ON `Airport` (`countryCode`)");
        // One row of name dictionaries per airport code. There is no foreign key to Airport, so a
        // name row can exist for a code that Airport lacks, and deleting an airport leaves its
        // names in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AirportName` (`airportIataCode` TEXT NOT NULL, `airportNamesDict` TEXT NOT NULL, `cityNamesDict` TEXT NOT NULL, PRIMARY KEY(`airportIataCode`))");
        // Unique index on the key column; validation expects the unique flag to be true.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AirportName_airportIataCode` ON `AirportName` (`airportIataCode`)");
        // Country name dictionaries, one row per country code. Like AirportName, the table has no
        // foreign key and stands apart from Airport.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AirportCountryName` (`airportCountryCode` TEXT NOT NULL, `airportCountryNamesDict` TEXT NOT NULL, PRIMARY KEY(`airportCountryCode`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AirportCountryName_airportCountryCode` ON `AirportCountryName` (`airportCountryCode`)");
        // Airline is the parent of three Flight columns. With enforcement on, an airline that any
        // flight still names cannot be deleted on its own.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Airline` (`iataCode` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`iataCode`))");
        // Keyed by bookingCode, so storing a second row for the same code conflicts with the
        // first. All four columns are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GardaVan` (`bookingCode` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `hash` TEXT NOT NULL, PRIMARY KEY(`bookingCode`))");
        // Config rows are keyed by an integer id, and every version field is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER NOT NULL, `newestVersion` TEXT NOT NULL, `minSupportedVersion` TEXT NOT NULL, `minNonDeprecatedVersion` TEXT NOT NULL, `excludedVersions` TEXT NOT NULL, `minNonDeprecatedSystemVersion` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Flight rows are keyed by the text id, and the departure_ and arrival_ columns hold the
        // two endpoints. All six foreign keys use NO ACTION. With enforcement on, a flight whose
        // airline or airport codes have no parent row is rejected. A parent row still referenced
        // by a flight cannot be deleted. When the nullable wetlease or aircraft column is null,
        // SQLite skips that check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Flight` (`number` TEXT NOT NULL, `date` INTEGER NOT NULL, `duration` TEXT NOT NULL, `overallStatus` TEXT, `irregStatus` TEXT, `airlineIataCode` TEXT NOT NULL, `operatingAirlineIataCode` TEXT NOT NULL, `wetleaseAirlineIataCode` TEXT, `operatingNumber` TEXT NOT NULL, `aircraftModelName` TEXT, `updateTime` TEXT, `boardingTime` TEXT, `displayBoardingTime` TEXT, `disclaimer` INTEGER, `processStatus` INTEGER, `irregLinkId` INTEGER, `previousFlightOperatingAirline` TEXT, `previousFlightOperatingNumber` TEXT, `previousFlightDate` INTEGER, `onboardWifiUrl` TEXT, `inflightEntertainmentUrl` TEXT, `id` TEXT NOT NULL, `departure_scheduledTime` TEXT NOT NULL, `departure_bestTime` TEXT, `departure_status` TEXT, `departure_airportIataCode` TEXT NOT NULL, `departure_terminal` TEXT, `departure_gate` TEXT, `arrival_scheduledTime` TEXT NOT NULL, `arrival_bestTime` TEXT, `arrival_status` TEXT, `arrival_airportIataCode` TEXT NOT NULL, `arrival_terminal` TEXT, `arrival_gate` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`airlineIataCode`) REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`operatingAirlineIataCode`) REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`wetleaseAirlineIataCode`) REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`aircraftModelName`) REFERENCES `Aircraft`(`modelName`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`departure_airportIataCode`) REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`arrival_airportIataCode`) REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Composite index in the order airline, number, date, departure, arrival. SQLite can use
        // it for any leading run of these columns: a query on airlineIataCode and number uses it,
        // while a query on number alone cannot.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode_number_date_departure_airportIataCode_arrival_airportIataCode` ON `Flight` (`airlineIataCode`, `number`, `date`, `departure_airportIataCode`, `arrival_airportIataCode`)");
        // Single-column indexes on each foreign key column let SQLite find child flights quickly
        // when a parent row is checked on delete, instead of scanning all of Flight.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode` ON `Flight` (`airlineIataCode`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_operatingAirlineIataCode` ON `Flight` (`operatingAirlineIataCode`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_wetleaseAirlineIataCode` ON `Flight` (`wetleaseAirlineIataCode`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_aircraftModelName` ON `Flight` (`aircraftModelName`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_departure_airportIataCode` ON `Flight` (`departure_airportIataCode`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_arrival_airportIataCode` ON `Flight` (`arrival_airportIataCode`)");
        // Trip is the root of the cascade chain and is keyed by the booking pnr.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Trip` (`pnr` TEXT NOT NULL, `pnrCreationDate` TEXT NOT NULL, PRIMARY KEY(`pnr`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Trip_pnr` ON `Trip` (`pnr`)");
        // BoardingPass stores pnr and flight fields as plain text with no foreign keys, so
        // deleting a trip or flight leaves its boarding passes untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BoardingPass` (`id` TEXT NOT NULL, `pnr` TEXT NOT NULL, `flightNumber` TEXT NOT NULL, `flightAirlineIataCode` TEXT NOT NULL, `lastChanged` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `passengerTicketNumber` TEXT, `htmlUri` TEXT NOT NULL, `rennelioUri` TEXT NOT NULL, `htmlFile` TEXT, `rennelioFile` TEXT, PRIMARY KEY(`id`))");
        // Each Bound belongs to one Trip through tripPnr with ON DELETE CASCADE. Deleting a trip
        // removes its bounds, and that removal cascades on to their flight bookings, passengers
        // and baggage. The flag columns are INTEGER NOT NULL, while fastlane_isFreeOfCharge may be
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Bound` (`id` TEXT NOT NULL, `tripPnr` TEXT NOT NULL, `duration` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `isGroupBooking` INTEGER NOT NULL, `irregOptions` TEXT, `bravoLioReportingAvailable` INTEGER NOT NULL, `cateringPreorder` TEXT, `reservationExpiryDateTime` TEXT, `isReservationConfirmationImpossibleDueToIrregularity` INTEGER NOT NULL, `isEligibleForUpgrade` INTEGER NOT NULL, `isBaggageDelayed` INTEGER NOT NULL, `airportrUrl` TEXT, `fastlane_url` TEXT, `fastlane_isFreeOfCharge` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`tripPnr`) REFERENCES `Trip`(`pnr`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique over (sequence, tripPnr). Two bounds with sequence 0 under the same pnr are
        // rejected, while sequence 0 under two different pnrs is allowed.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Bound_sequence_tripPnr` ON `Bound` (`sequence`, `tripPnr`)");
        // The unique index above leads with sequence, so it cannot serve lookups on tripPnr alone.
        // This index covers per-trip queries and the cascade search.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Bound_tripPnr` ON `Bound` (`tripPnr`)");
        // FlightBooking joins a Bound to a Flight. It is deleted along with its bound. The Flight
        // link is NO ACTION, so a flight that any booking still references cannot be deleted while
        // enforcement is on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FlightBooking` (`boundId` TEXT NOT NULL, `flightId` TEXT NOT NULL, `pnrStatus` TEXT NOT NULL, `ixbeRioLocationDict` TEXT, `ixbeRioClosingDate` TEXT, `calteVio` TEXT, `calteVioUrl` TEXT, `calteVioTeaser` TEXT, `rensaLixAirline` TEXT, `amadeusFlightId` TEXT NOT NULL, `id` TEXT NOT NULL, `transfer_walkingTime` INTEGER, `transfer_status` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`boundId`) REFERENCES `Bound`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`flightId`) REFERENCES `Flight`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FlightBooking_boundId` ON `FlightBooking` (`boundId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FlightBooking_flightId` ON `FlightBooking` (`flightId`)");
        // Aircraft is keyed by modelName, which Flight.aircraftModelName references.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Aircraft` (`modelName` TEXT NOT NULL, `modelCode` TEXT, `specialLivery` TEXT, `transportType` TEXT NOT NULL, PRIMARY KEY(`modelName`))");
        // Passengers hang off a flight booking and are removed with it through ON DELETE CASCADE.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Passenger` (`flightBookingId` TEXT NOT NULL, `title` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `ticketNumber` TEXT, `seat` TEXT, `didCheckIn` INTEGER NOT NULL, `boardingGroup` TEXT, `mbpPrintChannel` TEXT NOT NULL, `membershipStatus` TEXT NOT NULL, `bookingClassCode` TEXT, `bookingClassName` TEXT, `ongoingBookingClassUpgradeCode` TEXT, `ongoingBookingClassUpgradeName` TEXT, `membershipStatusForFlight` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`flightBookingId`) REFERENCES `FlightBooking`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Passenger_flightBookingId` ON `Passenger` (`flightBookingId`)");
        // Composite key (id, passengerId). The same bag id may be stored once for each of two
        // passengers, but not twice for one. The rows cascade away with their passenger.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Baggage` (`id` TEXT NOT NULL, `passengerId` TEXT NOT NULL, `legStatus` TEXT, `currentStatus` TEXT, `currentFlightNumber` TEXT, `currentDestinationAirport` TEXT, `weight` TEXT, `unitQualifier` TEXT, PRIMARY KEY(`id`, `passengerId`), FOREIGN KEY(`passengerId`) REFERENCES `Passenger`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Baggage_passengerId` ON `Baggage` (`passengerId`)");
        // Stands alone with no foreign keys. All ten columns are required, and flightDate is
        // stored as an integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BravoLio` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `departureIata` TEXT NOT NULL, `arrivalIata` TEXT NOT NULL, `flightDate` INTEGER NOT NULL, `flightNumber` TEXT NOT NULL, `airlineIata` TEXT NOT NULL, `status` TEXT NOT NULL, `deeplink` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per tableName. lastUpdatedTimestamp is a required integer, and dataTimestamp may
        // be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastUpdated` (`tableName` TEXT NOT NULL, `dataTimestamp` TEXT, `lastUpdatedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`tableName`))");
        // Composite key (iataCode, type), so there is at most one time entry for each code and
        // type pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IxriNor` (`iataCode` TEXT NOT NULL, `type` TEXT NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`iataCode`, `type`))");
        // Keyed by pnr but without a foreign key to Trip, so metadata rows stay when their trip is
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TripMetadata` (`pnr` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`pnr`))");
        // boundId is required but has no foreign key, so feedback is not removed when its bound is
        // deleted. Only FeedbackParameter depends on this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Feedback` (`id` TEXT NOT NULL, `boundId` TEXT NOT NULL, `name` TEXT NOT NULL, `version` TEXT, `date` TEXT, `rating` INTEGER, `readyToSend` INTEGER NOT NULL, `sent` INTEGER NOT NULL, `content` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Parameters cascade away with their Feedback row. With enforcement on, a parameter whose
        // feedbackId does not exist is rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FeedbackParameter` (`id` TEXT NOT NULL, `feedbackId` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`feedbackId`) REFERENCES `Feedback`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FeedbackParameter_feedbackId` ON `FeedbackParameter` (`feedbackId`)");
        // Keyed by bookingCode with required names, and not linked to Trip.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PnrData` (`bookingCode` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, PRIMARY KEY(`bookingCode`))");
        // Composite key (flightId, type) holds one latest value per change type per flight. There
        // is no foreign key, so history stays when its flight is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FlightChangeHistory` (`flightId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT NOT NULL, `lastValue` TEXT NOT NULL, PRIMARY KEY(`flightId`, `type`))");
        // Lounge holds only codes and acts as the parent for DepartureLounge.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Lounge` (`iataCode` TEXT NOT NULL, PRIMARY KEY(`iataCode`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Lounge_iataCode` ON `Lounge` (`iataCode`)");
        // Keyed by lounge name. Rows cascade away when their Lounge code row is deleted, and a
        // code without a Lounge row is rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DepartureLounge` (`name` TEXT NOT NULL, `loungesIataCode` TEXT NOT NULL, `type` TEXT, `access` TEXT, `openingHours` TEXT, `description` TEXT, `location` TEXT, `membership` TEXT, `highlights` TEXT, PRIMARY KEY(`name`), FOREIGN KEY(`loungesIataCode`) REFERENCES `Lounge`(`iataCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique on loungesIataCode, so each Lounge code can have at most one DepartureLounge. A
        // second name under the same code violates the index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DepartureLounge_loungesIataCode` ON `DepartureLounge` (`loungesIataCode`)");
        // Room's own metadata table, created together with the entity tables so that a fresh
        // database carries the schema identity.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one row. RoomOpenHelper reads this
        // hash on open and compares it with the expected identity, so the value must match the
        // first string passed to the constructor.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8984b91b7b9aea3038b95f991da37552')");
      }

      // Runs for destructive migrations. It drops each entity table but leaves room_master_table,
      // and IF EXISTS lets it run on a partly built database. Callbacks are told only after all
      // drops are done.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Airport`");
        db.execSQL("DROP TABLE IF EXISTS `AirportName`");
        db.execSQL("DROP TABLE IF EXISTS `AirportCountryName`");
        db.execSQL("DROP TABLE IF EXISTS `Airline`");
        db.execSQL("DROP TABLE IF EXISTS `GardaVan`");
        db.execSQL("DROP TABLE IF EXISTS `Config`");
        db.execSQL("DROP TABLE IF EXISTS `Flight`");
        db.execSQL("DROP TABLE IF EXISTS `Trip`");
        db.execSQL("DROP TABLE IF EXISTS `BoardingPass`");
        db.execSQL("DROP TABLE IF EXISTS `Bound`");
        db.execSQL("DROP TABLE IF EXISTS `FlightBooking`");
        db.execSQL("DROP TABLE IF EXISTS `Aircraft`");
        db.execSQL("DROP TABLE IF EXISTS `Passenger`");
        db.execSQL("DROP TABLE IF EXISTS `Baggage`");
        db.execSQL("DROP TABLE IF EXISTS `BravoLio`");
        db.execSQL("DROP TABLE IF EXISTS `LastUpdated`");
        db.execSQL("DROP TABLE IF EXISTS `IxriNor`");
        db.execSQL("DROP TABLE IF EXISTS `TripMetadata`");
        db.execSQL("DROP TABLE IF EXISTS `Feedback`");
        db.execSQL("DROP TABLE IF EXISTS `FeedbackParameter`");
        db.execSQL("DROP TABLE IF EXISTS `PnrData`");
        db.execSQL("DROP TABLE IF EXISTS `FlightChangeHistory`");
        db.execSQL("DROP TABLE IF EXISTS `Lounge`");
        db.execSQL("DROP TABLE IF EXISTS `DepartureLounge`");
        // mCallbacks can be null, so every callback loop here is guarded. The loop calls each
        // callback in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new database and only forwards the event to the
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, including after creation or migration. The order matters: the database
      // is stored, enforcement is switched on, tracking is installed, and then callbacks run so
      // that they see the fully prepared connection.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stored first so that the tracker setup and the callbacks below, and any DAO queries,
        // reach this open database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change tracking for the tables listed in createInvalidationTracker, so
        // observers are notified when those tables are written.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes Room's full-text sync triggers before migrations run. No full-text tables are
      // declared in this schema, as the empty shadow-table map shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration, so this hook does nothing.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // For each table in turn, builds the expected TableInfo and compares it with TableInfo.read
      // of the live database. It returns a failure at the first mismatch, so later tables go
      // unchecked. Column arguments are name, type affinity, notNull, primary key position (0
      // means not part of the key), default value and where the column was declared.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity of 12 equals Airport's column count. Every entry must match the CREATE
        // TABLE statement: marking name NOT NULL here without a migration makes validation fail on
        // upgraded installs.
        final HashMap<String, TableInfo.Column> _columnsAirport = new HashMap<String, TableInfo.Column>(12);
        // Primary key position 1 marks iataCode as the only key column.
        _columnsAirport.put("iataCode", new TableInfo.Column("iataCode", "TEXT", true, 1, null, 1));
        _columnsAirport.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAirport.put("origins", new TableInfo.Column("origins", "TEXT", false, 0, null, 1));
        _columnsAirport.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsAirport.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsAirport.put("velteTra", new TableInfo.Column("velteTra", "TEXT", false, 0, null, 1));
        _columnsAirport.put("cityCode", new TableInfo.Column("cityCode", "TEXT", true, 0, null, 1));
        _columnsAirport.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, 1));
        _columnsAirport.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        _columnsAirport.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsAirport.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, 1));
        _columnsAirport.put("galteNixTimeAvailable", new TableInfo.Column("galteNixTimeAvailable", "INTEGER", true, 0, null, 1));
        // No foreign keys. Index arguments are name, unique flag, column list and sort orders, and
        // the two lists must have equal length.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirport = new HashSet<TableInfo.Index>(2);
        _indicesAirport.add(new TableInfo.Index("index_Airport_iataCode", false, Arrays.asList("iataCode"), Arrays.asList("ASC")));
        _indicesAirport.add(new TableInfo.Index("index_Airport_countryCode", false, Arrays.asList("countryCode"), Arrays.asList("ASC")));
        final TableInfo _infoAirport = new TableInfo("Airport", _columnsAirport, _foreignKeysAirport, _indicesAirport);
        final TableInfo _existingAirport = TableInfo.read(db, "Airport");
        // Equality covers table name, columns, foreign keys and indices, so renaming an index
        // without a migration also fails here.
        if (!_infoAirport.equals(_existingAirport)) {
          // The message names the entity class and prints expected against found, showing which
          // model and table have drifted apart.
          return new RoomOpenHelper.ValidationResult(false, "Airport(com.ixlelia.lhgroupapp.core.database.entity.airport.AirportDB).\n"
                  + " Expected:\n" + _infoAirport + "\n"
                  + " Found:\n" + _existingAirport);
        }
        // AirportName expects three required columns with airportIataCode as the key.
        final HashMap<String, TableInfo.Column> _columnsAirportName = new HashMap<String, TableInfo.Column>(3);
        _columnsAirportName.put("airportIataCode", new TableInfo.Column("airportIataCode", "TEXT", true, 1, null, 1));
        _columnsAirportName.put("airportNamesDict", new TableInfo.Column("airportNamesDict", "TEXT", true, 0, null, 1));
        _columnsAirportName.put("cityNamesDict", new TableInfo.Column("cityNamesDict", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirportName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirportName = new HashSet<TableInfo.Index>(1);
        // The unique flag is true here, matching the CREATE UNIQUE INDEX statement in
        // createAllTables.
        _indicesAirportName.add(new TableInfo.Index("index_AirportName_airportIataCode", true, Arrays.asList("airportIataCode"), Arrays.asList("ASC")));
        final TableInfo _infoAirportName = new TableInfo("AirportName", _columnsAirportName, _foreignKeysAirportName, _indicesAirportName);
        final TableInfo _existingAirportName = TableInfo.read(db, "AirportName");
        if (!_infoAirportName.equals(_existingAirportName)) {
          return new RoomOpenHelper.ValidationResult(false, "AirportName(com.ixlelia.lhgroupapp.core.database.entity.airport.translation.AirportNameDB).\n"
                  + " Expected:\n" + _infoAirportName + "\n"
                  + " Found:\n" + _existingAirportName);
        }
        // AirportCountryName expects two required columns and a unique index on the key.
        final HashMap<String, TableInfo.Column> _columnsAirportCountryName = new HashMap<String, TableInfo.Column>(2);
        _columnsAirportCountryName.put("airportCountryCode", new TableInfo.Column("airportCountryCode", "TEXT", true, 1, null, 1));
        _columnsAirportCountryName.put("airportCountryNamesDict", new TableInfo.Column("airportCountryNamesDict", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirportCountryName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirportCountryName = new HashSet<TableInfo.Index>(1);
        _indicesAirportCountryName.add(new TableInfo.Index("index_AirportCountryName_airportCountryCode", true, Arrays.asList("airportCountryCode"), Arrays.asList("ASC")));
        final TableInfo _infoAirportCountryName = new TableInfo("AirportCountryName", _columnsAirportCountryName, _foreignKeysAirportCountryName, _indicesAirportCountryName);
        final TableInfo _existingAirportCountryName = TableInfo.read(db, "AirportCountryName");
        if (!_infoAirportCountryName.equals(_existingAirportCountryName)) {
          return new RoomOpenHelper.ValidationResult(false, "AirportCountryName(com.ixlelia.lhgroupapp.core.database.entity.airport.translation.AirportCountryNameDB).\n"
                  + " Expected:\n" + _infoAirportCountryName + "\n"
                  + " Found:\n" + _existingAirportCountryName);
        }
        // Airline has no foreign keys and no extra indices, so both sets start empty.
        final HashMap<String, TableInfo.Column> _columnsAirline = new HashMap<String, TableInfo.Column>(2);
        _columnsAirline.put("iataCode", new TableInfo.Column("iataCode", "TEXT", true, 1, null, 1));
        _columnsAirline.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirline = new TableInfo("Airline", _columnsAirline, _foreignKeysAirline, _indicesAirline);
        final TableInfo _existingAirline = TableInfo.read(db, "Airline");
        if (!_infoAirline.equals(_existingAirline)) {
          return new RoomOpenHelper.ValidationResult(false, "Airline(com.ixlelia.lhgroupapp.core.database.entity.airline.AirlineDB).\n"
                  + " Expected:\n" + _infoAirline + "\n"
                  + " Found:\n" + _existingAirline);
        }
        // GardaVan expects four required text columns keyed by bookingCode.
        final HashMap<String, TableInfo.Column> _columnsGardaVan = new HashMap<String, TableInfo.Column>(4);
        _columnsGardaVan.put("bookingCode", new TableInfo.Column("bookingCode", "TEXT", true, 1, null, 1));
        _columnsGardaVan.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsGardaVan.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsGardaVan.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGardaVan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGardaVan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGardaVan = new TableInfo("GardaVan", _columnsGardaVan, _foreignKeysGardaVan, _indicesGardaVan);
        final TableInfo _existingGardaVan = TableInfo.read(db, "GardaVan");
        if (!_infoGardaVan.equals(_existingGardaVan)) {
          return new RoomOpenHelper.ValidationResult(false, "GardaVan(com.ixlelia.lhgroupapp.core.database.entity.gardavan.GardaVanDB).\n"
                  + " Expected:\n" + _infoGardaVan + "\n"
                  + " Found:\n" + _existingGardaVan);
        }
        // Config uses an integer key, and all five version columns are required.
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(6);
        _columnsConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsConfig.put("newestVersion", new TableInfo.Column("newestVersion", "TEXT", true, 0, null, 1));
        _columnsConfig.put("minSupportedVersion", new TableInfo.Column("minSupportedVersion", "TEXT", true, 0, null, 1));
        _columnsConfig.put("minNonDeprecatedVersion", new TableInfo.Column("minNonDeprecatedVersion", "TEXT", true, 0, null, 1));
        _columnsConfig.put("excludedVersions", new TableInfo.Column("excludedVersions", "TEXT", true, 0, null, 1));
        _columnsConfig.put("minNonDeprecatedSystemVersion", new TableInfo.Column("minNonDeprecatedSystemVersion", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfig = new TableInfo("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableInfo _existingConfig = TableInfo.read(db, "Config");
        if (!_infoConfig.equals(_existingConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "Config(com.ixlelia.lhgroupapp.core.database.entity.config.ConfigDB).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        // Flight expects 34 columns. The id column, and not number, carries primary key position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsFlight = new HashMap<String, TableInfo.Column>(34);
        _columnsFlight.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
        _columnsFlight.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsFlight.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
        _columnsFlight.put("overallStatus", new TableInfo.Column("overallStatus", "TEXT", false, 0, null, 1));
        _columnsFlight.put("irregStatus", new TableInfo.Column("irregStatus", "TEXT", false, 0, null, 1));
        _columnsFlight.put("airlineIataCode", new TableInfo.Column("airlineIataCode", "TEXT", true, 0, null, 1));
        _columnsFlight.put("operatingAirlineIataCode", new TableInfo.Column("operatingAirlineIataCode", "TEXT", true, 0, null, 1));
        _columnsFlight.put("wetleaseAirlineIataCode", new TableInfo.Column("wetleaseAirlineIataCode", "TEXT", false, 0, null, 1));
        _columnsFlight.put("operatingNumber", new TableInfo.Column("operatingNumber", "TEXT", true, 0, null, 1));
        _columnsFlight.put("aircraftModelName", new TableInfo.Column("aircraftModelName", "TEXT", false, 0, null, 1));
        _columnsFlight.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsFlight.put("boardingTime", new TableInfo.Column("boardingTime", "TEXT", false, 0, null, 1));
        _columnsFlight.put("displayBoardingTime", new TableInfo.Column("displayBoardingTime", "TEXT", false, 0, null, 1));
        _columnsFlight.put("disclaimer", new TableInfo.Column("disclaimer", "INTEGER", false, 0, null, 1));
        _columnsFlight.put("processStatus", new TableInfo.Column("processStatus", "INTEGER", false, 0, null, 1));
        _columnsFlight.put("irregLinkId", new TableInfo.Column("irregLinkId", "INTEGER", false, 0, null, 1));
        _columnsFlight.put("previousFlightOperatingAirline", new TableInfo.Column("previousFlightOperatingAirline", "TEXT", false, 0, null, 1));
        _columnsFlight.put("previousFlightOperatingNumber", new TableInfo.Column("previousFlightOperatingNumber", "TEXT", false, 0, null, 1));
        _columnsFlight.put("previousFlightDate", new TableInfo.Column("previousFlightDate", "INTEGER", false, 0, null, 1));
        _columnsFlight.put("onboardWifiUrl", new TableInfo.Column("onboardWifiUrl", "TEXT", false, 0, null, 1));
        _columnsFlight.put("inflightEntertainmentUrl", new TableInfo.Column("inflightEntertainmentUrl", "TEXT", false, 0, null, 1));
        _columnsFlight.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFlight.put("departure_scheduledTime", new TableInfo.Column("departure_scheduledTime", "TEXT", true, 0, null, 1));
        _columnsFlight.put("departure_bestTime", new TableInfo.Column("departure_bestTime", "TEXT", false, 0, null, 1));
        _columnsFlight.put("departure_status", new TableInfo.Column("departure_status", "TEXT", false, 0, null, 1));
        _columnsFlight.put("departure_airportIataCode", new TableInfo.Column("departure_airportIataCode", "TEXT", true, 0, null, 1));
        _columnsFlight.put("departure_terminal", new TableInfo.Column("departure_terminal", "TEXT", false, 0, null, 1));
        _columnsFlight.put("departure_gate", new TableInfo.Column("departure_gate", "TEXT", false, 0, null, 1));
        _columnsFlight.put("arrival_scheduledTime", new TableInfo.Column("arrival_scheduledTime", "TEXT", true, 0, null, 1));
        _columnsFlight.put("arrival_bestTime", new TableInfo.Column("arrival_bestTime", "TEXT", false, 0, null, 1));
        _columnsFlight.put("arrival_status", new TableInfo.Column("arrival_status", "TEXT", false, 0, null, 1));
        _columnsFlight.put("arrival_airportIataCode", new TableInfo.Column("arrival_airportIataCode", "TEXT", true, 0, null, 1));
        _columnsFlight.put("arrival_terminal", new TableInfo.Column("arrival_terminal", "TEXT", false, 0, null, 1));
        _columnsFlight.put("arrival_gate", new TableInfo.Column("arrival_gate", "TEXT", false, 0, null, 1));
        // ForeignKey arguments are referenced table, onDelete, onUpdate, local columns and
        // referenced columns. All six of Flight's keys use NO ACTION for both actions.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlight = new HashSet<TableInfo.ForeignKey>(6);
        _foreignKeysFlight.add(new TableInfo.ForeignKey("Airline", "NO ACTION", "NO ACTION", Arrays.asList("airlineIataCode"), Arrays.asList("iataCode")));
        _foreignKeysFlight.add(new TableInfo.ForeignKey("Airline", "NO ACTION", "NO ACTION", Arrays.asList("operatingAirlineIataCode"), Arrays.asList("iataCode")));
        _foreignKeysFlight.add(new TableInfo.ForeignKey("Airline", "NO ACTION", "NO ACTION", Arrays.asList("wetleaseAirlineIataCode"), Arrays.asList("iataCode")));
        _foreignKeysFlight.add(new TableInfo.ForeignKey("Aircraft", "NO ACTION", "NO ACTION", Arrays.asList("aircraftModelName"), Arrays.asList("modelName")));
        _foreignKeysFlight.add(new TableInfo.ForeignKey("Airport", "NO ACTION", "NO ACTION", Arrays.asList("departure_airportIataCode"), Arrays.asList("iataCode")));
        _foreignKeysFlight.add(new TableInfo.ForeignKey("Airport", "NO ACTION", "NO ACTION", Arrays.asList("arrival_airportIataCode"), Arrays.asList("iataCode")));
        final HashSet<TableInfo.Index> _indicesFlight = new HashSet<TableInfo.Index>(7);
        // Column order and sort orders must match the CREATE INDEX exactly. Swapping number and
        // date here alone would fail validation.
        _indicesFlight.add(new TableInfo.Index("index_Flight_airlineIataCode_number_date_departure_airportIataCode_arrival_airportIataCode", false, Arrays.asList("airlineIataCode", "number", "date", "departure_airportIataCode", "arrival_airportIataCode"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        _indicesFlight.add(new TableInfo.Index("index_Flight_airlineIataCode", false, Arrays.asList("airlineIataCode"), Arrays.asList("ASC")));
        _indicesFlight.add(new TableInfo.Index("index_Flight_operatingAirlineIataCode", false, Arrays.asList("operatingAirlineIataCode"), Arrays.asList("ASC")));
        _indicesFlight.add(new TableInfo.Index("index_Flight_wetleaseAirlineIataCode", false, Arrays.asList("wetleaseAirlineIataCode"), Arrays.asList("ASC")));
        _indicesFlight.add(new TableInfo.Index("index_Flight_aircraftModelName", false, Arrays.asList("aircraftModelName"), Arrays.asList("ASC")));
        _indicesFlight.add(new TableInfo.Index("index_Flight_departure_airportIataCode", false, Arrays.asList("departure_airportIataCode"), Arrays.asList("ASC")));
        _indicesFlight.add(new TableInfo.Index("index_Flight_arrival_airportIataCode", false, Arrays.asList("arrival_airportIataCode"), Arrays.asList("ASC")));
        final TableInfo _infoFlight = new TableInfo("Flight", _columnsFlight, _foreignKeysFlight, _indicesFlight);
        final TableInfo _existingFlight = TableInfo.read(db, "Flight");
        if (!_infoFlight.equals(_existingFlight)) {
          return new RoomOpenHelper.ValidationResult(false, "Flight(com.ixlelia.lhgroupapp.core.database.entity.flight.FlightDB).\n"
                  + " Expected:\n" + _infoFlight + "\n"
                  + " Found:\n" + _existingFlight);
        }
        // Trip expects pnr as the key plus a unique index on it.
        final HashMap<String, TableInfo.Column> _columnsTrip = new HashMap<String, TableInfo.Column>(2);
        _columnsTrip.put("pnr", new TableInfo.Column("pnr", "TEXT", true, 1, null, 1));
        _columnsTrip.put("pnrCreationDate", new TableInfo.Column("pnrCreationDate", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrip = new HashSet<TableInfo.Index>(1);
        _indicesTrip.add(new TableInfo.Index("index_Trip_pnr", true, Arrays.asList("pnr"), Arrays.asList("ASC")));
        final TableInfo _infoTrip = new TableInfo("Trip", _columnsTrip, _foreignKeysTrip, _indicesTrip);
        final TableInfo _existingTrip = TableInfo.read(db, "Trip");
        if (!_infoTrip.equals(_existingTrip)) {
          return new RoomOpenHelper.ValidationResult(false, "Trip(com.ixlelia.lhgroupapp.core.database.entity.trip.TripDB).\n"
                  + " Expected:\n" + _infoTrip + "\n"
                  + " Found:\n" + _existingTrip);
        }
        // BoardingPass expects twelve columns, with no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsBoardingPass = new HashMap<String, TableInfo.Column>(12);
        _columnsBoardingPass.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBoardingPass.put("pnr", new TableInfo.Column("pnr", "TEXT", true, 0, null, 1));
        _columnsBoardingPass.put("flightNumber", new TableInfo.Column("flightNumber", "TEXT", true, 0, null, 1));
        _columnsBoardingPass.put("flightAirlineIataCode", new TableInfo.Column("flightAirlineIataCode", "TEXT", true, 0, null, 1));
        _columnsBoardingPass.put("lastChanged", new TableInfo.Column("lastChanged", "TEXT", true, 0, null, 1));
        _columnsBoardingPass.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsBoardingPass.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsBoardingPass.put("passengerTicketNumber", new TableInfo.Column("passengerTicketNumber", "TEXT", false, 0, null, 1));
        _columnsBoardingPass.put("htmlUri", new TableInfo.Column("htmlUri", "TEXT", true, 0, null, 1));
        _columnsBoardingPass.put("rennelioUri", new TableInfo.Column("rennelioUri", "TEXT", true, 0, null, 1));
        _columnsBoardingPass.put("htmlFile", new TableInfo.Column("htmlFile", "TEXT", false, 0, null, 1));
        _columnsBoardingPass.put("rennelioFile", new TableInfo.Column("rennelioFile", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoardingPass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoardingPass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoardingPass = new TableInfo("BoardingPass", _columnsBoardingPass, _foreignKeysBoardingPass, _indicesBoardingPass);
        final TableInfo _existingBoardingPass = TableInfo.read(db, "BoardingPass");
        if (!_infoBoardingPass.equals(_existingBoardingPass)) {
          return new RoomOpenHelper.ValidationResult(false, "BoardingPass(com.ixlelia.lhgroupapp.core.database.entity.boardingPass.BoardingPassDB).\n"
                  + " Expected:\n" + _infoBoardingPass + "\n"
                  + " Found:\n" + _existingBoardingPass);
        }
        // Bound expects fifteen columns, with one foreign key and two indices.
        final HashMap<String, TableInfo.Column> _columnsBound = new HashMap<String, TableInfo.Column>(15);
        _columnsBound.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBound.put("tripPnr", new TableInfo.Column("tripPnr", "TEXT", true, 0, null, 1));
        _columnsBound.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
        _columnsBound.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, 1));
        _columnsBound.put("isGroupBooking", new TableInfo.Column("isGroupBooking", "INTEGER", true, 0, null, 1));
        _columnsBound.put("irregOptions", new TableInfo.Column("irregOptions", "TEXT", false, 0, null, 1));
        _columnsBound.put("bravoLioReportingAvailable", new TableInfo.Column("bravoLioReportingAvailable", "INTEGER", true, 0, null, 1));
        _columnsBound.put("cateringPreorder", new TableInfo.Column("cateringPreorder", "TEXT", false, 0, null, 1));
        _columnsBound.put("reservationExpiryDateTime", new TableInfo.Column("reservationExpiryDateTime", "TEXT", false, 0, null, 1));
        _columnsBound.put("isReservationConfirmationImpossibleDueToIrregularity", new TableInfo.Column("isReservationConfirmationImpossibleDueToIrregularity", "INTEGER", true, 0, null, 1));
        _columnsBound.put("isEligibleForUpgrade", new TableInfo.Column("isEligibleForUpgrade", "INTEGER", true, 0, null, 1));
        _columnsBound.put("isBaggageDelayed", new TableInfo.Column("isBaggageDelayed", "INTEGER", true, 0, null, 1));
        _columnsBound.put("airportrUrl", new TableInfo.Column("airportrUrl", "TEXT", false, 0, null, 1));
        _columnsBound.put("fastlane_url", new TableInfo.Column("fastlane_url", "TEXT", false, 0, null, 1));
        _columnsBound.put("fastlane_isFreeOfCharge", new TableInfo.Column("fastlane_isFreeOfCharge", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBound = new HashSet<TableInfo.ForeignKey>(1);
        // "CASCADE" comes before "NO ACTION" because onDelete precedes onUpdate, which matches ON
        // UPDATE NO ACTION ON DELETE CASCADE in the CREATE TABLE.
        _foreignKeysBound.add(new TableInfo.ForeignKey("Trip", "CASCADE", "NO ACTION", Arrays.asList("tripPnr"), Arrays.asList("pnr")));
        final HashSet<TableInfo.Index> _indicesBound = new HashSet<TableInfo.Index>(2);
        // Unique two-column index. Its column order, sequence then tripPnr, must match the CREATE
        // statement.
        _indicesBound.add(new TableInfo.Index("index_Bound_sequence_tripPnr", true, Arrays.asList("sequence", "tripPnr"), Arrays.asList("ASC", "ASC")));
        _indicesBound.add(new TableInfo.Index("index_Bound_tripPnr", false, Arrays.asList("tripPnr"), Arrays.asList("ASC")));
        final TableInfo _infoBound = new TableInfo("Bound", _columnsBound, _foreignKeysBound, _indicesBound);
        final TableInfo _existingBound = TableInfo.read(db, "Bound");
        if (!_infoBound.equals(_existingBound)) {
          return new RoomOpenHelper.ValidationResult(false, "Bound(com.ixlelia.lhgroupapp.core.database.entity.bound.BoundDB).\n"
                  + " Expected:\n" + _infoBound + "\n"
                  + " Found:\n" + _existingBound);
        }
        // FlightBooking expects thirteen columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsFlightBooking = new HashMap<String, TableInfo.Column>(13);
        _columnsFlightBooking.put("boundId", new TableInfo.Column("boundId", "TEXT", true, 0, null, 1));
        _columnsFlightBooking.put("flightId", new TableInfo.Column("flightId", "TEXT", true, 0, null, 1));
        _columnsFlightBooking.put("pnrStatus", new TableInfo.Column("pnrStatus", "TEXT", true, 0, null, 1));
        _columnsFlightBooking.put("ixbeRioLocationDict", new TableInfo.Column("ixbeRioLocationDict", "TEXT", false, 0, null, 1));
        _columnsFlightBooking.put("ixbeRioClosingDate", new TableInfo.Column("ixbeRioClosingDate", "TEXT", false, 0, null, 1));
        _columnsFlightBooking.put("calteVio", new TableInfo.Column("calteVio", "TEXT", false, 0, null, 1));
        _columnsFlightBooking.put("calteVioUrl", new TableInfo.Column("calteVioUrl", "TEXT", false, 0, null, 1));
        _columnsFlightBooking.put("calteVioTeaser", new TableInfo.Column("calteVioTeaser", "TEXT", false, 0, null, 1));
        _columnsFlightBooking.put("rensaLixAirline", new TableInfo.Column("rensaLixAirline", "TEXT", false, 0, null, 1));
        _columnsFlightBooking.put("amadeusFlightId", new TableInfo.Column("amadeusFlightId", "TEXT", true, 0, null, 1));
        _columnsFlightBooking.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFlightBooking.put("transfer_walkingTime", new TableInfo.Column("transfer_walkingTime", "INTEGER", false, 0, null, 1));
        _columnsFlightBooking.put("transfer_status", new TableInfo.Column("transfer_status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlightBooking = new HashSet<TableInfo.ForeignKey>(2);
        // The Bound link cascades on delete, while the Flight link below does not.
        _foreignKeysFlightBooking.add(new TableInfo.ForeignKey("Bound", "CASCADE", "NO ACTION", Arrays.asList("boundId"), Arrays.asList("id")));
        _foreignKeysFlightBooking.add(new TableInfo.ForeignKey("Flight", "NO ACTION", "NO ACTION", Arrays.asList("flightId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFlightBooking = new HashSet<TableInfo.Index>(2);
        _indicesFlightBooking.add(new TableInfo.Index("index_FlightBooking_boundId", false, Arrays.asList("boundId"), Arrays.asList("ASC")));
        _indicesFlightBooking.add(new TableInfo.Index("index_FlightBooking_flightId", false, Arrays.asList("flightId"), Arrays.asList("ASC")));
        final TableInfo _infoFlightBooking = new TableInfo("FlightBooking", _columnsFlightBooking, _foreignKeysFlightBooking, _indicesFlightBooking);
        final TableInfo _existingFlightBooking = TableInfo.read(db, "FlightBooking");
        if (!_infoFlightBooking.equals(_existingFlightBooking)) {
          return new RoomOpenHelper.ValidationResult(false, "FlightBooking(com.ixlelia.lhgroupapp.core.database.entity.flightBooking.FlightBookingDB).\n"
                  + " Expected:\n" + _infoFlightBooking + "\n"
                  + " Found:\n" + _existingFlightBooking);
        }
        // Aircraft expects modelName as the key, with modelCode and specialLivery nullable.
        final HashMap<String, TableInfo.Column> _columnsAircraft = new HashMap<String, TableInfo.Column>(4);
        _columnsAircraft.put("modelName", new TableInfo.Column("modelName", "TEXT", true, 1, null, 1));
        _columnsAircraft.put("modelCode", new TableInfo.Column("modelCode", "TEXT", false, 0, null, 1));
        _columnsAircraft.put("specialLivery", new TableInfo.Column("specialLivery", "TEXT", false, 0, null, 1));
        _columnsAircraft.put("transportType", new TableInfo.Column("transportType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAircraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAircraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAircraft = new TableInfo("Aircraft", _columnsAircraft, _foreignKeysAircraft, _indicesAircraft);
        final TableInfo _existingAircraft = TableInfo.read(db, "Aircraft");
        if (!_infoAircraft.equals(_existingAircraft)) {
          return new RoomOpenHelper.ValidationResult(false, "Aircraft(com.ixlelia.lhgroupapp.core.database.entity.aircraft.AircraftDB).\n"
                  + " Expected:\n" + _infoAircraft + "\n"
                  + " Found:\n" + _existingAircraft);
        }
        // Passenger expects sixteen columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsPassenger = new HashMap<String, TableInfo.Column>(16);
        _columnsPassenger.put("flightBookingId", new TableInfo.Column("flightBookingId", "TEXT", true, 0, null, 1));
        _columnsPassenger.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPassenger.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsPassenger.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsPassenger.put("ticketNumber", new TableInfo.Column("ticketNumber", "TEXT", false, 0, null, 1));
        _columnsPassenger.put("seat", new TableInfo.Column("seat", "TEXT", false, 0, null, 1));
        _columnsPassenger.put("didCheckIn", new TableInfo.Column("didCheckIn", "INTEGER", true, 0, null, 1));
        _columnsPassenger.put("boardingGroup", new TableInfo.Column("boardingGroup", "TEXT", false, 0, null, 1));
        _columnsPassenger.put("mbpPrintChannel", new TableInfo.Column("mbpPrintChannel", "TEXT", true, 0, null, 1));
        _columnsPassenger.put("membershipStatus", new TableInfo.Column("membershipStatus", "TEXT", true, 0, null, 1));
        _columnsPassenger.put("bookingClassCode", new TableInfo.Column("bookingClassCode", "TEXT", false, 0, null, 1));
        _columnsPassenger.put("bookingClassName", new TableInfo.Column("bookingClassName", "TEXT", false, 0, null, 1));
        _columnsPassenger.put("ongoingBookingClassUpgradeCode", new TableInfo.Column("ongoingBookingClassUpgradeCode", "TEXT", false, 0, null, 1));
        _columnsPassenger.put("ongoingBookingClassUpgradeName", new TableInfo.Column("ongoingBookingClassUpgradeName", "TEXT", false, 0, null, 1));
        _columnsPassenger.put("membershipStatusForFlight", new TableInfo.Column("membershipStatusForFlight", "TEXT", true, 0, null, 1));
        _columnsPassenger.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassenger = new HashSet<TableInfo.ForeignKey>(1);
        // Passengers cascade from FlightBooking on delete.
        _foreignKeysPassenger.add(new TableInfo.ForeignKey("FlightBooking", "CASCADE", "NO ACTION", Arrays.asList("flightBookingId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPassenger = new HashSet<TableInfo.Index>(1);
        _indicesPassenger.add(new TableInfo.Index("index_Passenger_flightBookingId", false, Arrays.asList("flightBookingId"), Arrays.asList("ASC")));
        final TableInfo _infoPassenger = new TableInfo("Passenger", _columnsPassenger, _foreignKeysPassenger, _indicesPassenger);
        final TableInfo _existingPassenger = TableInfo.read(db, "Passenger");
        if (!_infoPassenger.equals(_existingPassenger)) {
          return new RoomOpenHelper.ValidationResult(false, "Passenger(com.ixlelia.lhgroupapp.core.database.entity.passenger.PassengerDB).\n"
                  + " Expected:\n" + _infoPassenger + "\n"
                  + " Found:\n" + _existingPassenger);
        }
        // Baggage expects eight columns with a two-part key.
        final HashMap<String, TableInfo.Column> _columnsBaggage = new HashMap<String, TableInfo.Column>(8);
        _columnsBaggage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // Position 2 makes passengerId the second key column after id. Reversing the positions
        // would describe a different key and fail validation.
        _columnsBaggage.put("passengerId", new TableInfo.Column("passengerId", "TEXT", true, 2, null, 1));
        _columnsBaggage.put("legStatus", new TableInfo.Column("legStatus", "TEXT", false, 0, null, 1));
        _columnsBaggage.put("currentStatus", new TableInfo.Column("currentStatus", "TEXT", false, 0, null, 1));
        _columnsBaggage.put("currentFlightNumber", new TableInfo.Column("currentFlightNumber", "TEXT", false, 0, null, 1));
        _columnsBaggage.put("currentDestinationAirport", new TableInfo.Column("currentDestinationAirport", "TEXT", false, 0, null, 1));
        _columnsBaggage.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, 1));
        _columnsBaggage.put("unitQualifier", new TableInfo.Column("unitQualifier", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaggage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBaggage.add(new TableInfo.ForeignKey("Passenger", "CASCADE", "NO ACTION", Arrays.asList("passengerId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBaggage = new HashSet<TableInfo.Index>(1);
        _indicesBaggage.add(new TableInfo.Index("index_Baggage_passengerId", false, Arrays.asList("passengerId"), Arrays.asList("ASC")));
        final TableInfo _infoBaggage = new TableInfo("Baggage", _columnsBaggage, _foreignKeysBaggage, _indicesBaggage);
        final TableInfo _existingBaggage = TableInfo.read(db, "Baggage");
        if (!_infoBaggage.equals(_existingBaggage)) {
          return new RoomOpenHelper.ValidationResult(false, "Baggage(com.ixlelia.lhgroupapp.core.database.entity.passenger.baggage.BaggageDB).\n"
                  + " Expected:\n" + _infoBaggage + "\n"
                  + " Found:\n" + _existingBaggage);
        }
        // BravoLio expects ten required columns and no constraints.
        final HashMap<String, TableInfo.Column> _columnsBravoLio = new HashMap<String, TableInfo.Column>(10);
        _columnsBravoLio.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBravoLio.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsBravoLio.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsBravoLio.put("departureIata", new TableInfo.Column("departureIata", "TEXT", true, 0, null, 1));
        _columnsBravoLio.put("arrivalIata", new TableInfo.Column("arrivalIata", "TEXT", true, 0, null, 1));
        _columnsBravoLio.put("flightDate", new TableInfo.Column("flightDate", "INTEGER", true, 0, null, 1));
        _columnsBravoLio.put("flightNumber", new TableInfo.Column("flightNumber", "TEXT", true, 0, null, 1));
        _columnsBravoLio.put("airlineIata", new TableInfo.Column("airlineIata", "TEXT", true, 0, null, 1));
        _columnsBravoLio.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsBravoLio.put("deeplink", new TableInfo.Column("deeplink", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBravoLio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBravoLio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBravoLio = new TableInfo("BravoLio", _columnsBravoLio, _foreignKeysBravoLio, _indicesBravoLio);
        final TableInfo _existingBravoLio = TableInfo.read(db, "BravoLio");
        if (!_infoBravoLio.equals(_existingBravoLio)) {
          return new RoomOpenHelper.ValidationResult(false, "BravoLio(com.ixlelia.lhgroupapp.core.database.entity.passenger.bravoLio.BravoLioDB).\n"
                  + " Expected:\n" + _infoBravoLio + "\n"
                  + " Found:\n" + _existingBravoLio);
        }
        // LastUpdated expects tableName as the key.
        final HashMap<String, TableInfo.Column> _columnsLastUpdated = new HashMap<String, TableInfo.Column>(3);
        _columnsLastUpdated.put("tableName", new TableInfo.Column("tableName", "TEXT", true, 1, null, 1));
        _columnsLastUpdated.put("dataTimestamp", new TableInfo.Column("dataTimestamp", "TEXT", false, 0, null, 1));
        _columnsLastUpdated.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastUpdated = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastUpdated = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastUpdated = new TableInfo("LastUpdated", _columnsLastUpdated, _foreignKeysLastUpdated, _indicesLastUpdated);
        final TableInfo _existingLastUpdated = TableInfo.read(db, "LastUpdated");
        if (!_infoLastUpdated.equals(_existingLastUpdated)) {
          return new RoomOpenHelper.ValidationResult(false, "LastUpdated(com.ixlelia.lhgroupapp.core.database.entity.lastUpdated.LastUpdatedDB).\n"
                  + " Expected:\n" + _infoLastUpdated + "\n"
                  + " Found:\n" + _existingLastUpdated);
        }
        // IxriNor has a two-part key made of iataCode and type.
        final HashMap<String, TableInfo.Column> _columnsIxriNor = new HashMap<String, TableInfo.Column>(3);
        _columnsIxriNor.put("iataCode", new TableInfo.Column("iataCode", "TEXT", true, 1, null, 1));
        // type sits at key position 2, matching PRIMARY KEY(`iataCode`, `type`).
        _columnsIxriNor.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
        _columnsIxriNor.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIxriNor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIxriNor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIxriNor = new TableInfo("IxriNor", _columnsIxriNor, _foreignKeysIxriNor, _indicesIxriNor);
        final TableInfo _existingIxriNor = TableInfo.read(db, "IxriNor");
        if (!_infoIxriNor.equals(_existingIxriNor)) {
          return new RoomOpenHelper.ValidationResult(false, "IxriNor(com.ixlelia.lhgroupapp.core.database.entity.airport.recent.IxriNorDB).\n"
                  + " Expected:\n" + _infoIxriNor + "\n"
                  + " Found:\n" + _existingIxriNor);
        }
        // TripMetadata expects two required columns keyed by pnr and no foreign key.
        final HashMap<String, TableInfo.Column> _columnsTripMetadata = new HashMap<String, TableInfo.Column>(2);
        _columnsTripMetadata.put("pnr", new TableInfo.Column("pnr", "TEXT", true, 1, null, 1));
        _columnsTripMetadata.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripMetadata = new TableInfo("TripMetadata", _columnsTripMetadata, _foreignKeysTripMetadata, _indicesTripMetadata);
        final TableInfo _existingTripMetadata = TableInfo.read(db, "TripMetadata");
        if (!_infoTripMetadata.equals(_existingTripMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "TripMetadata(com.ixlelia.lhgroupapp.core.database.entity.trip.metadata.TripMetadataDB).\n"
                  + " Expected:\n" + _infoTripMetadata + "\n"
                  + " Found:\n" + _existingTripMetadata);
        }
        // Feedback has no foreign keys, which matches the CREATE TABLE with its unlinked boundId.
        final HashMap<String, TableInfo.Column> _columnsFeedback = new HashMap<String, TableInfo.Column>(10);
        _columnsFeedback.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFeedback.put("boundId", new TableInfo.Column("boundId", "TEXT", true, 0, null, 1));
        _columnsFeedback.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsFeedback.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsFeedback.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsFeedback.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, 1));
        _columnsFeedback.put("readyToSend", new TableInfo.Column("readyToSend", "INTEGER", true, 0, null, 1));
        _columnsFeedback.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, 1));
        _columnsFeedback.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsFeedback.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedback = new TableInfo("Feedback", _columnsFeedback, _foreignKeysFeedback, _indicesFeedback);
        final TableInfo _existingFeedback = TableInfo.read(db, "Feedback");
        if (!_infoFeedback.equals(_existingFeedback)) {
          return new RoomOpenHelper.ValidationResult(false, "Feedback(com.ixlelia.lhgroupapp.core.database.entity.feedback.FeedbackDB).\n"
                  + " Expected:\n" + _infoFeedback + "\n"
                  + " Found:\n" + _existingFeedback);
        }
        // FeedbackParameter expects five required columns.
        final HashMap<String, TableInfo.Column> _columnsFeedbackParameter = new HashMap<String, TableInfo.Column>(5);
        _columnsFeedbackParameter.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFeedbackParameter.put("feedbackId", new TableInfo.Column("feedbackId", "TEXT", true, 0, null, 1));
        _columnsFeedbackParameter.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsFeedbackParameter.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsFeedbackParameter.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbackParameter = new HashSet<TableInfo.ForeignKey>(1);
        // Parameters cascade on delete from Feedback.
        _foreignKeysFeedbackParameter.add(new TableInfo.ForeignKey("Feedback", "CASCADE", "NO ACTION", Arrays.asList("feedbackId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFeedbackParameter = new HashSet<TableInfo.Index>(1);
        _indicesFeedbackParameter.add(new TableInfo.Index("index_FeedbackParameter_feedbackId", false, Arrays.asList("feedbackId"), Arrays.asList("ASC")));
        final TableInfo _infoFeedbackParameter = new TableInfo("FeedbackParameter", _columnsFeedbackParameter, _foreignKeysFeedbackParameter, _indicesFeedbackParameter);
        final TableInfo _existingFeedbackParameter = TableInfo.read(db, "FeedbackParameter");
        if (!_infoFeedbackParameter.equals(_existingFeedbackParameter)) {
          return new RoomOpenHelper.ValidationResult(false, "FeedbackParameter(com.ixlelia.lhgroupapp.core.database.entity.feedback.FeedbackParameterDB).\n"
                  + " Expected:\n" + _infoFeedbackParameter + "\n"
                  + " Found:\n" + _existingFeedbackParameter);
        }
        // PnrData expects three required columns keyed by bookingCode.
        final HashMap<String, TableInfo.Column> _columnsPnrData = new HashMap<String, TableInfo.Column>(3);
        _columnsPnrData.put("bookingCode", new TableInfo.Column("bookingCode", "TEXT", true, 1, null, 1));
        _columnsPnrData.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsPnrData.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPnrData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPnrData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPnrData = new TableInfo("PnrData", _columnsPnrData, _foreignKeysPnrData, _indicesPnrData);
        final TableInfo _existingPnrData = TableInfo.read(db, "PnrData");
        if (!_infoPnrData.equals(_existingPnrData)) {
          return new RoomOpenHelper.ValidationResult(false, "PnrData(com.ixlelia.lhgroupapp.core.database.entity.pnrdata.PnrDataDB).\n"
                  + " Expected:\n" + _infoPnrData + "\n"
                  + " Found:\n" + _existingPnrData);
        }
        // FlightChangeHistory has a two-part key made of flightId and type.
        final HashMap<String, TableInfo.Column> _columnsFlightChangeHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsFlightChangeHistory.put("flightId", new TableInfo.Column("flightId", "TEXT", true, 1, null, 1));
        _columnsFlightChangeHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        // type at key position 2 completes the (flightId, type) key.
        _columnsFlightChangeHistory.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
        _columnsFlightChangeHistory.put("lastValue", new TableInfo.Column("lastValue", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlightChangeHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlightChangeHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlightChangeHistory = new TableInfo("FlightChangeHistory", _columnsFlightChangeHistory, _foreignKeysFlightChangeHistory, _indicesFlightChangeHistory);
        final TableInfo _existingFlightChangeHistory = TableInfo.read(db, "FlightChangeHistory");
        if (!_infoFlightChangeHistory.equals(_existingFlightChangeHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "FlightChangeHistory(com.ixlelia.lhgroupapp.core.database.entity.flightDataUpdates.FlightChangeHistoryDB).\n"
                  + " Expected:\n" + _infoFlightChangeHistory + "\n"
                  + " Found:\n" + _existingFlightChangeHistory);
        }
        // Lounge has a single key column plus a unique index on it.
        final HashMap<String, TableInfo.Column> _columnsLounge = new HashMap<String, TableInfo.Column>(1);
        _columnsLounge.put("iataCode", new TableInfo.Column("iataCode", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLounge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLounge = new HashSet<TableInfo.Index>(1);
        _indicesLounge.add(new TableInfo.Index("index_Lounge_iataCode", true, Arrays.asList("iataCode"), Arrays.asList("ASC")));
        final TableInfo _infoLounge = new TableInfo("Lounge", _columnsLounge, _foreignKeysLounge, _indicesLounge);
        final TableInfo _existingLounge = TableInfo.read(db, "Lounge");
        if (!_infoLounge.equals(_existingLounge)) {
          return new RoomOpenHelper.ValidationResult(false, "Lounge(com.ixlelia.lhgroupapp.core.database.entity.lounge.LoungeDB).\n"
                  + " Expected:\n" + _infoLounge + "\n"
                  + " Found:\n" + _existingLounge);
        }
        // DepartureLounge expects nine columns keyed by name.
        final HashMap<String, TableInfo.Column> _columnsDepartureLounge = new HashMap<String, TableInfo.Column>(9);
        _columnsDepartureLounge.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsDepartureLounge.put("loungesIataCode", new TableInfo.Column("loungesIataCode", "TEXT", true, 0, null, 1));
        _columnsDepartureLounge.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsDepartureLounge.put("access", new TableInfo.Column("access", "TEXT", false, 0, null, 1));
        _columnsDepartureLounge.put("openingHours", new TableInfo.Column("openingHours", "TEXT", false, 0, null, 1));
        _columnsDepartureLounge.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsDepartureLounge.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsDepartureLounge.put("membership", new TableInfo.Column("membership", "TEXT", false, 0, null, 1));
        _columnsDepartureLounge.put("highlights", new TableInfo.Column("highlights", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartureLounge = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades on delete from Lounge by code.
        _foreignKeysDepartureLounge.add(new TableInfo.ForeignKey("Lounge", "CASCADE", "NO ACTION", Arrays.asList("loungesIataCode"), Arrays.asList("iataCode")));
        final HashSet<TableInfo.Index> _indicesDepartureLounge = new HashSet<TableInfo.Index>(1);
        // Unique, which allows one departure lounge per code.
        _indicesDepartureLounge.add(new TableInfo.Index("index_DepartureLounge_loungesIataCode", true, Arrays.asList("loungesIataCode"), Arrays.asList("ASC")));
        final TableInfo _infoDepartureLounge = new TableInfo("DepartureLounge", _columnsDepartureLounge, _foreignKeysDepartureLounge, _indicesDepartureLounge);
        final TableInfo _existingDepartureLounge = TableInfo.read(db, "DepartureLounge");
        if (!_infoDepartureLounge.equals(_existingDepartureLounge)) {
          return new RoomOpenHelper.ValidationResult(false, "DepartureLounge(com.ixlelia.lhgroupapp.core.database.entity.lounge.departureLounge.DepartureLoungeDB).\n"
                  + " Expected:\n" + _infoDepartureLounge + "\n"
                  + " Found:\n" + _existingDepartureLounge);
        }
        // Reached only when all 24 tables match, and Room then continues opening the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8984b91b7b9aea3038b95f991da37552", "a446f3032b46f1270b02942f19634c1c");
    // The helper configuration carries the context, the database name from the Room configuration
    // and the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory chosen when the database was built creates the actual helper. The database file
    // is opened through it on first access, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers. The shadow-table and view maps are empty
  // because there are no full-text tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table must be named here. A table left out would never trigger invalidation, and
    // observers of queries over it would not refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Airport","AirportName","AirportCountryName","Airline","GardaVan","Config","Flight","Trip","BoardingPass","Bound","FlightBooking","Aircraft","Passenger","Baggage","BravoLio","LastUpdated","IxriNor","TripMetadata","Feedback","FeedbackParameter","PnrData","FlightChangeHistory","Lounge","DepartureLounge");
  }

  // Deletes all rows in every table inside one transaction, keeping the schema, then shrinks the
  // file.
  @Override
  public void clearAllTables() {
    // Room throws if this runs on the main thread, unless main-thread queries were allowed when
    // the database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the wipe all-or-nothing: if any DELETE throws, endTransaction rolls
      // everything back.
      super.beginTransaction();
      // Foreign key checks are deferred until commit, so parents may be emptied before children.
      // Deleting Airline before Flight would otherwise fail on the first referenced airline.
      // Because Flight is empty by commit time, the deferred check passes.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Airport`");
      _db.execSQL("DELETE FROM `AirportName`");
      _db.execSQL("DELETE FROM `AirportCountryName`");
      _db.execSQL("DELETE FROM `Airline`");
      _db.execSQL("DELETE FROM `GardaVan`");
      _db.execSQL("DELETE FROM `Config`");
      _db.execSQL("DELETE FROM `Flight`");
      // Cascade actions are not deferred. Deleting trips removes at once the linked Bound,
      // FlightBooking, Passenger and Baggage rows, so their own DELETEs below find those rows
      // already gone.
      _db.execSQL("DELETE FROM `Trip`");
      _db.execSQL("DELETE FROM `BoardingPass`");
      _db.execSQL("DELETE FROM `Bound`");
      _db.execSQL("DELETE FROM `FlightBooking`");
      _db.execSQL("DELETE FROM `Aircraft`");
      _db.execSQL("DELETE FROM `Passenger`");
      _db.execSQL("DELETE FROM `Baggage`");
      _db.execSQL("DELETE FROM `BravoLio`");
      _db.execSQL("DELETE FROM `LastUpdated`");
      _db.execSQL("DELETE FROM `IxriNor`");
      _db.execSQL("DELETE FROM `TripMetadata`");
      _db.execSQL("DELETE FROM `Feedback`");
      _db.execSQL("DELETE FROM `FeedbackParameter`");
      _db.execSQL("DELETE FROM `PnrData`");
      _db.execSQL("DELETE FROM `FlightChangeHistory`");
      _db.execSQL("DELETE FROM `Lounge`");
      _db.execSQL("DELETE FROM `DepartureLounge`");
      // Marks the transaction for commit, and the deferred foreign key checks run when it ends.
      super.setTransactionSuccessful();
    } finally {
      // Commits if marked successful, otherwise rolls back. The checkpoint and vacuum below run in
      // either case.
      super.endTransaction();
      // wal_checkpoint returns a result row, so it is issued as a query and the cursor is closed
      // at once. FULL copies the write-ahead log back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that the space freed by the deletes is returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. Room checks this
  // map at start-up against the converters supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AirportDataSource.class, AirportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DepartureLoungeDao.class, DepartureLoungeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LoungeDao.class, LoungeDao2.getRequiredConverters());
    _typeConvertersMap.put(AirlineDbSyncer.class, AirlineDao.getRequiredConverters());
    _typeConvertersMap.put(AircraftDbStore.class, AircraftDbStoreImpl.getRequiredConverters());
    _typeConvertersMap.put(TripDao.class, TripDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDataSource.class, ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PassengerDao.class, PassengerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BaggageDao.class, BaggageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FeedbackDao.class, FeedbackDao2.getRequiredConverters());
    _typeConvertersMap.put(FeedbackParameterDao.class, FeedbackParameterDao2.getRequiredConverters());
    _typeConvertersMap.put(BoardingPassDao.class, BoardingPassDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BoundDao.class, BoundDao2.getRequiredConverters());
    _typeConvertersMap.put(BoundDBRepository.class, BoundDBRepositoryImpl.getRequiredConverters());
    _typeConvertersMap.put(FlightBookingIdProvider.class, FlightBookingIdProviderImpl.getRequiredConverters());
    _typeConvertersMap.put(FlightDao.class, FlightDao2.getRequiredConverters());
    _typeConvertersMap.put(LastUpdatedStore.class, LastUpdatedDao.getRequiredConverters());
    _typeConvertersMap.put(CountryNameStore.class, CountryNameStoreImpl.getRequiredConverters());
    _typeConvertersMap.put(AirportNameStore.class, AirportNameStoreImpl.getRequiredConverters());
    _typeConvertersMap.put(RecentAirportLocalSource.class, IxriNorDao.getRequiredConverters());
    _typeConvertersMap.put(PnrDataDao.class, PnrDataDaoImpl.getRequiredConverters());
    // FlightChangeHistoryDaoImpl supplies its list through emptyClassList() rather than
    // getRequiredConverters().
    _typeConvertersMap.put(FlightChangeHistoryDao.class, FlightChangeHistoryDaoImpl.emptyClassList());
    _typeConvertersMap.put(ConverterSource.class, ConverterSourceImpl.getRequiredConverters());
    _typeConvertersMap.put(GardaVanRepository.class, GardaVanRepositoryImpl.getRequiredConverters());
    // Keyed by AircraftDao but filled from TripMetadataDao, matching the class that the
    // aircraftDao() accessor constructs.
    _typeConvertersMap.put(AircraftDao.class, TripMetadataDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so upgrades depend only on migrations or fallback behaviour configured
  // when the database is built.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO once it exists. On
  // first use, the synchronized block re-checks so that two racing threads build only one
  // instance. Example: threads A and B both see null, A enters and constructs, and B then enters,
  // sees non-null and returns A's object.
  @Override
  public AirportDataSource airportDataSource() {
    if (airportDao != null) {
      return airportDao;
    } else {
      // Locks on the database instance itself, the same monitor that every accessor here uses.
      synchronized(this) {
        if(airportDao == null) {
          // The DAO receives this database so its queries use the open helper configured above.
          airportDao = new AirportDaoImpl(this);
        }
        return airportDao;
      }
    }
  }

  // Same lazy pattern, building a DepartureLoungeDaoImpl.
  @Override
  public DepartureLoungeDao departureLoungeDao() {
    if (departureLoungeDao != null) {
      return departureLoungeDao;
    } else {
      synchronized(this) {
        if(departureLoungeDao == null) {
          departureLoungeDao = new DepartureLoungeDaoImpl(this);
        }
        return departureLoungeDao;
      }
    }
  }

  // Same lazy pattern, building a LoungeDao2 for the LoungeDao interface.
  @Override
  public LoungeDao loungeDao() {
    if (loungeDao != null) {
      return loungeDao;
    } else {
      synchronized(this) {
        if(loungeDao == null) {
          loungeDao = new LoungeDao2(this);
        }
        return loungeDao;
      }
    }
  }

  // Same lazy pattern. The returned AirlineDbSyncer is an AirlineDao.
  @Override
  public AirlineDbSyncer airlineDbSyncer() {
    if (airlineDao != null) {
      return airlineDao;
    } else {
      synchronized(this) {
        if(airlineDao == null) {
          airlineDao = new AirlineDao(this);
        }
        return airlineDao;
      }
    }
  }

  // Same lazy pattern, building an AircraftDbStoreImpl.
  @Override
  public AircraftDbStore aircraftDbStore() {
    if (aircraftDbStore != null) {
      return aircraftDbStore;
    } else {
      synchronized(this) {
        if(aircraftDbStore == null) {
          aircraftDbStore = new AircraftDbStoreImpl(this);
        }
        return aircraftDbStore;
      }
    }
  }

  // Same lazy pattern, building a TripDaoImpl.
  @Override
  public TripDao tripDao() {
    if (tripDao != null) {
      return tripDao;
    } else {
      synchronized(this) {
        if(tripDao == null) {
          tripDao = new TripDaoImpl(this);
        }
        return tripDao;
      }
    }
  }

  // Same lazy pattern, building a ConfigDao_Impl as the ConfigDataSource.
  @Override
  public ConfigDataSource configDataSource() {
    if (configDataSource != null) {
      return configDataSource;
    } else {
      synchronized(this) {
        if(configDataSource == null) {
          configDataSource = new ConfigDao_Impl(this);
        }
        return configDataSource;
      }
    }
  }

  // Same lazy pattern, building a PassengerDaoImpl.
  @Override
  public PassengerDao passengerDao() {
    if (passengerDao != null) {
      return passengerDao;
    } else {
      synchronized(this) {
        if(passengerDao == null) {
          passengerDao = new PassengerDaoImpl(this);
        }
        return passengerDao;
      }
    }
  }

  // Same lazy pattern, building a BaggageDaoImpl.
  @Override
  public BaggageDao baggageDao() {
    if (baggageDao != null) {
      return baggageDao;
    } else {
      synchronized(this) {
        if(baggageDao == null) {
          baggageDao = new BaggageDaoImpl(this);
        }
        return baggageDao;
      }
    }
  }

  // Same lazy pattern, building a FeedbackDao2.
  @Override
  public FeedbackDao feedbackDao() {
    if (feedbackDao != null) {
      return feedbackDao;
    } else {
      synchronized(this) {
        if(feedbackDao == null) {
          feedbackDao = new FeedbackDao2(this);
        }
        return feedbackDao;
      }
    }
  }

  // Same lazy pattern, building a FeedbackParameterDao2.
  @Override
  public FeedbackParameterDao feedbackParameterDao() {
    if (feedbackParameterDao != null) {
      return feedbackParameterDao;
    } else {
      synchronized(this) {
        if(feedbackParameterDao == null) {
          feedbackParameterDao = new FeedbackParameterDao2(this);
        }
        return feedbackParameterDao;
      }
    }
  }

  // Same lazy pattern, building a BoardingPassDaoImpl.
  @Override
  public BoardingPassDao boardingPassDao() {
    if (boardingPassDao != null) {
      return boardingPassDao;
    } else {
      synchronized(this) {
        if(boardingPassDao == null) {
          boardingPassDao = new BoardingPassDaoImpl(this);
        }
        return boardingPassDao;
      }
    }
  }

  // Same lazy pattern, building a BoundDao2.
  @Override
  public BoundDao boundDao() {
    if (boundDao != null) {
      return boundDao;
    } else {
      synchronized(this) {
        if(boundDao == null) {
          boundDao = new BoundDao2(this);
        }
        return boundDao;
      }
    }
  }

  // Same lazy pattern, building a BoundDBRepositoryImpl.
  @Override
  public BoundDBRepository boundDbRepository() {
    if (boundDbRepository != null) {
      return boundDbRepository;
    } else {
      synchronized(this) {
        if(boundDbRepository == null) {
          boundDbRepository = new BoundDBRepositoryImpl(this);
        }
        return boundDbRepository;
      }
    }
  }

  // Same lazy pattern, cached in the flightBookingDao field.
  @Override
  public FlightBookingIdProvider flightBookingIdProvider() {
    if (flightBookingDao != null) {
      return flightBookingDao;
    } else {
      synchronized(this) {
        if(flightBookingDao == null) {
          flightBookingDao = new FlightBookingIdProviderImpl(this);
        }
        return flightBookingDao;
      }
    }
  }

  // Same lazy pattern, building a FlightDao2.
  @Override
  public FlightDao flightDao() {
    if (flightDao != null) {
      return flightDao;
    } else {
      synchronized(this) {
        if(flightDao == null) {
          flightDao = new FlightDao2(this);
        }
        return flightDao;
      }
    }
  }

  // Same lazy pattern. The LastUpdatedStore returned is a LastUpdatedDao.
  @Override
  public LastUpdatedStore lastUpdatedStore() {
    if (lastUpdatedDao != null) {
      return lastUpdatedDao;
    } else {
      synchronized(this) {
        if(lastUpdatedDao == null) {
          lastUpdatedDao = new LastUpdatedDao(this);
        }
        return lastUpdatedDao;
      }
    }
  }

  // Same lazy pattern, cached in airportCountryNameDao.
  @Override
  public CountryNameStore countryNameStore() {
    if (airportCountryNameDao != null) {
      return airportCountryNameDao;
    } else {
      synchronized(this) {
        if(airportCountryNameDao == null) {
          airportCountryNameDao = new CountryNameStoreImpl(this);
        }
        return airportCountryNameDao;
      }
    }
  }

  // Same lazy pattern, cached in airportNameDao.
  @Override
  public AirportNameStore airportNameStore() {
    if (airportNameDao != null) {
      return airportNameDao;
    } else {
      synchronized(this) {
        if(airportNameDao == null) {
          airportNameDao = new AirportNameStoreImpl(this);
        }
        return airportNameDao;
      }
    }
  }

  // Same lazy pattern. The RecentAirportLocalSource returned is an IxriNorDao, cached in
  // airportSearchDao.
  @Override
  public RecentAirportLocalSource recentAirportLocalSource() {
    if (airportSearchDao != null) {
      return airportSearchDao;
    } else {
      synchronized(this) {
        if(airportSearchDao == null) {
          airportSearchDao = new IxriNorDao(this);
        }
        return airportSearchDao;
      }
    }
  }

  // Same lazy pattern, building a PnrDataDaoImpl.
  @Override
  public PnrDataDao pnrDataDao() {
    if (pnrDataDao != null) {
      return pnrDataDao;
    } else {
      synchronized(this) {
        if(pnrDataDao == null) {
          pnrDataDao = new PnrDataDaoImpl(this);
        }
        return pnrDataDao;
      }
    }
  }

  // Same lazy pattern, building a FlightChangeHistoryDaoImpl.
  @Override
  public FlightChangeHistoryDao flightChangeHistoryDao() {
    if (flightChangeHistoryDao != null) {
      return flightChangeHistoryDao;
    } else {
      synchronized(this) {
        if(flightChangeHistoryDao == null) {
          flightChangeHistoryDao = new FlightChangeHistoryDaoImpl(this);
        }
        return flightChangeHistoryDao;
      }
    }
  }

  // Same lazy pattern, cached in gardaVanDao.
  @Override
  public GardaVanRepository gardaVanRepository() {
    if (gardaVanDao != null) {
      return gardaVanDao;
    } else {
      synchronized(this) {
        if(gardaVanDao == null) {
          gardaVanDao = new GardaVanRepositoryImpl(this);
        }
        return gardaVanDao;
      }
    }
  }

  // Same lazy pattern. The AircraftDao returned is built as a TripMetadataDao.
  @Override
  public AircraftDao aircraftDao() {
    if (aircraftDao != null) {
      return aircraftDao;
    } else {
      synchronized(this) {
        if(aircraftDao == null) {
          aircraftDao = new TripMetadataDao(this);
        }
        return aircraftDao;
      }
    }
  }
}
