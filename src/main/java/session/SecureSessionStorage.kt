/*
 * Stores the session id in encrypted preferences under one fixed key, blocking the caller until
 * each read or write finishes.
 */
package session

import androidx.datastore.preferences.core.stringPreferencesKey
import app.security.EncryptedCommonPreferences
import app.session.OnceSessionPreferences

import androidx.datastore.preferences.core.Preferences

class SecureSessionStorage(private val securePreferences: EncryptedCommonPreferences): OnceSessionPreferences {

    override fun setSessionId(uniqueID: String?) {
        // A null id is stored as an empty string, and write errors are dropped.
        securePreferences.putEncryptedValue(sessionIdKey, uniqueID ?: "").onErrorComplete().blockingAwait()
    }

    override fun getSessionId(): String {
        // A read error or an empty stream both give an empty string.
        return securePreferences.getEncryptedValue(sessionIdKey).onErrorReturnItem("").blockingFirst("")
    }

    companion object {

        private val sessionIdKey: Preferences.Key<String> = stringPreferencesKey("SESSION_ID")
    }
}
