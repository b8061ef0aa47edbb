/*
 * Rebuilds the Flight table so it gains a NOT NULL operatingNumber column. migrate runs three
 * steps in order: createFlightNewTable defines Flight_new, copyFlightData fills it from the old
 * Flight, and createFlightIndexes drops the old table, renames Flight_new to Flight and builds the
 * indexes again. Each step needs the one before it. The copy writes into Flight_new and reads the
 * old Flight, and the indexes can only be built once the renamed table holds the name Flight.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger2

object MigrationFrom104To105 : Migration(104, 105) {

    /**
     * Declares the target schema, with operatingNumber as a NOT NULL column and five foreign keys:
     * two to Airline, one to Aircraft and two to Airport. IF NOT EXISTS lets the statement pass
     * when a Flight_new is already present, and in that case that table's columns are the ones the
     * copy must match.
     */
    private fun createFlightNewTable(database: SupportSQLiteDatabase) {
        database.execSQL("""
                CREATE TABLE IF NOT EXISTS `Flight_new` (
                    `id` TEXT NOT NULL, 
                    `number` TEXT NOT NULL, 
                    `date` INTEGER NOT NULL, 
                    `duration` TEXT NOT NULL, 
                    `overallStatus` TEXT, 
                    `irregStatus` TEXT, 
                    `airlineIataCode` TEXT NOT NULL, 
                    `operatingAirlineIataCode` TEXT NOT NULL, 
                    `operatingNumber` TEXT NOT NULL, 
                    `aircraftModelName` TEXT, 
                    `updateTime` TEXT, 
                    `boardingTime` TEXT, 
                    `displayBoardingTime` TEXT, 
                    `disclaimer` INTEGER, 
                    `processStatus` INTEGER, 
                    `departure_scheduledTime` TEXT NOT NULL, 
                    `departure_bestTime` TEXT, 
                    `departure_status` TEXT, 
                    `departure_airportIataCode` TEXT NOT NULL, 
                    `departure_terminal` TEXT, 
                    `departure_gate` TEXT, 
                    `arrival_scheduledTime` TEXT NOT NULL, 
                    `arrival_bestTime` TEXT, 
                    `arrival_status` TEXT, 
                    `arrival_airportIataCode` TEXT NOT NULL, 
                    `arrival_terminal` TEXT, 
                    `arrival_gate` TEXT, 
                    PRIMARY KEY(`id`), 
                    FOREIGN KEY(`airlineIataCode`) 
                    REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , 
                    FOREIGN KEY(`operatingAirlineIataCode`) 
                    REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , 
                    FOREIGN KEY(`aircraftModelName`) 
                    REFERENCES `Aircraft`(`modelName`) ON UPDATE NO ACTION ON DELETE NO ACTION , 
                    FOREIGN KEY(`departure_airportIataCode`) 
                    REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , 
                    FOREIGN KEY(`arrival_airportIataCode`) 
                    REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION 
                )
            """)
    }

    /**
     * Copies every old row, matching columns by position. The ninth SELECT item is a fixed
     * literal, not an old column, so it lines up with operatingNumber and gives each migrated row
     * the same value there, which meets the NOT NULL rule. Old columns not named in the SELECT are
     * lost when the old table is dropped.
     */
    private fun copyFlightData(database: SupportSQLiteDatabase) {
        database.execSQL("""
        INSERT INTO Flight_new (
            id, number, date, duration, overallStatus, irregStatus, airlineIataCode,
            operatingAirlineIataCode, operatingNumber, aircraftModelName, updateTime, boardingTime,
            displayBoardingTime, disclaimer, processStatus, departure_scheduledTime,
            departure_bestTime, departure_status, departure_airportIataCode, departure_terminal,
            departure_gate, arrival_scheduledTime, arrival_bestTime, arrival_status,
            arrival_airportIataCode, arrival_terminal, arrival_gate)
        SELECT id, number, date, duration, overallStatus, irregStatus,
            airlineIataCode, operatingAirlineIataCode, "", aircraftModelName, updateTime,
            boardingTime, displayBoardingTime, disclaimer, processStatus,
            departure_scheduledTime, departure_bestTime, departure_status,
            departure_airportIataCode, departure_terminal,
            departure_gate, arrival_scheduledTime, arrival_bestTime, arrival_status,
            arrival_airportIataCode, arrival_terminal, arrival_gate
        FROM Flight 
        """)
    }

    // Replaces the old Flight table with the new one and recreates its indexes
    private fun createFlightIndexes(database: SupportSQLiteDatabase) {
        // Must run after copyFlightData, which reads the old table. Dropping Flight also removes
        // every index on it, which is why the statements below can create the same index names
        // again.
        database.execSQL("DROP TABLE Flight")
        // The rename can only happen once the name Flight is free.
        database.execSQL("ALTER TABLE Flight_new RENAME TO Flight")
        // airlineIataCode is the leftmost column of this composite index, so SQLite can use it for
        // lookups that fix the airline first, then the number, the date and the airports in that
        // order.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS " +
                    "`index_Flight_airlineIataCode_number_date_departure_airportIataCode_arrival_airportIataCode` " +
                    "ON `Flight` (" +
                    "`airlineIataCode`, " +
                    "`number`, " +
                    "`date`, " +
                    "`departure_airportIataCode`, " +
                    "`arrival_airportIataCode`)")
        // Each foreign-key column has its own single-column index: these five statements match the
        // five FOREIGN KEY clauses of Flight_new.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode` ON `Flight` (`airlineIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_operatingAirlineIataCode` ON `Flight` (`operatingAirlineIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_aircraftModelName` ON `Flight` (`aircraftModelName`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_departure_airportIataCode` ON `Flight` (`departure_airportIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_arrival_airportIataCode` ON `Flight` (`arrival_airportIataCode`)")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger2.log("Running database migration from 104 to 105")
        createFlightNewTable(database)
        copyFlightData(database)
        createFlightIndexes(database)
    }
}
