/*
 * Keeps symmetric data keys only in wrapped form: each key is encrypted with an RSA key pair that
 * KeyStoreHelper holds under one fixed alias. Construction creates the pair if needed and throws
 * if it still can't be found. The generate methods return wrapped values for callers to store.
 * Each encrypt or decrypt call takes that wrapped key string, unwraps it in decryptAesKey, and
 * hands the result to CipherUtils, so no key is kept in this object between calls.
 */
package com.ixlelia.lhgroupapp.core.crypto

import java.util.UUID
import aes.CipherUtils

class KeyStoreEncryptor(
        private val keyStoreHelper: KeyStoreHelper
) {
    /**
     * ensureKey only generates the pair; containsKey then confirms it, and because containsKey
     * returns false on any error, a broken keystore fails here.
     */
    init {
        keyStoreHelper.ensureKey(KEYSTORE_KEY_ALIAS)

        if (!keyStoreHelper.containsKey(KEYSTORE_KEY_ALIAS)) {
            throw KeyStoreKeysNotCreatedException("KeyStore keys are not created!")
        }
    }

    fun generateEncryptedAesKey(): String {
        // The key's string form is what gets wrapped, so CipherUtils.keys in decryptAesKey must be
        // able to parse that same string back.
        return keyStoreHelper.encrypt(KEYSTORE_KEY_ALIAS, CipherUtils.generateKey().toString())
    }

    fun generateEncryptedUuid(): String {
        return keyStoreHelper.encrypt(KEYSTORE_KEY_ALIAS, UUID.randomUUID().toString())
    }

    fun encryptString(encryptedAesKey: String, data: String): String {
        val keys = decryptAesKey(encryptedAesKey)
        return CipherUtils.encrypt(data, keys).toString()
    }

    fun encryptBytes(encryptedAesKey: String, data: ByteArray): ByteArray {
        val keys = decryptAesKey(encryptedAesKey)
        // The result holds the bytes of the ciphertext's string form, which is why decryptBytes
        // takes its cryptogram as a String.
        return CipherUtils.encrypt(data, keys).toString().toByteArray()
    }

    private fun decryptAesKey(encryptedAesKey: String): CipherUtils.AesKeys {
        val decryptedAesKey = keyStoreHelper.decrypt(KEYSTORE_KEY_ALIAS, encryptedAesKey)
        return CipherUtils.keys(decryptedAesKey)
    }

    fun decryptString(encryptedAesKey: String, cryptogram: String): String {
        val keys = decryptAesKey(encryptedAesKey)
        // The key is unwrapped before the blank check, so an invalid wrapped key throws even when
        // the cryptogram is blank.
        return if (cryptogram.isBlank()) {
            ""
        } else {
            CipherUtils.decryptString(
                CipherUtils.CipherTextIvMac(
                    cryptogram
                ), keys
            )
        }
    }

    fun decryptBytes(encryptedAesKey: String, cryptogram: String): ByteArray {
        return if (cryptogram.isBlank()) {
            ByteArray(0)
        } else {
            val keys = decryptAesKey(encryptedAesKey)
            CipherUtils.decrypt(
                CipherUtils.CipherTextIvMac(
                    cryptogram
                ), keys
            )
        }
    }

    /**
     * Unwraps any value wrapped under the alias, such as the result of generateEncryptedUuid.
     */
    fun decryptKey(encryptedKey: String): String {
        return keyStoreHelper.decrypt(KEYSTORE_KEY_ALIAS, encryptedKey)
    }

    class KeyStoreKeysNotCreatedException(message: String) : RuntimeException(message)

    companion object {
        private const val KEYSTORE_KEY_ALIAS = "KEYSTORE_KEY_ALIAS"
    }
}
