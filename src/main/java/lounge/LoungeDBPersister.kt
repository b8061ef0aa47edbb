/*
 * Writes a mapped lounge snapshot to the database, doing the mapping and the DAO insert on the
 * default dispatcher.
 */
package lounge

import app.coroutines.DispatcherProvider
import app.lounge3.LoungeMapped
import app.lounge5.LoungeDBRelMapper
import app.lounge5.LoungeDao
import app.lounge6.DepartureLoungeMapper
import kotlinx.coroutines.withContext

class LoungeDBPersister(private val loungeDao: LoungeDao,
                        private val loungeDBMapper: LoungeDBRelMapper,
                        private val departureLoungeDBMapper: DepartureLoungeMapper,
                        private val dispatcherProvider: DispatcherProvider) {
    suspend fun saveLoungeToDB(lounge: LoungeMapped) {
        withContext(dispatcherProvider.defaultDispatcher()) {
            // A single insertAll call gets both snapshot timestamps and the mapped lounges. It
            // also gets every lounge's departure lounges in one flat list, each mapped with its
            // lounge's IATA code.
            loungeDao.insertAll(lounge.timestamp,
                    loungeDBMapper.mapAll(lounge.lounges),
                    lounge.lastUpdatedTimestamp,
                    lounge.lounges.flatMap { loungeItem -> departureLoungeDBMapper.toDepartureLounges(loungeItem.departureLounges, loungeItem.iataCode) })
        }
    }
}
