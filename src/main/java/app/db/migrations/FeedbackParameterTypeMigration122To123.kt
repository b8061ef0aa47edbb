/*
 * Rebuilds FeedbackParameter so that a TEXT type column replaces the slider column. migrate
 * creates FeedbackParameter_new, copies the rows into it, then drops the old table and renames the
 * new one. The copy must run after the create and before the drop, whatever order the helpers are
 * declared in.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object FeedbackParameterTypeMigration122To123 : Migration(122, 123) {

    private fun copyFeedbackParameterRows(database: SupportSQLiteDatabase) {
        // slider is not carried over, and every copied row gets the literal type 'string'.
        database.execSQL(
            """
            INSERT INTO FeedbackParameter_new (id,feedbackId,name,value,type) 
                SELECT id,feedbackId,name,value,'string'  FROM FeedbackParameter 
            """
        )

    }

    private fun createFeedbackParameterNewTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS FeedbackParameter_new (
                    id TEXT NOT NULL, 
                    feedbackId TEXT NOT NULL, 
                    name TEXT NOT NULL, 
                    value Text NOT NULL, 
                    type TEXT NOT NULL,
                    PRIMARY KEY(Id),
                    FOREIGN KEY(feedbackId) REFERENCES Feedback(id) ON UPDATE NO ACTION ON DELETE NO ACTION)
                """
        )
    }

    private fun replaceFeedbackParameterTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE FeedbackParameter")
        database.execSQL("ALTER TABLE FeedbackParameter_new RENAME TO FeedbackParameter")
        // Recreated because dropping the old table removed its index of the same name.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_FeedbackParameter_feedbackId ON FeedbackParameter (feedbackId)")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 122 to 123")
        createFeedbackParameterNewTable(database)
        copyFeedbackParameterRows(database)
        replaceFeedbackParameterTable(database)
    }

}
