/*
 * Persists the session and user values as plain strings in QuantumPreferences, implementing
 * QuantumDataStore. Each load wraps whatever getString returns for its key, and each save writes
 * the wrapper's value back. A save followed by a load on the same key therefore returns the same
 * string.
 */
package app.session2

import androidx.datastore.preferences.core.stringPreferencesKey
import app.quantum.prefs.QuantumPreferences
import app.quantum.session.QuantumDataStore
import app.quantum.session.QuantumSession
import app.quantum.session.QuantumUser

internal class PreferencesSessionStore(
    private val quantumPreferences: QuantumPreferences
) : QuantumDataStore {

    override fun loadSession(): QuantumSession =
        QuantumSession(quantumPreferences.getString(sessionKey))

    override fun saveSession(quantumSession: QuantumSession) {
        quantumPreferences.putString(sessionKey, quantumSession.value)
    }

    override fun loadUser(): QuantumUser =
        QuantumUser(quantumPreferences.getString(userKey))

    override fun saveUser(quantumUser: QuantumUser) {
        quantumPreferences.putString(userKey, quantumUser.value)
    }

    companion object {
        /**
         * Renaming either key would leave previously saved values unreachable by loads.
         */
        private val sessionKey = stringPreferencesKey("QUANTUM_SESSION")
        private val userKey = stringPreferencesKey("QUANTUM_USER")
    }
}
