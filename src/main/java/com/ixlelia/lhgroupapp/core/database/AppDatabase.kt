/*
 * Defines the app's encrypted Room database: an abstract RoomDatabase with one accessor per store
 * or DAO, plus a companion that builds and caches a single shared instance. getDatabase returns
 * the cached instance or builds it under a lock, and registers it for metrics when the config
 * allows. buildDatabase turns the provider's key into bytes for SQLCipher's SupportFactory, so
 * Room opens the file through the encrypted helper, and applies every migration in AllMigrations.
 */
package com.ixlelia.lhgroupapp.core.database

import app.aircraft.AircraftDbStore
import app.trip.data.AircraftDao
import airline2.AirlineDbSyncer
import airport.AirportDataSource
import app.airport2.AirportNameStore
import app.airport2.CountryNameStore
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import auth.pnr3.GardaVanRepository
import boardingpass.store.BoardingPassDao
import app.bound2.BoundDao
import app.trip.db.BoundDBRepository
import app.config6.ConfigDataSource
import app.database.DatabaseKeyProvider
import dbregistry.DatabaseRegistry
import app.lounge6.DepartureLoungeDao
import app.feedback3.FeedbackDao
import app.feedback3.FeedbackParameterDao
import app.flight2.FlightDao
import app.flightbooking.FlightBookingIdProvider
import app.data.flighthistory.FlightChangeHistoryDao
import app.lastupdated.LastUpdatedStore
import app.lounge5.LoungeDao
import app.db.migrations.AllMigrations
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import app.passenger3.PassengerDao
import baggage.BaggageDao
import pnrdata.PnrDataDao
import recent.search.RecentAirportLocalSource
import app.config5.TechConfig
import trip.TripDao

abstract class AppDatabase : RoomDatabase() {
  abstract fun aircraftDbStore(): AircraftDbStore
  abstract fun airlineDbSyncer(): AirlineDbSyncer
  abstract fun countryNameStore(): CountryNameStore
  abstract fun airportDataSource(): AirportDataSource
  abstract fun airportNameStore(): AirportNameStore
  abstract fun gardaVanRepository(): GardaVanRepository
  abstract fun tripDao(): TripDao
  abstract fun boardingPassDao(): BoardingPassDao
  abstract fun boundDao(): BoundDao
  abstract fun configDataSource(): ConfigDataSource
  abstract fun departureLoungeDao(): DepartureLoungeDao
  abstract fun feedbackDao(): FeedbackDao
  abstract fun flightBookingIdProvider(): FlightBookingIdProvider
  abstract fun flightChangeHistoryDao(): FlightChangeHistoryDao
  abstract fun flightDao(): FlightDao
  abstract fun lastUpdatedStore(): LastUpdatedStore
  abstract fun loungeDao(): LoungeDao
  abstract fun feedbackParameterDao(): FeedbackParameterDao
  abstract fun passengerDao(): PassengerDao
  abstract fun baggageDao(): BaggageDao
  abstract fun boundDbRepository(): BoundDBRepository
  abstract fun pnrDataDao(): PnrDataDao
  abstract fun recentAirportLocalSource(): RecentAirportLocalSource
  abstract fun aircraftDao(): AircraftDao

  companion object {

    /**
     * Volatile makes a write from one thread visible to threads that read it outside the
     * synchronized block.
     */
    @Volatile
    private var instance: AppDatabase? = null

    /**
     * Later calls ignore their arguments and return the first instance.
     */
    fun getDatabase(
      context: Context,
      databaseKeyProvider: DatabaseKeyProvider,
      techConfig: TechConfig,
    ): AppDatabase {

      // Double-checked locking so the database is built only once
      return instance ?: synchronized(this) {
        // Checked again inside the lock because another thread may have built the instance while
        // this one waited; otherwise two databases could be opened.
        instance ?: buildDatabase(context, databaseKeyProvider, techConfig).also { newInstance ->
          instance = newInstance
          // Registration runs only when the instance is first created, so it happens at most once.
          if (techConfig.metricsEnabled) {
            DatabaseRegistry.register(
              "lhgroupapp.db",
              AppDatabase::class.java,
            )
          }
        }
      }
    }

    private fun buildDatabase(
      context: Context,
      databaseKeyProvider: DatabaseKeyProvider,
      techConfig: TechConfig,
    ): AppDatabase {

      // The same key must be supplied on every launch, or the existing encrypted file cannot be
      // opened.
      val dbKey = SQLiteDatabase.getBytes(databaseKeyProvider.getDatabaseKey())
      val factory = SupportFactory(dbKey)
      // Room runs these migrations when the stored schema version is older and fails to open the
      // database if no migration path exists.
      return Room.databaseBuilder(context, AppDatabase::class.java, "lhgroupapp.db")
        .addMigrations(*AllMigrations.migrations)
        .apply {
          openHelperFactory(factory)
        }
        .build()
    }
  }
}
