/*
 * Adds the non-null integer isGroupBooking to Bound; bounds already stored get 0 from the default.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration114To115 : Migration(114, 115) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 114 to 115")
        database.execSQL("ALTER TABLE Bound ADD COLUMN isGroupBooking INTEGER NOT NULL DEFAULT 0")
    }
}
