/*
 * One-shot events from PassengerSelectionViewModel; SelectionConfirmed carries a snapshot of the
 * four counts and the cabin class at confirmation.
 */
package app.passenger2

import booking.search.CabinClass

sealed class PassengerSelectionEvent {
    data class SelectionConfirmed(val adultsCount: Int,
                                  val youngAdultsCount: Int,
                                  val childrenCount: Int,
                                  val infantsCount: Int,
                                  val bookingClass: CabinClass): PassengerSelectionEvent()
}
