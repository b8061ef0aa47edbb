/*
 * A hook that UiComponent.attach runs for each plugin, before onAttached.
 */
package app.ui.lifecycle

import app.ui.base.BaseView

abstract class UiPlugin {
    abstract fun attach(uiComponent: UiComponent<out BaseView>)
}
