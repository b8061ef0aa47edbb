/*
 * Records new session and user cookie values: it first puts them into logger metadata under fixed
 * keys, then saves them to the QuantumDataStore, which QuantumCookieMapper later reads back.
 */
package app.quantum.session

import app.logging.LoggerMetadata

class QuantumCookieUpdater(
    private val quantumDataStore: QuantumDataStore,
    private val updateLoggerMetadata: LoggerMetadata.UpdateLoggerMetadata
) {
    fun updateCookies(sessionCookie: String, userCookie: String) {
        logCookies(sessionCookie, userCookie)
        // Logging runs before storing, so the metadata already holds the new values even if a save
        // throws.
        storeCookies(sessionCookie, userCookie)
    }

    private fun logCookies(sessionCookie: String, userCookie: String) {
        updateLoggerMetadata(
            mapOf(
                QUANTUM_SESSION to sessionCookie,
                QUANTUM_USER to userCookie
            )
        )
    }

    private fun storeCookies(sessionCookie: String, userCookie: String) {
       quantumDataStore.apply {
           saveSession(QuantumSession(sessionCookie))
           saveUser(QuantumUser(userCookie))
       }
    }

    companion object {
        private const val QUANTUM_SESSION = "QUANTUM_SESSION"
        private const val QUANTUM_USER = "QUANTUM_USER"
    }
}
