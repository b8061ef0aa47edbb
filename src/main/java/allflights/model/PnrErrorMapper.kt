/*
 * Picks the PNR codes to flag as failed from a sync error: each trip exception supplies its own
 * list, an HTTP error flags every unmatched PNR, and any other error flags none.
 */
package allflights.model

import com.ixlelia.lhgroupapp.domain.exception.trip.TripsFailedToRefreshException
import com.ixlelia.lhgroupapp.domain.exception.trip.TripsNotFoundException
import retrofit2.HttpException

class PnrErrorMapper {
    fun pnrsFromError(throwable: Throwable, pnrsWithoutBookings: List<String>): List<String> {
        // A null list on TripsNotFoundException becomes an empty one.
        return when (throwable) {
            is TripsFailedToRefreshException -> throwable.pnrs
            is TripsNotFoundException -> throwable.pnrs ?: listOf()
            is HttpException -> pnrsWithoutBookings
            else -> listOf()
        }
    }
}
