package airport2

import app.airport.services.AirportPersonalServices
import org.joda.time.DateTimeZone

/**
 * Airport object describes a single airport. It may include some basic info about the airport such as iata code, coordinates and airport services
 */
data class Airport(
    val iataCode: String,
    val title: String? = null,
    val city: City,
    val origin: List<String>? = null,
    val latitude: Float? = null,
    val longitude: Float? = null,
    val services: AirportServices = AirportServices(),
    val velteTra: Map<String, AirportPersonalServices>? = null
) {
    /**
     * User friendly name; the city name when no title is set
     */
    val displayTitle: String
        get() = title ?: cityName

    /** The IATA code, [iataCode]. */
    val code: String
        get() = iataCode

    /** The airport's name as texts show it: [displayTitle]. */
    val name: String
        get() = displayTitle

    companion object {
        /**
         * Sentinel for "no airport". isNotEmpty compares against it by data-class equality, so any
         * field that differs from these defaults makes an airport count as non-empty.
         */
        val EMPTY = Airport(iataCode = "", city = City.EMPTY)
    }

    val cityName: String
        get() = city.name

    val countryCode: String
        get() = city.countryCode ?: ""

    val countryName: String
        get() = city.countryName ?: ""

    val timeZone: DateTimeZone
        get() = city.timeZone

    /**
     * Structural equality: a blank iataCode alone does not make an airport empty if another field
     * is set.
     */
    fun isNotEmpty() = this != EMPTY
}
