/*
 * Holds the add-flight button's label and its visibility flag.
 */
package app.booking.addflight

data class AddFlightButtonUiModel(
    val text: String,
    val show: Boolean
)
