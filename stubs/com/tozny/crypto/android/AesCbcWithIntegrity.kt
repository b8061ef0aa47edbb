// Stand-in for com.tozny.crypto.android.AesCbcWithIntegrity (the aescbc library, not served by a
// registry): AES-128/CBC/PKCS5 encryption with an HMAC-SHA256 over IV and cipher text, on the JDK's
// javax.crypto. Only the members the app calls. Text forms: keys "confKey:integrityKey",
// cipher text "iv:mac:cipherText", each part Base64 (no wrap).
package com.tozny.crypto.android

import android.util.Base64
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCbcWithIntegrity {
    private const val CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val CIPHER = "AES"
    private const val HMAC_ALGORITHM = "HmacSHA256"
    private const val AES_KEY_LENGTH_BITS = 128
    private const val IV_LENGTH_BYTES = 16
    private const val HMAC_KEY_LENGTH_BITS = 256
    private const val BASE64_FLAGS = Base64.NO_WRAP

    class SecretKeys(val confidentialityKey: SecretKey, val integrityKey: SecretKey) {
        override fun toString(): String =
            Base64.encodeToString(confidentialityKey.encoded, BASE64_FLAGS) + ":" +
                Base64.encodeToString(integrityKey.encoded, BASE64_FLAGS)

        override fun equals(other: Any?): Boolean =
            other is SecretKeys && confidentialityKey == other.confidentialityKey && integrityKey == other.integrityKey

        override fun hashCode(): Int = 31 * confidentialityKey.hashCode() + integrityKey.hashCode()
    }

    class CipherTextIvMac(val cipherText: ByteArray, val iv: ByteArray, val mac: ByteArray) {
        /** Parses the "iv:mac:cipherText" form that toString() writes. */
        constructor(base64IvAndCiphertext: String) : this(parts(base64IvAndCiphertext))

        private constructor(parts: List<ByteArray>) : this(parts[2], parts[0], parts[1])

        override fun toString(): String =
            Base64.encodeToString(iv, BASE64_FLAGS) + ":" + Base64.encodeToString(mac, BASE64_FLAGS) + ":" +
                Base64.encodeToString(cipherText, BASE64_FLAGS)

        private companion object {
            fun parts(text: String): List<ByteArray> {
                val civArray = text.split(":")
                require(civArray.size == 3) { "Cannot parse iv:mac:ciphertext" }
                return civArray.map { Base64.decode(it, BASE64_FLAGS) }
            }
        }
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun generateKey(): SecretKeys {
        // Unlike the library's generateKey, which first applies its own PRNG fixes for old Android
        // versions, this stub draws both keys straight from the JDK's KeyGenerator and
        // SecureRandom.
        val keyGen = KeyGenerator.getInstance(CIPHER)
        keyGen.init(AES_KEY_LENGTH_BITS)
        val confidentialityKey = keyGen.generateKey()
        val integrityKeyBytes = randomBytes(HMAC_KEY_LENGTH_BITS / 8)
        return SecretKeys(confidentialityKey, SecretKeySpec(integrityKeyBytes, HMAC_ALGORITHM))
    }

    /** Reads the "confKey:integrityKey" form of SecretKeys.toString(). */
    @JvmStatic
    @Throws(java.security.InvalidKeyException::class)
    fun keys(keysStr: String): SecretKeys {
        val keysArr = keysStr.split(":")
        if (keysArr.size != 2) throw IllegalArgumentException("Cannot parse aesKey:hmacKey")
        val confidentialityKey = Base64.decode(keysArr[0], BASE64_FLAGS)
        if (confidentialityKey.size != AES_KEY_LENGTH_BITS / 8) throw java.security.InvalidKeyException("Base64 decoded key is not $AES_KEY_LENGTH_BITS bits")
        val integrityKey = Base64.decode(keysArr[1], BASE64_FLAGS)
        if (integrityKey.size != HMAC_KEY_LENGTH_BITS / 8) throw java.security.InvalidKeyException("Base64 decoded key is not $HMAC_KEY_LENGTH_BITS bits")
        return SecretKeys(SecretKeySpec(confidentialityKey, 0, confidentialityKey.size, CIPHER),
            SecretKeySpec(integrityKey, HMAC_ALGORITHM))
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun encrypt(plaintext: String, secretKeys: SecretKeys): CipherTextIvMac =
        encrypt(plaintext.toByteArray(Charsets.UTF_8), secretKeys)

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun encrypt(plaintext: ByteArray, secretKeys: SecretKeys): CipherTextIvMac {
        val iv = randomBytes(IV_LENGTH_BYTES)
        val aesCipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        aesCipher.init(Cipher.ENCRYPT_MODE, secretKeys.confidentialityKey, IvParameterSpec(iv))
        val byteCipherText = aesCipher.doFinal(plaintext)
        val mac = generateMac(iv + byteCipherText, secretKeys.integrityKey)
        return CipherTextIvMac(byteCipherText, iv, mac)
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun decryptString(civ: CipherTextIvMac, secretKeys: SecretKeys): String =
        String(decrypt(civ, secretKeys), Charset.forName("UTF-8"))

    /** Checks the MAC before decrypting; a wrong key or altered text throws. */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun decrypt(civ: CipherTextIvMac, secretKeys: SecretKeys): ByteArray {
        val computedMac = generateMac(civ.iv + civ.cipherText, secretKeys.integrityKey)
        if (!MessageDigest.isEqual(computedMac, civ.mac)) {
            throw GeneralSecurityException("MAC stored in civ does not match computed MAC.")
        }
        val aesCipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        aesCipher.init(Cipher.DECRYPT_MODE, secretKeys.confidentialityKey, IvParameterSpec(civ.iv))
        return aesCipher.doFinal(civ.cipherText)
    }

    private fun generateMac(byteCipherText: ByteArray, integrityKey: SecretKey): ByteArray {
        val sha256Hmac = Mac.getInstance(HMAC_ALGORITHM)
        sha256Hmac.init(integrityKey)
        return sha256Hmac.doFinal(byteCipherText)
    }

    private fun randomBytes(length: Int): ByteArray = ByteArray(length).also { SecureRandom().nextBytes(it) }
}
