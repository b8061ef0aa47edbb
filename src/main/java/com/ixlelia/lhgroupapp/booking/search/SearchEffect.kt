/*
 * Declares the effects the search booking logic can emit. They cover failed checks on origin,
 * destination, identical airports and multi-stop legs, a signal to clear errors, award-booking
 * infant notices, and navigation requests. Object cases carry no data.
 */
package com.ixlelia.lhgroupapp.booking.search

import app.booking.validation.ValidatedBookingOneWayRoute
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

sealed class SearchEffect {
    data object OriginMissing : SearchEffect()

    data object DestinationMissing : SearchEffect()

    data object SameOriginAndDestination : SearchEffect()

    data object ClearErrors : SearchEffect()

    data object AwardBookingInfants : SearchEffect()

    data object NavigateToAwardBookingHelp : SearchEffect()

    data object AwardBookingInfantsShown : SearchEffect()

    /**
     * Holds one validated route per leg, so errors can be shown leg by leg.
     */
    data class ShowMultiStopErrors(
        val validatedMultiStopRoute: List<ValidatedBookingOneWayRoute>,
    ) : SearchEffect()

    data class NavigateToBookingResult(
        val bookingCriteria: BookingCriteria,
    ) : SearchEffect()

    data class NavigateToAwardBooking(
        val bookingCriteria: BookingCriteria,
    ) : SearchEffect()

    /**
     * Each chooser effect carries the airport from the opposite end, which is null when none is
     * chosen yet.
     */
    data class NavigateToOriginChooser(
        val destinationAirport: SelectedAirport?,
    ) : SearchEffect()

    data class NavigateToDestinationChooser(
        val originAirport: SelectedAirport?,
    ) : SearchEffect()
}
