/*
 * Renames Bound's url and isFreeOfCharge to fastlane_url and fastlane_isFreeOfCharge. It copies
 * Bound into the temporary BoundBackup table, drops Bound, recreates it with the new names and
 * copies the rows back. All other columns and values stay as they were.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.debug.Logger

object Migration130To131 : Migration(130, 131) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 130 to 131")

        // Bound table: rename the fastlane columns to fastlane_url and fastlane_isFreeOfCharge
        database.execSQL(
            """
                CREATE TEMPORARY TABLE BoundBackup(
                    id TEXT NOT NULL,
                    tripPnr TEXT NOT NULL,
                    duration TEXT NOT NULL,
                    sequence INTEGER NOT NULL,
                    isGroupBooking INTEGER NOT NULL,
                    irregOptions TEXT,
                    url TEXT,
                    isFreeOfCharge INTEGER,
                    PRIMARY KEY(id),
                    FOREIGN KEY(`tripPnr`) REFERENCES `Trip`(`pnr`) ON UPDATE NO ACTION ON DELETE CASCADE);
            """
        )

        // Positional copy, so the SELECT order must match BoundBackup's column order.
        database.execSQL("INSERT INTO BoundBackup SELECT id,tripPnr,duration,sequence,isGroupBooking,irregOptions,url,isFreeOfCharge FROM Bound;")

        // Dropping Bound also removes its indexes, which are recreated below.
        database.execSQL("DROP TABLE Bound;")

        database.execSQL(
            """
                CREATE TABLE Bound(
                    id TEXT NOT NULL,
                    tripPnr TEXT NOT NULL,
                    duration TEXT NOT NULL,
                    sequence INTEGER NOT NULL,
                    isGroupBooking INTEGER NOT NULL,
                    irregOptions TEXT,
                    fastlane_url TEXT,
                    fastlane_isFreeOfCharge INTEGER,
                    PRIMARY KEY(id),
                    FOREIGN KEY(`tripPnr`) REFERENCES `Trip`(`pnr`) ON UPDATE NO ACTION ON DELETE CASCADE);
            """
        )

        database.execSQL("CREATE INDEX index_Bound_tripPnr ON Bound(tripPnr);")

        // Created before the rows return, so a backup holding two bounds with the same sequence
        // for one tripPnr would make the copy back fail.
        database.execSQL("CREATE UNIQUE INDEX index_Bound_sequence_tripPnr ON Bound(sequence, tripPnr);")

        // The explicit target list pairs url with fastlane_url and isFreeOfCharge with
        // fastlane_isFreeOfCharge; this pairing is what performs the rename.
        database.execSQL("INSERT INTO Bound(id,tripPnr,duration,sequence,isGroupBooking,irregOptions,fastlane_url,fastlane_isFreeOfCharge) SELECT id,tripPnr,duration,sequence,isGroupBooking,irregOptions,url,isFreeOfCharge FROM BoundBackup;")

        database.execSQL("DROP TABLE BoundBackup;")
    }
}
