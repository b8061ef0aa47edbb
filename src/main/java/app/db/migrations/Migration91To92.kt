/*
 * Rebuilds BoardingPass with id as primary key and the columns below, carrying every existing pass
 * across. migrate must create BoardingPass_new before copying. It must also copy before the old
 * table is dropped and the new one renamed, since the drop discards the only other copy of the
 * rows.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration91To92 : Migration(91, 92) {
    /**
     * The INSERT has no column list, so the SELECT must name columns in exactly the order of the
     * CREATE statement. Values go in by position, and a reordered list would put data in the wrong
     * columns without any error where types allow.
     */
    private fun copyBoardingPassRows(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                INSERT INTO BoardingPass_new
                SELECT id, pnr, flightNumber, flightAirlineIataCode, lastChanged, firstName, lastName, htmlUri, rennelioUri, htmlFile, rennelioFile
                FROM BoardingPass
                 """
        )
    }

    private fun createBoardingPassNewTable(database: SupportSQLiteDatabase) {
        // htmlUri and rennelioUri are NOT NULL, so the copy aborts if any old row has NULL there.
        // htmlFile and rennelioFile stay nullable.
        database.execSQL(
            """
                CREATE TABLE BoardingPass_new (
                    `id` TEXT NOT NULL, 
                    `pnr` TEXT NOT NULL, 
                    `flightNumber` TEXT NOT NULL, 
                    `flightAirlineIataCode` TEXT NOT NULL, 
                    `lastChanged` TEXT NOT NULL, 
                    `firstName` TEXT NOT NULL, 
                    `lastName` TEXT NOT NULL, 
                    `htmlUri` TEXT NOT NULL, 
                    `rennelioUri` TEXT NOT NULL, 
                    `htmlFile` TEXT, 
                    `rennelioFile` TEXT, 
                    PRIMARY KEY(`id`))
            """
        )
    }

    private fun replaceBoardingPassTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE BoardingPass")
        database.execSQL("ALTER TABLE BoardingPass_new RENAME TO BoardingPass")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 91 to 92")
        createBoardingPassNewTable(database)
        copyBoardingPassRows(database)
        replaceBoardingPassTable(database)
    }
}
