/*
 * Adds non-null text minNonDeprecatedVersion to Config; each existing Config row gets the string
 * '0.0.0' from the default.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration87To88 : Migration(87, 88) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 87 to 88")
        database.execSQL("""
            ALTER TABLE Config ADD COLUMN minNonDeprecatedVersion TEXT NOT NULL DEFAULT ('0.0.0')
            """)
    }
}
