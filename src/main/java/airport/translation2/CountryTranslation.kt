package airport.translation2

/**
 * A country's names by language.
 */
data class CountryTranslation(val countryNamesDict: Map<String, String>)
