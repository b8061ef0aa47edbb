/*
 * Passes key reads and writes straight to EncryptionPreferences; KeyStoreEncryptionService loads
 * and saves its key through it.
 */
package app.security

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class EncryptedKeyStorage(
    private val encryptionPreferences: EncryptionPreferences,
) {
    fun observeEncryptedKey(): Flowable<String> = encryptionPreferences.observeEncryptedKey()
    fun saveEncryptedKey(encryptedKey: String): Completable {
        return encryptionPreferences.saveEncryptedKey(encryptedKey)
    }
}
