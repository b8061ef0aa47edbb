/*
 * Binds a collapsing toolbar layout from a ToolbarConfiguration using binding helpers inherited
 * from AbstractToolbarBinder, each given one view and the same configuration. The collapsing
 * toolbar's fonts and background are set first. Then come the buttons, title, sync view and toggle
 * button, in a fixed order. The parallax view's visibility is handled last, straight from
 * withParallaxView.
 */
package app.toolbar2

import android.content.Context
import app.res.ColorResources
import app.toolbar3.ToolbarActions
import app.ui.databinding.ToolbarCollapsingBinding
import app.ui.extension.setCollapsedFont
import app.ui.extension.setExpandedFont
import app.ui.extension.setVisibleOrGone
import app.common.ResourceProvider

class DefaultCollapsingToolbarBinder(
    context: Context,
    defaultToolbarActions: ToolbarActions,
    stringProvider: ResourceProvider
) : AbstractToolbarBinder(context, defaultToolbarActions, stringProvider), CollapsingToolbarBinder {

    override fun bindCollapsingToolbar(binding: ToolbarCollapsingBinding, configuration: ToolbarConfiguration) =
        with(binding) {
            with(collapsingToolbar) {
                setCollapsedFont()
                setExpandedFont()
                setBackgroundResource(ColorResources.toolbarBackground)
            }
            bindNavigationButton(feedbackButton, configuration)
            bindIndicatorButton(messageCenterButton, configuration)
            bindDefaultButton(backButton, configuration)
            bindSecondaryButton(exitButton, configuration)
            bindPrimaryButton(shareButton, configuration)
            bindActionButton(overflowButton, configuration)
            bindTitle(binding, configuration)
            bindSyncView(syncStatus, configuration)
            bindToggleButton(profileLogoutButton, configuration)
            // This is the only view here set directly from a configuration field rather than
            // through an inherited helper.
            collapsingToolbarParallaxView.setVisibleOrGone(configuration.withParallaxView)
        }
}
