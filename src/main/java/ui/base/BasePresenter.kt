package ui.base

import app.checkin5.WebViewUiComponent
import uicomponent.UiComponentHolder

abstract class BasePresenter : UiComponentHolder<WebViewUiComponent>()  {
    abstract fun load()

    /**
     * Does nothing by default; subclasses override it to show messages.
     */
    open fun showMessage(message: String) {}

    /** A web message for the page: shown through showMessage (the check-in web bridge sends it as a script). */
    fun sendWebMessage(message: String) = showMessage(message)

    /** Takes over the check-in web view component (as setUiComponent). */
    fun attach(uiComponent: WebViewUiComponent) = setUiComponent(uiComponent)
}
