/*
 * Upgrades 143 to 144 with one ALTER TABLE on FlightBooking.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

/**
 * Migration for adding the amadeusFlightId column to FlightBooking
 *
 */
object Migration143To144 : Migration(143, 144) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 143 to 144")

        // SQLite can add a NOT NULL column only when it has a non-null default, so every existing
        // booking gets an empty string here.
        database.execSQL(
            "ALTER TABLE FlightBooking " +
                    "ADD COLUMN amadeusFlightId TEXT NOT NULL DEFAULT ''"
        )
    }
}
