/*
 * Adds three nullable columns to Flight for the previous flight's operating airline, number and
 * date; none has a default, so existing rows read NULL.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.debug.Logger

object Migration125To126 : Migration(125, 126) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 125 to 126")
        database.execSQL("ALTER TABLE Flight ADD COLUMN previousFlightOperatingAirline TEXT")
        database.execSQL("ALTER TABLE Flight ADD COLUMN previousFlightOperatingNumber TEXT")
        database.execSQL("ALTER TABLE Flight ADD COLUMN previousFlightDate INTEGER")
    }
}
