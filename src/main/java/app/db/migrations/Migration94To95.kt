/*
 * Rebuilds Baggage to rename status to legStatus and add a nullable currentStatus, keeping the
 * (id, passengerId) key and the cascade from Passenger. migrate creates Baggage_new, copies rows,
 * then drops the old table, renames the new one and recreates the passengerId index.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration94To95 : Migration(94, 95) {
    private fun copyBaggageRows(database: SupportSQLiteDatabase) {
        // Old status values move into legStatus, and currentStatus is not listed, so each copied
        // row starts with NULL there. For example, a row with status X comes out with legStatus X
        // and currentStatus NULL.
        database.execSQL("""
                INSERT INTO Baggage_new(
                    id, passengerId, legStatus, weight, unitQualifier
                )
                SELECT 
                    id, passengerId, status, weight, unitQualifier 
                FROM Baggage
            """)
    }

    private fun createBaggageNewTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS Baggage_new (
                    id TEXT NOT NULL, 
                    passengerId TEXT NOT NULL, 
                    legStatus TEXT, 
                    currentStatus TEXT, 
                    weight TEXT, 
                    unitQualifier TEXT, 
                    PRIMARY KEY(id, passengerId), 
                    FOREIGN KEY(passengerId) 
                    REFERENCES Passenger(id) ON UPDATE NO ACTION ON DELETE CASCADE )
            """
        )
    }

    private fun replaceBaggageTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Baggage")
        database.execSQL("ALTER TABLE Baggage_new RENAME TO Baggage")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Baggage_PassengerId ON Baggage(passengerId)")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 94 to 95")
        createBaggageNewTable(database)
        copyBaggageRows(database)
        replaceBaggageTable(database)
    }
}
