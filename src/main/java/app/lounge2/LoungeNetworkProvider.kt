/*
 * Fetches lounge data from the service for an optional timestamp and maps it into a LoungeMapped,
 * passing any failure except cancellation through the bad-request mapper before rethrowing it.
 */
package app.lounge2

import app.lounge3.LoungeMapped
import app.mapper.LoungeMapper
import app.timestamp.BadRequestMapper
import java.util.concurrent.CancellationException

/**
 *
 * Fetches lounges data from MDS.
 *
 */
class LoungeNetworkProvider(
    private val loungeService: LoungeService,
    private val loungeMapper: LoungeMapper,
    private val mdsErrorMapper: BadRequestMapper,
) {
    suspend fun fetchLounge(dataTimestamp: String?): LoungeMapped {
        return try {
            val loungeResponse = loungeService.fetchLounges(dataTimestamp)
            loungeMapper.map(loungeResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Also covers failures thrown by loungeMapper.map, not only by the service call.
            throw mdsErrorMapper.wrapIfBadRequest(t)
        }
    }
}
