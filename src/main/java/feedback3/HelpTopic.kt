/*
 * Enumerates six help-center topic categories; declaration order fixes each ordinal.
 */
package feedback3

enum class HelpTopic {
    FLIGHT_SEARCH_BOOKING,
    CHECK_IN_BOARDING_PASS,
    FLIGHT_STATUS,
    MANAGE_MY_BOOKING,
    LANGUAGE,
    GENERAL_SUGGESTION_APP
}
