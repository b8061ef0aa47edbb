/*
 * Holds what the passenger selection screen renders; counts are preformatted strings, and
 * passengerInformation may be null.
 */
package app.passenger2

import booking.search.CabinClass

data class PassengerSelectionUiModel(
    val adultsCount: String,
    val youngAdultsCount: String,
    val childrenCount: String,
    val infantsCount: String,
    val bookingClass: CabinClass,
    val passengerInformation: String?,
    val showYoungAdults: Boolean
)
