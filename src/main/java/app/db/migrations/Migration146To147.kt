/*
 * Upgrades 146 to 147 by discarding both lounge tables and recreating them empty, with
 * DepartureLounge pointing at Lounge through loungesIataCode.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

/**
 * Migration recreating the Lounge and DepartureLounge tables
 *
 */
object Migration146To147 : Migration(146, 147) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.info("Running database migration from 146 to 147")

        // The child table is dropped first, so dropping Lounge never meets rows that still
        // reference it; IF EXISTS lets either table be missing.
        database.execSQL("DROP TABLE IF EXISTS DepartureLounge;")
        database.execSQL("DROP TABLE IF EXISTS Lounge;")

        // A plain CREATE TABLE cannot collide here because the drops above have just removed any
        // table of that name.
        database.execSQL("""
                CREATE TABLE Lounge(
                    iataCode TEXT NOT NULL,
                    PRIMARY KEY(iataCode)
                );
            """
        )

        database.execSQL("CREATE UNIQUE INDEX index_Lounge_iataCode ON Lounge(iataCode);")

        database.execSQL("""
                CREATE TABLE DepartureLounge(
                    name TEXT NOT NULL,
                    loungesIataCode TEXT NOT NULL,
                    type TEXT,
                    access TEXT,
                    openingHours TEXT,
                    description TEXT,
                    location TEXT,
                    membership TEXT,
                    highlights TEXT,
                    PRIMARY KEY(name),
                    FOREIGN KEY(loungesIataCode) REFERENCES Lounge(iataCode) ON UPDATE NO ACTION ON DELETE CASCADE
                );
            """
        )

        // This unique index allows at most one DepartureLounge row per Lounge; deleting a Lounge
        // cascades to that row while foreign keys are enforced.
        database.execSQL("CREATE UNIQUE INDEX index_DepartureLounge_loungesIataCode ON DepartureLounge(loungesIataCode);")
    }
}
