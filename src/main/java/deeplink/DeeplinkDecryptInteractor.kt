/*
 * Wraps repository decryption so that a failure comes back as DeeplinkDecryptResult.Failure
 * instead of being thrown.
 */
package deeplink

import java.util.concurrent.CancellationException

class DeeplinkDecryptInteractor(
    private val repository: DeeplinkDecryptRepository
) {

    suspend fun decrypt(partnerId: String, encryptedData: String): DeeplinkDecryptResult =
        try {
            repository.decrypt(partnerId, encryptedData)
        } catch (t: Throwable) {
            // Rethrows cancellation so that coroutine cancellation still propagates.
            if (t is CancellationException) throw t
            DeeplinkDecryptResult.Failure(t)
        }
}
