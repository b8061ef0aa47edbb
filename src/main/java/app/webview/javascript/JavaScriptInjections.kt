package app.webview.javascript

/** The scripts a booking page evaluates (written from its callers: the booking result and manage booking pages). */
interface JavaScriptInjections {
    fun sessionParametersScript(): String
}
