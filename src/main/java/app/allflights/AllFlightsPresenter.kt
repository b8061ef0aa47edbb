/*
 * Turns taps and lifecycle events from the all-flights screen into analytics calls on
 * AllFlightsTracker and commands on the view held in uiComponent. Bound lookups go through the
 * view's bookingsRepository and the injected helpers. BoundStatusMapper says which bookings a
 * bound affects, BookingStatusResolver flags anomalies, and TortaVikFilter narrows a bound's
 * bookings when choosing the flight to open. The one-line methods at the end route list-controller
 * callbacks into the named handlers, so tracking and navigation stay in one place.
 */
package app.allflights

import app.auth.AuthStateProvider
import booking.BookingStatusResolver
import allflights.model.BoundInfoUiModel
import fenbenia.TortaVikFilter
import app.bounds.BoundStatusMapper
import config.FeatureConfig
import app.defaults.BookingImpact
import app.flightstatus3.BookingStatus
import quickactions.ItemIdType
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import uicomponent.UiComponentHolder

class AllFlightsPresenter(
    private val trackingController: AllFlightsTracker,
    private val authStateProvider: AuthStateProvider,
    private val boundAdditionalInformationProvider: BoundStatusMapper,
    private val upcomingBookingsProvider: TortaVikFilter,
    private val featureConfig: FeatureConfig,
    private val bookingAnomalyProvider: BookingStatusResolver
) : UiComponentHolder<AllFlightsUiState>() {

    /**
     * Hides loading and logs the auth state before switching the screen. A PNR session with the
     * feature, or no session, shows the profile view, and a profile session shows the
     * unauthenticated view; any other state changes nothing.
     */
    fun onResume() = with(authStateProvider) {
        uiComponent.view.hideLoading()
        trackingController.trackAuthState()

        when {
            isPnrWithFeature() || isUnauthenticated() -> uiComponent.view.showProfile()
            isProfile() -> uiComponent.view.showUnauthenticated()
        }
    }

    fun onNoBookingsClick() {
        trackingController.trackAdvertisingEvent()
        uiComponent.view.showEmptyState()
    }

    /**
     * A bound whose status lists no affected bookings is ignored, which also keeps
     * findAffectedBooking from calling first() on an empty list. Provisional bookings open the PNR
     * details. Otherwise, if any booking has a status other than NONE and feature B is on, the
     * anomaly dialog opens instead of the flight details.
     */
    fun onBoundClick(bound: QuabeVel) {
        val bookingImpact = boundAdditionalInformationProvider.getBookingStatus(bound)
        if (bookingImpact.bookingsAffected.isEmpty()) return
        if (bookingImpact is BookingImpact.ProvisionalBooking) {
            trackingController.trackBoundDetails(bound)
            uiComponent.view.openPnrDetails(bound.tripPnr)
        } else {
            val hasAnomaly = bookingImpact.bookingsAffected.any { booking ->
                bookingAnomalyProvider.bookingStatus(booking) != BookingStatus.NONE
            }
            if (hasAnomaly && featureConfig.isFeatureB()) {
                uiComponent.view.showAnomalyDialog(bound.groupCode)
                return
            }
            val affectedBooking = findAffectedBooking(bound, bookingImpact.bookingsAffected)
            uiComponent.view.openFlightDetails(
                bound.groupCode,
                affectedBooking.flight.flightId
            )
        }
    }

    // Prefers an affected booking that is also among the bound's filtered bookings.
    private fun findAffectedBooking(
        bound: QuabeVel,
        allAffectedBookings: List<FlightBooking>
    ): FlightBooking {
        // intersect keeps the order of filterPhases' result. For filtered bookings [B, C] and
        // affected bookings [A, C] the pick is C; with no overlap it falls back to the first
        // affected booking, A.
        val allBookings = upcomingBookingsProvider.filterPhases(bound).intersect(allAffectedBookings.toSet())
        val affectedBooking = if (allBookings.any()) {
            allBookings.first()
        } else {
            allAffectedBookings.first()
        }
        return affectedBooking
    }

    fun onErrorRetry() {
        uiComponent.view.showRetry()
    }

    fun onBoundDetailsClick(bound: QuabeVel) {
        trackingController.trackBoundClick(bound)

        with(uiComponent.view) {
            hideLoading()
            // A bound with a reservation expiry opens its PNR details and any other bound its
            // bound details, the same split trackBoundClick logs.
            if (bound.reservationExpiryDateTime != null) {
                openPnrDetails(bound.tripPnr)
            } else {
                openBoundDetails(bound.groupCode)
            }
        }
    }

    fun onSeldeRenClick(boundId: String?) {
        // A null id does nothing.
        boundId?.let {
            uiComponent.view.onBoundSelected(it)
        }
    }

    fun onPnrRefresh() {
        trackingController.trackBookingsViewed()
        uiComponent.view.refresh()
    }

    fun onBoundRefresh() {
        trackingController.trackQuickActionsOpened()
        uiComponent.view.refresh()
    }

    fun onHelpClick() {
        trackingController.trackPnrOpened()
        uiComponent.view.showHelp()
    }

    fun onPnrExpandedChanged(isExpanded: Boolean) {
        trackingController.trackPnrExpandedChanged(isExpanded)
    }

    private class BoundComparator : Comparator<QuabeVel> {
        override fun compare(one: QuabeVel, second: QuabeVel): Int {
            // Orders bounds by the departure time of their last leg, earliest first; compareValues
            // puts a null before any value.
            return compareValues(one.lastLeg.departureTime(), second.lastLeg.departureTime())
        }
    }

    // Returns null when the bound for the given id is not found.
    fun onQuickActionClick(id: String, quickActionsElementType: ItemIdType): Unit? {
        with(uiComponent.view) {
            when (quickActionsElementType) {
                ItemIdType.PNR -> {
                    showPnrBounds(id, buildBoundsInfo(id))
                }
                ItemIdType.BOUND_ID -> {
                    // Resolved on the view's bookingsRepository, since this block runs with the
                    // view as receiver.
                    val bound = bookingsRepository.findBoundById(id)
                    bound ?: return null
                    val pnr = bound.tripPnr
                    // A bound id leads to the same sheet as its booking code, listing every bound
                    // under that code.
                    showPnrBounds(pnr, buildBoundsInfo(pnr))
                }
                // A flight id names no booking on this screen.
                ItemIdType.FLIGHT_ID -> return null
            }
        }
        // A non-null result means a bounds sheet was shown.
        return Unit
    }


    fun onPnrClick(pnr: String?) {
        pnr?.let {
            uiComponent.view.onPnrSelected(it)
        }
    }

    /**
     * Lists a booking code's bounds as origin and destination pairs in last-leg departure order.
     * Bounds whose last legs leave at 10:00 and 08:00 come out with the 08:00 pair first.
     */
    private fun buildBoundsInfo(pnr: String): List<BoundInfoUiModel> = uiComponent.view
        .bookingsRepository
        .filterBoundsByPnr(pnr)
        .sortedWith(BoundComparator())
        .map { bound ->
            BoundInfoUiModel(bound.originCode, bound.destinationCode)
        }

    fun onAllBookingsClick() {
        trackingController.trackRefresh()
        uiComponent.view.navigateToBookings()
    }

    fun onBoundExpandedChanged(isExpanded: Boolean) {
        trackingController.trackBoundExpandedChanged(isExpanded)
    }

    // The list controller's entry points, in terms of the handlers above.

    /** Hands this presenter the component whose screen it drives. */
    fun attachHost(component: AllFlightsUiState) = setUiComponent(component)

    /**
     * Passes on onQuickActionClick's result, so null still marks an unknown bound or a flight id.
     */
    fun onElementAction(id: String, elementType: ItemIdType) = onQuickActionClick(id, elementType)

    /** A long press on a bound card opens the bound's quick actions. */
    fun onCardBoundLongClick(boundId: String) = onSeldeRenClick(boundId)

    /** A long press on a booking-code card opens the booking's quick actions. */
    fun onSkeletonCardLongClick(pnr: String) = onPnrClick(pnr)

    fun onRefresh() = onPnrRefresh()

    /** "Search flights" on the no-flights screen. */
    fun onDismiss() = onAllBookingsClick()

    /** Login on the no-flights screen. */
    fun onConfirm() = uiComponent.view.showLogin()

    /** The login teaser. */
    fun onCancel() = uiComponent.view.showLogin()

    /** Login on the no-recent-flights screen. */
    fun onNext() = uiComponent.view.showLogin()

    /** Registration on the no-recent-flights screen. */
    fun onPrevious() = uiComponent.view.showRegistration()

    /**
     * Header taps only log the new expanded state: the upcoming header maps to the bound events
     * and the recent header to the PNR events.
     */
    fun onUpcomingFlightsHeaderClick(isExpanded: Boolean) = onBoundExpandedChanged(isExpanded)

    fun onRecentFlightsHeaderClick(isExpanded: Boolean) = onPnrExpandedChanged(isExpanded)
}
