/*
 * Upgrades 144 to 145 by creating FlightChangeHistory, whose key on flightId and type allows one
 * row per flight and change type.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

/**
 * Migration for creating the FlightChangeHistory table
 *
 */
object Migration144To145 : Migration(144, 145) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 144 to 145")

        // No foreign key ties flightId to Flight, so these rows stay when a flight is deleted.
        database.execSQL("CREATE TABLE IF NOT EXISTS FlightChangeHistory (`flightId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT NOT NULL, `lastValue` TEXT NOT NULL, PRIMARY KEY(`flightId`, `type`))")
    }
}
