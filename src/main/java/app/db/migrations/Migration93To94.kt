/*
 * Rebuilds Baggage so its primary key becomes the pair (id, passengerId), letting the same id
 * appear under different passengers. migrate creates Baggage_new, copies the rows, then drops
 * Baggage, renames Baggage_new and rebuilds the passengerId index.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration93To94 : Migration(93, 94) {
    private fun copyBaggageRows(database: SupportSQLiteDatabase) {
        // SELECT * copies by position. This works because the old Baggage from the 92 to 93 step
        // has the same five columns in the same order as Baggage_new. Rows that were unique on id
        // alone are also unique on the wider key.
        database.execSQL("""
                INSERT INTO Baggage_new
                SELECT *
                FROM Baggage
            """)
    }

    private fun createBaggageNewTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS Baggage_new (
                    id TEXT NOT NULL, 
                    passengerId TEXT NOT NULL, 
                    status TEXT, weight TEXT, 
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
        Logger.d("Running database migration from 93 to 94")
        createBaggageNewTable(database)
        copyBaggageRows(database)
        replaceBaggageTable(database)
    }
}
