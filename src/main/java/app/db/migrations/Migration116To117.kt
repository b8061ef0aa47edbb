/*
 * Adds nullable text boardingGroup to Passenger, so every passenger stored before the upgrade
 * reads NULL there.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration116To117: Migration(116, 117) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 116 to 117")
        database.execSQL("ALTER TABLE Passenger ADD COLUMN boardingGroup TEXT")
    }
}
