/*
 * Upgrades 145 to 146 with one ALTER TABLE on Aircraft.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

/**
 * Migration for adding the modelCode column to Aircraft
 *
 */
object Migration145To146 : Migration(145, 146) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 145 to 146")

        // The column is nullable with a NULL default, so every existing aircraft starts with no
        // modelCode.
        database.execSQL(
            "ALTER TABLE Aircraft " +
                    "ADD COLUMN modelCode TEXT DEFAULT NULL"
        )
    }
}
