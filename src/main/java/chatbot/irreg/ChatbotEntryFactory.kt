/*
 * Builds chatbot entry data that opens by URL for the irregularity or refund flow, passing the
 * name of the first booking's first passenger, the trip PNR and a workflow tag.
 */
package chatbot.irreg

import app.trip3.QuabeVel
import chatbot.config.ChatbotBaseUrl
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotWayOfEntry

class ChatbotEntryFactory(private val chatbotBaseUrl: ChatbotBaseUrl) {

    fun createIrregEntry(bound: QuabeVel): ChatbotEntryData {
        return ChatbotEntryData(
            chatbotWayOfEntry = ChatbotWayOfEntry.URL,
            pnrData = buildPnrData(bound, WORKFLOW_IRREG),
            url = chatbotBaseUrl.irregUrl()
        )
    }

    fun createRefundEntry(bound: QuabeVel): ChatbotEntryData {
        return ChatbotEntryData(
            chatbotWayOfEntry = ChatbotWayOfEntry.URL,
            pnrData = buildPnrData(bound, WORKFLOW_REFUND),
            url = chatbotBaseUrl.refundUrl()
        )
    }

    /**
     * Returns null when the bound has no flight bookings or the first booking has no first
     * passenger; the entry is still created, only without PNR data.
     */
    private fun buildPnrData(bound: QuabeVel, workflow: String): ChatbotPnrData? {
        val flightBooking = bound.flightBookings.firstOrNull() ?: return null
        val passenger = flightBooking.firstPassenger ?: return null
        return ChatbotPnrData(
            firstName = passenger.firstName,
            lastName = passenger.lastName,
            pnr = bound.tripPnr,
            start = workflow
        )
    }

    companion object {
        private const val WORKFLOW_IRREG = "irreg"
        private const val WORKFLOW_REFUND = "refund"
    }
}
