/*
 * Moves the booking class code and name from FlightBooking onto Passenger. A correlated subquery
 * fills the new Passenger columns from each passenger's booking. Only then is FlightBooking
 * rebuilt without them, by creating FlightBookingNew, copying, dropping the old table and
 * renaming. Reversing that order would lose the values.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.debug.Logger

object Migration126To127 : Migration(126, 127) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 126 to 127")

        // The columns must exist before the UPDATE statements below can write them.
        database.execSQL("ALTER TABLE Passenger ADD COLUMN bookingClassCode TEXT")
        database.execSQL("ALTER TABLE Passenger ADD COLUMN bookingClassName TEXT")

        // Each passenger takes the value from the FlightBooking row whose id equals its
        // flightBookingId; with no matching row the subquery yields NULL.
        database.execSQL("""
            UPDATE Passenger 
            SET bookingClassCode = (SELECT bookingClassCode FROM FlightBooking WHERE FlightBooking.id = Passenger.flightBookingId)
            """)

        database.execSQL("""
            UPDATE Passenger 
            SET bookingClassName = (SELECT bookingClassName FROM FlightBooking WHERE FlightBooking.id = Passenger.flightBookingId)
            """)

        // Rebuild FlightBooking without the booking class columns, now kept on Passenger
        database.execSQL("""
                    CREATE TABLE FlightBookingNew (
                        `boundId` TEXT NOT NULL,
                        `flightId` TEXT NOT NULL,
                        `pnrStatus` TEXT NOT NULL,
                        `ixbeRioLocationDict` TEXT,
                        `ixbeRioClosingDate` TEXT,
                        `calteVio` TEXT,
                        `calteVioTeaser` TEXT,
                        `rensaLixAirline` TEXT,
                        `id` TEXT NOT NULL,
                        PRIMARY KEY(`id`),
                        FOREIGN KEY(`boundId`) REFERENCES `Bound`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
                        FOREIGN KEY(`flightId`) REFERENCES `Flight`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION 
                    )
            """)

        // The INSERT has no column list, so the SELECT must name columns in exactly
        // FlightBookingNew's order, with id last.
        database.execSQL("""
                INSERT INTO FlightBookingNew SELECT boundId,
                        flightId,
                        pnrStatus,
                        ixbeRioLocationDict,
                        ixbeRioClosingDate,
                        calteVio,
                        calteVioTeaser,
                        rensaLixAirline,
                        id FROM FlightBooking
            """)

        database.execSQL("DROP TABLE FlightBooking")

        database.execSQL("ALTER TABLE FlightBookingNew RENAME TO FlightBooking")

        // Dropping FlightBooking also dropped its indexes, so both are recreated on the renamed
        // table.
        database.execSQL("""
                CREATE INDEX IF NOT EXISTS `index_FlightBooking_boundId` ON `FlightBooking` (`boundId`)
            """)

        database.execSQL("""
                CREATE INDEX IF NOT EXISTS `index_FlightBooking_flightId` ON `FlightBooking` (`flightId`)
            """)
    }
}
