/*
 * Fetches the service card and caches it as a ContentSource. load renews the session and reads the
 * STAT cookie, then downloads the card image and the wallet token in parallel. It stamps the fetch
 * time only after both succeed. The getters read back from ServiceCardStore: name is the token,
 * payload the image and contentType the timestamp text. sync removes all three.
 */
package app.servicecard

import app.model.ContentSource
import app.network.error.ServiceUrls
import auth.cookies.OneIdTokenExchanger
import com.ixlelia.lhgroupapp.profile.domain.serviceCard.ServiceCardException
import datetime.DateProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import net.melbetec.CookieFetcher
import kotlinx.coroutines.rx3.await

internal class ServiceCardRepositoryImpl(
    private val service: ServiceCardService,
    private val store: ServiceCardStore,
    private val refreshStatCookieInteractor: OneIdTokenExchanger,
    private val backendConfig: ServiceUrls,
    private val cookieGetter: CookieFetcher,
    private val currentDateTimeProvider: DateProvider,
) : ContentSource {

    /**
     * The token from the response is saved unchanged, replacing any earlier one.
     */
    private suspend fun refreshJalneTecJsonWebToken(statCookie: String) =
        service.fetchJalneTec(statCookie).jsonWebToken.let { jwt -> store.saveJsonWebToken(jwt) }

    private suspend fun refreshImage(statCookie: String) {
        // The width is fixed at 777; a response without a body saves nothing and raises no error.
        service.fetchImage(statCookie, width = 777).body()?.bytes()?.let { store.saveImage(it) }
    }

    // Refreshes the session first, then reads the STAT cookie for the backend.
    private suspend fun refreshSTATCookie(): String? {
        refreshStatCookieInteractor.exchangeTokenAndUpdate().await()
        // Returns null when the cookies for the secondary base URL have no "STAT" entry.
        return cookieGetter.observeCookies(backendConfig.secondaryBaseUrl()).await()[COOKIE_STAT]
    }

    override suspend fun load() {
        coroutineScope {
            // A null cookie stops load before any request is made.
            val statCookie = refreshSTATCookie() ?: throw ServiceCardException.BlankSTATCookieException

            // If either download throws, coroutineScope cancels the other and rethrows. The
            // timestamp below is then not written, though a part that already finished stays
            // saved.
            awaitAll(
                async { refreshImage(statCookie) },
                async { refreshJalneTecJsonWebToken(statCookie) }
            )
            saveLastSuccessfulFetchDateTime(currentDateTimeProvider.now.toString())
        }
    }

    override val name: String?
        get() = store.getJsonWebToken()

    /**
     * Clears the stored card instead of fetching, so the next payload read is null until load runs
     * again.
     */
    override suspend fun sync() {
        store.clearServiceCard()
    }

    // A card never stored reads as an empty file (EncryptedFileStore.readBytes): no payload, so it is loaded.
    override val payload: ByteArray?
        get() = store.getImageBytes().takeIf { it.isNotEmpty() }

    override val contentType: String
        get() = store.getLastSuccessfulFetchDateTime()

    suspend fun saveLastSuccessfulFetchDateTime(lastSuccessfulFetchDateTime: String) {
        store.saveLastSuccessfulFetchDateTime(lastSuccessfulFetchDateTime)
    }

    companion object {
        private const val COOKIE_STAT = "STAT"
    }
}
