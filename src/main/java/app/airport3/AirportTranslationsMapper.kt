/*
 * Builds the tables AirportMapper reads names from: one airport-name entry per IATA code and one
 * country entry per country id.
 */
package app.airport3

import airport.translation2.AirportNameTranslation
import airport.translation2.AirportTranslations
import airport.translation2.CountryTranslation
import com.ixlelia.lhgroupapp.core.api.airport.AirportResponseAirport

class AirportTranslationsMapper(private val airportNamesDictMapper: AirportNamesDictMapper) {

    fun map(airports: List<AirportResponseAirport>): AirportTranslations {
        val airportMap = mutableMapOf<String, AirportNameTranslation>()
        val countriesMap = mutableMapOf<String, CountryTranslation>()

        // Repeated IATA codes or country ids overwrite earlier entries, so the last airport in the
        // list wins.
        airports.forEach {
            val airportCode = it.codeIATA
            val airportTranslation = AirportNameTranslation(
                    airportNamesDict = airportNamesDictMapper.mergeNames(it.shortName, it.title),
                    cityNamesDict = it.city.title)
            // A missing country or country title gives an empty name map rather than null.
            val countryTranslation = CountryTranslation(it.city.country?.title ?: mapOf())

            countriesMap[it.city.country?.id ?: ""] = countryTranslation
            airportMap[airportCode] = airportTranslation
        }

        return AirportTranslations(airportMap, countriesMap)
    }

}
