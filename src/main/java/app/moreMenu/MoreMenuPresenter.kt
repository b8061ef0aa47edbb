package app.moreMenu

import androidx.lifecycle.Lifecycle
import base.BaseView
import brinenor.BrineNorHost
import databinding.FragmentMoreMenuBinding

/**
 * Being a BrineNorHost lets this presenter be passed to brineNorUiComponent.attach.
 */
internal interface MoreMenuPresenter : BaseView, BrineNorHost {
    val uiState: MoreMenuViewModel

    val navigator: FragmentMoreMenuBinding
    fun openUrl(url: String)

    fun onBackClicked()

    fun onRefreshRequested()

    /** The lifecycle of the screen's current view. */
    val viewLifecycle: Lifecycle

    fun openReceiptsDownload()

    fun openContactForm()
}
