/*
 * Makes no schema change from 75 to 76; it only logs, which still gives Room a registered path
 * across that version step.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration75To76 : Migration(75, 76) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running empty database migration from 75 to 76 ")
    }
}
