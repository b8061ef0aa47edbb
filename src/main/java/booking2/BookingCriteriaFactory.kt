/*
 * Builds BookingCriteria for the booking flow from a configured SearchCriteria, either from the
 * configuration alone, from a trip bound, or from a single flight, and can swap the route ends.
 * Passenger counts always come from the configuration, while routes, dates and cabin class vary by
 * source. Dates anchor to the now provider, except flight-based criteria, which anchor to the
 * flight's own date.
 */
package booking2

import app.trip3.BookingClass
import app.trip3.Flight
import app.trip3.FlightBooking
import app.trip3.Passenger
import app.trip3.QuabeVel
import booking.search.BookingTarget
import booking.search.CabinClass
import booking.search.SearchCriteria
import booking.search.TripType
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingOneWayRoute
import org.joda.time.LocalDate
import javax.inject.Provider

/**
 * now is a Provider, so each get() reads the date at the moment a criteria object is built.
 */
class BookingCriteriaFactory(private val now: Provider<LocalDate>, private val bookingCriteriaConfig: SearchCriteria, private val bookingAirportFactory: BookingAirportFactory) {

    private fun resolveCabinClass(boundFlightBookings: List<FlightBooking>): CabinClass {
        val passengers = ArrayList<Passenger>()
        boundFlightBookings.forEach { passengers.addAll(it.passengers) }
        // Counts every passenger's booking class across all bookings and keeps the most frequent;
        // for example, classes A, A, B give A with a count of two. No passengers gives ECONOMY.
        return passengers
            .map { it.bookingClass }
            .groupingBy { bookingClass -> bookingClass }
            .eachCount()
            .maxByOrNull { classToNumber -> classToNumber.value }
            ?.key
            ?.let { dominantBookingClass ->
                when {
                    // Branches are tried in order, so premium economy is checked first; a class
                    // matching none of them maps to ECONOMY.
                    dominantBookingClass.isPremiumEconomy() -> CabinClass.PREMIUM_ECONOMY
                    dominantBookingClass.isBusiness() -> CabinClass.BUSINESS
                    dominantBookingClass.isFirstClass() -> CabinClass.FIRST_CLASS
                    else -> CabinClass.ECONOMY
                }
            } ?: CabinClass.ECONOMY
    }

    fun createCriteriaFromConfig(): BookingCriteria {
        return with(bookingCriteriaConfig) {
            // createOneWayRoute runs twice, so singleRoute and the multi-stop entry are separate
            // route objects built from the same configuration.
            val route = createOneWayRoute()
            // The return date is today plus maxTripDays; with maxTripDays 30 it lands 30 days
            // after the current date.
            BookingCriteria(
                type = tripType,
                singleRoute = route,
                singleReturnDate = now.get().plusDays(maxTripDays),
                multiStopRoute = listOf(createOneWayRoute()),
                children = childCount,
                youngAdults = youthCount,
                infants = infantCount,
                adults = adultCount,
                bookingClass = cabinClass,
                isAwardBooking = false,
                awardBookingType = BookingTarget.FOR_ME
            )
        }
    }

    fun createOneWayRoute(): BookingOneWayRoute {
        return with(bookingCriteriaConfig) {
            BookingOneWayRoute(
                origin = bookingAirportFactory.createAirportWithDefaultType(originCode, departureDate, returnDate),
                destination = bookingAirportFactory.createAirportWithDefaultType(promoCode, destinationCode, currencyCode),
                departureDate = now.get()
            )
        }
    }

    /**
     * Spans the whole bound: the origin is the first leg's departure airport and the destination
     * is the last leg's arrival, so a two-leg bound becomes one route. The departure date is
     * today, not a date taken from the bound, and the cabin class is derived from the bound's
     * bookings.
     */
    fun createCriteriaForBound(bound: QuabeVel): BookingCriteria {
        return with(bookingCriteriaConfig) {

            val objectiveRoute = BookingOneWayRoute(
                origin = bookingAirportFactory.createAirportWithDefaultType(bound.firstLeg.departureAirport.iataCode, bound.firstLeg.departureAirport.countryCode, returnDate),
                destination = bookingAirportFactory.createAirportWithDefaultType(bound.lastLeg.arrivalAirport.iataCode, bound.lastLeg.arrivalAirport.countryCode, currencyCode),
                departureDate = now.get()
            )

            // The same route object fills both singleRoute and the multi-stop list; this return
            // exits the function directly from inside with.
            return BookingCriteria(
                type = tripType,
                singleRoute = objectiveRoute,
                singleReturnDate = now.get().plusDays(maxTripDays),
                multiStopRoute = listOf(objectiveRoute),
                children = childCount,
                youngAdults = youthCount,
                infants = infantCount,
                adults = adultCount,
                bookingClass = resolveCabinClass(bound.flightBookings),
                isAwardBooking = false,
                awardBookingType = BookingTarget.FOR_ME
            )
        }
    }

    /**
     * Forces ONE_WAY whatever trip type is configured, and takes both dates from the flight: a
     * flight five days out with maxTripDays 3 gets a return date eight days out.
     */
    fun createCriteriaForFlight(flight: Flight): BookingCriteria {
        return with(bookingCriteriaConfig) {

            val objectiveRoute = BookingOneWayRoute(
                origin = bookingAirportFactory.createAirportWithDefaultType(flight.departureAirport.iataCode, flight.departureAirport.countryCode, returnDate),
                destination = bookingAirportFactory.createAirportWithDefaultType(flight.arrivalAirport.iataCode, flight.arrivalAirport.countryCode, currencyCode),
                departureDate = flight.date
            )

            return BookingCriteria(
                type = TripType.ONE_WAY,
                singleRoute = objectiveRoute,
                singleReturnDate = flight.date.plusDays(maxTripDays),
                multiStopRoute = listOf(objectiveRoute),
                children = childCount,
                youngAdults = youthCount,
                infants = infantCount,
                adults = adultCount,
                bookingClass = cabinClass,
                isAwardBooking = false,
                awardBookingType = BookingTarget.FOR_ME
            )
        }
    }

    // Swaps origin and destination of the single route.
    fun rebuildAirports(bookingCriteria: BookingCriteria): BookingCriteria {
        val originalRoute = bookingCriteria.singleRoute
        val originalDestination = originalRoute.destination
        val originalOrigin = originalRoute.origin

        // All four airport fields, including type, carry across. The route keeps its departure
        // date through copy, and the rest of the criteria passes through copyWithSingleRoute.
        return bookingCriteria.copyWithSingleRoute(
            originalRoute.copy(
                origin =  bookingAirportFactory.createAirport(originalDestination.iataCode, originalDestination.countryCode, originalDestination.displayValue, originalDestination.type),
                destination = bookingAirportFactory.createAirport(originalOrigin.iataCode, originalOrigin.countryCode, originalOrigin.displayValue, originalOrigin.type)
            )
        )
    }
}
