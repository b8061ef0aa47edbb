package app.ui.actions

import app.moreMenu.MoreMenuFragmentUiComponent

abstract class BaseActionHandler {
    /**
     * Must be set through attachUiComponent before any handler reaches uiController.
     */
    lateinit var uiComponent: MoreMenuFragmentUiComponent

    fun attachUiComponent(uiComponent: MoreMenuFragmentUiComponent) {
        this.uiComponent = uiComponent
    }
}
