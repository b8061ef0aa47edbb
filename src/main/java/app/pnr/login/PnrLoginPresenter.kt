/*
 * Connects the booking-number login screen to its UI component, analytics, the in-app message
 * trigger and the component's host. After attachView, every method reaches the screen through
 * uiComponent and its host, so calls need an attached view. The update* methods map one boolean
 * each to a show or clear call on the component. onPnrResponse turns a login ResultStatus into a
 * navigation decision: ERROR stops there, while OK and other statuses pass an open-home flag to
 * navigateToHomeAfterLogin. That method either stores the flag on the host or opens home at once,
 * depending on the navigator's destination.
 */
package app.pnr.login

import app.analytics.AnalyticsTracker
import app.callback2.VoidAction
import app.config5.FeatureConfig
import app.flavor.AlternativeCheckInUrlProvider
import app.inappmessage.screen.Screen
import app.inappmessage.screen.ScreenMessageTrigger
import app.aldelix.AldeLixToastNotifier
import app.res.ColorRes
import app.status.ResultStatus
import auth.pnr.ContactOption
import logging.Logger2
import uicomponent.UiComponentHolder

class PnrLoginPresenter(
    private val firebaseInAppMessagesSuspendConfigurator: ScreenMessageTrigger,
    private val trackingManager: AnalyticsTracker,
    private val featureConfig: FeatureConfig,
    private val alternativeCheckInUrlProvider: AlternativeCheckInUrlProvider,
    private val aldeLixUserTracker: VoidAction,
    private val aldeLixUserToastPresenter: AldeLixToastNotifier
) : UiComponentHolder<PnrRetrievalUiComponent>() {

    override fun attachView(uiComponent: PnrRetrievalUiComponent) {
        super.attachView(uiComponent)

        // Paired with onScreenClosed in onNavigateToLogin, so the message trigger sees
        // MessageCenterScreen open on attach and close on navigation.
        firebaseInAppMessagesSuspendConfigurator.onScreenOpened(Screen.MessageCenterScreen)
    }

    fun onLoginScreenReady() {
        trackingManager.trackRefreshAction()
        uiComponent.host.resetInputs()
    }

    fun onNavigateToLogin() {
        firebaseInAppMessagesSuspendConfigurator.onScreenClosed(Screen.MessageCenterScreen)
    }

    fun onLoginPrompt() {
        trackingManager.trackBackPress()
        // The host is dismissed before its view model is asked to submit, so submission runs after
        // the dismiss call has returned.
        uiComponent.host.onDismiss()
        uiComponent.host.viewModel.submitCredentials()
    }

    fun updateLoadingState(loading: Boolean) {
        // A true value shows the overlay and false hides it; the three field-error methods below
        // follow the same show-or-clear pattern.
        if (loading) {
            uiComponent.showLoadingOverlay()
        } else {
            uiComponent.hideLoadingOverlay()
        }
    }

    fun updateErrorState(isError: Boolean) {
        if (isError) {
            uiComponent.showBookingNumberError()
        } else {
            uiComponent.clearBookingNumberError()
        }
    }

    fun updateMissingFields(isMissing: Boolean) {
        if (isMissing) {
            uiComponent.showFirstNameError()
        } else {
            uiComponent.clearFirstNameError()
        }
    }

    fun updateMissingLastName(isMissing: Boolean) {
        if (isMissing) {
            uiComponent.showLastNameError()
        } else {
            uiComponent.clearLastNameError()
        }
    }

    fun onRetry() {
        uiComponent.clearAllErrors()
    }

    fun onLoginComplete() {
        uiComponent.host.viewModel.setLoading(false)
        trackingManager.trackLoginCompleted()
    }

    fun onLoginSuccess() {
        trackingManager.trackAlternativeCheckInClick()
        uiComponent.host.openUrl(alternativeCheckInUrlProvider.provideUrl())
    }

    fun onSuccessfulLogin() {
        // Re-runs the dismiss-and-submit flow only when the navigator holds credentials; a null
        // value makes this call do nothing.
        if (uiComponent.host.navigator.pnrCredentials != null) {
            onLoginPrompt()
        }
    }

    fun refreshPnrDataIfNeeded() {
        val controller = uiComponent.host
        // Comparing with `!= true` treats a null loading value as not loading, so inputs are also
        // reset before any loading state was ever set.
        if (controller.viewModel.loading().value != true) {
            controller.resetInputs()
        }
    }

    fun handleAction(action: ContactOption) {
        when (action) {
            ContactOption.CONTACT_US -> uiComponent.host.onRefresh()
            ContactOption.GET_UPDATE -> uiComponent.host.navigateBack()
        }
    }

    fun onAldeLixUserChanged(isAldeLixUserChanged: Boolean?) {
        // The tracker runs on every call, before the toast notifier receives the flag, which is
        // forwarded as is, even when null.
        aldeLixUserTracker.invoke()
        aldeLixUserToastPresenter.onAldeLixUserChanged(isAldeLixUserChanged)
    }

    fun onPnrResponse(loginResult: ResultStatus) {
        Logger2.debug("onPnrResponse: $loginResult")
        if (loginResult == ResultStatus.ERROR) return

        // For example, OK with navigation-after-login disabled gives false, and OK with it enabled
        // gives true; any status other than OK and ERROR also gives false.
        val openHome = if (loginResult == ResultStatus.OK) !featureConfig.isNavigationAfterLoginDisabled() else false
        navigateToHomeAfterLogin(openHome)
    }

    private fun navigateToHomeAfterLogin(openHome: Boolean) {
        // When the destination equals ColorRes.PRIMARY, only the flag is stored on the host;
        // otherwise home is opened at once, with true as the second argument.
        if (uiComponent.host.navigator.destination == ColorRes.PRIMARY) {
            uiComponent.host.setNavigateAfterLogin(openHome)
        } else {
            uiComponent.host.openHomeAfterLogin(openHome, true)
        }
    }
}
