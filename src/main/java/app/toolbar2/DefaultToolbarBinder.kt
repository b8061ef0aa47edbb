/*
 * Binds the linear toolbar layout from a ToolbarConfiguration by setting the toolbar's background
 * and then passing each view to inherited helpers. Unlike the collapsing binder, it binds
 * elevation, background and subtitle on the whole binding, but no title, overflow or toggle
 * button.
 */
package app.toolbar2

import android.content.Context
import app.res.ColorResources
import app.toolbar3.ToolbarActions
import app.ui.databinding.LinearToolbarBinding
import app.common.ResourceProvider

class DefaultToolbarBinder(
    context: Context,
    defaultToolbarActions: ToolbarActions,
    stringProvider: ResourceProvider
) : AbstractToolbarBinder(context, defaultToolbarActions, stringProvider), ToolbarBinder {

    override fun bindDefaultToolbar(binding: LinearToolbarBinding, configuration: ToolbarConfiguration) {
        with(binding) {
            toolbar.setBackgroundResource(ColorResources.toolbarBackground)
            bindNavigationButton(feedbackButton, configuration)
            bindDefaultButton(backButton, configuration)
            bindSecondaryButton(exitButton, configuration)
            bindPrimaryButton(shareButton, configuration)
            bindElevation(binding, configuration)
            // This runs after the fixed background set above, so any background it applies to the
            // toolbar wins.
            bindBackground(binding, configuration)
            bindSubtitle(binding, configuration)
            bindSyncView(syncStatus, configuration)
            bindOptionalButton(alarmsAndRemindersButton, configuration)
            bindIndicatorButton(messageCenterButton, configuration)
        }
    }
}
