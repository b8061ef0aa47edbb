/*
 * Rebuilds the Bound and FlightBooking tables for schema 97 with the create, copy, drop and rename
 * pattern. Both new tables are created and filled before either old table is dropped. Bound is
 * replaced before FlightBooking, and FlightBooking_new already names Bound as its foreign key
 * parent, so it resolves to the rebuilt table once the rename is done. Indexes are created again
 * after each rename, because dropping a table removes its indexes.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object BoundBookingMigration96To97 : Migration(96, 97) {
    private fun createBoundNewTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS Bound_new (
                id TEXT NOT NULL, 
                tripPnr TEXT NOT NULL,
                duration TEXT NOT NULL,
                sequence INTEGER NOT NULL,
                PRIMARY KEY(id),
                FOREIGN KEY(tripPnr) REFERENCES Trip(pnr) ON UPDATE NO ACTION ON DELETE CASCADE )
            """
        )
    }

    private fun createFlightBookingNewTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS FlightBooking_new (
                id TEXT NOT NULL,
                boundId TEXT NOT NULL,
                flightId TEXT NOT NULL,
                bookingClassCode TEXT,
                bookingClassName TEXT,
                ixbeRioLocationDict TEXT,
                ixbeRioClosingDate TEXT,
                PRIMARY KEY(id),
                FOREIGN KEY(boundId) REFERENCES Bound(id) ON UPDATE NO ACTION ON DELETE CASCADE ,
                FOREIGN KEY(flightId) REFERENCES Flight(id) ON UPDATE NO ACTION ON DELETE NO ACTION )
            """
        )
    }

    private fun copyBoundRows(database: SupportSQLiteDatabase) {

        // No column list is given, so the four selected columns land in Bound_new by position: id,
        // tripPnr, duration, sequence.
        database.execSQL(
            """
                INSERT INTO Bound_new
                SELECT id, tripPnr, duration, sequence FROM Bound
            """
        )
    }

    private fun copyFlightBookingRows(database: SupportSQLiteDatabase) {
        // SELECT * must yield exactly five columns in the listed order, or SQLite rejects the
        // insert for a column count mismatch. ixbeRioLocationDict and ixbeRioClosingDate stay NULL
        // for every copied row.
        database.execSQL(
            """
                INSERT INTO FlightBooking_new( 
                    id,
                    boundId,
                    flightId,
                    bookingClassCode,
                    bookingClassName
                )
                SELECT * FROM FlightBooking
            """
        )
    }

    private fun replaceBoundTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Bound")
        database.execSQL("ALTER TABLE Bound_new RENAME TO Bound")
        // The unique index is built after the rows are copied, so two Bound rows that share both
        // sequence and tripPnr make this statement fail.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Bound_sequence_tripPnr` ON Bound (`sequence`, `tripPnr`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Bound_tripPnr` ON Bound (`tripPnr`)")
    }

    private fun replaceFlightBookingTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE FlightBooking")
        database.execSQL("ALTER TABLE FlightBooking_new RENAME TO FlightBooking")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_FlightBooking_boundId ON FlightBooking (boundId)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_FlightBooking_flightId ON FlightBooking (flightId)")
    }


    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 96 to 97")
        createBoundNewTable(database)
        createFlightBookingNewTable(database)
        copyBoundRows(database)
        copyFlightBookingRows(database)
        replaceBoundTable(database)
        replaceFlightBookingTable(database)
    }
}
