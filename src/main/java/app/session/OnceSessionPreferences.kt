/*
 * Contract for storing a session id; it may be set to null but is read back as a non-null String.
 */
package app.session

interface OnceSessionPreferences {

    fun setSessionId(sessionId: String?)

    fun getSessionId(): String
}
