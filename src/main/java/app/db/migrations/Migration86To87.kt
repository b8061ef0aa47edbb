/*
 * Adds nullable REAL latitude and longitude to Airport, one ALTER TABLE each since SQLite adds a
 * single column per statement; existing airports read NULL in both.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration86To87 : Migration(86, 87) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 86 to 87")
        database.execSQL("ALTER TABLE Airport ADD COLUMN latitude REAL")
        database.execSQL("ALTER TABLE Airport ADD COLUMN longitude REAL")
    }
}
