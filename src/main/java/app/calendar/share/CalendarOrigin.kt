/*
 * Two origin values, matching the my-flights and flight-details dialog variants.
 */
package app.calendar.share

enum class CalendarOrigin {
    MY_FLIGHTS,
    FLIGHT_DETAILS,
}
