/*
 * Rebuilds the Baggage table for schema 98. It creates Baggage_new, copies the columns the two
 * tables share, drops the old table and renames the copy into its place. The three helpers must
 * run in the order migrate calls them, because each step needs the table the previous one left
 * behind.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object BaggageMigration97To98 : Migration(97, 98) {

    private fun createBaggageNewTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS Baggage_new (
                    id TEXT NOT NULL, 
                    passengerId TEXT NOT NULL, 
                    legStatus TEXT, 
                    currentStatus TEXT, 
                    currentFlightNumber TEXT, 
                    currentDestinationAirport TEXT,
                    weight TEXT, 
                    unitQualifier TEXT, 
                    PRIMARY KEY(id, passengerId), 
                    FOREIGN KEY(passengerId) 
                    REFERENCES Passenger(id) ON UPDATE NO ACTION ON DELETE CASCADE )
            """
        )
    }

    private fun copyBaggageRows(database: SupportSQLiteDatabase) {

        // Only six columns are copied, so currentFlightNumber and currentDestinationAirport start
        // as NULL for every existing row. A repeated (id, passengerId) pair in Baggage breaks the
        // composite primary key and makes this insert fail.
        database.execSQL(
            """
                INSERT INTO Baggage_new(
                    id, passengerId, legStatus, weight, unitQualifier, currentStatus
                )
                SELECT 
                    id, passengerId, legStatus, weight, unitQualifier, currentStatus
                FROM Baggage
            """
        )
    }

    private fun replaceBaggageTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Baggage")
        database.execSQL("ALTER TABLE Baggage_new RENAME TO Baggage")
        // Dropping Baggage also dropped its indexes, so the passengerId index is created again on
        // the renamed table.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Baggage_PassengerId ON Baggage(passengerId)")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 97 to 98")
        createBaggageNewTable(database)
        copyBaggageRows(database)
        replaceBaggageTable(database)
    }
}
