/*
 * Adds two columns to Bound: reservationExpiryDateTime, whose explicit DEFAULT NULL acts like no
 * default, and a NOT NULL flag that existing rows receive as 0.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.debug.Logger

object Migration137To138 : Migration(137, 138) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 137 to 138")

        database.execSQL("ALTER TABLE Bound ADD COLUMN reservationExpiryDateTime TEXT DEFAULT NULL")
        database.execSQL("ALTER TABLE Bound ADD COLUMN isReservationConfirmationImpossibleDueToIrregularity INTEGER NOT NULL DEFAULT 0")
    }
}
