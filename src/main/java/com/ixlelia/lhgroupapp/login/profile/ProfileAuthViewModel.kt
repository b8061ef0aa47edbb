/*
 * Runs a OneId sign-in with AppAuth and reports each outcome to the UI as a one-shot PublishEvent
 * on resultLiveData. initialize builds an AuthorizationService off the main thread and then posts
 * a LaunchIntent for the browser authorization request. A caller later passes a TokenRequest to
 * performTokenRequest, which sends it with a DPoP header. The token response is mapped to
 * credentials, first exchanged for UDH tokens when that feature is enabled, and then given to the
 * profile authenticator. Failures are reported and posted as LoginFailed, every subscription is
 * tied to the ViewModel's disposables, and the service is disposed when the ViewModel is cleared.
 */
package com.ixlelia.lhgroupapp.login.profile

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.oneid.RefreshTokenResponseMapper
import config.FeatureConfig
import app.coroutines2.DispatcherProvider
import app.events.PublishEvent
import app.logging3.CrashReporter
import auth.error.TokenResponse as OneIdTokenResponse
import auth.token2.LoginCredentials
import identity.OneIdAuthRequestFactory
import identity.OneIdLoginFragmentArgs
import identity.ProfileAuthenticator
import app.customtabs.CustomTabsIntentFactory
import logging.Logger2
import oneid.profile.AccessTokenExchangeInteractor
import net.openid.appauth.AppAuthConfiguration
import viewmodel.AssistedViewModelFactory
import viewmodel.BaseViewModel
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer

