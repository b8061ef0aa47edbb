/*
 * Lists the feedback field labels and lets callers check whether a string is one of them.
 */
package app.feedback.model

enum class FeedbackField(val value: String) {
    AIRLINE_NAME("Airline Name"),
    ARRIVAL("Arrival"),
    DATE("Date"),
    DEPARTURE("Departure"),
    FLIGHT_NUMBER("Flight Number"),
    PNR("PNR"),
    MAM_STATUS("MAM Status"),
    PAGE("page");

    companion object {
        fun containsLabel(
            value: String
        ): Boolean {
            // Matching uses each entry's label, not its enum name, ignoring case, so "flight
            // number" matches but "FLIGHT_NUMBER" does not.
            return values().any {
                it.value.equals(value, true)
            }
        }
    }
}
