/*
 * Values of Passenger.mbpPrintChannel, compared in Passenger's equals and hashCode.
 */
package app.trip3

enum class PrintChannel {
    MISSING,
    AIRPORT_CHECKIN,
    AIRLINE_OUTSIDE_OF_GROUP,
    NONE
}
