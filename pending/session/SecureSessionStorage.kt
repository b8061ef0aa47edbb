package session

import app.security.EncryptedCommonPreferences
import app.session.OnceSessionPreferences

import androidx.datastore.preferences.core.Preferences
import o1.f

class SecureSessionStorage(private val securePreferences: EncryptedCommonPreferences): OnceSessionPreferences {

    /**
     * A null ID is stored as an empty string.
     */
    override fun setSessionId(uniqueID: String?) {
        securePreferences.putEncryptedValue(sessionIdKey, uniqueID ?: "").E().k()
    }

    override fun getSessionId(): String {
        return securePreferences.getEncryptedValue(sessionIdKey).f0("").d("")
    }

    companion object {

        /**
         * The setter and the getter both use this one key.
         */
        private val sessionIdKey: Preferences.a_2<String> = f.f("SESSION_ID")
    }
}
