/*
 * Upgrades version 100 to 101 by dropping the Message table; with no IF EXISTS, the step fails if
 * the table is already missing.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration100To101 : Migration(100, 101) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Message")
    }
}
