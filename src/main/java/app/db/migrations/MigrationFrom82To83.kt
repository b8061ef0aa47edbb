/*
 * Rebuilds AircraftType with an added nullable specialLivery column, which every copied row leaves
 * NULL, then swaps the new table in by a drop and a rename.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger2

object MigrationFrom82To83 : Migration(82, 83) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger2.log("Running database migration from 82 to 83")

        // rebuild AircraftType with specialLivery, empty model names become NULL
        database.run {
            execSQL("CREATE TABLE IF NOT EXISTS `AircraftType_new` " +
                    "(`iataCode` TEXT NOT NULL, `modelName` TEXT, `specialLivery` TEXT, PRIMARY KEY(`iataCode`))")
            // nullif changes only the value '', so any other modelName, NULL included, is copied
            // as it is. iataCode stays the primary key, so old rows keep their codes.
            execSQL("INSERT INTO AircraftType_new " +
                    "(`iataCode`, `modelName`) " +
                    "SELECT " +
                    "`iataCode`, " +
                    "nullif(`modelName`, '') " +
                    "FROM AircraftType")

            execSQL("DROP TABLE AircraftType")

            execSQL("ALTER TABLE AircraftType_new RENAME TO AircraftType")
        }
    }
}
