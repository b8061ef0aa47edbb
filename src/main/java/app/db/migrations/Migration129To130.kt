/*
 * Takes the fastlane columns off Airport and gives Bound its own url and isFreeOfCharge columns.
 * No values are carried over, so existing bounds start with NULL in both. Airport is rebuilt
 * through the temporary AirportBackup table: copy out, drop, recreate with the same kept columns,
 * index, copy back, then drop the backup.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.debug.Logger

object Migration129To130 : Migration(129, 130) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 129 to 130")

        // Bound table: fastlane columns
        database.execSQL("ALTER TABLE Bound ADD COLUMN url TEXT")
        // Nullable with no default, unlike the NOT NULL DEFAULT 0 flag it replaces on Airport.
        database.execSQL("ALTER TABLE Bound ADD COLUMN isFreeOfCharge INTEGER")

        // Airport table: rebuilt without the fastlane columns

        database.execSQL(
            """
                CREATE TEMPORARY TABLE AirportBackup(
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
                    galteNixTimeAvailable INTEGER NOT NULL DEFAULT 0,
                    PRIMARY KEY(iataCode));
            """
        )

        // Positional copy: the SELECT order matches AirportBackup's definition and leaves out
        // fastlaneFreeOfCharge and fastlaneBookingLink.
        database.execSQL("INSERT INTO AirportBackup SELECT iataCode,name,origins,latitude,longitude,cityCode,cityName,countryCode,countryName,timeZone, galteNixTimeAvailable FROM Airport;")

        // The drop removes Airport's indexes too; the CREATE INDEX calls below have no IF NOT
        // EXISTS and rely on that.
        database.execSQL("DROP TABLE Airport;")

        database.execSQL(
            """
                CREATE TABLE Airport(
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
                    galteNixTimeAvailable INTEGER NOT NULL DEFAULT 0,
                    PRIMARY KEY(iataCode));
            """
        )

        database.execSQL("CREATE INDEX index_Airport_iataCode ON Airport(iataCode);")

        database.execSQL("CREATE INDEX index_Airport_countryCode ON Airport(countryCode);")

        // Data returns after the indexes exist, so rows are indexed as they are inserted.
        database.execSQL("INSERT INTO Airport SELECT iataCode,name,origins,latitude,longitude,cityCode,cityName,countryCode,countryName,timeZone, galteNixTimeAvailable FROM AirportBackup;")

        database.execSQL("DROP TABLE AirportBackup;")
    }
}
