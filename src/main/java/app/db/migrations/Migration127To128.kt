/*
 * Rebuilds the Flight table under a new schema. It creates FlightNew with foreign keys to Airline,
 * Aircraft and Airport, copies the listed columns across from Flight, drops the old table, renames
 * FlightNew to Flight and recreates the indexes. wetleaseAirlineIataCode exists only in the new
 * table, so every migrated row starts with NULL there, and any old Flight column not named in the
 * copy is discarded. The order matters: the copy needs both tables present, and the indexes must
 * be built on the renamed table.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.debug.Logger

object Migration127To128 : Migration(127, 128) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 127 to 128")

        // Departure and arrival details are stored as flat columns with departure_ and arrival_
        // prefixes. Columns declared NOT NULL here, such as operatingNumber or the two airport
        // codes, must be non-null in every old row, or the copy below fails with a constraint
        // error and the migration aborts.
        database.execSQL("CREATE TABLE FlightNew (`number` TEXT NOT NULL," +
                "`date` INTEGER NOT NULL, `duration` TEXT NOT NULL, `overallStatus` TEXT, `irregStatus` TEXT, " +
                "`airlineIataCode` TEXT NOT NULL, `operatingAirlineIataCode` TEXT NOT NULL, " +
                "`wetleaseAirlineIataCode` TEXT, `operatingNumber` TEXT NOT NULL, `aircraftModelName` TEXT, " +
                "`updateTime` TEXT,`boardingTime` TEXT, `displayBoardingTime` TEXT, `disclaimer` INTEGER, " +
                "`processStatus` INTEGER, `irregLinkId` INTEGER, `previousFlightOperatingAirline` TEXT, " +
                "`previousFlightOperatingNumber` TEXT, `previousFlightDate` INTEGER, `id` TEXT NOT NULL, " +
                "`departure_scheduledTime` TEXT NOT NULL, `departure_bestTime` TEXT, `departure_status` TEXT, " +
                "`departure_airportIataCode` TEXT NOT NULL, `departure_terminal` TEXT, `departure_gate` TEXT, " +
                "`arrival_scheduledTime` TEXT NOT NULL, `arrival_bestTime` TEXT, `arrival_status` TEXT, " +
                "`arrival_airportIataCode` TEXT NOT NULL, `arrival_terminal` TEXT, `arrival_gate` TEXT, " +
                "PRIMARY KEY(`id`), FOREIGN KEY(`airlineIataCode`) REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                "FOREIGN KEY(`operatingAirlineIataCode`) REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                "FOREIGN KEY(`wetleaseAirlineIataCode`) REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                "FOREIGN KEY(`aircraftModelName`) REFERENCES `Aircraft`(`modelName`) ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                "FOREIGN KEY(`departure_airportIataCode`) REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                "FOREIGN KEY(`arrival_airportIataCode`) REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Both sides name their columns, so values are matched by name rather than position;
        // leaving wetleaseAirlineIataCode out of both lists is what gives it NULL, as the column
        // has no default.
        database.execSQL("""
        INSERT INTO FlightNew (
                    number,date,
                    duration,
                    overallStatus,
                    irregStatus,
                    airlineIataCode,
                    operatingAirlineIataCode,
                    operatingNumber,aircraftModelName,
                    updateTime,boardingTime,
                    displayBoardingTime,
                    disclaimer,processStatus,
                    irregLinkId,
                    previousFlightOperatingAirline,
                    previousFlightOperatingNumber,
                    previousFlightDate,
                    id,
                    departure_scheduledTime,
                    departure_bestTime,
                    departure_status,
                    departure_airportIataCode,
                    departure_terminal,
                    departure_gate,
                    arrival_scheduledTime,
                    arrival_bestTime,
                    arrival_status,
                    arrival_airportIataCode,
                    arrival_terminal,
                    arrival_gate)
        SELECT 
                    number,date,
                    duration,
                    overallStatus,
                    irregStatus,
                    airlineIataCode,
                    operatingAirlineIataCode,
                    operatingNumber,aircraftModelName,
                    updateTime,boardingTime,
                    displayBoardingTime,
                    disclaimer,processStatus,
                    irregLinkId,
                    previousFlightOperatingAirline,
                    previousFlightOperatingNumber,
                    previousFlightDate,
                    id,
                    departure_scheduledTime,
                    departure_bestTime,
                    departure_status,
                    departure_airportIataCode,
                    departure_terminal,
                    departure_gate,
                    arrival_scheduledTime,
                    arrival_bestTime,
                    arrival_status,
                    arrival_airportIataCode,
                    arrival_terminal,
                    arrival_gate
        FROM Flight 
        """)

        // Dropping Flight also drops its indexes, which is why all of them are created again after
        // the rename.
        database.execSQL("DROP TABLE Flight")

        // The rebuilt table must carry the name Flight because FlightBooking's foreign key on
        // flightId refers to Flight by name.
        database.execSQL("ALTER TABLE FlightNew RENAME TO Flight")

        // Composite index over airline, flight number, date and both airport codes. Since SQLite
        // can use a leading prefix of it, a lookup on airlineIataCode and number alone can also
        // use it.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode_number_date_departure_airportIataCode_arrival_airportIataCode` " +
                "ON `Flight` (`airlineIataCode`, `number`, `date`, `departure_airportIataCode`, `arrival_airportIataCode`)")
        // One single-column index for each foreign-key column, so checks and lookups against
        // Airline, Aircraft and Airport need not scan Flight.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode` ON `Flight` (`airlineIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_operatingAirlineIataCode` ON `Flight` (`operatingAirlineIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_wetleaseAirlineIataCode` ON `Flight` (`wetleaseAirlineIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_aircraftModelName` " +
                " ON `Flight` (`aircraftModelName`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_departure_airportIataCode` ON `Flight` (`departure_airportIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_arrival_airportIataCode` ON `Flight` (`arrival_airportIataCode`)")
    }
}
