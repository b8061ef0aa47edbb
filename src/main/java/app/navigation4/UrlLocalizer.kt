package app.navigation4

/** Turns a web page's path or URL into the URL of that page in the app's country and language. */
interface UrlLocalizer {
    fun localize(url: String): String
}
