/*
 * Builds chatbot entry data that opens the chatbot from a URL, passing the optional PNR data and
 * toolbar title through unchanged.
 */
package app.feedback.presenter

import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotWayOfEntry

class ChatbotEntryFactory {

    fun createUrlEntry(
        url: String,
        chatbotPnrData: ChatbotPnrData?,
        toolbarTitle: String?
    ) = ChatbotEntryData(
        chatbotWayOfEntry = ChatbotWayOfEntry.URL,
        pnrData = chatbotPnrData,
        url = url,
        toolbarTitle = toolbarTitle
    )
}
