/*
 * Adds nullable transfer_walkingTime and transfer_status columns to FlightBooking, paired by their
 * shared transfer_ prefix; existing rows get NULL in both.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.debug.Logger

object Migration132To133 : Migration(132, 133) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 132 to 133")

        database.execSQL("ALTER TABLE FlightBooking ADD COLUMN transfer_walkingTime INTEGER")
        database.execSQL("ALTER TABLE FlightBooking ADD COLUMN transfer_status TEXT")
    }
}
