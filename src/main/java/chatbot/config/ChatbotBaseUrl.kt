package chatbot.config

import app.network.error.ServiceUrls

/** The chatbot web page's addresses, under the app's UI services. */
class ChatbotBaseUrl(private val serviceUrls: ServiceUrls) {

    // A guess: one chatbot page; the workflow (irreg, refund) goes with the PNR data's start value.
    fun url(): String = "${serviceUrls.uiServicesUrl()}chatbot"

    fun irregUrl(): String = url()

    fun refundUrl(): String = url()
}
