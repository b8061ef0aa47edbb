package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

/**
 * Add calteVioUrl column to FlightBooking object
 */
object Migration139To140 : Migration(139, 140) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 139 to 140")

        // Nullable column with no value, so every existing booking gets a null calteVioUrl.
        database.execSQL(
            "ALTER TABLE FlightBooking " +
                    "ADD COLUMN calteVioUrl TEXT DEFAULT NULL"
        )
    }
}
