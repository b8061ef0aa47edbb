/*
 * Adds a readyToSend flag to Feedback. SQLite needs the DEFAULT to add a NOT NULL column, and
 * every existing row gets 0.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object FeedbackReadyToSendMigration120To121 : Migration(120, 121) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 120 to 121")
        database.execSQL("ALTER TABLE Feedback ADD COLUMN readyToSend INTEGER NOT NULL DEFAULT 0 ")

    }

}
