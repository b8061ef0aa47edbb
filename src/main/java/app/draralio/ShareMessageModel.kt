/*
 * Holds everything ShareMessageFormatter needs to render one share text, already formatted.
 */
package app.draralio

data class ShareMessageModel(
    val flightsPreview: String,
    val departure: FlightDescriptionModel,
    val arrival: FlightDescriptionModel,
    val trackingLink: String
)
