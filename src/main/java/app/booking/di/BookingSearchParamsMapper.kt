/*
 * Turns a booking search's criteria into the tracking record AlviTraData, with every field as a
 * lowercase text value. toSearchParams calls one private helper per field, and each helper
 * branches on the trip type: one-way and return trips read the single route, while multi-stop
 * trips read the ordered leg list. Fields that do not apply to a trip type get the NOT_SET
 * placeholder, and so does the operating carrier in every case.
 */
package app.booking.di

import app.tracking7.AlviTraData
import booking.search.CabinClass
import booking.search.TripType
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingOneWayRoute
import java.util.Locale

class BookingSearchParamsMapper {

    /**
     * The passenger count is the sum of all three groups as text, so 2 adults, 1 child and 1
     * infant give "4".
     */
    fun toSearchParams(bookingCriteria: BookingCriteria): AlviTraData {
        return AlviTraData(
            bundle = cabinClassName(bookingCriteria.bookingClass),
            bookingClass = cabinClassCode(bookingCriteria.bookingClass),
            origin = originCode(bookingCriteria),
            destination = destinationCode(bookingCriteria),
            departure = formatDepartureDate(bookingCriteria),
            arrival = formatReturnDate(bookingCriteria),
            passengersTotal = (bookingCriteria.adults + bookingCriteria.children + bookingCriteria.infants).toString(),
            layover = multiStopViaCodes(bookingCriteria),
            operatingCarrier = NOT_SET
        )
    }

    /**
     * Only return trips have a return date, so one-way and multi-stop trips report NOT_SET.
     */
    private fun formatReturnDate(criteria: BookingCriteria): String {
        return when (criteria.type) {
            TripType.RETURN -> criteria.singleReturnDate.toString("YYYY-MM-dd")
            else -> NOT_SET
        }
    }

    private fun cabinClassName(cabinClass: CabinClass): String {
        return when (cabinClass) {
            CabinClass.ECONOMY -> "economy"
            CabinClass.PREMIUM_ECONOMY -> "premium economy"
            CabinClass.BUSINESS -> "business"
            CabinClass.FIRST_CLASS -> "first"
        }
    }

    /**
     * These single-letter codes pair one to one with the names above. Both whens are exhaustive,
     * so a new CabinClass value must be added to each.
     */
    private fun cabinClassCode(cabinClass: CabinClass): String {
        return when (cabinClass) {
            CabinClass.ECONOMY -> "y"
            CabinClass.PREMIUM_ECONOMY -> "e"
            CabinClass.BUSINESS -> "c"
            CabinClass.FIRST_CLASS -> "f"
        }
    }

    private fun formatDepartureDate(criteria: BookingCriteria): String {
        return when (criteria.type) {
            TripType.ONE_WAY,
            TripType.RETURN -> {
                criteria.singleRoute.departureDate.toString("YYYY-MM-dd")
            }
            TripType.MULTI_STOP -> {
                // Multi-stop trips use the first leg's date. first() throws if the leg list is
                // empty, and so does originCode.
                criteria.multiStopRoute.first().departureDate.toString("YYYY-MM-dd")
            }
        }
    }

    private fun destinationCode(criteria: BookingCriteria): String {
        return when (criteria.type) {
            TripType.ONE_WAY,
            TripType.RETURN -> {
                criteria.singleRoute.destination.iataCode.lowercase(Locale.US)
            }
            TripType.MULTI_STOP -> {
                // TBD: Last destination?
                NOT_SET
            }
        }
    }

    /**
     * For multi-stop trips, this lists the destinations of every leg after the first, joined by
     * "|". Legs FRA-JFK, JFK-LAX and LAX-SFO give "lax|sfo", and a single leg gives an empty
     * string rather than NOT_SET.
     */
    private fun multiStopViaCodes(criteria: BookingCriteria): String {
        return when (criteria.type) {
            TripType.ONE_WAY,
            TripType.RETURN -> {
                NOT_SET
            }
            TripType.MULTI_STOP -> {
                criteria.multiStopRoute
                    .drop(1)
                    .joinToString("|", transform = ::formatDestinationCode)
            }
        }
    }

    /**
     * Lowercasing with Locale.US keeps the result independent of the device locale; under a
     * Turkish default, "I" would become a dotless ı.
     */
    private fun formatDestinationCode(route: BookingOneWayRoute): String {
        return route.destination.iataCode.lowercase(Locale.US)
    }

    private fun originCode(criteria: BookingCriteria): String {
        return when (criteria.type) {
            TripType.ONE_WAY,
            TripType.RETURN -> {
                criteria.singleRoute.origin.iataCode.lowercase(Locale.US)
            }
            TripType.MULTI_STOP -> {
                criteria.multiStopRoute
                    .first()
                    .origin.iataCode.lowercase(Locale.US)
            }
        }
    }

    companion object {
        /**
         * Value to use for parameters which are not set during booking process.
         */
        private const val NOT_SET = "(not set)"
    }
}
