/*
 * Adds nullable ticket number columns to BoardingPass and Passenger. Existing rows get NULL in
 * both, and nothing here fills them in or links the two.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object TicketNumberMigration124To125 : Migration(124, 125) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 124 to 125")
        database.execSQL("ALTER TABLE BoardingPass ADD COLUMN passengerTicketNumber TEXT")
        database.execSQL("ALTER TABLE Passenger ADD COLUMN ticketNumber TEXT")
    }


}
