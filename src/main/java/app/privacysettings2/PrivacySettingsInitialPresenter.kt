/*
 * Presenter for the initial privacy settings screen. It receives its UI component in attachView
 * and reaches the host view and its PrivacySettingsViewModel through it. It turns user actions
 * into view calls and consent tracking. attachView must run before the other methods, because view
 * and state read the component on every access.
 */
package app.privacysettings2

import app.consent2.ConsentTracker
import app.inappmessage.screen.Screen
import app.inappmessage.screen.ScreenMessageTrigger
import app.privacy.PrivacySettingsUiModel
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import privacy.PrivacySettingsViewModel
import privacy.settings.PrivacySettingsView
import uicomponent.UiComponentHolder

class PrivacySettingsInitialPresenter(
    private val inAppMessagesConfigurator: ScreenMessageTrigger,
    private val trackingController: ConsentTracker,
) : UiComponentHolder<PrivacySettingsInitialUiComponent>(), PrivacySettingsView {

    private val state: PrivacySettingsViewModel
        get() = view.settingsState

    private val view: PrivacySettingsInitialView
        get() = uiComponent.host

    /**
     * Picks the host content for the reason; the component calls this on each event from the
     * settings view model.
     */
    fun showReason(showReason: PrivacySettingsShowReason) {
        when (showReason) {
            PrivacySettingsShowReason.ON_BOARDING -> view.showOnBoarding()
            PrivacySettingsShowReason.VERSION_UPDATE -> view.showVersionUpdate()
        }
    }

    override fun attachView(uiComponent: PrivacySettingsInitialUiComponent) {
        setUiComponent(uiComponent)
        // Reports SearchScreen as opened to the in-app message trigger; onStart, called on detach,
        // reports the same screen closed.
        inAppMessagesConfigurator.onScreenOpened(Screen.SearchScreen)
    }

    fun onStart() {
        inAppMessagesConfigurator.onScreenClosed(Screen.SearchScreen)
    }

    /**
     * Clears stored consent through the tracker; triggered from the UI component's onDismiss.
     */
    fun trackDismiss() {
        trackingController.clearConsent()
    }

    override fun onAcceptClicked() {
        view.showInitialContent()
    }

    override fun showPrivacySettings(uiModel: PrivacySettingsUiModel) {
        super.showPrivacySettings(uiModel)
    }

    override fun onLearnMore() {
        view.showPrivacyDetails()
    }

    /**
     * Rejects everything in the view model first, so the tracked consent is the all-rejected
     * state.
     */
    override fun onClosed() {
        state.rejectAll()
        trackingController.trackSubmitNone(state.getCurrentConsent())
    }

    /**
     * Accepts all before tracking, because getCurrentConsent reads the state after that change.
     */
    override fun onRetry() {
        state.acceptAll()
        trackingController.trackSubmitAll(state.getCurrentConsent())
    }

    override fun onDismissed() {
        view.navigateBack()
    }

    override fun onBackClicked() {
        super.onBackClicked()
    }
}
