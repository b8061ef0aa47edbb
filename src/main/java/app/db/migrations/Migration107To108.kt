package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration107To108: Migration(107, 108) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 107 to 108")
        // Existing GardaVan rows get hash 'missing'; SQLite rejects ADD COLUMN NOT NULL without a
        // non-null default.
        database.execSQL("""
                ALTER TABLE GardaVan ADD COLUMN hash TEXT NOT NULL DEFAULT ('missing')
                """)
    }


}
