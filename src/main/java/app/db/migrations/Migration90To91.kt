/*
 * Folds the per-language AirportName and AirportCountryName rows into one row per airport and one
 * per country, storing the names as a JSON-style text dict keyed by upper-cased language id.
 * migrate creates the _new tables and fills them with grouped inserts. It then drops the old
 * tables, including AirportLang, which is not copied, and renames the new ones into place with
 * unique indexes.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

object Migration90To91 : Migration(90, 91) {
    /**
     * GROUP BY airportIataCode yields one row per airport, and GROUP_CONCAT joins the
     * "LANG":"name" pairs with commas in no set order. For example, rows (ABC, en, Alpha) and
     * (ABC, fr, Alfa) give {"EN":"Alpha","FR":"Alfa"}. Both dict columns are built from
     * airportName, so they receive the same text.
     */
    private fun copyAirportNameRows(database: SupportSQLiteDatabase) {
        database.execSQL("""
                INSERT INTO AirportName_new (airportIataCode, airportNamesDict, cityNamesDict)
                SELECT airportIataCode, 
                        '{' || GROUP_CONCAT('"' || upper(airportLangId) || '":"' || airportName || '"') || '}' as airportNamesDict,
                        '{' || GROUP_CONCAT('"' || upper(airportLangId) || '":"' || airportName || '"') || '}' as cityNamesDict
                FROM AirportName 
                GROUP BY airportIataCode
                 """)

        // Same folding for countries, one row per airportCountryCode.
        database.execSQL("""
                INSERT INTO AirportCountryName_new (airportCountryCode, airportCountryNamesDict)
                SELECT airportCountryCode,
                        '{' || GROUP_CONCAT('"' || upper(airportCountryLangId) || '":"' || airportCountryName || '"') || '}' as airportCountryNamesDict
                FROM AirportCountryName
                GROUP BY airportCountryCode
                 """)
    }

    private fun createAirportNameTables(database: SupportSQLiteDatabase) {
        database.execSQL("""
                CREATE TABLE AirportName_new (
                    airportIataCode TEXT NOT NULL,
                    airportNamesDict TEXT NOT NULL,
                    cityNamesDict TEXT NOT NULL,
                    PRIMARY KEY(airportIataCode)
                )
            """)

        database.execSQL("""
                CREATE TABLE AirportCountryName_new (
                    airportCountryCode TEXT NOT NULL, 
                    airportCountryNamesDict TEXT NOT NULL, 
                    PRIMARY KEY(airportCountryCode)
                )
            """)
    }

    private fun replaceAirportNameTables(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE AirportLang")

        database.execSQL("DROP TABLE AirportName")
        database.execSQL("ALTER TABLE AirportName_new RENAME TO AirportName")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_AirportName_airportIataCode ON AirportName (airportIataCode)")

        database.execSQL("DROP TABLE AirportCountryName")
        database.execSQL("ALTER TABLE AirportCountryName_new RENAME TO AirportCountryName")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_AirportCountryName_airportCountryCode ON AirportCountryName (airportCountryCode)")

        // Sets the lastUpdatedTimestamp of the AIRPORT entry in LastUpdated to 0; no row changes
        // if that entry is absent.
        database.execSQL("UPDATE LastUpdated SET lastUpdatedTimestamp = 0 WHERE tableName = 'AIRPORT'")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.d("Running database migration from 90 to 91")
        createAirportNameTables(database)
        copyAirportNameRows(database)
        replaceAirportNameTables(database)
    }
}
