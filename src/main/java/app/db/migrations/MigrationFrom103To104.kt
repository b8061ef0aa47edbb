package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger2

/**
 * Migration from version 103 to version 104
 *
 * Adds a new column to the FlightBooking table:
 * - calteVioTeaser (TEXT:NULL)
 *
 */

object MigrationFrom103To104 : Migration(103, 104) {

    /**
     * Same columns as the old FlightBooking plus calteVioTeaser. It is nullable so existing
     * rows can be copied without a value.
     */
    private fun createFlightBookingNewTable(database: SupportSQLiteDatabase) {
        database.execSQL("""
                CREATE TABLE IF NOT EXISTS FlightBooking_new (
                id TEXT NOT NULL,
                boundId TEXT NOT NULL,
                flightId TEXT NOT NULL,
                bookingClassCode TEXT,
                bookingClassName TEXT,
                ixbeRioLocationDict TEXT,
                ixbeRioClosingDate TEXT,
                calteVio TEXT,
                calteVioTeaser TEXT,
                PRIMARY KEY(id),
                FOREIGN KEY(boundId) REFERENCES Bound(id) ON UPDATE NO ACTION ON DELETE CASCADE ,
                FOREIGN KEY(flightId) REFERENCES Flight(id) ON UPDATE NO ACTION ON DELETE NO ACTION )
            """)
    }

    private fun copyFlightBookingData(database: SupportSQLiteDatabase) {
        // SELECT * fills the listed columns by position. The old FlightBooking must have exactly
        // these eight columns in this order. calteVioTeaser stays NULL on every copied row.
        database.execSQL("""
                INSERT INTO FlightBooking_new( 
                    id,
                    boundId,
                    flightId,
                    bookingClassCode,
                    bookingClassName,
                    ixbeRioLocationDict,
                    ixbeRioClosingDate,
                    calteVio
                )
                SELECT * FROM FlightBooking
            """)
    }

    private fun replaceFlightBookingTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE FlightBooking")
        database.execSQL("ALTER TABLE FlightBooking_new RENAME TO FlightBooking")
        // Dropping the old table removed its indexes, so both are recreated on the renamed table.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_FlightBooking_boundId ON FlightBooking (boundId)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_FlightBooking_flightId ON FlightBooking (flightId)")
    }


    override fun migrate(database: SupportSQLiteDatabase) {
        Logger2.log("Running database migration from 103 to 104")
        createFlightBookingNewTable(database)
        copyFlightBookingData(database)
        replaceFlightBookingTable(database)
    }
}
