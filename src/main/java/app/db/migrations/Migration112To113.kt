/*
 * Adds non-null transportType text to Aircraft; every row already in the table is set to
 * 'AIRCRAFT' through the column default.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration112To113 : Migration(112, 113) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 112 to 113")
        database.execSQL("""
                   ALTER TABLE Aircraft ADD COLUMN transportType TEXT NOT NULL DEFAULT ('AIRCRAFT')  
                """)
    }
}
