/*
 * Deletes the Profile table and all its rows; since DROP TABLE has no IF EXISTS here, a database
 * lacking Profile fails this migration.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration109To110: Migration(109, 110) {
    private fun dropProfileTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Profile")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 109 to 110")

        dropProfileTable(database)
    }
}
