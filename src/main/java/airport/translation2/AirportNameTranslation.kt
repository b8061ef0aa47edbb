/*
 * Holds translated airport names and city names, each as a string-to-string map.
 */
package airport.translation2

data class AirportNameTranslation(val airportNamesDict: Map<String, String>, val cityNamesDict: Map<String, String>)
