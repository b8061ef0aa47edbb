/*
 * Pairs one leg of a multi-stop route with that leg's own validation result.
 */
package app.booking.validation

import com.ixlelia.lhgroupapp.navigation.booking.BookingOneWayRoute

data class ValidatedBookingOneWayRoute(
    val bookingOneWayRoute: BookingOneWayRoute,
    val bookingCriteriaValidationResult: BookingCriteriaValidationResult
)
