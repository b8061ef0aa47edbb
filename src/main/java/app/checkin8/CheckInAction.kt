/*
 * Lists the three actions a card's primary button can trigger.
 */
package app.checkin8

enum class CheckInAction {
    CHECK_IN,
    BOARDING_PASS,
    SEE_DETAILS,
}
