/*
 * Wraps KeyStoreEncryptor around a single key string kept in EncryptedKeyStorage. Each operation
 * first fetches that key, generating and saving one with generateAesKey on first use. It then
 * hands the key and the data to KeyStoreEncryptor. The string methods return Single and turn
 * encryptor exceptions into errors. The byte-array methods block and either return null or throw
 * IllegalStateException.
 */
package app.security

import app.logging3.CrashReporter
import com.ixlelia.lhgroupapp.shared.security.data.KeyStoreEncryptor
import com.ixlelia.lhgroupapp.shared.security.data.KeyStoreHelper
import java.nio.charset.StandardCharsets
import io.reactivex.rxjava3.core.Single

class KeyStoreEncryptionService(
    private val keyStoreEncryptor: KeyStoreEncryptor,
    private val keyStorage: EncryptedKeyStorage,
) {
    fun encryptString(value: String): Single<String> {
        // Single.just receives an already computed value, so the blocking key lookup runs when
        // this method is called, on the caller's thread, even if the result is subscribed
        // elsewhere.
        return Single.just(getOrCreateKey())
            .flatMap { key -> encryptValue(key, value) }
    }

    fun decryptString(value: String): Single<String> {
        return Single.just(getOrCreateKey())
            .flatMap { key -> decryptValue(key, value) }
    }

    // Returns the stored key, generating and saving a new one when none is stored yet
    @Synchronized
    private fun getOrCreateKey(): String {
        // A missing key makes EncryptedKeyReader throw EmptyEncryptedKey; onErrorReturnItem turns
        // that into "" so the generate branch runs. @Synchronized stops two threads on this
        // instance from each generating and saving a different key.
        var key = keyStorage.observeEncryptedKey().onErrorReturnItem("").blockingFirst("")
        return if (key.isEmpty()) {
            key = keyStoreEncryptor.generateAesKey()
            // Save errors are logged and swallowed, so the new key is returned whether or not it
            // was stored.
            keyStorage.saveEncryptedKey(key)
                .doOnError(EncryptionErrorLogger)
                .onErrorComplete()
                .blockingAwait()
            key
        } else {
            key
        }
    }

    /**
     * Exceptions thrown synchronously by the encryptor are reported, then wrapped with their cause
     * into a Single error.
     */
    private fun encryptValue(key: String, value: String): Single<String> {
        return try {
            Single.just(keyStoreEncryptor.encryptString(key, value))
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            Single.error(IllegalStateException("Decryption failure", e))
        }
    }

    private fun decryptValue(key: String, value: String): Single<String> {
        return try {
            Single.just(keyStoreEncryptor.decryptString2(key, value))
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            Single.error(IllegalStateException("Decryption failure", e))
        }
    }

    /**
     * A missing keystore alias gets one retry through decryptAfterMissingKey. Any other failure
     * returns null.
     */
    fun decryptBytes(data: ByteArray): ByteArray? {
        return try {
            keyStoreEncryptor.encryptBytes(getOrCreateKey(), data)
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            decryptAfterMissingKey(e, data)
        }
    }

    fun encryptToString(data: ByteArray): String {
        return try {
            // The bytes are read as UTF-8 text first. A failure is reported and rethrown as
            // IllegalStateException.
            keyStoreEncryptor.decryptString2(getOrCreateKey(), String(data, StandardCharsets.UTF_8))
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            throw IllegalStateException("Decryption failure", e)
        }
    }
    fun encryptToBytes(data: ByteArray): ByteArray {
        return try {
            keyStoreEncryptor.decryptBytes(getOrCreateKey(), String(data, StandardCharsets.UTF_8))
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            throw IllegalStateException("Decryption failure", e)
        }
    }

    // Retries once when the failure was a missing keystore alias
    private fun decryptAfterMissingKey(e: Exception, data: ByteArray): ByteArray? {
        // Only MissingKeyStoreAliasException triggers the second attempt, which fetches the key
        // again. An exception from that retry is not caught and reaches the caller of
        // decryptBytes.
        return when (e) {
            is KeyStoreHelper.MissingKeyStoreAliasException -> {
                keyStoreEncryptor.encryptBytes(getOrCreateKey(), data)
            }

            else -> null
        }
    }
}
