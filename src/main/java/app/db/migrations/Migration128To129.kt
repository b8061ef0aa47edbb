/*
 * Adds three columns to Airport. The two NOT NULL flags need DEFAULT 0 so existing rows satisfy
 * the constraint and read 0, while fastlaneBookingLink stays NULL.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.debug.Logger

object Migration128To129 : Migration(128, 129) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 128 to 129")

        database.execSQL("ALTER TABLE Airport ADD COLUMN galteNixTimeAvailable INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE Airport ADD COLUMN fastlaneFreeOfCharge INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE Airport ADD COLUMN fastlaneBookingLink TEXT")
    }
}
