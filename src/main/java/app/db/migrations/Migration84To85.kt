/*
 * Rebuilds Bound with the schema in createBoundNewTable by creating a copy, filling it, dropping
 * the old table and renaming the copy. migrate must keep that order: the copy needs both tables
 * present, and the rename needs the name Bound freed by the drop. Both indexes are built after the
 * rename, because dropping Bound also drops any index it had.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration84To85 : Migration(84, 85) {
    private fun createBoundNewTable(database: SupportSQLiteDatabase) {
        // tripPnr must name a Trip.pnr, and deleting that trip cascades to its bounds. The unique
        // index built in migrate allows each sequence number only once per trip.
        database.execSQL("""
            CREATE TABLE Bound_new (
                id TEXT NOT NULL, 
                tripPnr TEXT NOT NULL, 
                duration TEXT NOT NULL, 
                sequence INTEGER NOT NULL, 
                ixbeRioLocationDict TEXT, 
                ixbeRioClosingDate TEXT, 
                PRIMARY KEY(id), 
                FOREIGN KEY(tripPnr) 
                REFERENCES Trip(pnr) ON UPDATE NO ACTION ON DELETE CASCADE 
                )""")
    }

    private fun copyBoundRows(database: SupportSQLiteDatabase) {
        // ixbeRioLocationDict is not copied, so every existing bound starts with NULL there.
        database.execSQL("""
                INSERT INTO Bound_new (id, tripPnr, duration, sequence, ixbeRioClosingDate)
                SELECT id, tripPnr, duration, sequence, ixbeRioClosingDate
                FROM Bound
                 """)
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 84 to 85")
        createBoundNewTable(database)
        copyBoundRows(database)
        database.execSQL("DROP TABLE Bound")
        database.execSQL("ALTER TABLE Bound_new RENAME TO Bound")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_Bound_sequence_tripPnr ON Bound (sequence, tripPnr)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Bound_tripPnr ON Bound (tripPnr)")
    }
}
