/*
 * Creates TripMetadata, keyed by pnr with a text status, and fills it from GardaVan. migrate must
 * create the table before populating it, because both inserts write into it. Each insert copies
 * booking codes from GardaVan and labels them by checking Trip.pnr.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

/**
 * Adds TripMetadata with exactly one row per GardaVan booking code, tagged by whether Trip already
 * holds that code as a pnr.
 */
object Migration106To107 : Migration(106, 107) {
    /**
     * Both inserts test bookingCode against Trip.pnr, one with NOT IN and one with IN, so they
     * pick disjoint codes; a code inserted twice would hit the pnr primary key and fail the
     * migration.
     */
    private fun populateTripMetadata(database: SupportSQLiteDatabase) {
        insertNotSynchronizedTrips(database)
        insertSynchronizedTrips(database)
    }

    private fun createTripMetadataTable(database: SupportSQLiteDatabase) {
        database.execSQL("""
                CREATE TABLE IF NOT EXISTS `TripMetadata` (
                    `pnr` TEXT NOT NULL, 
                    `status` TEXT NOT NULL,
                    PRIMARY KEY(`pnr`))
            """)
    }

    private fun insertNotSynchronizedTrips(database: SupportSQLiteDatabase) {
        database.execSQL("""
            INSERT INTO TripMetadata SELECT bookingCode, "NOT_YET_SYNCHRONIZED" FROM GardaVan WHERE bookingCode NOT IN (SELECT pnr FROM Trip)
            """)
    }

    private fun insertSynchronizedTrips(database: SupportSQLiteDatabase) {
        database.execSQL("""
            INSERT INTO TripMetadata SELECT bookingCode, "AT_LEAST_ONCE_SYNCHRONIZED" FROM GardaVan WHERE bookingCode IN (SELECT pnr FROM Trip)
            """)
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 106 to 107")
        createTripMetadataTable(database)
        populateTripMetadata(database)
    }
}
