/*
 * Supplies a SynchronizationBracket header whose value is read from storage on each call.
 */
package network.header

import http.headers.RequestHeader
import http.headers.RequestHeaderProvider
import kotlinx.coroutines.runBlocking
import app.lorvato.storage.StorageReader

public class SynchronizationBracketHeaderProvider(
    private val getBracketInteractor: StorageReader
) : RequestHeaderProvider {

    public companion object {
        private const val HEADER_NAME: String = "SynchronizationBracket"
    }

    /**
     * runBlocking blocks the calling thread until the read finishes; a null, empty or
     * whitespace-only value returns null instead of a header.
     */
    override fun getHeader(): RequestHeader? = runBlocking {
        val selectedBracket = getBracketInteractor.readValue()
        if (!selectedBracket.isNullOrBlank()) RequestHeader(name = HEADER_NAME, value = selectedBracket)
        else null
    }
}
