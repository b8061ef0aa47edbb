/*
 * Adds nullable text origins to Airport, which every existing airport row holds as NULL.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration85To86 : Migration(85, 86) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 85 to 86")
        database.execSQL("ALTER TABLE Airport ADD COLUMN origins TEXT")
    }
}
