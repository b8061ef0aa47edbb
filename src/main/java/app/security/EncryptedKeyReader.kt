/*
 * Maps a Preferences snapshot to the stored key string, throwing EmptyEncryptedKey when the
 * ENCRYPTED_KEY entry is absent.
 */
package app.security

import app.security.EncryptionPreferences.EncryptedKeyName
import androidx.datastore.preferences.core.Preferences
import io.reactivex.rxjava3.functions.Function

object EncryptedKeyReader : Function<Preferences, String> {

    override fun apply(preferences: Preferences): String {
        return readKey(preferences)
    }

    private fun readKey(preferences: Preferences): String {
        return preferences.get(EncryptedKeyName.key) ?: throw EmptyEncryptedKey
    }
}
