/*
 * Exposes the host's navigation arguments, view binding and PnrLoginViewModel, plus navigation,
 * reset, refresh and URL callbacks; PnrRetrievalUiComponent reads binding and viewModel through
 * host.
 */
package app.pnr.login

import app.login.databinding.PnrLoginBinding
import app.ui.base.BaseView

/**
 * Interface for the PNR retrieval view
 */
interface PnrRetrievalView : BaseView {
    val navigator: PnrRetrievalFragmentArgs
    val binding: PnrLoginBinding
    val viewModel: PnrLoginViewModel

    fun navigateBack()

    fun openHomeAfterLogin(navigateAfterLogin: Boolean, scrollToTop: Boolean)

    fun setNavigateAfterLogin(navigateAfterLogin: Boolean)

    fun resetInputs()

    fun onRefresh()

    fun onDismiss()

    fun openUrl(url: String)
}
