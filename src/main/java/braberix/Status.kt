package braberix

/**
 * Picks the colors, icon and padding of BrabeRix. Only NEUTRAL gets no padding.
 */
enum class Status {
    SUCCESS,
    ERROR,
    NEUTRAL,
}
