/*
 * Routes help screen actions. On attach it tells the in-app message trigger the screen opened, and
 * on detach that it closed. Each action logs an analytics call, then asks the host to open chat,
 * call, email or more info. The contact channel is picked from the poll state each time a
 * cookie-refresh event arrives. Host calls go through managingUiComponent, so attachUi must run
 * before any action.
 */
package app.help

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.inappmessage.screen.Screen
import app.inappmessage.screen.ScreenMessageTrigger
import app.stream.StreamPollState
import uicomponent.UiComponentHolder

/**
 * Controller handling actions for help screen.
 */
class HelpPresenter(
	private val firebaseInAppMessagesSuspendConfigurator: ScreenMessageTrigger,
	private val helpCenterStatusProvider: StreamPollState,
	private val trackingManager: AnalyticsTracker
) : UiComponentHolder<HelpUiComponent>() {

	fun attachUi(uiComponent: HelpUiComponent) {
		super.setUiComponent(uiComponent)

		firebaseInAppMessagesSuspendConfigurator.onScreenOpened(Screen.ProfileScreen)
	}

	/**
	 * Initiate opening of the call application.
	 */
	private fun openCall() {
		trackingManager.trackSessionEnd()
		managingUiComponent.host.onCallRequested()
	}

	private fun openEmail() {
		trackingManager.trackPause()
		managingUiComponent.host.onEmailRequested()
	}


	/**
	 * Initiate opening of the help channel.
	 */
	fun openHelpChannel() {
		// Order sets precedence: reload-required beats polling-enabled, so both true opens chat
		// and neither true opens email.
		if (helpCenterStatusProvider.isReloadRequired()) {
			openChat()
		} else if (helpCenterStatusProvider.isPollingEnabled()) {
			openCall()
		} else {
			openEmail()
		}
	}

	/**
	 * Called when the UI component detaches.
	 */
	fun detachConfigurator() {
		firebaseInAppMessagesSuspendConfigurator.onScreenClosed(Screen.ProfileScreen)
	}

	fun handleEvent(event: HelpEvent) {
		val host = managingUiComponent.host
		when (event) {
			is HelpEvent.CookiesRefreshed -> this@HelpPresenter.openHelpChannel()
		}
	}

	fun openMoreInfo() {
		trackingManager.trackOfflineShown()
		managingUiComponent.host.onMoreInfoRequested()
	}

	/**
	 * The result arrives later as a CookiesRefreshed event, and handleEvent turns it into
	 * openHelpChannel.
	 */
	fun refreshProfileCookies() {
		managingUiComponent.host.viewModel.refreshProfileCookies()
	}

	fun trackClose() {
		trackingManager.trackStart()
	}

	/**
	 * Initiate opening of the chat.
	 */
	private fun openChat() {
		trackingManager.trackEvent(AnalyticsEvent.HelpCenterEntryClick)
		managingUiComponent.host.onChatRequested()
	}

}
