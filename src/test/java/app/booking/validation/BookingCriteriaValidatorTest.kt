/*
 * Checks the order in which BookingCriteriaValidator reports problems with a return search. Each
 * case builds criteria from one route and changes only the origin, the destination, the infant
 * count and the award flag. The expected result names the first rule that fails.
 */
package app.booking.validation

import airport2.LocationType
import booking.search.BookingTarget
import booking.search.CabinClass
import booking.search.TripType
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingOneWayRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.joda.time.LocalDate

/** A booking search is only sent with a usable route; the search screen shows the first rule broken. */
class BookingCriteriaValidatorTest {

    private fun airport(code: String) = BookingAirport(code, "DE", code, LocationType.AIRPORT)

    /**
     * The same route serves as the outbound leg and as the only entry of the route list. The
     * return date is one week after departure, and there is always exactly one adult.
     */
    private fun search(from: String, to: String, infants: Int = 0, award: Boolean = false): BookingCriteria {
        val route = BookingOneWayRoute(airport(from), airport(to), LocalDate(2027, 3, 1))
        return BookingCriteria(
            TripType.RETURN, route, LocalDate(2027, 3, 8), listOf(route),
            adults = 1, youngAdults = 0, children = 0, infants = infants,
            bookingClass = CabinClass.ECONOMY, isAwardBooking = award, awardBookingType = BookingTarget.FOR_ME
        )
    }

    @Test
    fun routeRulesAreCheckedInOrderBeforeTheAwardInfantRule() {
        val validator = BookingCriteriaValidator()

        assertEquals(BookingCriteriaValidationResult.Valid, validator.validate(search("FRA", "JFK")))
        // This search also breaks the award rule for infants, yet the route error is reported,
        // which shows that the route rules are checked first.
        assertEquals(
            BookingCriteriaValidationResult.Invalid.SingleRoute(ValidationError.SameOriginAndDestination),
            validator.validate(search("FRA", "FRA", infants = 1, award = true))
        )
        assertEquals(
            BookingCriteriaValidationResult.Invalid.SingleRoute(ValidationError.DestinationMissing),
            validator.validate(search("FRA", ""))
        )
        // Once the route is valid, an award search with one infant is refused by its own rule.
        assertEquals(
            BookingCriteriaValidationResult.Invalid.SingleRoute(ValidationError.AwardBookingInfants),
            validator.validate(search("FRA", "JFK", infants = 1, award = true))
        )
    }
}
