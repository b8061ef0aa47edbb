/*
 * Adds bravoLioReportingAvailable to Bound as a NOT NULL integer flag; DEFAULT 0 lets existing
 * rows pass the constraint and read 0.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.debug.Logger

object Migration131To132 : Migration(131, 132) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 131 to 132")

        database.execSQL("ALTER TABLE Bound ADD COLUMN bravoLioReportingAvailable INTEGER NOT NULL DEFAULT 0")
    }
}
