/*
 * Gives a presenter the view model and the container view it renders into.
 */
package app.boardingpass.presentation

import android.view.ViewGroup
import app.ui.base.BaseView

interface BoardingPassHost : BaseView {
    val viewModel: BoardingPassViewModel
    val containerView: ViewGroup
}
