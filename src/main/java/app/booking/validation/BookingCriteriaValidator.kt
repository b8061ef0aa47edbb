/*
 * Checks booking criteria before a search. One-way and return trips get one route check.
 * Multi-stop trips check each leg on its own and return every leg's result when any leg fails.
 */
package app.booking.validation

import booking.search.TripType
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

class BookingCriteriaValidator {

    /**
     * Each leg is checked by copying the criteria with that leg as the single route, so the
     * award-infant rule also applies to each leg. An empty leg list counts as Valid.
     */
    private fun validateMultiStopRoute(bookingCriteria: BookingCriteria) =
        bookingCriteria.multiStopRoute
            .map { ValidatedBookingOneWayRoute(it, validateSingleRoute(bookingCriteria.copyWithSingleRoute(it))) }
            .takeIf { it.isNotEmpty() }
            ?.run {
                // With leg A valid and leg B missing its origin, the result is a MultiStopRoute
                // holding both entries, so the failing leg can be found.
                if (all { it.bookingCriteriaValidationResult == BookingCriteriaValidationResult.Valid })
                    BookingCriteriaValidationResult.Valid
                else
                    BookingCriteriaValidationResult.Invalid.MultiStopRoute(this)
            } ?: BookingCriteriaValidationResult.Valid

    /**
     * Checks run in order and only the first failure is reported. For example, a route with the
     * same origin and destination is reported as such even when award infants are also present.
     */
    private fun validateSingleRoute(bookingCriteria: BookingCriteria) =
        when {
            bookingCriteria.singleRoute.haveTheSameOriginAndDestinationCodes() ->
                BookingCriteriaValidationResult.Invalid.SingleRoute(
                    ValidationError.SameOriginAndDestination
                )

            bookingCriteria.singleRoute.haveIncorrectOriginCode() ->
                BookingCriteriaValidationResult.Invalid.SingleRoute(ValidationError.OriginMissing)

            bookingCriteria.singleRoute.haveIncorrectDestinationCode() ->
                BookingCriteriaValidationResult.Invalid.SingleRoute(ValidationError.DestinationMissing)

            bookingCriteria.isAwardBooking && bookingCriteria.infants > 0 ->
                BookingCriteriaValidationResult.Invalid.SingleRoute(ValidationError.AwardBookingInfants)

            else ->
                BookingCriteriaValidationResult.Valid
        }

    fun validate(bookingCriteria: BookingCriteria): BookingCriteriaValidationResult {
        val tripType = bookingCriteria.type

        return when (tripType) {
            TripType.ONE_WAY -> validateSingleRoute(bookingCriteria)
            TripType.RETURN -> validateSingleRoute(bookingCriteria)
            // Multi-stop trips read multiStopRoute, not singleRoute.
            TripType.MULTI_STOP -> validateMultiStopRoute(bookingCriteria)
        }
    }
}
