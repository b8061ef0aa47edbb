/*
 * Adds non-null text mbpPrintChannel to Passenger; passengers already stored get 'NONE' from the
 * column default.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration117To118: Migration(117, 118) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 117 to 118")
        database.execSQL("ALTER TABLE Passenger ADD COLUMN mbpPrintChannel TEXT NOT NULL DEFAULT('NONE')")
    }
}
