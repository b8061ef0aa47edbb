/*
 * Adds two nullable TEXT columns to Passenger for the code and name of an ongoing booking class
 * upgrade. Existing rows get NULL in both, and no data is filled in.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object PassengerOngoingUpgradeMigration119To120 : Migration(119, 120) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 119 to 120")
        database.execSQL("ALTER TABLE Passenger ADD COLUMN ongoingBookingClassUpgradeCode TEXT")
        database.execSQL("ALTER TABLE Passenger ADD COLUMN ongoingBookingClassUpgradeName TEXT")
    }
}
