/*
 * Upgrades 147 to 148 with one ALTER TABLE on Passenger.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

/**
 * Migration to add "membershipStatusForFlight" column to Passenger object
 *
 */
object Migration147To148 : Migration(147, 148) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 147 to 148")

        // The NOT NULL column needs its default, so every existing passenger starts with the value
        // 'NONE'.
        database.execSQL("ALTER TABLE Passenger ADD COLUMN membershipStatusForFlight TEXT NOT NULL DEFAULT('NONE')")
    }
}
