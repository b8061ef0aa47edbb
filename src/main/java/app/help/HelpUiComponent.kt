/*
 * Binds the help screen into its host: bindHost attaches the host, sets up the collapsing toolbar
 * and Compose content, then observes view model events. The primary button starts a cookie refresh
 * whose completion event reaches the presenter through the observer, and the secondary button
 * opens more info. Attach and detach are forwarded to the presenter so it can hold this component
 * and notify the message trigger.
 */
package app.help

import app.livedata.FunctionObserverA
import app.res.ResourceIds
import app.stream.StreamPollState
import app.theme2.AppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.lifecycle.UiComponent
import app.viewbinding.ext.getStringValue

/**
 * Component displaying help screen and managing all the help actions
 */
class HelpUiComponent(
	private val uiController: HelpPresenter,
	private val toolbarConfigurator: CollapsingToolbarBinder,
	private val helpCenterStatusProvider: StreamPollState
) : UiComponent<HelpHost>() {

	protected val managingUiController: HelpPresenter
		get() = uiController

	/**
	 * Uses the same precedence as HelpPresenter.openHelpChannel, so the title names the channel
	 * the primary button ends up opening.
	 */
	private val titleRes: Int
		get() {
			if (helpCenterStatusProvider.isReloadRequired()) {
				return ResourceIds.helpChatTitle
			} else if (helpCenterStatusProvider.isPollingEnabled()) {
				return ResourceIds.helpCallTitle
			}
			return ResourceIds.helpEmailTitle
		}

	private val subtitleRes: Int
		get() {
			if (helpCenterStatusProvider.isReloadRequired()) {
				return ResourceIds.helpChatSubtitle
			} else if (helpCenterStatusProvider.isPollingEnabled()) {
				return ResourceIds.helpCallSubtitle
			}
			return ResourceIds.helpEmailSubtitle
		}

	override fun onAttached() {
		managingUiController.attachUi(this)
	}

	override fun onDetach() {
		managingUiController.detachConfigurator()
		super.onDetach()
	}

	fun bindHost(host: HelpHost) {
		attachHost(host)
		initBinding()
		// Must run after attachHost, since the host supplies the view model and lifecycle owner.
		observeEvents()
	}

	private fun initBinding() {
		host.binding.run {
			toolbarConfigurator.bindCollapsingToolbar(
				includeToolbar,
				ToolbarConfiguration(
					hasBackButton = true,
					title = getStringValue(ResourceIds.helpTitle),
					withParallaxView = true
				)
			)

			composeContent.setContent {
				AppTheme {
					HelpScreen(
						title = titleRes,
						subtitle = subtitleRes,
						onPrimaryButtonClick = { managingUiController.refreshProfileCookies() },
						onSecondaryButtonClick = { managingUiController.openMoreInfo() }
					)
				}
			}
		}
	}

	private fun observeEvents() {
		// Observation is tied to the host's lifecycle owner, so delivery follows that lifecycle.
		host.viewModel.events.observe(host.lifecycleOwner(), FunctionObserverA(HelpEventObserver(managingUiController)))
	}

	fun reloadOnActivityCreated() {
		managingUiController.trackClose()
	}

}
