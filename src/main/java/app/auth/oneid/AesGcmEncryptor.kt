package app.auth.oneid

/**
 * Encrypts a text with AES-GCM and returns it encoded as text (used for OneID log messages).
 */
interface AesGcmEncryptor {
    fun encrypt(plainText: String): String
}
