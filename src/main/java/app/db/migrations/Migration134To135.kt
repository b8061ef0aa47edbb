/*
 * Moves cateringPreorder from FlightBooking to Bound without carrying values. Bound gets a new
 * column that starts NULL, and FlightBooking is rebuilt without it through FlightBookingBackup.
 * That backup is an ordinary table, not a temporary one, so it lives in the database file until
 * the final drop.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.debug.Logger

object Migration134To135 : Migration(134, 135) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.log("Running database migration from 134 to 135")

        // Any preorder values stored on FlightBooking are discarded by the rebuild below; they are
        // not copied here.
        database.execSQL("ALTER TABLE Bound ADD COLUMN cateringPreorder TEXT")

        // Rebuild FlightBooking without its cateringPreorder column
        database.execSQL("""
                CREATE TABLE FlightBookingBackup(
                    id TEXT NOT NULL,
                    boundId TEXT NOT NULL,
                    flightId TEXT NOT NULL,
                    pnrStatus TEXT NOT NULL,
                    ixbeRioLocationDict TEXT,
                    ixbeRioClosingDate TEXT,
                    calteVio TEXT,
                    calteVioTeaser TEXT,
                    rensaLixAirline TEXT,
                    transfer_walkingTime INTEGER,
                    transfer_status TEXT,
                    PRIMARY KEY(id),
                    FOREIGN KEY(`boundId`) REFERENCES `Bound`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
                    FOREIGN KEY(`flightId`) REFERENCES `Flight`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);
            """)

        // Positional copy with id first, matching FlightBookingBackup's column order; every column
        // except cateringPreorder is kept, including the transfer_ pair.
        database.execSQL("INSERT INTO FlightBookingBackup SELECT id,boundId, flightId, pnrStatus, ixbeRioLocationDict, ixbeRioClosingDate, calteVio, calteVioTeaser, rensaLixAirline, transfer_walkingTime, transfer_status FROM FlightBooking;")

        // Dropping the table removes its indexes, and the plain CREATE INDEX statements below rely
        // on that to avoid a name clash.
        database.execSQL("DROP TABLE FlightBooking;")

        database.execSQL("""
                CREATE TABLE FlightBooking(
                    id TEXT NOT NULL,
                    boundId TEXT NOT NULL,
                    flightId TEXT NOT NULL,
                    pnrStatus TEXT NOT NULL,
                    ixbeRioLocationDict TEXT,
                    ixbeRioClosingDate TEXT,
                    calteVio TEXT,
                    calteVioTeaser TEXT,
                    rensaLixAirline TEXT,
                    transfer_walkingTime INTEGER,
                    transfer_status TEXT,
                    PRIMARY KEY(id),
                    FOREIGN KEY(`boundId`) REFERENCES `Bound`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
                    FOREIGN KEY(`flightId`) REFERENCES `Flight`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);
            """)

        // Indexes are built before the rows return.
        database.execSQL("CREATE INDEX index_FlightBooking_boundId ON FlightBooking(boundId);")

        database.execSQL("CREATE INDEX index_FlightBooking_flightId ON FlightBooking(flightId);")

        // Named columns on both sides, so the copy back does not depend on column order.
        database.execSQL("INSERT INTO FlightBooking(id,boundId, flightId, pnrStatus, ixbeRioLocationDict, ixbeRioClosingDate, calteVio, calteVioTeaser, rensaLixAirline, transfer_walkingTime, transfer_status) SELECT id,boundId, flightId, pnrStatus, ixbeRioLocationDict, ixbeRioClosingDate, calteVio, calteVioTeaser, rensaLixAirline, transfer_walkingTime, transfer_status FROM FlightBookingBackup;")

        // Without this drop the backup table would remain in the database.
        database.execSQL("DROP TABLE FlightBookingBackup;")
    }
}
