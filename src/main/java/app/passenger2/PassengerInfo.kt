/*
 * Status hints for the user; NO_INFO maps to no message.
 */
package app.passenger2

enum class PassengerInfo {
    MAX_PASSENGERS_REACHED, INFANTS_TO_ADULTS_REACHED, NO_INFO
}
