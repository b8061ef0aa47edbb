package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object FlightBookingOnboardAirlineMigration123To124 : Migration(123, 124) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 123 to 124")
        database.execSQL("ALTER TABLE FlightBooking ADD COLUMN rensaLixAirline TEXT")
        // Only bookings with an calteVio get a value. If no Flight matches flightId, the
        // subquery yields NULL.
        database.execSQL("""
            UPDATE FlightBooking 
            SET rensaLixAirline = (SELECT operatingAirlineIataCode FROM Flight WHERE FlightBooking.flightId = Flight.id)
            WHERE FlightBooking.calteVio IS NOT NULL
            """)
    }

}
