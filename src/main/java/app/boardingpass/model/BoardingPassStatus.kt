package app.boardingpass.model

/**
 * What a boarding pass cell shows when it has no rendered pass: the passenger still has to check
 * in, the pass could not be loaded (no metadata, or metadata without HTML), the airline issues no
 * digital pass or is outside the group, or the pass is being fetched or rendered.
 */
enum class BoardingPassStatus {
    CHECK_IN,
    NOT_LOADED,
    HTML_ERROR,
    NO_DIGITAL_BOARDING_PASS,
    AIRLINE_OUTSIDE_OF_GROUP,
    FETCHING,
    RENDERING,
}
