/*
 * Adds the Feedback table, its child table FeedbackParameter linked by feedbackId, and an index on
 * that key. IF NOT EXISTS leaves any table that already exists unchanged.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object FeedbackMigration118To119 : Migration(118, 119) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 118 to 119")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Feedback` (`id` TEXT NOT NULL, `boundId` TEXT NOT NULL, `name` TEXT NOT NULL, `version` TEXT, `date` TEXT, `rating` INTEGER, `content` TEXT NOT NULL, `category` TEXT NOT NULL, `sent` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )

        // SQLite matches identifiers regardless of case, so PRIMARY KEY(`Id`) names the id column.
        // With NO ACTION on delete, a Feedback row that still has parameters cannot be deleted
        // while foreign keys are enforced.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `FeedbackParameter` (`id` TEXT NOT NULL, `feedbackId` TEXT NOT NULL, `name` TEXT NOT NULL, `value` Text NOT NULL, `slider` INTEGER NOT NULL, PRIMARY KEY(`Id`),FOREIGN KEY(`feedbackId`) REFERENCES `Feedback`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)"
        )

        database.execSQL("CREATE INDEX IF NOT EXISTS index_FeedbackParameter_feedbackId ON FeedbackParameter (feedbackId)")
    }
}
