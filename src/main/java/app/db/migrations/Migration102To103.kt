package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration102To103 : Migration(102, 103) {
    /**
     * SELECT * fills the seven listed columns by position, so the old FlightBooking must have
     * exactly these columns in this order. The new calteVio column is left null for every
     * copied row.
     */
    private fun copyFlightBookingsToNewTable(database: SupportSQLiteDatabase) {
        database.execSQL("""
                INSERT INTO FlightBooking_new( 
                    id,
                    boundId,
                    flightId,
                    bookingClassCode,
                    bookingClassName,
                    ixbeRioLocationDict,
                    ixbeRioClosingDate
                )
                SELECT * FROM FlightBooking
            """
        )
    }

    /**
     * Adds the nullable calteVio column. Deleting a Bound deletes its bookings; a Flight still
     * referenced by a booking is not cascaded.
     */
    private fun createNewFlightBookingTable(database: SupportSQLiteDatabase) {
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
                PRIMARY KEY(id),
                FOREIGN KEY(boundId) REFERENCES Bound(id) ON UPDATE NO ACTION ON DELETE CASCADE ,
                FOREIGN KEY(flightId) REFERENCES Flight(id) ON UPDATE NO ACTION ON DELETE NO ACTION )
            """
        )
    }

    /**
     * Drop comes before the rename so the name FlightBooking is free. The old indexes went with
     * the dropped table, so they are created again.
     */
    private fun replaceFlightBookingTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE FlightBooking")

        database.execSQL("ALTER TABLE FlightBooking_new RENAME TO FlightBooking")

        database.execSQL("CREATE INDEX IF NOT EXISTS index_FlightBooking_boundId ON FlightBooking (boundId)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_FlightBooking_flightId ON FlightBooking (flightId)")
    }

    /**
     * Order matters: create, then copy, then replace; copying after the drop would lose every
     * booking.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 102 to 103")

        createNewFlightBookingTable(database)

        copyFlightBookingsToNewTable(database)

        replaceFlightBookingTable(database)
    }
}
