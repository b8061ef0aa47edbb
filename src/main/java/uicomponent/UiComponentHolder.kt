package uicomponent

import app.config.ConfigApi
import app.ui.lifecycle.UiComponent

@ConfigApi
abstract class UiComponentHolder<Component : UiComponent<*>> {

    private lateinit var component: Component

    /**
     * Throws UninitializedPropertyAccessException until setUiComponent has run. Check
     * hasUiComponent first where that is uncertain.
     */
    protected val uiComponent: Component
        get() {
            if (!::component.isInitialized) {
                throw UninitializedPropertyAccessException("lateinit property uiComponent has not been initialized")
            }
            return component
        }

    /**
     * Each call replaces any earlier component.
     */
    open fun setUiComponent(uiComponent: Component) {
        this.component = uiComponent
    }

    /** [uiComponent] under the name some presenters read it by. */
    protected val managingUiComponent: Component
        get() = uiComponent

    protected val hasUiComponent: Boolean
        get() {
            return ::component.isInitialized
        }

    /** The same check in the call form. */
    protected fun hasUiComponent(): Boolean = hasUiComponent

    /** Attaches the holder to its component (as setUiComponent); subclasses start their work here. */
    open fun attachView(uiComponent: Component) {
        setUiComponent(uiComponent)
    }

    /** The same, under the name the web pages' controllers override. */
    open fun attachUiComponent(uiComponent: Component) = setUiComponent(uiComponent)

    /** Called by the component once attached: the holder keeps it (subclasses start their work here). */
    open fun onAttach(uiComponent: Component) = attachUiComponent(uiComponent)
}
