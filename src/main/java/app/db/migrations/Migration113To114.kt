/*
 * Adds non-null pnrStatus text to FlightBooking, giving each booking stored before the upgrade the
 * value 'UNKNOWN' via the default.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration113To114 : Migration(113, 114) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 113 to 114")
        database.execSQL("""
                   ALTER TABLE FlightBooking ADD COLUMN pnrStatus TEXT NOT NULL DEFAULT('UNKNOWN')
                """)
    }
}
