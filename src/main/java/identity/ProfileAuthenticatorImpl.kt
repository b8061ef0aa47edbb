package identity

import app.auth.AuthState
import app.auth.oneid.OneIdTokensStore
import auth.token2.LoginCredentials
import app.pnr4.PnrCredentialsRepository
import auth2.AuthSource
import gardavan.GardaVanDataSource
import io.reactivex.rxjava3.core.Completable

/**
 * Completes a profile login (AppModule.provideAuthenticateByProfileInteractor): the OneID tokens of
 * the login are kept in the tokens store, then the session becomes a profile login
 * (AuthState.LoggedIn). The tree has no login by e-mail and password any more (the OneID login runs
 * in the browser), so such credentials, e.g. of a migrated legacy profile, fail. The bookings added by
 * their code before the login are kept first (the PnrData table) for their transfer to the profile.
 */
class ProfileAuthenticatorImpl(
    private val tokensStore: OneIdTokensStore,
    private val authSource: AuthSource,
    private val gardaVanDataSource: GardaVanDataSource,
    private val pnrCredentialsRepository: PnrCredentialsRepository,
) : ProfileAuthenticator {

    override fun authenticate(authParameters: LoginCredentials): Completable =
        gardaVanDataSource.getAllAuthPnrs().firstOrError().flatMapCompletable(pnrCredentialsRepository::saveAuthData).andThen(when (authParameters) {
            is LoginCredentials.OneIdProfile -> tokensStore.storeUdhSsoToken(authParameters.udhSsoToken)
                .andThen(tokensStore.storeUcid(authParameters.ucid))
                .andThen(tokensStore.storeAccessToken(authParameters.accessToken))
                .andThen(tokensStore.storeRefreshToken(authParameters.refreshToken))
            is LoginCredentials.AccessAndRefreshTokens -> tokensStore.storeUcid(authParameters.ucid)
                .andThen(tokensStore.storeAccessToken(authParameters.accessToken))
                .andThen(tokensStore.storeRefreshToken(authParameters.refreshToken))
            is LoginCredentials.ProfileCredentials -> Completable.error(
                UnsupportedOperationException("No login by e-mail and password; the profile logs in with OneID")
            )
        }).andThen(authSource.performAuthAction(AuthState.LoggedIn))
}
