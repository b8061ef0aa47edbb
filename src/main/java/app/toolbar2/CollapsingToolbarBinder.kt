package app.toolbar2

import app.ui.databinding.ToolbarCollapsingBinding

/**
 * Implementations fill a collapsing toolbar layout from one configuration.
 */
interface CollapsingToolbarBinder {
    /**
     * Bind elements with data from [configuration] on the layout [binding].
     */
    fun bindCollapsingToolbar(binding: ToolbarCollapsingBinding, configuration: ToolbarConfiguration)
}
