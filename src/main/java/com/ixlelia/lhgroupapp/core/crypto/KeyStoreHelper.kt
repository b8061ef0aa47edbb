/*
 * Manages RSA key pairs in the Android Keystore, one per alias, and uses them to encrypt and
 * decrypt short strings as Base64 text without line breaks. ensureKey generates a 2048-bit pair
 * when containsKey reports none; encrypt uses the certificate's public key, and decrypt uses the
 * private key with retries. Each call loads the keystore afresh, so no state is held between
 * calls. The lookup helpers log and return null or false instead of throwing, and later failures
 * are wrapped in RuntimeException.
 */
package com.ixlelia.lhgroupapp.core.crypto

import android.os.Process
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.RSAKeyGenParameterSpec
import javax.crypto.Cipher
import logging.Logger

/**
 * Decrypt makes one attempt plus this many retries: retry 3, 2, 1, then 0, for four attempts
 * before it throws.
 */
private const val RETRY_COUNTER = 3

class KeyStoreHelper {

    fun encrypt(alias: String, plaintext: String): String {
        return try {
            // getPublicKey logs and returns null rather than throwing when the lookup fails.
            val publicKey: PublicKey? = getPublicKey(alias)
            val cipher: Cipher = createCipher()
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // With PKCS#1 v1.5 padding and a 2048-bit key, the plaintext can be at most 256 - 11 =
            // 245 bytes in UTF-8.
            val bytes = cipher.doFinal(plaintext.toByteArray())
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            Logger.error(e)
            throw RuntimeException(e)
        }
    }

    fun decrypt(alias: String, ciphertext: String): String {
        return decryptWithRetry(alias, ciphertext, RETRY_COUNTER)
    }

    private fun decryptWithRetry(alias: String, ciphertext: String, retry: Int): String {
        return try {
            val privateKey = getPrivateKey(alias)
            val cipher = createCipher()
            cipher.init(Cipher.DECRYPT_MODE, privateKey)
            val bytes: ByteArray = Base64.decode(ciphertext, Base64.NO_WRAP)
            // Decodes the bytes as UTF-8, matching the default charset of toByteArray in encrypt.
            String(cipher.doFinal(bytes))
        } catch (e: Exception) {
            // Every failure is retried, including bad Base64 or a missing key, with the same
            // inputs.
            if (retry > 0) {
                Logger.warn(e, retryMessage(retry))
                decryptWithRetry(alias, ciphertext, retry - 1)
            } else {
                Logger.warn(e, exhaustedRetriesMessage())
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Returns true only when both the certificate's public key and the private key are present;
     * any exception, including a missing certificate, gives false.
     */
    fun containsKey(alias: String): Boolean {
        return try {
            val ks = loadKeyStore()
            if (ks.containsAlias(alias)) {
                val publicKey = ks.getCertificate(alias).publicKey
                val privateKey = ks.getKey(alias, null) as PrivateKey?
                privateKey != null && publicKey != null
            } else {
                false
            }
        } catch (e: Exception) {
            Logger.error(e)
            false
        }
    }

    /**
     * Generation runs whenever containsKey is false, and that also covers a lookup that failed
     * with an exception.
     */
    fun ensureKey(alias: String) {
        try {
            if (!containsKey(alias)) {
                generateKeyPair(alias)
            }
        } catch (e: Exception) {
            Logger.error(e)
            throw RuntimeException(e)
        }
    }

    /**
     * Logs and returns null on any failure.
     */
    fun getEntry(alias: String): KeyStore.Entry? {
        return try {
            val ks = loadKeyStore()
            ks.getEntry(alias, null)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    private fun createCipher(): Cipher {
        // Yields "RSA/NONE/PKCS1Padding", which must match the padding allowed in generateKeyPair.
        val transformation = String.format("%s/%s/%s", "RSA", "NONE", "PKCS1Padding")
        return Cipher.getInstance(transformation)
    }

    private fun generateKeyPair(alias: String) {
        try {
            // The AndroidKeyStore provider stores the new pair under the alias, so later lookups
            // find it without the returned KeyPair being kept.
            val kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
            val parameterSpec = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
            ).run {
                setAlgorithmParameterSpec(
                    RSAKeyGenParameterSpec(
                        2048,
                        RSAKeyGenParameterSpec.F4
                    )
                )
                setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                // The key can only be used with this padding, the same one createCipher asks for.
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                setDigests(
                    KeyProperties.DIGEST_SHA256,
                    KeyProperties.DIGEST_SHA384,
                    KeyProperties.DIGEST_SHA512
                )
                setUserAuthenticationRequired(false)
                build()
            }
            kpg.initialize(parameterSpec)
            val kp = kpg.generateKeyPair()
            // Logs only the length of the key's string form.
            Logger.info("Public key generated, has length " + kp.public.toString().length)
        } catch (e: NoSuchProviderException) {
            Logger.error(e)
            throw RuntimeException(e)
        } catch (e: NoSuchAlgorithmException) {
            Logger.error(e)
            throw RuntimeException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            Logger.error(e)
            throw RuntimeException(e)
        }
    }

    /**
     * A missing certificate throws inside the try block, and the lookup ends with null.
     */
    private fun getPublicKey(alias: String): PublicKey? {
        var result: PublicKey? = null
        try {
            val ks = loadKeyStore()
            val certificate = ks.getCertificate(alias)
            result = certificate.publicKey
            if (result == null) {
                throw MissingKeyStoreAliasException("No key found under alias: $alias")
            }
        } catch (e: Exception) {
            Logger.error(e)
            result = null
        }
        return result
    }

    /**
     * A missing key, or a key that isn't a PrivateKey, is logged and leaves the result null.
     */
    private fun getPrivateKey(alias: String): PrivateKey? {
        var result: PrivateKey? = null
        try {
            val ks = loadKeyStore()
            result = ks.getKey(alias, null) as PrivateKey?
            if (result == null) {
                throw MissingKeyStoreAliasException("No key found under alias: $alias")
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        return result
    }

    private fun loadKeyStore(): KeyStore {
        val ks = KeyStore.getInstance("AndroidKeyStore")
        // The Android Keystore must be loaded, with null parameters, before any alias lookup.
        ks.load(null)
        return ks
    }

    private fun retryMessage(retry: Int): String {
        return "Decryption failed. Retrying. $retry attempts remain, " + threadIdMessage()
    }

    private fun exhaustedRetriesMessage(): String {
        return "No more decryption attempts! Throwing exception, " + threadIdMessage()
    }

    private fun threadIdMessage(): String {
        // Adds the thread id to retry logs so that concurrent decrypt attempts can be told apart.
        return "Thread ID: " + Process.myTid()
    }

    /**
     * Thrown only inside the key lookups, where it is caught and logged.
     */
    class MissingKeyStoreAliasException(message: String) : RuntimeException(message)
}
