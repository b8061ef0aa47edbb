/*
 * Builds chatbot PNR data for a bound, naming the passenger of its first booking who matches the
 * profile.
 */
package app.flight.mapping

import account.profile.ProfileData
import app.defaults.emptyString
import app.trip3.QuabeVel
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData

class ChatbotPnrMapper {

    fun toChatbotPnrData(bound: QuabeVel, profile: ProfileData): ChatbotPnrData? {
        // Names are compared ignoring case; without a match, that booking's first passenger is
        // used, and with no booking or passenger the result is null.
        val passenger = bound.flightBookings.firstOrNull()?.passengers?.find {
            it.firstName.equals(profile.firstName, ignoreCase = true) &&
                it.lastName.equals(profile.lastName, ignoreCase = true)
        } ?: bound.flightBookings.firstOrNull()?.firstPassenger
        return if (passenger != null) {
            ChatbotPnrData(
                firstName = passenger.firstName,
                lastName = passenger.lastName,
                pnr = bound.tripPnr,
                start = emptyString(),
            )
        } else {
            null
        }
    }
}
