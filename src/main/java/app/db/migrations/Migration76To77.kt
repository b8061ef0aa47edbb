/*
 * Rebuilds the Flight table from version 76 to 77 so that operatingAirlineIataCode becomes NOT
 * NULL, a constraint change that SQLite's ALTER TABLE cannot make in place. The migrate method
 * creates Flight_new with the full column set and foreign keys. It then copies every row across,
 * filling in a missing operating airline, drops the old Flight, renames Flight_new to Flight and
 * recreates the indexes. Each statement depends on the one before it, so the order cannot change.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

/**
 * Room selects this object by its versions 76 and 77 when it upgrades an installed database across
 * that step.
 */
object Migration76To77 : Migration(76, 77) {
    /**
     * An SQL error from any statement below leaves migrate with an exception, and the upgrade does
     * not finish.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // The INSERT reads old values through ifnull(operatingAirlineIataCode, airlineIataCode). A
        // row with airlineIataCode 'AB' and a null operating code is therefore stored with 'AB' in
        // both columns, which meets the new NOT NULL rule. Other NOT NULL columns are copied
        // unchanged, so a null in any of them, such as duration, makes the INSERT fail. Naming the
        // columns on both sides makes the copy independent of the old column order, but the old
        // Flight must have every listed column.
        Logger.info("Running database migration from 76 to 77 ")

        //creating the table in its new format

        database.execSQL(
            "CREATE TABLE Flight_new (`id` TEXT NOT NULL," +
                    " `number` TEXT NOT NULL," +
                    " `date` INTEGER NOT NULL," +
                    " `duration` TEXT NOT NULL," +
                    " `overallStatus` TEXT," +
                    " `irregStatus` TEXT," +
                    " `airlineIataCode` TEXT NOT NULL," +
                    " `operatingAirlineIataCode` TEXT NOT NULL," +
                    " `aircraftRegistration` TEXT," +
                    " `aircraftTypeIataCode` TEXT NOT NULL," +
                    " `updateTime` TEXT," +
                    " `boardingTime` TEXT," +
                    " `displayBoardingTime` TEXT," +
                    " `ixbeRioCounter` TEXT," +
                    " `ixbeRioTime` TEXT," +
                    " `displayIxbeRioTime` TEXT," +
                    " `baggageBelt` TEXT," +
                    " `disclaimer` INTEGER," +
                    " `processStatus` INTEGER," +
                    " `departure_scheduledTime` TEXT NOT NULL," +
                    " `departure_bestTime` TEXT," +
                    " `departure_status` TEXT," +
                    " `departure_airportIataCode` TEXT NOT NULL," +
                    " `departure_terminal` TEXT," +
                    " `departure_gate` TEXT," +
                    " `arrival_scheduledTime` TEXT NOT NULL," +
                    " `arrival_bestTime` TEXT," +
                    " `arrival_status` TEXT," +
                    " `arrival_airportIataCode` TEXT NOT NULL," +
                    " `arrival_terminal` TEXT," +
                    " `arrival_gate` TEXT," +
                    " PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`airlineIataCode`) REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                    "FOREIGN KEY(`operatingAirlineIataCode`) REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                    "FOREIGN KEY(`aircraftRegistration`) REFERENCES `Aircraft`(`registration`) ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                    "FOREIGN KEY(`aircraftTypeIataCode`) REFERENCES `AircraftType`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                    "FOREIGN KEY(`departure_airportIataCode`) REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                    "FOREIGN KEY(`arrival_airportIataCode`) REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION)"
        )

        //Check the old operatingAirlineIataCode for null and fix them.

        database.execSQL(
            "INSERT INTO Flight_new " +
                    "(`id`," +
                    " `number`," +
                    " `date`," +
                    " `duration`," +
                    " `overallStatus`," +
                    " `irregStatus`," +
                    " `airlineIataCode`," +
                    " `operatingAirlineIataCode`," +
                    " `aircraftRegistration`," +
                    " `aircraftTypeIataCode`," +
                    " `updateTime`," +
                    " `boardingTime`," +
                    " `displayBoardingTime`," +
                    " `ixbeRioCounter`," +
                    " `ixbeRioTime`," +
                    " `displayIxbeRioTime`," +
                    " `baggageBelt`," +
                    " `disclaimer`," +
                    " `processStatus`," +
                    " `departure_scheduledTime`," +
                    " `departure_bestTime`," +
                    " `departure_status`," +
                    " `departure_airportIataCode`," +
                    " `departure_terminal`," +
                    " `departure_gate`," +
                    " `arrival_scheduledTime` ," +
                    " `arrival_bestTime`," +
                    " `arrival_status`," +
                    " `arrival_airportIataCode`," +
                    " `arrival_terminal`," +
                    " `arrival_gate`)" +
                    " SELECT `id`," +
                    " `number`," +
                    " `date`," +
                    " `duration`," +
                    " `overallStatus`," +
                    " `irregStatus`," +
                    " `airlineIataCode`," +
                    "  ifnull(`operatingAirlineIataCode`, `airlineIataCode`)," +
                    " `aircraftRegistration`," +
                    " `aircraftTypeIataCode`," +
                    " `updateTime`," +
                    " `boardingTime`," +
                    " `displayBoardingTime`," +
                    " `ixbeRioCounter`," +
                    " `ixbeRioTime`," +
                    " `displayIxbeRioTime`," +
                    " `baggageBelt`," +
                    " `disclaimer`," +
                    " `processStatus`," +
                    " `departure_scheduledTime`," +
                    " `departure_bestTime`," +
                    " `departure_status`," +
                    " `departure_airportIataCode`," +
                    " `departure_terminal`," +
                    " `departure_gate`," +
                    " `arrival_scheduledTime` ," +
                    " `arrival_bestTime`," +
                    " `arrival_status`," +
                    " `arrival_airportIataCode`," +
                    " `arrival_terminal`," +
                    " `arrival_gate` FROM Flight"
        )

        //Dropping the old table
        database.execSQL("DROP TABLE Flight")

        //renaming the new table
        database.execSQL("ALTER TABLE Flight_new RENAME TO Flight")

        // DROP TABLE Flight also removed its indexes, so they are rebuilt here. They come after
        // the drop so that IF NOT EXISTS does not find the old names and skip them. This index is
        // UNIQUE: if two copied rows share airline code, number, date and both airport codes, this
        // statement fails, and any later insert repeating such a combination is rejected.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Flight_airlineIataCode_number_date_departure_airportIataCode_arrival_airportIataCode` ON `Flight` (`airlineIataCode`, `number`, `date`, `departure_airportIataCode`, `arrival_airportIataCode`)")

        // Each foreign-key column gets its own index, so lookups by these codes, and foreign key
        // checks when a referenced row is deleted, need not scan the whole Flight table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode` ON `Flight` (`airlineIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_operatingAirlineIataCode` ON `Flight` (`operatingAirlineIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_aircraftRegistration` ON `Flight` (`aircraftRegistration`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_aircraftTypeIataCode` ON `Flight` (`aircraftTypeIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_departure_airportIataCode` ON `Flight` (`departure_airportIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_arrival_airportIataCode` ON `Flight` (`arrival_airportIataCode`)")
    }
}
