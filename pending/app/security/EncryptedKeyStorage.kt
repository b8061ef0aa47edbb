package app.security

import Qu.b_2
import Qu.h_2

/**
 * Passes calls straight to EncryptionPreferences, adding no caching or checks.
 */
class EncryptedKeyStorage(
    private val encryptionPreferences: EncryptionPreferences,
) {
    fun observeEncryptedKey(): h_2<String> = encryptionPreferences.observeEncryptedKey()
    fun saveEncryptedKey(encryptedKey: String): b_2 {
        return encryptionPreferences.saveEncryptedKey(encryptedKey)
    }
}
