package booking.search

/**
 * Indicates who the booking is for.
 */
public enum class BookingTarget(public val value: String) {
    /** Booking is for the user making it. */
    FOR_ME("M"),
    /** Booking is for someone else. */
    NOT_FOR_ME("O"),
}
