package app.moreMenu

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
}
