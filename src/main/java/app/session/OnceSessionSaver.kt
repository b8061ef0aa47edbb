/*
 * Stores a session id after removing every double quote and backslash, so "ab\c" in quotes is
 * saved as abc.
 */
package app.session

class OnceSessionSaver(private val onceSessionPreferences: OnceSessionPreferences) {

    fun saveSanitizedSessionId(id: String) {
        val cleansedSessionId = id
                .replace("\"", "")
                .replace("\\", "")
        onceSessionPreferences.setSessionId(cleansedSessionId)
    }

}
