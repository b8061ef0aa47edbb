package airport

import Qu.b_2
import Qu.h_2
import Qu.s_2
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.airport2.AirportCountryName
import app.airport2.AirportTranslation
import app.database.RoomTransactions
import app.lastupdated.LastUpdatedDb
import com.ixlelia.lhgroupapp.core.database.AppDatabase

@Dao
abstract class AirportDataSource(private val db: AppDatabase) {

    /**
     * IGNORE makes a duplicate iataCode return -1 instead of failing; insertIfAbsent relies on
     * that to fall back to an update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAirport(airport: AirportDB): Long

    /**
     * Rows whose iataCode already exists are skipped, not updated.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAirports(airports: List<AirportDB>)

    @Update
    abstract fun updateAirport(airport: AirportDB)

    @Query("DELETE FROM Airport WHERE iataCode IN (:iataCodes)")
    abstract fun deleteAirports(iataCodes: List<String>): b_2

    @Query("SELECT * FROM Airport WHERE iataCode = :iataCode")
    abstract fun getByIataCode(iataCode: String): s_2<AirportDB?>

    @Query("SELECT * FROM Airport")
    abstract fun getAllAirports(): s_2<List<AirportDB>>

    /**
     * Upserts every airport, deletes the given country and airport translations, then records the
     * AIRPORT last-updated entry with both timestamps, all inside one database transaction.
     */
    @Transaction
    open fun updateAirports(
        timestamp: String?,
        airports: List<AirportDB>,
        airportsTranslations: List<AirportTranslation>,
        countriesTranslations: List<AirportCountryName>,
        lastUpdatedTimestamp: Long
    ): b_2 =
        RoomTransactions.inTransaction(db) {
            insertNewAirports(airports)
                .f(db.airportCountryNameDao().deleteCountryNames(countriesTranslations))
                .f(db.airportTranslationDao().deleteAirportTranslations(airportsTranslations))
                .f(db.lastUpdatedDao().insert(LastUpdatedDb("AIRPORT", timestamp, lastUpdatedTimestamp)))
        }

    private fun insertNewAirports(airports: List<AirportDB>): b_2 {
        return b_2.y {
            for (airportDb in airports) {
                insertIfAbsent(airportDb)
            }
        }
    }

    // Inserts the airport; when a row with the same key already exists, updates it instead.
    private fun insertIfAbsent(airport: AirportDB) {
        val rowId = insertAirport(airport)
        // Room returns -1 as the row id when the IGNORE strategy skips the insert.
        if (rowId == -1L) {
            updateAirport(airport)
        }
    }

    @Query("SELECT * FROM Airport WHERE iataCode IN (:iataCodes)")
    abstract fun observeAirportsByIataCodes(iataCodes: List<String>): h_2<List<AirportDB>>

    @Query("SELECT * FROM Airport")
    abstract fun observeAllAirports(): h_2<List<AirportDB>>

    /**
     * Yields true only when the Airport table has no rows at all.
     */
    @Query("SELECT (SELECT COUNT(*) FROM Airport) == 0")
    abstract fun isDatabaseEmpty(): s_2<Boolean>
}
