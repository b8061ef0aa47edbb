package booking.search

/**
 * Indicates which cabin class will be flown in.
 */
public enum class CabinClass(val value: String) {
    ECONOMY("E"),
    /**
     * The only constant with a two-letter code; the others use one letter.
     */
    PREMIUM_ECONOMY("PE"),
    BUSINESS("B"),
    FIRST_CLASS("F"),
}
