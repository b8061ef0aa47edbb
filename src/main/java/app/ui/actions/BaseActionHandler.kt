/*
 * Holds the menu UI component; reading it before attachUiComponent throws
 * UninitializedPropertyAccessException.
 */
package app.ui.actions

import app.moreMenu.MoreMenuFragmentUiComponent

abstract class BaseActionHandler {
    internal lateinit var uiComponent: MoreMenuFragmentUiComponent

    internal fun attachUiComponent(uiComponent: MoreMenuFragmentUiComponent) {
        this.uiComponent = uiComponent
    }
}
