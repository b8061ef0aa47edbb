package app.chatbot.request

import android.net.Uri
import chatbot.config.ChatbotBaseUrl
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotWayOfEntry
import http.HttpRequest

/** Builds the request the chatbot page opens with: its URL, and the booking (or given post data) as a form post. */
class ChatbotHttpRequestCreator(private val chatbotBaseUrl: ChatbotBaseUrl) {

    fun create(entryData: ChatbotEntryData): HttpRequest {
        // A URL entry opens its own URL; a regular entry, or one without a URL, the chatbot's base page.
        val url = entryData.url?.takeIf { entryData.chatbotWayOfEntry == ChatbotWayOfEntry.URL && it.isNotBlank() }
            ?: chatbotBaseUrl.url()
        val body = entryData.postData ?: entryData.pnrData?.takeIf { it.hasAllPnrData() }?.let(::encodeBody)
        return if (body != null) HttpRequest.PaymentConfirmationPayload(url, body.toByteArray()) else HttpRequest.Get(url)
    }

    private fun encodeBody(pnrData: ChatbotPnrData): String =
        "firstName=${Uri.encode(pnrData.firstName)}&lastName=${Uri.encode(pnrData.lastName)}" +
            "&pnr=${Uri.encode(pnrData.pnr)}&start=${Uri.encode(pnrData.start)}"
}
