/*
 * Encrypts and decrypts short strings with an RSA key pair held in the Android KeyStore, creating
 * the pair on demand and reporting failures to CrashReporter. Encryption uses the public key from
 * the alias's certificate. Decryption uses the private key and retries after short sleeps, sending
 * a tracking event when a retry succeeds. Each call loads a fresh KeyStore instance. Because
 * encrypt and decrypt synchronize on the helper, a retrying decrypt holds back other encrypt and
 * decrypt calls through all of its sleeps.
 */
package com.ixlelia.lhgroupapp.shared.security.data

import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import android.os.Process
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.logging3.CrashReporter
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.RSAKeyGenParameterSpec
import javax.crypto.Cipher

/**
 * Helper class for encrypting/decrypting strings using asymmetric encryption.
 * Used by `KeyStoreEncryptor` to generate, encrypt  and decrypt AES keys.
 */
class KeyStoreHelper(private val technicalTracker: AnalyticsListener) {
  companion object {
    private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
    private const val ASYMMETRIC_KEY_ALG = KeyProperties.KEY_ALGORITHM_RSA
    private const val PADDING = KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1
    private const val RSA_KEY_SIZE = 2048

    /**
     * With 4, the first try runs with 4 remaining and the retries run with 3, 2, 1 and 0, so up to
     * five attempts and four 50 ms sleeps happen before giving up.
     */
    private const val MAX_DECRYPTION_ATTEMPTS = 4
    private const val DECRYPTION_RETRY_SLEEP_MS = 50L
  }

  class MissingKeyStoreAliasException(message: String) : RuntimeException(message)

  @Synchronized
  fun encrypt(
    alias: String,
    plaintext: String,
  ): String = try {
    val publicKey = loadPublicKey(alias = alias)
    val cipher = createCipher()

    cipher.init(Cipher.ENCRYPT_MODE, publicKey)

    /**
     * A 2048-bit key with PKCS1 padding takes at most 256 - 11 = 245 plaintext bytes, and a
     * 36-character UUID fits. The output is 256 bytes (344 Base64 characters on one line) for a
     * new key; a pair generated earlier with 1024 bits keeps giving 128 bytes.
     */
    Base64.encodeToString(cipher.doFinal(plaintext.toByteArray()), Base64.NO_WRAP)
  } catch (e: Exception) {
    // Any failure here is reported and rethrown wrapped, so callers only see RuntimeException.
    CrashReporter.reportException(e)
    throw RuntimeException(e)
  }

  @Synchronized
  fun decrypt(
    alias: String,
    ciphertext: String,
  ) = decryptWithRetry(alias, ciphertext, MAX_DECRYPTION_ATTEMPTS)

  fun ensureKeyPair(alias: String) {
    try {
      if (!hasKeyPair(alias = alias)) {
        generateKeyPair(alias = alias)
      }
    } catch (e: Exception) {
      CrashReporter.reportException(e)
      throw RuntimeException(e)
    }
  }

  fun hasKeyPair(alias: String): Boolean {
    return try {
      val keyStore = loadKeyStore()
      if (keyStore.containsAlias(alias)) {
        // getCertificate returns null when no certificate exists, and the resulting
        // NullPointerException is caught below, giving false.
        val publicKey = keyStore.getCertificate(alias).publicKey
        val privateKey = keyStore.getKey(alias, null) as PrivateKey?
        privateKey != null && publicKey != null
      } else {
        false
      }
    } catch (e: Exception) {
      CrashReporter.reportException(e)
      false
    }
  }

