/*
 * Changes Passenger so that didCheckIn is NOT NULL by building Passenger_new beside the old table
 * and swapping it in. Both table names live in two local strings that every statement uses.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger2

object MigrationFrom80To81 : Migration(80, 81) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger2.log("Running database migration from 80 to 81")

        // This migration creates a new table with NOT NULL as constraint for the didCheckIn column,
        // inserts all values from the original table to the new one (NULL becomes 0) and replaces
        // the original table with the new one.

        val passengerTable = "Passenger"
        val newPassengerTable = "${passengerTable}_new"
        database.run {
            // The flightBookingId foreign key has ON DELETE CASCADE, so when foreign keys are
            // enforced, deleting a FlightBooking row also deletes its passengers.
            execSQL("" +
                "CREATE TABLE IF NOT EXISTS" +
                " `${newPassengerTable}`" +
                " ("+
                "`id` TEXT NOT NULL," +
                " `flightBookingId` TEXT NOT NULL," +
                " `title` TEXT," +
                " `firstName` TEXT NOT NULL," +
                " `lastName` TEXT NOT NULL," +
                " `seat` TEXT," +
                " `didCheckIn` INTEGER NOT NULL," +
                " `etix` TEXT," +
                " PRIMARY KEY(`id`)," +
                " FOREIGN KEY(`flightBookingId`) " +
                "REFERENCES `FlightBooking`(`id`)" +
                " ON UPDATE NO ACTION" +
                " ON DELETE CASCADE" +
                " )")

            // Without ifnull, a single old row with didCheckIn NULL would break the NOT NULL rule
            // and the whole insert would fail. A row holding 1 keeps 1.
            execSQL("" +
                "INSERT INTO ${newPassengerTable} " +
                "(`id`, `flightBookingId`, `title`, `firstName`, `lastName`, `seat`, `didCheckIn`, `etix` )" +
                " SELECT " +
                "`id`, `flightBookingId`, `title`, `firstName`, `lastName`, `seat`, ifnull(`didCheckIn`, 0), `etix`" +
                " FROM $passengerTable")

            // Dropping Passenger also drops index_Passenger_flightBookingId, so that index is
            // created again on the renamed table after the rename.
            execSQL("DROP TABLE $passengerTable")
            execSQL("ALTER TABLE $newPassengerTable RENAME TO $passengerTable")
            execSQL("CREATE INDEX IF NOT EXISTS `index_Passenger_flightBookingId` ON `Passenger` (`flightBookingId`)")
        }
    }
}
