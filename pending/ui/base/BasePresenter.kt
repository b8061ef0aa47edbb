package ui.base

import app.checkin5.WebViewUiComponent
import uicomponent.UiComponentHolder

abstract class BasePresenter : UiComponentHolder<WebViewUiComponent>()  {
    abstract fun load()

    /**
     * Does nothing by default; subclasses override it to show messages.
     */
    open fun showMessage(message: String) {}
}
