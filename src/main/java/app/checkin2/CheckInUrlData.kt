/*
 * Pairs a check-in URL with whether it should open inside the app.
 */
package app.checkin2

data class CheckInUrlData(
    val url: String,
    val openInternally: Boolean
)
