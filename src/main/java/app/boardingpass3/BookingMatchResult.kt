package app.boardingpass3

/**
 * What BookingMatchCounter found for a set of bookings: a positive count (bookings with a check-in
 * state, or else matching boarding passes), or None.
 */
sealed class BookingMatchResult {
    data class Count(val count: Int) : BookingMatchResult()

    data object None : BookingMatchResult()
}
