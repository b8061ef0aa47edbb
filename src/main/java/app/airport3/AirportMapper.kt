/*
 * Turns an AirportResponse into AirportMapped. map first builds AirportTranslations for the whole
 * response, then builds each Airport by looking up its names and country in those tables by IATA
 * or country code. Each looked-up name dictionary is resolved to one string through the
 * StringLocalizer. Coordinates and personal services go through their own mappers, and the result
 * is stamped with the current time from the injected provider.
 */
package app.airport3

import airport.translation2.AirportTranslations
import airport2.Airport
import airport2.AirportServices
import airport2.City
import com.ixlelia.lhgroupapp.core.api.airport.AirportResponse
import com.ixlelia.lhgroupapp.core.api.airport.AirportResponseAirport
import datetime.toEpochSeconds
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.core.StringLocalizer
import javax.inject.Provider

class AirportMapper(
        private val now: Provider<DateTime>,
        private val airportLatLngMapper: LatLngMapper,
        private val translator: StringLocalizer,
        private val airportTranslationsMapper: AirportTranslationsMapper,
        private val personalServicesMapper: PersonalServicesMapper
) {

    /**
     * Reads the merged airport-name dictionary for this IATA code; a missing entry or null
     * dictionary gives an empty string.
     */
    private fun getAirportShortName(translations: AirportTranslations, iataCode: String): String {
        val names = translations.namesTranslations[iataCode]
        return names?.airportNamesDict?.translate()
                ?: ""
    }

    private fun getAirportTitle(translations: AirportTranslations, iataCode: String): String {
        val names = translations.namesTranslations[iataCode]
        return names?.cityNamesDict?.translate()
                ?: ""
    }

    /**
     * A null or unknown country code finds no entry, so the country name becomes an empty string.
     */
    private fun getCountryName(translations: AirportTranslations, countryCode: String?): String {
        val country = translations.countriesTranslations[countryCode]
        return country?.countryNamesDict?.translate()
                ?: ""
    }

    /**
     * Lets each getter resolve a name map to one string through the StringLocalizer.
     */
    private fun Map<String, String>.translate() = translator.findResource(this)

    fun map(apiEntity: AirportResponse): AirportMapped {
        // Translations are built once for all airports before the loop so every airport's lookups
        // use the same tables.
        val translations = airportTranslationsMapper.map(apiEntity.airports)

        val airports: List<Airport> = apiEntity.airports.map {
            val airportCode = it.codeIATA
            // The city code falls back to the airport's IATA code when absent. DateTimeZone.forID
            // throws for an unknown zone ID, which aborts the whole map call.
            Airport(
                    iataCode = airportCode,
                    title = getAirportShortName(translations, airportCode),
                    city = City(
                            code = it.city.code ?: airportCode,
                            name = getAirportTitle(translations, airportCode),
                            countryCode = it.city.country?.id,
                            countryName = getCountryName(translations, it.city.country?.id),
                            timeZone = DateTimeZone.forID(it.city.timeZone.title)
                    ),
                    origin = it.origin,
                    latitude = airportLatLngMapper.parseLatLon(it.latitude),
                    longitude = airportLatLngMapper.parseLatLon(it.longitude),
                    services = mapGalteNixTime(it),
                    velteTra = personalServicesMapper.map(it.velteTra)
            )
        }

        // timestamp passes the server value through unchanged, while lastUpdatedTimestamp records
        // when this mapping ran.
        return AirportMapped(
                timestamp = apiEntity.timestamp,
                airports = airports,
                airportTranslations = translations,
                lastUpdatedTimestamp = now.get().toEpochSeconds()
        )
    }

    /**
     * A missing services block counts as galteNixTime not available.
     */
    private fun mapGalteNixTime(responseAirport: AirportResponseAirport) = AirportServices(
            galteNixTimeAvailable = responseAirport.services?.galteNixTimeAvailable
                    ?: false
    )

}
