package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

/**
 * Migration for adding a column that needed for baggage delayed status
 *
 */
object Migration142To143 : Migration(142, 143) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 142 to 143")

        // NOT NULL needs a default, so existing bounds get 0 and none reads as delayed.
        database.execSQL(
            "ALTER TABLE Bound " +
                    "ADD COLUMN isBaggageDelayed INTEGER NOT NULL DEFAULT 0" // isBaggageDelayed is false by default
        )
    }
}
