/*
 * Adds two nullable columns in separate statements, integer irregLinkId on Flight and text
 * irregOptions on Bound; existing rows hold NULL in both.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration115To116: Migration(115, 116) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 115 to 116")
        database.execSQL("ALTER TABLE Flight ADD COLUMN irregLinkId INTEGER")
        database.execSQL("ALTER TABLE Bound ADD COLUMN irregOptions TEXT")
    }
}
