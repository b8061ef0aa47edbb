package app.security

import app.security.EncryptionPreferences.EncryptedKeyName
import o1.d_2
import Uu.h_2

/**
 * Maps stored preferences to the key text, with no empty-string fallback.
 */
object EncryptedKeyReader : h_2<d_2, String> {

    override fun apply(preferences: d_2): String {
        return readKey(preferences)
    }

    private fun readKey(preferences: d_2): String {
        // A missing key throws EmptyEncryptedKey instead of yielding null.
        return preferences.c(EncryptedKeyName.key) ?: throw EmptyEncryptedKey
    }
}
