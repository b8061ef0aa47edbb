package deeplink3

import app.common.ApplicationLocaleProvider
import app.config5.GeneralConfig
import booking.search.TripType
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingOneWayRoute
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

/**
 * The booking deeplink service's parameters for search criteria (written for BookingViewModel's
 * booking search): the app's region and language, the flights in order (a return trip's way back
 * as the second), passengers, cabin and trip type codes, and the flavour's airline as provider.
 */
class BookingParametersFactory(
    private val localeProvider: ApplicationLocaleProvider,
    private val generalConfig: GeneralConfig,
) : (BookingCriteria) -> BookingParameters {

    override fun invoke(criteria: BookingCriteria): BookingParameters {
        val route = criteria.singleRoute
        val flights = when (criteria.type) {
            TripType.ONE_WAY -> listOf(route.toFlight())
            TripType.RETURN -> listOf(route.toFlight(),
                Flight(route.destination.iataCode, route.origin.iataCode, criteria.singleReturnDate.toIsoDate()))
            TripType.MULTI_STOP -> criteria.multiStopRoute.map { it.toFlight() }
        }
        // Guess: young adults count as adults (the service takes no young adults).
        return BookingParameters(
            country = localeProvider.getCountry(),
            language = localeProvider.getLanguage(),
            flights = flights,
            adults = criteria.adults + criteria.youngAdults,
            children = criteria.children,
            infants = criteria.infants,
            travelClass = criteria.bookingClass.value,
            tripType = criteria.type.value,
            bookingProvider = generalConfig.airlineCode(),
        )
    }

    private fun BookingOneWayRoute.toFlight() = Flight(origin.iataCode, destination.iataCode, departureDate.toIsoDate())

    private fun LocalDate.toIsoDate(): String = ISODateTimeFormat.date().print(this)
}
