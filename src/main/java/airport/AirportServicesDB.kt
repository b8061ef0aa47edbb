/*
 * Embedded airport service flags; EMPTY sets galteNixTimeAvailable false.
 */
package airport

data class AirportServicesDB(
    val galteNixTimeAvailable: Boolean = false
) {
    companion object {
        val EMPTY: AirportServicesDB = AirportServicesDB()
    }
}
