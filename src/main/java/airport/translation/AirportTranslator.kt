/*
 * Rewrites a list of airports with localized airport, city and country names. Each airport's IATA
 * code selects a name entry from the supplied translations, and its country code selects a country
 * entry. Each entry's dictionary is then resolved through the injected StringLocalizer.
 */
package airport.translation

import airport.translation2.AirportNameTranslation
import airport.translation2.AirportTranslations
import airport.translation2.CountryTranslation
import airport2.Airport
import app.core.StringLocalizer

class AirportTranslator(private val translator: StringLocalizer) {

    private fun AirportNameTranslation.translatedName(): String {
        return lookupText(airportNamesDict)
    }

    private fun AirportNameTranslation.translatedCity(): String {
        return lookupText(cityNamesDict)
    }

    private fun CountryTranslation.translatedCountry(): String {
        return lookupText(countryNamesDict)
    }

    /**
     * Resolves a dictionary through the localizer and turns a null result into an empty string, so
     * a missing text blanks the field instead of keeping the old value.
     */
    private fun lookupText(dict: Map<String, String>): String {
        return translator.findResource(dict).orEmpty()
    }

    fun translateAirports(airports: List<Airport>, translations: AirportTranslations): List<Airport> {
        // Sized to the input so the result has the same length and order as airports.
        val updated = ArrayList<Airport>(airports.size)
        for (airport in airports) {
            var current: Airport = airport
            val nameTranslation = translations.namesTranslations[airport.iataCode]
            // Airports without a name entry pass through unchanged. The country lookup runs only
            // when a name entry exists, and a missing country entry sets countryName to null.
            if (nameTranslation != null) {
                val countryTranslation = translations.countriesTranslations[airport.countryCode]
                val newName = nameTranslation.translatedName()
                val newCity = nameTranslation.translatedCity()
                val newCountry = countryTranslation?.translatedCountry()
                current = current.copy(title = newName, city = current.city.copy(name = newCity, countryName = newCountry))
            }
            updated.add(current)
        }
        return updated
    }
}
