/*
 * Room DAO that reports whether the last-updated table holds any row and writes lounges, their
 * departure lounges and a LOUNGE last-updated record in one transaction. insertAll stores each
 * lounge, then its matching departures through the departure lounge DAO, and finally the timestamp
 * record, so an exception at any step rolls back everything written before it.
 */
package app.lounge5

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.withTransaction
import app.lastupdated.LastUpdatedDb
import app.lounge6.DepartureLoungeDB
import app.lounge6.DepartureLoungeRelation
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import kotlinx.coroutines.rx3.await

@Dao
abstract class LoungeDao(private val db: AppDatabase) {

    /**
     * True as soon as one row exists, whatever table name it records.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM lounge_last_updated_table)")
    abstract suspend fun hasData(): Boolean

    suspend fun insertAll(
        timestamp: String,
        loungeDBRels: List<LoungeDBRel>,
        lastUpdateTimestamp: Long,
        departureLoungeDBRels: List<DepartureLoungeRelation>
    ) {
        db.withTransaction {
            loungeDBRels.forEach { loungeDBRel ->
                val loungeDB = loungeDBRel.loungeDB

                // In spite of its name, this call inserts or replaces the lounge row; the row id
                // it returns is ignored.
                getLastUpdateTimestamp(lounge = loungeDB)

                // Get departure lounges for this specific lounge
                val departureLoungeDBRelsForThisLounge = departureLoungeDBRels.filter { 
                    // Departures are taken from the separate list argument, not from the relation,
                    // and the whole list is scanned once per lounge.
                    it.departureLoungeDB.loungesIataCode == loungeDB.iataCode 
                }
                
                // Insert each departure lounge of this lounge separately
                departureLoungeDBRelsForThisLounge.forEach { departureLoungeRel ->
                    val departureLoungeDB = departureLoungeRel.departureLoungeDB
                    
                    // Create a copy of the departure lounge to insert
                    val cleanDepartureLounge = DepartureLoungeDB(
                        name = departureLoungeDB.name,
                        loungesIataCode = departureLoungeDB.loungesIataCode,
                        type = departureLoungeDB.type,
                        access = departureLoungeDB.access,
                        openingHours = departureLoungeDB.openingHours,
                        description = departureLoungeDB.description,
                        location = departureLoungeDB.location,
                        membership = departureLoungeDB.membership,
                        highlights = departureLoungeDB.highlights
                    )
                    
                    db.departureLoungeDao().insertDepartureLounge(cleanDepartureLounge)
                }
            }

            // The Rx insert is awaited inside the transaction block, so it commits together with
            // the lounge rows or fails them all.
            db.lastUpdatedStore()
                .insert(
                    lastUpdated = LastUpdatedDb(
                        tableName = "LOUNGE",
                        dataTimestamp = timestamp,
                        lastUpdatedTimestamp = lastUpdateTimestamp
                    )
                ).await()
        }
    }

    /**
     * REPLACE means a second lounge with the same IATA code overwrites the first instead of
     * raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun getLastUpdateTimestamp(lounge: LoungeDB): Long
}
