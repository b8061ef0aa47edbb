/*
 * Converts between the nested translation model, where each IATA code or country code maps to
 * per-language name maps, and flat records that hold each name map as encoded text. toAirportNames
 * and toCountryNames flatten by encoding every map through the injected converter, and
 * toTranslations rebuilds the nested form by decoding them again.
 */
package app.airport2

import airport.translation2.AirportNameTranslation
import airport.translation2.AirportTranslations
import airport.translation2.CountryTranslation
import app.json.MapJsonConverter

class AirportTranslationMapper(
        private val jsonKeyValueMapper: MapJsonConverter
) {

    /**
     * A null encoding result is kept as empty text rather than null.
     */
    private fun translationText(translations: Map<String, String>): String =
            jsonKeyValueMapper.encodeMap(translations).orEmpty()

    /**
     * Decoded entries with a null value are dropped, so a decoded map of en to Paris and fr to
     * null yields only en to Paris.
     */
    private fun translationMap(translations: String): Map<String, String> =
            jsonKeyValueMapper.decodeMap(translations).entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()

    fun toCountryNames(airportTranslations: AirportTranslations): List<AirportCountryName> =
            airportTranslations.countriesTranslations
                    .map {
                        AirportCountryName(
                                it.key,
                                translationText(it.value.countryNamesDict)
                        )
                    }

    fun toAirportNames(airportTranslations: AirportTranslations): List<AirportTranslation> =
            airportTranslations.namesTranslations
                    .map {
                        AirportTranslation(
                                it.key,
                                translationText(it.value.airportNamesDict),
                                translationText(it.value.cityNamesDict)
                        )
                    }

    fun toTranslations(airportNames: List<AirportTranslation>, countryNames: List<AirportCountryName>): AirportTranslations =
            AirportTranslations(
                    airportNames.associate {
                        it.iataCode to AirportNameTranslation(
                                translationMap(it.airportNamesDict),
                                translationMap(it.cityNamesDict)
                        )
                    },
                    countryNames.associate {
                        it.airportCountryCode to CountryTranslation(
                                translationMap(it.airportCountryNamesDict)
                        )
                    }
            )
}
