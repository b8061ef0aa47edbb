/*
 * Drops Ancillary, adds a Baggage table tied to Passenger, and rebuilds Passenger with the seven
 * columns of createPassengerNewTable. migrate runs these steps in order. The Passenger rebuild
 * copies rows into Passenger_new before the old table is dropped and the new one renamed. It then
 * recreates the flightBookingId index, which went away with the old table.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration92To93 : Migration(92, 93) {
    private fun copyPassengerRows(database: SupportSQLiteDatabase) {
        // No column list is given, so the SELECT must match the column order of Passenger_new
        // position by position; columns of the old Passenger not named here are not carried over.
        database.execSQL("""
                INSERT INTO Passenger_new
                SELECT id, flightBookingId, title, firstName, lastName, seat, didCheckIn
                FROM Passenger
                 """)
    }

    private fun createBaggageTable(database: SupportSQLiteDatabase) {
        // Baggage names its parent as Passenger, which after replacePassengerTable is the rebuilt
        // table; deleting a passenger cascades to its baggage rows.
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS Baggage (
                    `id` TEXT NOT NULL, 
                    `passengerId` TEXT NOT NULL, 
                    `status` TEXT, 
                    `weight` TEXT, 
                    `unitQualifier` TEXT, 
                PRIMARY KEY(`id`), 
                FOREIGN KEY(`passengerId`) 
                REFERENCES `Passenger`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )
            """
        )
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Baggage_passengerId ON Baggage (passengerId)")
    }

    private fun createPassengerNewTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS Passenger_new (
                    `id` TEXT NOT NULL, 
                    `flightBookingId` TEXT NOT NULL, 
                    `title` TEXT, 
                    `firstName` TEXT NOT NULL, 
                    `lastName` TEXT NOT NULL, 
                    `seat` TEXT, 
                    `didCheckIn` INTEGER NOT NULL, 
                PRIMARY KEY(`id`), 
                FOREIGN KEY(`flightBookingId`) 
                REFERENCES `FlightBooking`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )
            """
        )
    }

    private fun dropAncillaryTable(database: SupportSQLiteDatabase) {
        // DROP TABLE without IF EXISTS fails the migration if Ancillary is absent; its rows are
        // not kept anywhere.
        database.execSQL("DROP TABLE Ancillary")
    }

    private fun replacePassengerTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Passenger")
        database.execSQL("ALTER TABLE Passenger_new RENAME TO Passenger")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Passenger_flightBookingId ON Passenger(flightBookingId)")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 92 to 93")
        dropAncillaryTable(database)
        createBaggageTable(database)
        createPassengerNewTable(database)
        copyPassengerRows(database)
        replacePassengerTable(database)
    }
}
