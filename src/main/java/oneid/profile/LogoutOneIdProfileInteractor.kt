/*
 * Logs out in three serial steps: first the repository's clearTokens on networkIO with any error
 * ignored, then the repository's logout, and last the key deletion. Errors from the last two steps
 * still fail the result.
 */
package oneid.profile

import app.coroutines2.DispatcherProvider
import auth.TokenService
import dpop.DpopProofFactory
import kotlinx.coroutines.rx3.rxCompletable

class LogoutOneIdProfileInteractor(
    private val coreSchedulers: DispatcherProvider,
    private val oneIdTokensRepository: TokenService,
    private val dPopRepository: DpopProofFactory,
) {
    /**
     * This private helper is different from the repository's clearTokens; it chains logout and
     * then key deletion.
     */
    private fun clearTokens() =
        oneIdTokensRepository.logout().andThen(
            clearDPopKeyPair()
        )

    private fun clearDPopKeyPair() =
        rxCompletable { dPopRepository.deleteKeys() }

    fun logout() =
        oneIdTokensRepository.clearTokens()
            .subscribeOn(coreSchedulers.networkIO())
            .onErrorComplete()
            // clearTokens runs only after the first stream completed,
            // so the key pair is deleted serially
            .andThen(clearTokens())
}
