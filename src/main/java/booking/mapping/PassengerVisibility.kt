package booking.mapping

/**
 * State of the edit button shown on a passenger row.
 *
 * @see PassengerRowMapper
 */
enum class PassengerVisibility {
    /** The edit button is shown. */
    ACTIVE,
    /** The edit button is hidden. */
    HIDDEN,
}
