/*
 * Drops both search result tables, then deletes every Flight that no FlightBooking references. If
 * FlightBooking is empty, all Flight rows are deleted.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SearchResultRemovalMigration98To99 : Migration(98, 99) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE SearchResultFlight")
        database.execSQL("DROP TABLE SearchResult")
        database.execSQL("DELETE FROM Flight where id not in (SELECT flightId FROM FlightBooking) ")
    }
}
