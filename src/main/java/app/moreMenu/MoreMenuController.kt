package app.moreMenu

import uicomponent.UiComponentHolder
import app.menu.ui.MenuItem2
import app.ui.actions.ReceiptsActionHandler
import app.ui.actions.ServicesActionHandler

internal class MoreMenuController(
    private val itemUiController: ReceiptsActionHandler,
    private val subItemUiController: ServicesActionHandler,
) : UiComponentHolder<MoreMenuFragmentUiComponent>() {
    /**
     * Both action handlers receive the same component, after setUiComponent has set it on this
     * holder.
     */
    fun attach(uiComponent: MoreMenuFragmentUiComponent) {
        setUiComponent(uiComponent)
        itemUiController.attachUiComponent(uiComponent)
        subItemUiController.attachUiComponent(uiComponent)
    }

    fun onItemClick(itemUiModel: MenuItem2) {
        when (itemUiModel) {
            is MenuItem2.BaseItem.NonExpandableItem -> {
                itemUiController.handleUiModel(itemUiModel)
            }
            is MenuItem2.BaseItem.SubItem ->{
                subItemUiController.handleUiModel(itemUiModel)
            }
            is MenuItem2.BaseItem.ExpandableItem ->{
                // Selection is keyed by hashCode, so items with equal hash codes toggle together.
                uiComponent.host.uiState.toggleItemSelection(itemUiModel.hashCode())
            }
            else -> {}
        }
    }

    /** Shows the page at [url] (the passenger receipts page). */
    fun showWebPage(url: String) {
        uiComponent.host.openUrl(url)
    }

    /** Opens the receipts for download outside the app. */
    fun showReceiptsDownload() {
        uiComponent.host.openReceiptsDownload()
    }

    /** Opens the contact (feedback) form. */
    fun showContactForm() {
        uiComponent.host.openContactForm()
    }
}
