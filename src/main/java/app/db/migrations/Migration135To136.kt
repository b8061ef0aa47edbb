/*
 * Adds one nullable text column, velteTra, to Airport; existing rows get NULL, and no rebuild is
 * needed since it has no NOT NULL constraint.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.debug.Logger

object Migration135To136 : Migration(135, 136) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 135 to 136")

        // Airport table: add personal assistant services
        database.execSQL("ALTER TABLE Airport ADD COLUMN velteTra TEXT")
    }
}
