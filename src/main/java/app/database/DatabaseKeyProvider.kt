/*
 * Supplies the database key as a char array. It reads the encrypted key from DatabasePreferences,
 * or generates and stores one when none is stored, then decrypts it with the keystore encryptor. A
 * decryption failure sets a persisted error flag and rethrows. The next successful decryption sees
 * that flag, sends a recovery tracking event and clears the flag. Every preference access blocks
 * the calling thread, and the method is synchronized so two callers cannot both generate and store
 * a new key.
 */
package app.database

import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import app.logging3.CrashReporter
import com.ixlelia.lhgroupapp.shared.security.data.KeyStoreEncryptor
import java.security.GeneralSecurityException

class DatabaseKeyProvider(
    private val keyStoreEncryptor: KeyStoreEncryptor,
    private val databasePreferences: DatabasePreferences,
    private val technicalTracker: AnalyticsListener
) {

    /**
     * Returns the decrypted database key, creating and storing a new encrypted key when none is stored.
     */
    @Synchronized
    fun getDatabaseKey(): CharArray {
        // A read error gives an empty string, which takes the same path as having no stored key.
        var cryptKey = readStoredKey()
        if (cryptKey.isEmpty()) {
            cryptKey = keyStoreEncryptor.generateRandomKey()
            CrashReporter.log("Empty key. Recreating. New is empty as well: ${cryptKey.isEmpty()}")
            // Write errors are swallowed, so the new key is still decrypted and returned even if
            // it was not persisted.
            storeKey(cryptKey)
        } else {
            CrashReporter.log("Already have non-empty key.")
        }
        val key = try {
            keyStoreEncryptor.decryptAesKey(cryptKey).toCharArray()
        } catch (exception: GeneralSecurityException) {
            databasePreferences.saveDecryptionError(true)
            throw exception
        }
        // This is reached only after decryption succeeds.
        reportAndClearDecryptionError()
        return key
    }

    private fun readStoredKey(): String =
        databasePreferences.observeEncryptedKey()
            .doOnError { CrashReporter.log("Error when getting key: $it") }
            .onErrorReturnItem("")
            .blockingFirst("")

    private fun storeKey(encryptedKey: String) {
        databasePreferences.saveEncryptedKey(encryptedKey).onErrorComplete().blockingAwait()
    }

    private fun reportAndClearDecryptionError() {
        try {
            val error = databasePreferences.observeDecryptionError()
                .onErrorReturnItem(false)
                .blockingFirst()
            if (error) {
                technicalTracker.onEvent(TrackingEvent.KeyDecryptionRecoveredOnRestart)
                databasePreferences.saveDecryptionError(false)
            }
        } catch (e: Exception) {
            CrashReporter.reportException(e)
        }
    }

}
