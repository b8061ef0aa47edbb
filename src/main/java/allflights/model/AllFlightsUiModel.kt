/*
 * Immutable screen state for the all-flights list: loading flag, upcoming, recent and PNR skeleton
 * cards, the add-flight button, login and advertising flags, and trips info, all filled in by
 * AllFlightsUiModelMapper.
 */
package allflights.model

import app.booking.addflight.AddFlightButtonUiModel
import app.booking.ui.UpcomingFlightCardUiModel
import app.flights.recent.RecentFlightCardUiModel
import app.trips.TripsInfoUiModel
import pnr.skeleton.PnrSkeletonCardUiModel

data class AllFlightsUiModel(
    val loading: Boolean,
    val upcomingFlights: List<UpcomingFlightCardUiModel>,
    val recentFlights: List<RecentFlightCardUiModel>,
    val pnrSkeletonFlights: List<PnrSkeletonCardUiModel>,
    val addFlightButtonUiModel: AddFlightButtonUiModel,
    val showLoginButton: Boolean,
    val tripsUiModel: TripsInfoUiModel,
    val showAdvertisingOfferBox: Boolean,
) {
    /**
     * Recomputed on every read with no de-duplication, e.g. skeleton PNRs ["AB12"] and upcoming
     * bound ids ["b1","b2"] give ["AB12","b1","b2"].
     */
    val allPnrs: List<String>
        get() = pnrSkeletonFlights.map { it.pnr } + upcomingFlights.map { it.boundId }

    /** The list's keys: skeleton PNRs, then upcoming bound ids ([allPnrs]). */
    val allFlightsList: List<String>
        get() = allPnrs

    /**
     * This and the next two getters only re-expose constructor flags under is-prefixed names.
     */
    val isLoading: Boolean
        get() = loading

    val isShowLoginButton: Boolean
        get() = showLoginButton

    val isShowAdvertisingOfferBox: Boolean
        get() = showAdvertisingOfferBox
}
