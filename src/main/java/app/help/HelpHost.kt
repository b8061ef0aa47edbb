/*
 * Contract the help screen's host provides: the view binding, the view model, and a handler for
 * each contact action.
 */
package app.help

import app.ui.binding4.FlightSummaryBinding
import app.view.BaseView

interface HelpHost : BaseView {

	val binding: FlightSummaryBinding

	val viewModel: HelpViewModel

	fun onChatRequested()

	fun onCallRequested()

	fun onEmailRequested()

	fun onMoreInfoRequested()
}
