package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

/**
 * Add isEligibleForUpgrade column to Bound object. This flag indicates whether this bound is eligible
 * for upgrade.
 */
object Migration138To139 : Migration(138, 139) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 138 to 139")

        // NOT NULL needs a default, so every bound stored before this version gets 0 and reads as
        // not eligible.
        database.execSQL(
            "ALTER TABLE Bound " +
                    "ADD COLUMN isEligibleForUpgrade INTEGER NOT NULL DEFAULT 0" // isEligibleForUpgrade is false by default
        )
    }
}
