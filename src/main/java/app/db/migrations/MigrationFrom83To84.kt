/*
 * Changes how Flight refers to aircraft: Flight_new holds a nullable aircraftModelName with a
 * foreign key to Aircraft(modelName), Aircraft is rebuilt keyed by modelName, and AircraftType is
 * dropped. migrate creates both new tables, copies the Flight rows, swaps Flight in and rebuilds
 * its indexes, then drops AircraftType and the old Aircraft and renames Aircraft_new. No rows go
 * into Aircraft_new and aircraftModelName is left out of the copy. After this migration, Aircraft
 * is empty and every flight has a NULL aircraftModelName, which the foreign key allows.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger2

object MigrationFrom83To84 : Migration(83, 84) {

    /**
     * Unlike the Flight built by the 81 to 82 migration, this table has no aircraftRegistration or
     * aircraftTypeIataCode column, and it refers to an aircraft only through aircraftModelName.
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
                `aircraftModelName` TEXT, 
                `updateTime` TEXT, 
                `boardingTime` TEXT, 
                `displayBoardingTime` TEXT, 
                `baggageBelt` TEXT, 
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
                REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION )
            """)

    }

    /**
     * modelName is the primary key, so any row added later must carry a modelName that is non-null
     * and unique.
     */
    private fun createAircraftNewTable(database: SupportSQLiteDatabase) {
        database.execSQL(""" 
                CREATE TABLE IF NOT EXISTS `Aircraft_new` (
                `modelName` TEXT NOT NULL, 
                `specialLivery` TEXT, 
                PRIMARY KEY(`modelName`)
            )""")
    }

    /**
     * aircraftModelName is absent from both lists, so it is NULL on every copied row. The old
     * aircraftRegistration and aircraftTypeIataCode values are not carried over and go away with
     * the old Flight.
     */
    private fun copyFlightData(database: SupportSQLiteDatabase) {
        database.execSQL("""
            INSERT INTO Flight_new (
            id, number, date, duration, overallStatus, irregStatus, airlineIataCode,
            operatingAirlineIataCode, updateTime, boardingTime,
            displayBoardingTime, baggageBelt, disclaimer, processStatus, departure_scheduledTime,
            departure_bestTime, departure_status, departure_airportIataCode, departure_terminal,
            departure_gate, arrival_scheduledTime, arrival_bestTime, arrival_status,
            arrival_airportIataCode, arrival_terminal, arrival_gate
        )
        SELECT id, number, date, duration, overallStatus, irregStatus,
            airlineIataCode, operatingAirlineIataCode, updateTime,
            boardingTime, displayBoardingTime, baggageBelt, disclaimer, processStatus,
            departure_scheduledTime, departure_bestTime, departure_status,
            departure_airportIataCode, departure_terminal,
            departure_gate, arrival_scheduledTime, arrival_bestTime, arrival_status,
            arrival_airportIataCode, arrival_terminal, arrival_gate
        FROM Flight 
        """)
    }

    /**
     * Must run after Flight_new is renamed, since every statement names Flight. The old table's
     * indexes were dropped with it, and there is one single-column index for each of the five
     * foreign-key columns.
     */
    private fun createFlightIndexes(database: SupportSQLiteDatabase) {
        database.execSQL("""
            CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode_number_date_departure_airportIataCode_arrival_airportIataCode` 
            ON `Flight` (
            `airlineIataCode`, 
            `number`, 
            `date`, 
            `departure_airportIataCode`, 
            `arrival_airportIataCode`
            )
            """)

        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode` ON `Flight` (`airlineIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_operatingAirlineIataCode` ON `Flight` (`operatingAirlineIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_departure_airportIataCode` ON `Flight` (`departure_airportIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_arrival_airportIataCode` ON `Flight` (`arrival_airportIataCode`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_aircraftModelName` ON `Flight` (`aircraftModelName`)")
    }
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger2.log("Running database migration from 83 to 84")

        createFlightNewTable(database)
        createAircraftNewTable(database)
        copyFlightData(database)

        // The drop waits until copyFlightData has read the old Flight, and it frees the name for
        // the rename.
        database.execSQL("DROP TABLE Flight")
        database.execSQL("ALTER TABLE Flight_new RENAME TO Flight")

        createFlightIndexes(database)

        // AircraftType is dropped without its rows being copied anywhere.
        database.execSQL("DROP TABLE AircraftType")
        database.execSQL("DROP TABLE Aircraft")

        // Aircraft_new can only take the name once the old Aircraft is gone. Flight's foreign key
        // names Aircraft, so it refers to this table from here on.
        database.execSQL("ALTER TABLE Aircraft_new RENAME TO Aircraft")
    }
}
