/*
 * Adds the non-null column minNonDeprecatedSystemVersion to Config; rows present at upgrade time
 * take the default 0, and the type name INT gives the column integer affinity.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration110To111: Migration(110, 111) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 110 to 111")
        database.execSQL("""
                ALTER TABLE Config ADD COLUMN minNonDeprecatedSystemVersion INT NOT NULL DEFAULT (0)
                """)
    }
}
