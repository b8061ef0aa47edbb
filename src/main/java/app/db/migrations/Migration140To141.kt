/*
 * Upgrades 140 to 141 by adding the PnrData table, with one row per bookingCode and a required
 * first and last name.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration140To141 : Migration(140, 141) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 140 to 141")

        // IF NOT EXISTS leaves an existing PnrData table unchanged instead of failing.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `PnrData` (`bookingCode` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, PRIMARY KEY(`bookingCode`))"
        )
    }
}
