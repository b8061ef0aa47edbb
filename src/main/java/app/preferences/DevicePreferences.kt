/*
 * Stores the device's unique id and push token through EncryptedCommonPreferences with blocking
 * calls. Reads return "" on error or when nothing is emitted, and setting null stores "", so an
 * absent value and a cleared one read the same.
 */
package app.preferences

import androidx.datastore.preferences.core.stringPreferencesKey
import app.security.EncryptedCommonPreferences

class DevicePreferences(private val securePreferences: EncryptedCommonPreferences) {

    fun getUniqueId(): String = securePreferences.getEncryptedValue(uniqueIdKey).onErrorReturnItem("").blockingFirst("")
    fun getPushToken(): String = securePreferences.getEncryptedValue(pushTokenKey).onErrorReturnItem("").blockingFirst("")

    fun setUniqueId(uniqueID: String?) {
        securePreferences.putEncryptedValue(uniqueIdKey, uniqueID ?: "").onErrorComplete().blockingAwait()
    }

    fun setPushToken(token: String?) {
        securePreferences.putEncryptedValue(pushTokenKey, token ?: "").onErrorComplete().blockingAwait()
    }

    companion object {
        private val uniqueIdKey = stringPreferencesKey("UNIQUE_ID")
        private val pushTokenKey = stringPreferencesKey("PUSH_TOKEN")
    }
}
