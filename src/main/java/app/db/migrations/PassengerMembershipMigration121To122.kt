/*
 * Adds a non-null membershipStatus column to Passenger. Existing rows get 'NONE' from the DEFAULT,
 * which SQLite requires when adding a NOT NULL column.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object PassengerMembershipMigration121To122 : Migration(121, 122) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 121 to 122")
        database.execSQL("ALTER TABLE Passenger ADD COLUMN membershipStatus TEXT NOT NULL DEFAULT('NONE')")
    }
}
