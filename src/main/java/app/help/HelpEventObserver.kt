/*
 * Forwards each published help event not yet handled to the presenter, so one event acts only
 * once.
 */
package app.help

import app.events.PublishEvent

internal class HelpEventObserver(
	private val presenter: HelpPresenter
) : (PublishEvent<HelpEvent>?) -> Unit {

	override fun invoke(event: PublishEvent<HelpEvent>?) {
		val handledEvent = event?.getContentIfNotHandled() ?: return
		presenter.handleEvent(handledEvent)
	}

}
