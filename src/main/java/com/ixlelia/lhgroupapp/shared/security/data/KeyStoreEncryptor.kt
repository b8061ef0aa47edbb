/*
 * Keeps AES keys and random secrets wrapped with one Android KeyStore RSA key pair under a fixed
 * alias, and uses those wrapped keys for AES-CBC with integrity. The generate methods return
 * strings that are already wrapped. Callers store them and pass them back as encryptedAesKey, and
 * each call unwraps that key through KeyStoreHelper before calling AesCbcWithIntegrity.
 * Construction creates the pair if it is missing and fails at once when it still cannot be found,
 * so every later call can assume the pair exists.
 */
package com.ixlelia.lhgroupapp.shared.security.data

import com.tozny.crypto.android.AesCbcWithIntegrity
import java.util.UUID

/**
 * Class for generating, encrypting and decrypting a shared secret using asymmetric keys stored in Android KeyStore.
 * Uses keyStoreHelper to handle asymmetric encryption of the secret.
 */
class KeyStoreEncryptor(private val keyStoreHelper: KeyStoreHelper) {
  companion object {
    private const val KEYSTORE_KEY_ALIAS = "KEYSTORE_KEY_ALIAS"
  }

  init {
    keyStoreHelper.ensureKeyPair(alias = KEYSTORE_KEY_ALIAS)

    // hasKeyPair turns keystore errors into false, so such a failure shows up here as
    // KeyStoreKeysNotCreatedException rather than as the original exception.
    if (!keyStoreHelper.hasKeyPair(alias = KEYSTORE_KEY_ALIAS)) {
      throw KeyStoreKeysNotCreatedException("KeyStore keys are not created!")
    }
  }

  fun generateAesKey(): String {
    val keyAsString = AesCbcWithIntegrity.generateKey().toString()
    return encrypt(decryptedValue = keyAsString)
  }

  fun generateRandomKey(): String {
    val newRandomKey = UUID.randomUUID().toString()
    return encrypt(decryptedValue = newRandomKey)
  }

  /**
   * The key is unwrapped before the blank check, so a blank cryptogram still needs a decryptable
   * key before it returns an empty string.
   */
  fun decryptString2(encryptedAesKey: String, cryptogram: String): String {
    val aesKey = unwrapAesKeys(encryptedAesKey)

    // we make sure not to try to decrypt an empty cryptogram
    return if (cryptogram.isNotBlank()) {
      AesCbcWithIntegrity.decryptString(AesCbcWithIntegrity.CipherTextIvMac(cryptogram), aesKey)
    } else {
      ""
    }
  }

  fun decryptAesKey(encryptedKey: String): String = decrypt(encryptedValue = encryptedKey)

  fun decryptBytes(encryptedAesKey: String, cryptogram: String): ByteArray {
    // we make sure not to try to decrypt an empty cryptogram
    return if (cryptogram.isNotBlank()) {
      val aesKey = unwrapAesKeys(encryptedAesKey)
      AesCbcWithIntegrity.decrypt(AesCbcWithIntegrity.CipherTextIvMac(cryptogram), aesKey)
    } else {
      ByteArray(0)
    }
  }

  fun encryptString(encryptedAesKey: String, data: String): String {
    val aesKey = unwrapAesKeys(encryptedAesKey = encryptedAesKey)
    return AesCbcWithIntegrity.encrypt(data, aesKey).toString()
  }

  fun encryptBytes(encryptedAesKey: String, data: ByteArray): ByteArray {
    val aesKey = unwrapAesKeys(encryptedAesKey)
    // Returns the bytes of the ciphertext's string form, not raw cipher output, and decryptBytes
    // expects that same string as its cryptogram.
    return AesCbcWithIntegrity.encrypt(data, aesKey).toString().toByteArray()
  }

  private fun unwrapAesKeys(encryptedAesKey: String): AesCbcWithIntegrity.SecretKeys {
    return AesCbcWithIntegrity.keys(keyStoreHelper.decrypt(
      alias = KEYSTORE_KEY_ALIAS,
      ciphertext = encryptedAesKey,
    ))
  }

  private fun encrypt(decryptedValue: String): String {
    return keyStoreHelper.encrypt(
      alias = KEYSTORE_KEY_ALIAS,
      plaintext = decryptedValue,
    )
  }

  private fun decrypt(encryptedValue: String): String {
    return keyStoreHelper.decrypt(
      alias = KEYSTORE_KEY_ALIAS,
      ciphertext = encryptedValue,
    )
  }

  class KeyStoreKeysNotCreatedException(message: String) : RuntimeException(message)
}
