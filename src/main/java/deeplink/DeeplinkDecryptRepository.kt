/*
 * A suspending source that decrypts deep link data for a partner id.
 */
package deeplink

interface DeeplinkDecryptRepository {
    suspend fun decrypt(partnerId: String, encryptedData: String): DeeplinkDecryptResult
}