  private fun decryptWithRetry(
    alias: String,
    encrypted: String,
    attemptsRemaining: Int,
  ): String {
    return try {
      val privateKey = loadPrivateKey(alias = alias)
      val cipher = createCipher()

      cipher.init(Cipher.DECRYPT_MODE, privateKey)

      val decryptedKey = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP))
      String(decryptedKey).also {
        // Fewer remaining attempts than the maximum means this success came on a retry; for
        // example, success with 2 remaining reports the ciphertext length and 4 - 2 = 2 retries.
        if (attemptsRemaining < MAX_DECRYPTION_ATTEMPTS) {
          technicalTracker.onEvent(TrackingEvent.KeyDecryptionSuccessOnRetry(encrypted.length, MAX_DECRYPTION_ATTEMPTS - attemptsRemaining))
        }
      }
    } catch (e: Exception) {
      if (attemptsRemaining > 0) {
        CrashReporter.log(retryMessage(retryCountLeft = attemptsRemaining, throwable = e))

        try {
          Thread.sleep(DECRYPTION_RETRY_SLEEP_MS)
        } catch (ie: InterruptedException) {
          // An interruption is ignored and the retry goes on.
        }

        // Recursion depth is bounded by MAX_DECRYPTION_ATTEMPTS, and each level sleeps before it
        // recurses.
        decryptWithRetry(alias = alias, encrypted = encrypted, attemptsRemaining = attemptsRemaining - 1)
      } else {
        // Not retrying anymore for whatever reason. Give up and throw.
        CrashReporter.reportExceptionWithMessage(e, retryExhaustedMessage())
        throw RuntimeException(e)
      }
    }
  }

  private fun loadKeyStore(): KeyStore {
    return KeyStore.getInstance(KEYSTORE_PROVIDER).apply {
      // An AndroidKeyStore instance must be loaded with a null parameter before its entries can be
      // read.
      load(null)
    }
  }

  private fun loadPrivateKey(alias: String): PrivateKey? {
    return try {
      // A missing alias or a keystore error is reported and yields null, so the caller's
      // cipher.init then fails, which sends decryptWithRetry into its retry path.
      loadKeyStore().getKey(alias, null) as PrivateKey?
        ?: throw MissingKeyStoreAliasException("No key found under alias: $alias")
    } catch (e: Exception) {
      CrashReporter.reportException(e)
      null
    }
  }

  private fun loadPublicKey(alias: String): PublicKey? {
    return try {
      val publicKey = loadKeyStore().getCertificate(alias).publicKey
      publicKey ?: throw MissingKeyStoreAliasException("No key found under alias: $alias")
    } catch (e: Exception) {
      CrashReporter.reportException(e)
      null
    }
  }

  /**
   * Builds the transformation RSA/NONE/PKCS1Padding from the constants, and the same
   * transformation serves both directions.
   */
  private fun createCipher(): Cipher = Cipher.getInstance(String.format("%s/%s/%s", ASYMMETRIC_KEY_ALG, "NONE", PADDING))

  /**
   * Catches only provider, algorithm and parameter errors, reporting and wrapping each one; any
   * other exception reaches ensureKeyPair, which reports and wraps it too.
   */
  private fun generateKeyPair(alias: String) = try {
    // With the AndroidKeyStore provider, the generated pair is stored under the alias in the
    // keystore, which is where hasKeyPair and the key loaders look for it.
    val keyPairGenerator = KeyPairGenerator.getInstance(ASYMMETRIC_KEY_ALG, KEYSTORE_PROVIDER)

    // The pair may encrypt and decrypt, has a 2048-bit modulus with exponent F4 (65537), allows
    // the PKCS1 padding that createCipher uses, and needs no user authentication.
    val parameterSpec = KeyGenParameterSpec
      .Builder(
        alias,
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
      ).setAlgorithmParameterSpec(RSAKeyGenParameterSpec(RSA_KEY_SIZE, RSAKeyGenParameterSpec.F4))
      .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
      .setEncryptionPaddings(PADDING)
      .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
      .setUserAuthenticationRequired(false)
      .build()
    keyPairGenerator.initialize(parameterSpec)
    val keyPair = keyPairGenerator.generateKeyPair()
    // Only the length of the public key's string form is logged, not the key itself.
    CrashReporter.log("Public key generated, has length ${keyPair.public.toString().length}")
  } catch (e: NoSuchProviderException) {
    CrashReporter.reportException(e)
    throw RuntimeException(e)
  } catch (e: NoSuchAlgorithmException) {
    CrashReporter.reportException(e)
    throw RuntimeException(e)
  } catch (e: InvalidAlgorithmParameterException) {
    CrashReporter.reportException(e)
    throw RuntimeException(e)
  }

  private fun retryExhaustedMessage() = "No more decryption attempts! Throwing exception, ${threadInfo()}"

  private fun retryMessage(
    retryCountLeft: Int,
    throwable: Exception,
  ) = "Decryption failed. Retrying. $retryCountLeft attempts remain, ${threadInfo()}. Exception: $throwable"

  /**
   * myTid gives the calling thread's id, which both retry log messages include.
   */
  private fun threadInfo() = "Thread ID: ${Process.myTid()}"
}
