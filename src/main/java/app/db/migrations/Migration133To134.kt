/*
 * Adds a nullable cateringPreorder text column to FlightBooking, where existing rows get NULL; the
 * next migration removes it again and adds it to Bound.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.debug.Logger

object Migration133To134 : Migration(133, 134) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 133 to 134")

        database.execSQL("ALTER TABLE FlightBooking ADD COLUMN cateringPreorder TEXT")
    }
}
