/*
 * Adds nullable onboardWifiUrl and inflightEntertainmentUrl text columns to Flight; existing
 * flights read NULL for both, as neither column has a default.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.debug.Logger

object Migration136To137 : Migration(136, 137) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 136 to 137")

        database.execSQL("ALTER TABLE Flight ADD COLUMN onboardWifiUrl TEXT")
        database.execSQL("ALTER TABLE Flight ADD COLUMN inflightEntertainmentUrl TEXT")
    }
}
