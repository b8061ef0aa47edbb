package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration88To89 : Migration(88, 89) {

    /**
     * IF NOT EXISTS leaves an existing GardaVan untouched. bookingCode is the primary key, allowing
     * one row per code.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 88 to 89")

        // Creates new table
        database.execSQL("CREATE TABLE IF NOT EXISTS `GardaVan` (`bookingCode` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, PRIMARY KEY(`bookingCode`))")
    }
}
