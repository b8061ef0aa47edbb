/*
 * Screen contract through which the feedback presenter and UI component reach the binding, view
 * model and navigation actions.
 */
package app.feedback5

import app.ui.base.BaseView
import app.ui.binding4.FlightFormBinding

interface FeedbackFormView : BaseView {
    val binding: FlightFormBinding
    val viewModel: FeedbackFormViewModel
    fun showSuccessScreen()
    fun clearInput()
    fun showValidationError()
    fun finishScreen()
    fun openContactScreen()
    fun onBackPressed()
}
