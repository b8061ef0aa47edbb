/*
 * Adds non-null pnrCreationDate to Trip. The default is fixed once when the migration runs, as
 * DateTime.now() minus 14 days in Joda's ISO-8601 text, so all existing trips share that one date.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger
import org.joda.time.DateTime

object Migration111To112 : Migration(111, 112) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 111 to 112")
        database.execSQL("ALTER TABLE Trip ADD COLUMN \n                   pnrCreationDate TEXT NOT NULL DEFAULT ('${DateTime.now().minusDays(14)}')  \n                ")
    }
}
