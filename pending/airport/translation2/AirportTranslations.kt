package airport.translation2

/**
 * Name translations by string key; country entries map to Airport values.
 */
data class AirportTranslations(val namesTranslations: Map<String, AirportNameTranslation>, val countriesTranslations: Map<String, Airport>)
