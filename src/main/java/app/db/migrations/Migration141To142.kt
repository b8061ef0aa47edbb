package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration141To142 : Migration(141, 142) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SELECT * copies by position, so the old table must hold exactly id, feedbackId, name,
        // value and type in that order. The old index moves with the rename and is dropped with
        // the old table, hence it is created again last.
        Logger.info("Running database migration from 141 to 142")

        // keep the old table under a temporary name
        database.execSQL("ALTER TABLE FeedbackParameter RENAME TO _FeedbackParameterOld;")

        // creating the table in its new format
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `FeedbackParameter`
             (`id` TEXT NOT NULL, 
             `feedbackId` TEXT NOT NULL, 
             `name` TEXT NOT NULL, 
             `value` TEXT NOT NULL, 
             `type` TEXT NOT NULL, 
             PRIMARY KEY(`id`), FOREIGN KEY(`feedbackId`) REFERENCES `Feedback`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)
        """
        )

        // migrate data
        database.execSQL("INSERT INTO FeedbackParameter SELECT * FROM _FeedbackParameterOld;")

        // drop the old table
        database.execSQL("DROP TABLE _FeedbackParameterOld")

        // finally, recreate the index
        database.execSQL("CREATE INDEX IF NOT EXISTS index_FeedbackParameter_feedbackId ON FeedbackParameter (feedbackId)")
    }
}
