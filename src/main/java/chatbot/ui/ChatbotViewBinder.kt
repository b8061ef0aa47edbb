/*
 * Connects the chatbot view to its presenter: attaching registers the binder with the presenter,
 * detaching notifies the presenter before the base detach runs, and click handlers forward to it.
 * When a host is attached, the binder sets up the toolbar and binds the loading and error overlays
 * to the refresh controller's observable state.
 */
package chatbot.ui

import app.res.ResourceIds
import app.toolbar2.ToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.extension.showIf
import app.ui.lifecycle.UiComponent
import app.viewbinding.ext.getStringValue

class ChatbotViewBinder(
    val uiController: ChatbotPresenter,
    private val toolbarConfigurator: ToolbarBinder
) : UiComponent<ChatbotView>() {

    override fun onAttached() {
        uiController.attachUiComponent(this)
    }

    override fun onDetach() {
        uiController.detachUiComponent()
        super.onDetach()
    }

    fun onBackClicked() {
        uiController.onBackButtonClick()
    }

    fun onSendRequestClicked() {
        uiController.sendChatbotRequest()
    }

    override fun attachHost(host: ChatbotView) {
        super.attachHost(host)
        bindToolbar()
        bindOverlays()
    }

    private fun bindToolbar() = with(host) {
        toolbarConfigurator.bindDefaultToolbar(
            binding = viewBinding.componentToolbar,
            configuration = ToolbarConfiguration(
                title = chatbotEntryData.toolbarTitle
                    ?: viewBinding.getStringValue(ResourceIds.chatbot_toolbar_title),
                hasBackButton = true,
                backButtonAction = uiController::onBackButtonClick
            )
        )
    }

    private fun bindOverlays() = with(host.refreshController) {
        val contentBinding = host.viewBinding.componentWebView

        // Each observed value toggles the overlay's visibility through showIf, tied to the host's
        // lifecycle owner.
        isLoading.observe(host.lifecycleOwner(), contentBinding.loadingOverlayLayout::showIf)
        dialogVisible.observe(host.lifecycleOwner(), contentBinding.componentOverlayError::showIf)
    }
}
