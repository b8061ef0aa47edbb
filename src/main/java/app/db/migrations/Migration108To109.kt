/*
 * Rebuilds Trip so it keeps only the pnr column as its primary key. migrate creates Trip_new and
 * copies every pnr across. It then drops the old table to free the name, renames Trip_new to Trip
 * and only then builds the unique pnr index on the renamed table. Data in any other Trip column
 * goes away with the dropped table.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration108To109: Migration(108, 109) {

    private fun copyTripsToNewTable(database: SupportSQLiteDatabase) {
        database.execSQL("""
            INSERT INTO Trip_new (pnr) SELECT pnr FROM Trip 
            """)
    }

    private fun createTripNewTable(database: SupportSQLiteDatabase) {
        database.execSQL("""
                CREATE TABLE IF NOT EXISTS `Trip_new` (`pnr` TEXT NOT NULL, PRIMARY KEY(`pnr`))
                """)
    }

    private fun replaceTripTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Trip")
        database.execSQL("ALTER TABLE Trip_new RENAME TO Trip")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Trip_pnr` ON `Trip` (`pnr`)")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 108 to 109")
        createTripNewTable(database)
        copyTripsToNewTable(database)
        replaceTripTable(database)
    }
}
