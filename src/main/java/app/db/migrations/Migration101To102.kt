/*
 * Upgrades 101 to 102 by deleting Airport rows whose name is NULL or empty; NULLIF maps '' to
 * NULL, so one IS NULL test covers both cases.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration101To102 : Migration(101, 102) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM Airport WHERE NULLIF(name, '') IS NULL")
    }
}
