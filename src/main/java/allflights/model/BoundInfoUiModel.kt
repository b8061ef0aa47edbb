/*
 * Departure and arrival text for one flight bound.
 */
package allflights.model

data class BoundInfoUiModel(
    val departure: String,
    val arrival: String,
)
