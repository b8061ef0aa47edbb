/*
 * Upgrades 78 to 79 by dropping ShoppingBasket and its rows; with no IF EXISTS, a missing table
 * fails the step.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration78To79 : Migration(78, 79) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 78 to 79")
        database.execSQL("DROP TABLE ShoppingBasket")
    }
}
