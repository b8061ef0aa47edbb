/*
 * Holds the preformatted text for one side of a journey, plus its status, ready for
 * ShareMessageFormatter.
 */
package app.draralio

data class FlightDescriptionModel(
    val airportIataCode: String,
    val airportName: String,
    val terminal: String,
    val gate: String,
    val date: String,
    val scheduledTime: String,
    val statusModel: StatusDescriptionModel
)
