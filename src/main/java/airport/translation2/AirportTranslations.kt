package airport.translation2

/**
 * Name translations by IATA code; country name translations by country code.
 */
data class AirportTranslations(val namesTranslations: Map<String, AirportNameTranslation>, val countriesTranslations: Map<String, CountryTranslation>)