internal class ProfileAuthViewModel(
    private val args: OneIdLoginFragmentArgs,
    private val authenticateByProfileInteractor: ProfileAuthenticator,
    private val coreSchedulers: DispatcherProvider,
    private val oneIdAuthorizationRequestFactory: OneIdAuthRequestFactory,
    private val oneIdTokenResponseMapper: RefreshTokenResponseMapper,
    private val customTabsIntentFactory: CustomTabsIntentFactory,
    private val getUdhTokenInteractor: AccessTokenExchangeInteractor,
    private val featureConfig: FeatureConfig
) : BaseViewModel() {

    interface Factory : AssistedViewModelFactory<ProfileAuthViewModel, OneIdLoginFragmentArgs>

    /**
     * Stays null until background creation finishes, and launchAuthorizationIntent and
     * performTokenRequest do nothing while it is null.
     */
    private var authorizationService: AuthorizationService? = null
    /**
     * Written with postValue, so events can be posted from AppAuth callback threads as well as
     * from the main thread.
     */
    private val mutableResultLiveData: MutableLiveData<PublishEvent<OneIdLoginEvent>> = MutableLiveData()
    val resultLiveData: LiveData<PublishEvent<OneIdLoginEvent>>
        get() = mutableResultLiveData

    /**
     * The previous service is disposed before a new one is built, so calling initialize again
     * replaces the service instead of piling services up. Creation runs on the computation
     * scheduler and the launch runs on the main thread.
     */
    fun initialize(context: Context) {
        authorizationService?.dispose()
        initServiceAsync(context)
            .subscribeOn(coreSchedulers.computation())
            .observeOn(coreSchedulers.mainThread())
            .subscribe(
                    onServiceInitialised(),
                    ErrorLogConsumer
            ).also { addDisposable(it) }
    }

    private fun emitSuccessState() {
        mutableResultLiveData.postValue(
            PublishEvent(OneIdLoginEvent.LoginSuccessful(isProfileScreen(args.screenTag)))
        )
    }

    private fun handleAuthorizationResponse(tokenResponse: TokenResponse?, authorizationException: AuthorizationException?) {
        // AppAuth reports failure through a non-null exception; otherwise the response is passed
        // on, even when it is null.
        when {
            authorizationException == null -> processTokenResponse(tokenResponse)
            else -> handleError(authorizationException)
        }
    }

    private fun processTokenResponse(tokenResponse: TokenResponse?) {
        // Catches mapper exceptions thrown while building credentials, so they reach handleError
        // like asynchronous failures.
        try {
            // When the flag is on, the mapped access and UDH tokens are exchanged first, and the
            // resulting OneIdProfile goes to authenticateByProfile through onProfileLoaded.
            if(featureConfig.isUdhTokenExchangeEnabled()) {
                getUdhTokenInteractor.exchangeTokens(
                        oneIdTokenResponseMapper.toAccessAndUdhTokens(
                                OneIdTokenResponse(tokenResponse?.accessToken, tokenResponse?.accessTokenExpirationTime, tokenResponse?.refreshToken, tokenResponse?.scope, tokenResponse?.additionalParameters)
                        )
                )
                    .observeOn(coreSchedulers.mainThread())
                .subscribe(
                    onProfileLoaded(),
                    { handleError(it) }
                ).also { addDisposable(it) }
            } else {
                authenticateByProfile(
                        oneIdTokenResponseMapper.toAccessTokens(
                                OneIdTokenResponse(tokenResponse?.accessToken, tokenResponse?.accessTokenExpirationTime, tokenResponse?.refreshToken, tokenResponse?.scope, tokenResponse?.additionalParameters)
                        )
                )
        }
        } catch (error: Exception) {
            handleError(error)
        }
    }

    private fun onProfileLoaded() = Consumer<LoginCredentials.OneIdProfile> { authenticateByProfile(it) }

    // Wraps the AuthorizationService creation so it runs on the scheduler the Completable is subscribed on.
    private fun initServiceAsync(context: Context): Completable {
        return Completable.fromAction { initAuthorizationService(context) }
    }

    private fun initAuthorizationService(context: Context) {
        authorizationService = AuthorizationService(context, AppAuthConfiguration.Builder().build())
    }

    private fun onServiceInitialised(): () -> Unit {
        return {
            Logger2.log("AuthorizationService is initialised")
            launchAuthorizationIntent()
        }
    }

    /**
     * The factory is indexed by isOneIdFlow, so isGoToRegister decides which authorization request
     * is built. The custom tab comes from the service's builder, primed with the request URI.
     */
    private fun launchAuthorizationIntent() {
        authorizationService?.let { authorizationService ->
            val request: AuthorizationRequest = oneIdAuthorizationRequestFactory[isOneIdFlow()]
            val intent: Intent = authorizationService.getAuthorizationRequestIntent(request, customTabsIntentFactory.create(authorizationService.createCustomTabsIntentBuilder(request.toUri())))
            mutableResultLiveData.postValue(PublishEvent(OneIdLoginEvent.LaunchIntent(intent)))
        }
    }

    /**
     * On success, LoginSuccessful carries whether screenTag equals "ProfileScreenFragment".
     */
    private fun authenticateByProfile(authParameters: LoginCredentials) {
        authenticateByProfileInteractor.authenticate(authParameters)
            .observeOn(coreSchedulers.mainThread())
            .subscribe(
                    { emitSuccessState() },
                    { handleError(it) }
            ).also { addDisposable(it) }
    }

    fun isGoToProfileRequest() : Boolean{
        return args.screenTag == "GoToProfile"
    }

    fun isOneIdFlow() : Boolean{
        return args.isGoToRegister
    }

    private fun isProfileScreen(screenTag: String): Boolean {
        return screenTag == "ProfileScreenFragment"
    }

    /**
     * Every reported failure is sent to the crash reporter before LoginFailed is posted.
     */
    fun handleError(throwable: Throwable) {
        CrashReporter.report(throwable)
        mutableResultLiveData.postValue(PublishEvent(OneIdLoginEvent.LoginFailed(throwable)))
    }

    /**
     * The DPoP header map is supplied for each call and sent with this single token request.
     */
    fun performTokenRequest(tokenRequest: TokenRequest, dPopHeader: Map<String, String>) {
        authorizationService?.let { authorizationService ->
            authorizationService.performTokenRequest(tokenRequest, DPopClientAuthentication(dPopHeader)    ) { o: TokenResponse?, e: AuthorizationException? ->
                handleAuthorizationResponse(o,e)
            }
        }
    }

    // Sends the DPoP header with the token request and the client id as a request parameter.
    private class DPopClientAuthentication(private val dPopHeader: Map<String, String>) : ClientAuthentication {
        /**
         * Returns the caller's header map unchanged, whatever clientId is passed.
         */
        override fun getRequestHeaders(clientId: String): Map<String, String> {
            return dPopHeader;
        }

        override fun getRequestParameters(clientId: String): Map<String, String> {
            return mapOf("client_id" to clientId)
        }
    }

    /**
     * Used only for failures while creating the service; it only logs, so such a failure posts no
     * event to resultLiveData.
     */
    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) = logError(it)

        private fun logError(it: Throwable) {
            Logger2.log("Error with authenticating by profile : " + it.localizedMessage)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Subscriptions are disposed through super.onCleared before the service is released.
        authorizationService?.dispose()
    }
}
