package app.toolbar2

import app.ui.databinding.LinearToolbarBinding

/**
 * Implementations fill a linear toolbar layout from one configuration.
 */
interface ToolbarBinder {
    /**
     * Bind elements with data from [configuration] on the layout [binding].
     */
    fun bindDefaultToolbar(binding: LinearToolbarBinding, configuration: ToolbarConfiguration)

    /** The same, called on the layout's binding. */
    fun LinearToolbarBinding.bindDefaultToolbar(configuration: ToolbarConfiguration): LinearToolbarBinding {
        bindDefaultToolbar(this, configuration)
        return this
    }
}
