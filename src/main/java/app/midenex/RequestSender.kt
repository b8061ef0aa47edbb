package app.midenex

/**
 * Sends a request to a server-driven UI action URL; a POST when [postData] is given, else a GET.
 */
interface RequestSender {
    fun send(url: String, postData: String?, headers: Map<String, String>?)
}
