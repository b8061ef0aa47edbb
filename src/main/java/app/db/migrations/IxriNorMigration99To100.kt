/*
 * Creates the IxriNor table, keyed by the pair (iataCode, type), so each iataCode holds at most
 * one row per type. Unlike most migrations here, it logs nothing.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object IxriNorMigration99To100 : Migration(99, 100) {

    private fun createIxriNorTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS IxriNor (
                    `iataCode` TEXT NOT NULL, 
                    `type` TEXT NOT NULL, 
                    `time` TEXT NOT NULL, 
                PRIMARY KEY(iataCode, type))
            """
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        createIxriNorTable(database)
    }
}
