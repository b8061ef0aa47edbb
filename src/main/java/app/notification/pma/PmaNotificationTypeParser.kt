/*
 * Maps the raw "type" value to one of the three ancillary NotificationType constants. Matching is
 * exact and case-sensitive. Null or any other string yields UNKNOWN rather than throwing, which
 * leaves rejection to the message creator's title and body builders.
 */
package app.notification.pma

import app.notification.data.NotificationType

class PmaNotificationTypeParser {

    fun parseType(value: String?): NotificationType {
        return when(value) {
            "PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE" ->
                NotificationType.PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE
            "PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION" ->
                NotificationType.PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION
            "PERFECT_MOMENT_ANCILLARY_FIRST_BAG" ->
                NotificationType.PERFECT_MOMENT_ANCILLARY_FIRST_BAG
            else ->
                NotificationType.UNKNOWN
        }
    }
}
