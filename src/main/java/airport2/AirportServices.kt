/*
 * Holds airport service flags, with galteNixTimeAvailable defaulting to false.
 */
package airport2

data class AirportServices(
    val galteNixTimeAvailable: Boolean = false
)
