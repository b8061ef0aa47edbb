/*
 * Rebuilds the Flight table for schema 96: it creates Flight_new, copies every row into it, drops
 * Flight and renames the copy. migrate runs the three helpers in that fixed order, since the copy
 * reads the old table and the rename needs that table gone. After the rename all six indexes are
 * created again, because dropping Flight removed the ones it had.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object FlightMigration95To96 : Migration(95, 96) {

    private fun createFlightNewTable(database: SupportSQLiteDatabase) {
        // The departure_ and arrival_ columns store both ends of the flight as flat columns. Five
        // foreign keys point at Airline, Aircraft and Airport with NO ACTION, so deleting a
        // referenced row is refused rather than cascaded while foreign keys are enforced.
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS Flight_new (
                id TEXT NOT NULL, 
                number TEXT NOT NULL, 
                date INTEGER NOT NULL, 
                duration TEXT NOT NULL, 
                overallStatus TEXT,
                irregStatus TEXT, 
                airlineIataCode TEXT NOT NULL, 
                operatingAirlineIataCode TEXT NOT NULL, 
                aircraftModelName TEXT, 
                updateTime TEXT, 
                boardingTime TEXT, 
                displayBoardingTime TEXT, 
                disclaimer INTEGER, 
                processStatus INTEGER, 
                departure_scheduledTime TEXT NOT NULL, 
                departure_bestTime TEXT, 
                departure_status TEXT, 
                departure_airportIataCode TEXT NOT NULL, 
                departure_terminal TEXT, 
                departure_gate TEXT, 
                arrival_scheduledTime TEXT NOT NULL, 
                arrival_bestTime TEXT, 
                arrival_status TEXT, 
                arrival_airportIataCode TEXT NOT NULL, 
                arrival_terminal TEXT, 
                arrival_gate TEXT, 
                PRIMARY KEY(id), 
                FOREIGN KEY(airlineIataCode) 
                REFERENCES Airline(iataCode) ON UPDATE NO ACTION ON DELETE NO ACTION, 
                FOREIGN KEY(operatingAirlineIataCode) 
                REFERENCES Airline(iataCode) ON UPDATE NO ACTION ON DELETE NO ACTION, 
                FOREIGN KEY(aircraftModelName) REFERENCES Aircraft(modelName) 
                ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(departure_airportIataCode) 
                REFERENCES Airport(iataCode) ON UPDATE NO ACTION ON DELETE NO ACTION, 
                FOREIGN KEY(arrival_airportIataCode) REFERENCES Airport(iataCode) 
                ON UPDATE NO ACTION ON DELETE NO ACTION )
            """
        )
    }

    private fun copyFlightRows(database: SupportSQLiteDatabase) {
        // Both lists name the same 26 columns explicitly, so the copy does not depend on the
        // column order of the old Flight table. Any old row with NULL in a column that is NOT NULL
        // here, such as number or departure_airportIataCode, makes the insert fail.
        database.execSQL(
            """
                INSERT INTO Flight_new(
                    id, 
                    number, 
                    date, 
                    duration, 
                    overallStatus,
                    irregStatus, 
                    airlineIataCode, 
                    operatingAirlineIataCode, 
                    aircraftModelName, 
                    updateTime, 
                    boardingTime, 
                    displayBoardingTime, 
                    disclaimer, 
                    processStatus, 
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
                )
                SELECT 
                    id, 
                    number, 
                    date, 
                    duration, 
                    overallStatus,
                    irregStatus, 
                    airlineIataCode, 
                    operatingAirlineIataCode, 
                    aircraftModelName, 
                    updateTime, 
                    boardingTime, 
                    displayBoardingTime, 
                    disclaimer, 
                    processStatus, 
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
            """
        )
    }

    private fun replaceFlightTableAndIndexes(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Flight")
        database.execSQL("ALTER TABLE Flight_new RENAME TO Flight")
        // A non-unique composite index over airlineIataCode, number, date and both airport codes.
        // Lookups on its leading columns can use it, and duplicate combinations are allowed.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_Flight_airlineIataCode_number_date" +
                    "_departure_airportIataCode_arrival_airportIataCode ON Flight (airlineIataCode," +
                    " number, date, departure_airportIataCode, arrival_airportIataCode)"
        )
        // One single-column index per foreign key column, so foreign key checks and joins against
        // Airline, Aircraft and Airport rows do not scan the whole table.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Flight_airlineIataCode ON Flight (airlineIataCode)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Flight_operatingAirlineIataCode ON Flight (operatingAirlineIataCode)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Flight_aircraftModelName ON Flight (aircraftModelName)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Flight_departure_airportIataCode ON Flight (departure_airportIataCode)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Flight_arrival_airportIataCode ON Flight (arrival_airportIataCode)")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        // Logged before any statement runs, so this line appears even if the migration then fails.
        Logger.info("Running database migration from 95 to 96")
        createFlightNewTable(database)
        copyFlightRows(database)
        replaceFlightTableAndIndexes(database)
    }
}
