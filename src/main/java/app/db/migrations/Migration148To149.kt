/*
 * Upgrades 148 to 149 with one ALTER TABLE on Bound.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

/**
 * Add airportrUrl column to Bound object
 */
object Migration148To149 : Migration(148, 149) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 148 to 149")

        // The column is nullable with a NULL default, so existing bounds have no airportrUrl until
        // one is written.
        database.execSQL(
            "ALTER TABLE Bound " +
                    "ADD COLUMN airportrUrl TEXT DEFAULT NULL"
        )
    }
}
