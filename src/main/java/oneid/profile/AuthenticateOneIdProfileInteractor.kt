/*
 * Authenticates a profile by storing its four tokens and then, when featureConfig.ready is set,
 * saving keys through the DpopProofFactory. A failed key save is swallowed, so only a storing
 * failure fails authentication.
 */
package oneid.profile

import app.config5.FeatureConfig
import auth.TokenService
import auth.token2.LoginCredentials
import dpop.DpopProofFactory
import kotlinx.coroutines.rx3.rxCompletable
import io.reactivex.rxjava3.core.Completable

class AuthenticateOneIdProfileInteractor(
    private val oneIdTokensRepository: TokenService,
    private val dPopRepository: DpopProofFactory,
    private val featureConfig: FeatureConfig
) {
    private fun saveEcKeyPair() : Completable {
        return if (featureConfig.ready) {
            rxCompletable { dPopRepository.saveKeys() }.onErrorComplete()
        } else {
            Completable.complete()
        }
    }
    /**
     * saveEcKeyPair runs as the argument to andThen, so the flag is read when authenticate is
     * called, while the keys are saved only after storing completes.
     */
    fun authenticate(authParameters: LoginCredentials.OneIdProfile) =
        oneIdTokensRepository.storeTokens(
            udhSsoToken = authParameters.udhSsoToken,
            ucid = authParameters.ucid,
            accessToken = authParameters.accessToken,
            refreshToken = authParameters.refreshToken,
        ).andThen(saveEcKeyPair())
}
