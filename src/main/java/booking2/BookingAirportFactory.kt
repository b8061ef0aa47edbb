/*
 * Creates BookingAirport values from code, country code, display value and location type;
 * createAirportWithDefaultType fixes the type to LocationType.AIRPORT.
 */
package booking2

import airport2.LocationType
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport

class BookingAirportFactory {

    fun createAirport(iataCode: String, countryCode: String, displayValue: String, airportType: LocationType): BookingAirport {
        return BookingAirport(iataCode, countryCode, displayValue, airportType)
    }

    fun createAirportWithDefaultType(iataCode: String, countryCode: String, displayValue: String): BookingAirport {
        return createAirport(iataCode, countryCode, displayValue, LocationType.AIRPORT)

    }
}
