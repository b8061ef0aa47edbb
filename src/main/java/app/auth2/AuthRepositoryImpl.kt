/*
 * Sends each authentication request to its own collaborator. Login accepts only OneIdProfile
 * credentials, token refresh goes to the refresh interactor, PNR lookup goes to the verifier, and
 * session refresh goes to the service's observeState. Logout runs in order: the remote profile
 * logout must complete before the local auth state is set to LoggedOut. Only that local step logs
 * its success or failure.
 */
package app.auth2

import app.auth.AuthRepository
import app.auth.AuthState
import app.auth.oneid.TokenType
import auth.pnr2.PnrVerificationInteractor
import auth.session.AuthService
import auth.token2.LoginCredentials
import auth2.AuthSource
import gardavan.GardaVanData
import identity.ProfileLogout
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import logging.Logger
import oneid.profile.AuthenticateOneIdProfileInteractor
import oneid.profile.LogoutOneIdProfileInteractor
import oneid.profile.RefreshOneIdProfileInteractor

class AuthRepositoryImpl(
  private val authStateStore: AuthSource,
  private val gardaVanVerifier: PnrVerificationInteractor,
  private val gardaVanDataPersister: AuthService,
  private val authenticateOneIdProfileInteractor: AuthenticateOneIdProfileInteractor,
  private val refreshOneIdTokensInteractor: RefreshOneIdProfileInteractor,
  private val logoutOneIdProfileInteractor: LogoutOneIdProfileInteractor,
) : AuthRepository, ProfileLogout {

  /**
   * Any credential type other than OneIdProfile gives an error Completable instead of throwing, so
   * the failure reaches the subscriber.
   */
  override fun login(authParameters: LoginCredentials): Completable {
    return when (authParameters) {
      is LoginCredentials.OneIdProfile -> {
        authenticateProfile(authParameters)
      }

      else -> {
        Completable.error(RuntimeException("Invalid auth parameters $authParameters"))
      }
    }
  }

  private fun authenticateProfile(authParameters: LoginCredentials.OneIdProfile): Completable {
    return authenticateOneIdProfileInteractor.authenticate(authParameters)
  }

  /**
   * Both listed token types are passed unchanged to the same refresh call.
   */
  override fun getRefreshToken(refreshTokenType: TokenType): Single<String> {
    return when (refreshTokenType) {
      TokenType.ONE_ID_UDH_SSO_TOKEN, TokenType.ONE_ID_ACCESS_TOKEN -> {
        refreshOneIdTokensInteractor.refreshToken(refreshTokenType)
      }
    }
  }

  override fun refreshSession(): Completable {
    return gardaVanDataPersister.observeState()
  }

  /**
   * andThen starts the local state change only after the remote logout completes. If the remote
   * step fails, the local state stays as it was and LogoutErrorLogger is not called.
   */
  override fun logout(): Completable {
    return logoutOneIdProfileInteractor.logout().andThen(logoutAndClearState())
  }

  override fun fetchPnrData(pnrData: GardaVanData): Single<GardaVanData> {
    return gardaVanVerifier.verifyPnr(pnrData)
  }

  private fun logoutAndClearState(): Completable {
    return authStateStore
      .performAuthAction(AuthState.LoggedOut)
      .doOnComplete { logLogoutSuccess() }
      .doOnError(LogoutErrorLogger)
  }

  private fun logLogoutSuccess() {
    Logger.log("Logout Profile successfully")
  }

}
