/*
 * Adds the BravoLio table with no rows in a single statement, which migrate runs after logging; no
 * existing data is read or copied.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger2

/**
 * Migration from version 105 to version 106
 *
 * New Table created: BravoLio
 */

object MigrationFrom105To106 : Migration(105,106) {

    /**
     * Every column is NOT NULL and id is the primary key, so each later insert must supply all ten
     * values and a distinct id. IF NOT EXISTS leaves an existing BravoLio table as it is.
     */
    private fun createBravoLioTable(database: SupportSQLiteDatabase) {
        database.execSQL("""
                CREATE TABLE IF NOT EXISTS `BravoLio` (
                    `id` TEXT NOT NULL, 
                    `firstName` TEXT NOT NULL, 
                    `lastName` TEXT NOT NULL, 
                    `departureIata` TEXT NOT NULL, 
                    `arrivalIata` TEXT NOT NULL, 
                    `flightDate` INTEGER NOT NULL, 
                    `flightNumber` TEXT NOT NULL, 
                    `airlineIata` TEXT NOT NULL, 
                    `status` TEXT NOT NULL, 
                    `deeplink` TEXT NOT NULL, 
                    PRIMARY KEY(`id`))
            """)
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger2.log("Running database migration from 105 to 106")

        createBravoLioTable(database)
    }
}
