/*
 * Rebuilds Airport keyed by iataCode, with cityCode, cityName and timeZone made non-null. migrate
 * runs create, copy and replace in that order. Rows are copied into Airport_new while the old
 * table still exists. Then Airport is dropped, Airport_new takes its name and both indexes are
 * rebuilt on the renamed table.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration89To90 : Migration(89, 90) {
    /**
     * The copy does not read name or cityCode from the old table: name takes cityName and cityCode
     * takes iataCode. For example, a row with iataCode ABC and cityName Xtown becomes name Xtown
     * and cityCode ABC. An old row with NULL cityName or timeZone would abort the insert under the
     * new NOT NULL rules.
     */
    private fun copyAirportRows(database: SupportSQLiteDatabase) {
        database.execSQL("""
                INSERT INTO Airport_new (iataCode, name, origins, latitude, longitude, cityCode, cityName, countryCode, countryName, timeZone)
                SELECT iataCode, cityName name, origins, latitude, longitude, iataCode cityCode, cityName, countryCode, countryName, timeZone
                FROM Airport
                 """)
    }

    private fun createAirportNewTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE Airport_new (
                    iataCode TEXT NOT NULL, 
                    name TEXT, 
                    origins TEXT, 
                    latitude REAL, 
                    longitude REAL, 
                    cityCode TEXT NOT NULL,
                    cityName TEXT NOT NULL,
                    countryCode TEXT, 
                    countryName TEXT, 
                    timeZone TEXT NOT NULL, 
                    PRIMARY KEY(iataCode)
                )
            """
        )
    }

    private fun replaceAirportTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Airport")
        database.execSQL("ALTER TABLE Airport_new RENAME TO Airport")

        database.execSQL("CREATE INDEX IF NOT EXISTS index_Airport_iataCode ON Airport (iataCode)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Airport_countryCode ON Airport (countryCode)")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 89 to 90")
        createAirportNewTable(database)
        copyAirportRows(database)
        replaceAirportTable(database)
    }
}
