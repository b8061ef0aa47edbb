/*
 * Returns whatever session id the preferences currently hold, unchanged.
 */
package app.session

class OnceSessionReader(private val onceSessionPreferences: OnceSessionPreferences) {

    fun readSessionId(): String = onceSessionPreferences.getSessionId()

}
