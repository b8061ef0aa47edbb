/*
 * Room DAO for the Airport table. It inserts single rows or lists and skips keys that already
 * exist, and it updates rows, deletes by code, runs one-shot and observed queries, and checks
 * whether the table is empty. updateAirports builds one Completable, run through db.inTransaction,
 * that chains the airport upsert, the country and airport name saves, and the last-updated record.
 * Each step starts only after the previous one completes, so an error stops the later steps.
 */
package airport

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.airport2.AirportCountryName
import app.airport2.AirportTranslation
import app.database.inTransaction
import app.lastupdated.LastUpdatedDb
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
abstract class AirportDataSource(private val db: AppDatabase) {

    /**
     * With IGNORE, a key conflict returns -1 instead of throwing, and insertIfAbsent depends on
     * that value.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAirport(airport: AirportDB): Long

    /**
     * Airports whose iataCode already exists are skipped here, not updated.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAirports(airports: List<AirportDB>)

    @Update
    abstract fun updateAirport(airport: AirportDB)

    @Query("DELETE FROM Airport WHERE iataCode IN (:iataCodes)")
    abstract fun deleteAirports(iataCodes: List<String>): Completable

    @Query("SELECT * FROM Airport WHERE iataCode = :iataCode")
    abstract fun getByIataCode(iataCode: String): Single<AirportDB>

    @Query("SELECT * FROM Airport")
    abstract fun getAllAirports(): Single<List<AirportDB>>

    /**
     * Upserts every airport, saves the given country and airport translations, then records the
     * AIRPORT last-updated entry with both timestamps, all inside one database transaction.
     */
    @Transaction
    open fun updateAirports(
        timestamp: String?,
        airports: List<AirportDB>,
        airportsTranslations: List<AirportTranslation>,
        countriesTranslations: List<AirportCountryName>,
        lastUpdatedTimestamp: Long
    ): Completable =
        db.inTransaction {
            insertNewAirports(airports)
                .andThen(db.countryNameStore().saveCountryNames(countriesTranslations))
                .andThen(db.airportNameStore().saveAirportNames(airportsTranslations))
                .andThen(db.lastUpdatedStore().insert(LastUpdatedDb("AIRPORT", timestamp, lastUpdatedTimestamp)))
        }

    private fun insertNewAirports(airports: List<AirportDB>): Completable {
        // fromAction defers the inserts until the Completable is subscribed, not while
        // updateAirports builds the chain.
        return Completable.fromAction {
            for (airportDb in airports) {
                insertIfAbsent(airportDb)
            }
        }
    }

    // Inserts the airport; when a row with the same key already exists, updates it instead.
    private fun insertIfAbsent(airport: AirportDB) {
        val rowId = insertAirport(airport)
        // For example, inserting FRA twice returns -1 the second time, so that row is updated.
        if (rowId == -1L) {
            updateAirport(airport)
        }
    }

    /**
     * Emits again whenever the Airport table changes, and an empty code list gives an empty
     * result.
     */
    @Query("SELECT * FROM Airport WHERE iataCode IN (:iataCodes)")
    abstract fun observeAirportsByIataCodes(iataCodes: List<String>): Flowable<List<AirportDB>>

    @Query("SELECT * FROM Airport")
    abstract fun observeAllAirports(): Flowable<List<AirportDB>>

    /**
     * The inner count compared with 0 yields 1 or 0, which Room reads as true when the table has
     * no rows.
     */
    @Query("SELECT (SELECT COUNT(*) FROM Airport) == 0")
    abstract fun isDatabaseEmpty(): Single<Boolean>
}
