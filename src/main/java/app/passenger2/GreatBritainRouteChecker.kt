/*
 * Tells whether a booking's trip departs from Great Britain, checking the route fields that fit
 * its trip type: the one-way origin, either end of a return, or the origin of any multi-stop leg.
 */
package app.passenger2

import booking.search.TripType
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

class GreatBritainRouteChecker {

    /**
     * Case-sensitive prefix match because ignoreCase is false: "GB" and "GBR" match, but "gb" does
     * not.
     */
    private fun isGreatBritainCountry(countryCode: String) = countryCode.startsWith(GREAT_BRITAIN_COUNTRY_CODE, false)

    private fun hasGreatBritainMultiStop(criteria: BookingCriteria): Boolean {
        // Only leg origins are checked, so a multi-stop trip that ends in Great Britain without
        // departing from there gives false.
        return criteria.type == TripType.MULTI_STOP && criteria.multiStopRoute.any { flightRoute ->
            isGreatBritainCountry(flightRoute.origin.countryCode)
        }
    }

    private fun isOneWayFromGreatBritain(criteria: BookingCriteria) =
        criteria.type == TripType.ONE_WAY
                && isGreatBritainCountry(criteria.singleRoute.origin.countryCode)

    // A return trip departs from both ends: the outbound leg from the origin, the return leg from
    // the destination
    private fun isReturnToGreatBritain(criteria: BookingCriteria) =
        criteria.type == TripType.RETURN
                && (isGreatBritainCountry(criteria.singleRoute.origin.countryCode)
                || isGreatBritainCountry(criteria.singleRoute.destination.countryCode))

    fun involvesGreatBritain(criteria: BookingCriteria) =
        isOneWayFromGreatBritain(criteria) || isReturnToGreatBritain(criteria) || hasGreatBritainMultiStop(criteria)

    companion object {
        private const val GREAT_BRITAIN_COUNTRY_CODE = "GB"
    }
}
