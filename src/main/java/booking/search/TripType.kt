package booking.search

/**
 * Indicates which type of trip will be taken.
 */
public enum class TripType(public val value: String) {
    ONE_WAY("OW"),
    RETURN("RT"),
    /**
     * This value is empty, unlike the two-letter codes above.
     */
    MULTI_STOP(""),
}
