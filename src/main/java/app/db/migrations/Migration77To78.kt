/*
 * Upgrades 77 to 78 by replacing Config with a new empty table; earlier config rows are discarded,
 * not copied.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration77To78 : Migration(77, 78) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 77 to 78")

        //recreating the Config table in its new format

        database.execSQL("DROP TABLE Config")

        // IF NOT EXISTS never skips here because Config was just dropped; all three version
        // columns are required text.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Config` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`newestVersion` TEXT NOT NULL, " +
                    "`minSupportedVersion` TEXT NOT NULL, " +
                    "`excludedVersions` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
    }
}
