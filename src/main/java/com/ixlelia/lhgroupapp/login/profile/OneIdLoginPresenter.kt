/*
 * Drives the OneID login flow for the view it is attached to. attachView must run first: it
 * secures the window, signals the in-app message trigger and stores the component that the other
 * methods read. LaunchIntent events start the auth activity. Its result is parsed by
 * handleActivityResult into a token request on the view model. Success and failure then pick
 * tracking events and a navigation target.
 */
package com.ixlelia.lhgroupapp.login.profile

import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import android.content.Context
import androidx.activity.result.ActivityResult
import config.FeatureConfig
import dpop.DpopProofFactory
import identity.OneIdLoginUiComponent
import app.inappmessage.screen.Screen
import app.inappmessage.screen.ScreenMessageTrigger
import javax.inject.Inject
import logging.logW
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import app.auth.oneid.OneIdConfig
import app.logging3.CrashReporter
import app.tracking10.AnalyticsTracker
import uicomponent.UiComponentHolder

/**
 * One id login presenter injects dependencies, manage UI state updates and view events
 */
internal class OneIdLoginPresenter @Inject constructor(
        private val firebaseInAppMessagesSuspendConfigurator: ScreenMessageTrigger,
        private val trackingManager: AnalyticsTracker,
        private val technicalTracker: AnalyticsListener,
        private val dPopRepository: DpopProofFactory,
        private val oneIdConfig: OneIdConfig,
        private val featureConfig: FeatureConfig
): UiComponentHolder<OneIdLoginUiComponent>() {

    override fun attachView(uiComponent: OneIdLoginUiComponent) {
        // The parameter is used for these steps because the held component is only stored on the
        // last line.
        uiComponent.view.secureWindow()

        firebaseInAppMessagesSuspendConfigurator.onScreenOpened(Screen.CheckoutScreen)
        setUiComponent(uiComponent)
    }

    fun handleActivityResult(activityResult: ActivityResult) {
            try {
                // A missing data intent throws here. Like every exception in this block, it ends
                // in handleLoginError as a generic error, never as a cancel.
                val intent = activityResult.data!!
                // An error carried by the intent, a user cancel included, is handled before any
                // response parsing.
                val ex = AuthorizationException.fromIntent(intent)
                if (ex != null) {
                    handleLoginError(ex)
                    return
                }
                val response: AuthorizationResponse = AuthorizationResponse.fromIntent(intent)!!
                val map = mutableMapOf<String, String>()
                // Only when the flag is ready is a DPoP proof for a POST to the token URL added
                // under "dpop". It is built without a token because the exchange has not produced
                // one yet. With the flag off, an empty map is passed.
                if (featureConfig.getReady()) {
                    map["dpop"] = dPopRepository.createProofWithoutToken("POST", oneIdConfig.tokenUrl)
                }
                uiComponent.view.profileUi.performTokenRequest(response.createTokenExchangeRequest(), map)
            } catch (e: Exception) {
                handleLoginError(e)
            }
    }

    fun onLoginStarted() {
        uiComponent.view.onSecureWindow()
        // Closes the in-app message screen that attachView opened.
        firebaseInAppMessagesSuspendConfigurator.onScreenClosed(Screen.CheckoutScreen)
    }

    fun startOneIdLogin(context: Context) {
        uiComponent.view.profileUi.initialize(context)
    }

    fun handleEvent(loginUiEvent: OneIdLoginEvent) {
        // A when over a sealed class must stay exhaustive, so a new OneIdLoginEvent subclass needs
        // a branch here.
        when (loginUiEvent) {
            is OneIdLoginEvent.LaunchIntent -> uiComponent.view.startActivityFromIntent(loginUiEvent.intent)
            is OneIdLoginEvent.LoginSuccessful -> handleLoginSuccess(loginUiEvent.fromProfileTab)
            is OneIdLoginEvent.LoginFailed -> handleLoginError(loginUiEvent.throwable)
        }
    }

    fun onViewDestroyed() {
       trackingManager.trackSelectionEvent()
    }

    //region [Private]
    private fun handleLoginError(throwable: Throwable) {
        when {
            // A user cancel is tracked as a cancel and is neither logged nor sent to crash
            // reporting.
            throwable == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW -> {
                technicalTracker.onEvent(TrackingEvent.OneIdLogin.OneIdCancel)
                // With a profile request pending, the post-login screen is tracked and the app
                // navigates into the main app; otherwise finishActivity is called.
                if (uiComponent.view.profileUi.isGoToProfileRequest()) {
                    openPostLoginScreen()
                    uiComponent.view.hideKeyboard()
                } else {
                    uiComponent.view.finishActivity()
                }
            }
            else -> {
                // Any other error is logged and tracked. It is then wrapped in
                // OneIdLoginResultError, so the crash report carries the AppAuth code and
                // description, and the error dialog is shown.
                logW("Login error ${throwable.message}", throwable)
                technicalTracker.onEvent(TrackingEvent.OneIdLogin.OneIdError)
                CrashReporter.logException(OneIdLoginResultError(throwable))
                uiComponent.view.showProgress()
            }
        }
    }

    private fun handleLoginSuccess(isLaunchedFromProfileTab: Boolean) {
        technicalTracker.onEvent(TrackingEvent.OneIdLogin.OneIdSuccess)
        // For example, LoginSuccessful(true) leads to the profile screen through showError, while
        // LoginSuccessful(false) leads into the main app through hideKeyboard.
        if (isLaunchedFromProfileTab) {
            uiComponent.view.showError()
        } else {
            uiComponent.view.hideKeyboard()
        }
    }

    private fun openPostLoginScreen() {
        // The view model's flow type decides which post-login view is tracked.
        if (uiComponent.view.profileUi.isOneIdFlow()) {
            trackingManager.trackDetailView()
        } else  {
            trackingManager.trackLandingView()
        }
    }
    //endregion
}
