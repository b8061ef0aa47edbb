/*
 * Holds one airline's IATA code and name as a plain value type.
 */
package airline2

data class AirlineDB(
    val iataCode: String,
    val name: String
) {
    companion object {
        private val EMPTY = AirlineDB("", "")
    }
}
