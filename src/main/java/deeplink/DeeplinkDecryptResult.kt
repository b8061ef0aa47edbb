package deeplink

/**
 * Outcome of decrypting an encrypted service link: the booking it names (file key as booking
 * code, with the passenger's names), or the error that stopped the decryption.
 */
sealed class DeeplinkDecryptResult {

    data class DecryptedFileResult(
        val bookingCode: String,
        val lastName: String,
        val firstName: String,
    ) : DeeplinkDecryptResult()

    data class Failure(val error: Throwable) : DeeplinkDecryptResult()
}
