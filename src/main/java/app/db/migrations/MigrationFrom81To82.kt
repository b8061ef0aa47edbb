/*
 * Rebuilds the Bound table and then the Flight table, each by the same steps: create a _new table
 * with the target schema, copy rows from the old table, drop it, rename the new table into its
 * place and recreate the indexes, which are lost with the dropped table. The two rebuilds share no
 * state and run one after the other inside migrate. Bound_new declares two nullable columns beyond
 * the four copied ones, while Flight_new receives every one of its 28 columns straight from the
 * old Flight.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger2

object MigrationFrom81To82 : Migration(81, 82)  {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger2.log("Running database migration from 81 to 82")

        // rebuild Bound with the baggage drop columns
        database.run {
            // There is no IF NOT EXISTS here, so the statement requires that no Bound_new exists
            // yet. The tripPnr foreign key cascades deletes, so when foreign keys are enforced,
            // removing a Trip row removes its Bound rows.
            execSQL("CREATE TABLE Bound_new (\n" +
                    "`id` TEXT NOT NULL, \n" +
                    "`tripPnr` TEXT NOT NULL, \n" +
                    "`duration` TEXT NOT NULL, \n" +
                    "`sequence` INTEGER NOT NULL, \n" +
                    "`ixbeRioCounter` TEXT, \n" +
                    "`ixbeRioClosingDate` TEXT, \n" +
                    "PRIMARY KEY(`id`), \n" +
                    "FOREIGN KEY(`tripPnr`) REFERENCES `Trip`(`pnr`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            // Only the four existing columns are copied. ixbeRioCounter and
            // ixbeRioClosingDate start as NULL on every migrated row.
            execSQL("INSERT INTO Bound_new (\n" +
                    "`id`, \n" +
                    "`tripPnr`, \n" +
                    "`duration`, \n" +
                    "`sequence`\n" +
                    ")\n SELECT \n " +
                    "`id`, \n" +
                    "`tripPnr`, \n" +
                    "`duration`, \n" +
                    "`sequence`\n" +
                    " FROM Bound")
            // Runs only after the copy has read every Bound row. The drop also removes Bound's
            // indexes, which the two statements after the rename create again.
            execSQL("DROP TABLE Bound")
            execSQL("ALTER TABLE Bound_new RENAME TO Bound")
            // The index is unique over (sequence, tripPnr), so each trip may hold a given sequence
            // number only once. If the copied rows already contain a repeated pair, this statement
            // fails and the migration fails with it.
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Bound_sequence_tripPnr` ON `Bound` (`sequence`, `tripPnr`)")
            // The unique index leads with sequence, so a separate index on tripPnr serves lookups
            // by trip alone.
            execSQL("CREATE INDEX IF NOT EXISTS `index_Bound_tripPnr` ON `Bound` (`tripPnr`)")
        }

        // rebuild Flight
        database.run {
            // Declares the same 28 columns that the copy below names. aircraftRegistration is
            // nullable and aircraftTypeIataCode is NOT NULL; each has a foreign key, to
            // Aircraft(registration) and to AircraftType(iataCode) respectively.
            execSQL("CREATE TABLE `Flight_new` (\n" +
                    "`id` TEXT NOT NULL, \n" +
                    "`number` TEXT NOT NULL, \n" +
                    "`date` INTEGER NOT NULL, \n" +
                    "`duration` TEXT NOT NULL, \n" +
                    "`overallStatus` TEXT, \n" +
                    "`irregStatus` TEXT, \n" +
                    "`airlineIataCode` TEXT NOT NULL, \n" +
                    "`operatingAirlineIataCode` TEXT NOT NULL, \n" +
                    "`aircraftRegistration` TEXT, \n" +
                    "`aircraftTypeIataCode` TEXT NOT NULL, \n" +
                    "`updateTime` TEXT, \n" +
                    "`boardingTime` TEXT, \n" +
                    "`displayBoardingTime` TEXT, \n" +
                    "`baggageBelt` TEXT, \n" +
                    "`disclaimer` INTEGER, \n" +
                    "`processStatus` INTEGER, \n" +
                    "`departure_scheduledTime` TEXT NOT NULL, \n" +
                    "`departure_bestTime` TEXT, \n" +
                    "`departure_status` TEXT, \n" +
                    "`departure_airportIataCode` TEXT NOT NULL, \n" +
                    "`departure_terminal` TEXT, \n" +
                    "`departure_gate` TEXT, \n" +
                    "`arrival_scheduledTime` TEXT NOT NULL, \n" +
                    "`arrival_bestTime` TEXT, \n" +
                    "`arrival_status` TEXT, \n" +
                    "`arrival_airportIataCode` TEXT NOT NULL, \n" +
                    "`arrival_terminal` TEXT, \n" +
                    "`arrival_gate` TEXT, \n" +
                    "PRIMARY KEY(`id`), \n" +
                    "FOREIGN KEY(`airlineIataCode`) REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , \n" +
                    "FOREIGN KEY(`operatingAirlineIataCode`) REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , \n" +
                    "FOREIGN KEY(`aircraftRegistration`) REFERENCES `Aircraft`(`registration`) ON UPDATE NO ACTION ON DELETE NO ACTION , \n" +
                    "FOREIGN KEY(`aircraftTypeIataCode`) REFERENCES `AircraftType`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , \n" +
                    "FOREIGN KEY(`departure_airportIataCode`) REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , \n" +
                    "FOREIGN KEY(`arrival_airportIataCode`) REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            // Both lists name the same 28 columns in the same order, so each value lands in the
            // column of the same name, and the old Flight must have all 28 or the statement fails.
            // An old row with NULL in a column declared NOT NULL here, such as
            // aircraftTypeIataCode, would also make it fail. FLIGHT in upper case still finds
            // Flight, since SQLite matches table names without regard to case.
            execSQL("INSERT INTO Flight_new (\n" +
                    "`id`,\n" +
                    "`number`,\n" +
                    "`date`,\n" +
                    "`duration`,\n" +
                    "`overallStatus`,\n" +
                    "`irregStatus`,\n" +
                    "`airlineIataCode`,\n" +
                    "`operatingAirlineIataCode`,\n" +
                    "`aircraftRegistration`,\n" +
                    "`aircraftTypeIataCode`,\n" +
                    "`updateTime`,\n" +
                    "`boardingTime`,\n" +
                    "`displayBoardingTime`,\n" +
                    "`baggageBelt`,\n" +
                    "`disclaimer`,\n" +
                    "`processStatus`,\n" +
                    "`departure_scheduledTime`,\n" +
                    "`departure_bestTime`,\n" +
                    "`departure_status`,\n" +
                    "`departure_airportIataCode`,\n" +
                    "`departure_terminal`,\n" +
                    "`departure_gate`,\n" +
                    "`arrival_scheduledTime`,\n" +
                    "`arrival_bestTime`,\n" +
                    "`arrival_status`,\n" +
                    "`arrival_airportIataCode`,\n" +
                    "`arrival_terminal`,\n" +
                    "`arrival_gate`\n" +
                    ")\n SELECT\n " +
                    "`id`,\n" +
                    "`number`,\n" +
                    "`date`,\n" +
                    "`duration`,\n" +
                    "`overallStatus`,\n" +
                    "`irregStatus`,\n" +
                    "`airlineIataCode`,\n" +
                    "`operatingAirlineIataCode`,\n" +
                    "`aircraftRegistration`,\n" +
                    "`aircraftTypeIataCode`,\n" +
                    "`updateTime`,\n" +
                    "`boardingTime`,\n" +
                    "`displayBoardingTime`,\n" +
                    "`baggageBelt`,\n" +
                    "`disclaimer`,\n" +
                    "`processStatus`,\n" +
                    "`departure_scheduledTime`,\n" +
                    "`departure_bestTime`,\n" +
                    "`departure_status`,\n" +
                    "`departure_airportIataCode`,\n" +
                    "`departure_terminal`,\n" +
                    "`departure_gate`,\n" +
                    "`arrival_scheduledTime`,\n" +
                    "`arrival_bestTime`,\n" +
                    "`arrival_status`,\n" +
                    "`arrival_airportIataCode`,\n" +
                    "`arrival_terminal`,\n" +
                    "`arrival_gate`\n" +
                    " FROM FLIGHT")

            // The drop follows the copy and takes the old indexes with it. The rename then gives
            // Flight_new the freed name.
            execSQL("DROP TABLE Flight")
            execSQL("ALTER TABLE Flight_new RENAME TO Flight")
            // airlineIataCode leads this composite index, so lookups that fix the airline, then
            // the number, the date and the two airports, can use it in that order.
            execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode_number_date_departure_airportIataCode_arrival_airportIataCode` ON `Flight` (`airlineIataCode`, `number`, `date`, `departure_airportIataCode`, `arrival_airportIataCode`)")
            // Each of the six foreign-key columns gets its own single-column index, matching the
            // six FOREIGN KEY clauses of Flight_new.
            execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode` ON `Flight` (`airlineIataCode`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_operatingAirlineIataCode` ON `Flight` (`operatingAirlineIataCode`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_aircraftRegistration` ON `Flight` (`aircraftRegistration`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_aircraftTypeIataCode` ON `Flight` (`aircraftTypeIataCode`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_departure_airportIataCode` ON `Flight` (`departure_airportIataCode`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_arrival_airportIataCode` ON `Flight` (`arrival_airportIataCode`)")
        }
    }
}
