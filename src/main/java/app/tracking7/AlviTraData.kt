/*
 * Holds one flight bound's tracking fields as plain strings, as filled in by AlviTraDataMapper.
 */
package app.tracking7

data class AlviTraData(
    val bundle: String,
    val bookingClass: String,
    val origin: String,
    val destination: String,
    val departure: String,
    val arrival: String,
    val passengersTotal: String,
    val layover: String,
    val operatingCarrier: String
) {
    internal companion object {
        /**
         * Every field is an empty string.
         */
        val empty = AlviTraData("", "", "", "", "", "", "", "", "")
    }
}
