// Part of the backend stand-in (see stubs/backend/BackendServer.kt): the endpoints of the
// CoreUi group's jobs, each answer computed from the request and this file's own data:
// - GET  <country>/<language>/<page>: the web site's page (the site at the app domain; the page configs' pages, e.g.
//        fly/check-in.solo_continue, footer-pages/privacy-statement.solo_continue, digital-baggage-check), in that
//        language for that country, titled from the page's name under its area's; 404 for a page outside the site's areas
//        (a second segment that is not one of the site's languages is left to the other groups);
// - GET  ui-services/chatbot: the chat assistant's page, in the language of the Accept-Language header (English when
//        it names none of the site's).
package backend.endpoints

import backend.BackendRequest
import backend.BackendResponse
import backend.Endpoints
import backend.Json

object CoreUiEndpoints : Endpoints {

    /** The site's areas (a page's first segment), named in each of the site's languages. */
    private val areas = mapOf(
        "fly" to mapOf("en" to "Fly", "de" to "Fliegen"),
        "plan-your-trip" to mapOf("en" to "Plan your trip", "de" to "Reise planen"),
        "book-and-manage" to mapOf("en" to "Book and manage", "de" to "Buchen und verwalten"),
        "footer-pages" to mapOf("en" to "Legal and service", "de" to "Rechtliches und Service"),
        "digital-baggage-check" to mapOf("en" to "Baggage", "de" to "Gepäck"),
    )
    private val languages = setOf("en", "de")
    private val chatGreeting = mapOf("en" to "How can I help you?", "de" to "Wie kann ich Ihnen helfen?")

    override fun handle(request: BackendRequest): BackendResponse? {
        val s = request.segments
        if (request.method != "GET") return null
        if (s == listOf("ui-services", "chatbot")) return chatbot(request)
        if (s.size < 3 || s[1] !in languages || !s[0].matches(Regex("[a-z]{2}"))) return null
        val area = areas[s[2]]?.get(s[1]) ?: return BackendResponse(404, Json.error("not_found", "No page /${request.path}"))
        val name = s.last().removeSuffix(".solo_continue").replace('-', ' ').replaceFirstChar(Char::uppercase)
        return html(s[1], name, "<p>${esc(area)} (${s[0].uppercase()})</p><h1>${esc(name)}</h1>")
    }

    private fun chatbot(request: BackendRequest): BackendResponse {
        val language = request.headers.entries.firstOrNull { it.key.equals("Accept-Language", ignoreCase = true) }?.value.orEmpty()
            .split(',').map { it.substringBefore(';').trim().substringBefore('-').lowercase() }.firstOrNull { it in languages } ?: "en"
        return html(language, "Chat assistant", "<p>${esc(chatGreeting.getValue(language))}</p><input name=\"message\">")
    }

    private fun html(language: String, title: String, body: String) = BackendResponse(200, "<!DOCTYPE html><html lang=\"$language\">" +
        "<head><meta charset=\"utf-8\"><title>${esc(title)}</title></head><body>$body</body></html>", "text/html")

    private fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
