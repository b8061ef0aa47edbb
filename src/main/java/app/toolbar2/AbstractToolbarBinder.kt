/*
 * Provides protected helpers that copy a ToolbarConfiguration onto toolbar views: button
 * visibility and clicks, background, elevation, sync status, title and subtitle. Every button
 * helper goes through setButtonAction, which sets visibility and installs a click listener only
 * for a non-null action. Missing back, exit and feedback actions fall back to the home action from
 * defaultToolbarActions. A missing elevation falls back to a value read from the context at
 * construction. Each helper reads only its arguments and constructor state, so they can be called
 * in any order.
 */
package app.toolbar2

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import app.common.ResourceProvider
import app.ui.databinding.LinearToolbarBinding
import app.ui.databinding.ToolbarCollapsingBinding
import app.ui.extension.expandTouchArea
import app.ui.extension.setVisibleOrGone
import app.ui.resource.getDimension
import app.ui.resource.getDimensionPixelSize
import com.ixlelia.lhgroupapp.ui.button.ToolbarIndicatorButton
import com.ixlelia.lhgroupapp.ui.view.DataSyncView

abstract class AbstractToolbarBinder(
        context: Context,
        private val defaultToolbarActions : app.toolbar3.ToolbarActions,
        private val stringProvider : ResourceProvider
)
{

    /**
     * Resolved once from the context when the binder is built; bindElevation uses it whenever the
     * configuration gives no elevation.
     */
    private val defaultElevation : Float = context.getDimension(
            app.res.AppDimenResources.toolbarElevation
    )

    protected
    fun bindOptionalButton(
            button                   : AppCompatImageButton,
            toolbarConfiguration    : app.toolbar2.ToolbarConfiguration
                          )
    {
        if (toolbarConfiguration.hasAlarmsAndRemindersButton)
        {
            button.setButtonAction(
                    isVisible = true,
                    action    = toolbarConfiguration.alarmsAndRemindersButtonAction
                                  )
        } else
        {
            // An empty lambda rather than null, so setButtonAction still replaces any earlier
            // click listener with a no-op while hiding the button.
            button.setButtonAction(
                    isVisible = false,
                    action    = { }
                                  )
        }
    }

    protected
    fun bindDefaultButton(
            button                   : AppCompatImageButton,
            toolbarConfiguration    : app.toolbar2.ToolbarConfiguration
                         )
    {
        // The fallback home action is attached even when the button is hidden, because visibility
        // and action are decided separately.
        button.setButtonAction(
                isVisible = toolbarConfiguration.hasBackButton,
                action    = toolbarConfiguration.backButtonAction ?: defaultToolbarActions.createHomeAction()

                              )
        // The touch area grows only for a visible back button; a hidden one keeps its size.
        if (toolbarConfiguration.hasBackButton)
        {
            button.expandTouchArea(button.getDimensionPixelSize(app.res.AppDimenResources.toolbarButtonTouchExpansion))
        }
    }

    protected
    fun bindBackground(
            binding                  : LinearToolbarBinding,
            toolbarConfiguration    : app.toolbar2.ToolbarConfiguration
                      )
    {
        // Only the presence of backgroundColorRes is checked. Any non-null value applies the fixed
        // toolbarBackground resource, and null leaves the current background untouched.
        if (toolbarConfiguration.backgroundColorRes != null)
        {
            binding.toolbar.setBackgroundResource(app.res.ColorResources.toolbarBackground)
        }
    }

    protected
    fun AppCompatImageButton.setButtonAction(
            isVisible : Boolean,
            action    : (() -> Unit)?
                                            )
    {
        // A null action leaves whatever click listener the button already had, so only visibility
        // changes in that case.
        action?.let {
            setOnClickListener {
                action.invoke()
            }
        }
        setVisibleOrGone(isVisible)
    }


    protected
    fun bindSyncView(
            view                     : DataSyncView,
            toolbarConfiguration    : app.toolbar2.ToolbarConfiguration
                    )
    {
        view.setVisibleOrGone(toolbarConfiguration.hasDataSyncStatus)
    }

    protected
    fun bindElevation(
            binding                  : LinearToolbarBinding,
            toolbarConfiguration    : app.toolbar2.ToolbarConfiguration
                     )
    {
        // For example, a configuration elevation of null gives defaultElevation, while 0f is used
        // as is.
        binding.root.elevation = toolbarConfiguration.elevation ?: defaultElevation
    }

    protected
    fun bindSecondaryButton(
            button                   : AppCompatImageButton,
            toolbarConfiguration    : app.toolbar2.ToolbarConfiguration
                           )
    {
        button.setButtonAction(
                isVisible = toolbarConfiguration.hasExitButton,
                action    = toolbarConfiguration.exitButtonAction ?: defaultToolbarActions.createHomeAction()
                              )
        // Same rule as the back button: the touch area is expanded only while the exit button is
        // visible.
        if (toolbarConfiguration.hasExitButton)
        {

            button.expandTouchArea(button.getDimensionPixelSize(app.res.AppDimenResources.toolbarButtonTouchExpansion))

        }
    }

    protected
    fun bindNavigationButton(
            button                      : AppCompatImageButton,
            toolbarConfiguration       : app.toolbar2.ToolbarConfiguration
                            )
    {
        val isVisible = toolbarConfiguration.hasFeedbackButton

        // With no feedback action configured, a click falls back to the home action.
        val action = toolbarConfiguration.feedbackButtonAction ?: defaultToolbarActions.createHomeAction()

        button.setButtonAction(isVisible, action)
    }

    protected
    fun bindIndicatorButton(
            button  : ToolbarIndicatorButton,
            configuration : app.toolbar2.ToolbarConfiguration
                           )
    {
        val isButtonVisible = configuration.hasMessageCenter
        val hasIndicator = configuration.hasMessageCenterIndicator
        // The content description tells whether the message center has something new
        val idString = if (hasIndicator)
        {
            app.res.ResourceIds.messageCenterUnreadContentDescription
        } else
        {
            app.res.ResourceIds.messageCenterContentDescription
        }
        button.contentDescription = stringProvider.getStringFormatted(idString)

        // The action receives the indicator flag, so it is built per call rather than taken from
        // the configuration.
        val action = defaultToolbarActions.createMessageCenterAction(hasIndicator)

        button.setButtonAction(isVisible = isButtonVisible,action = action)
        // Indicator visibility follows hasMessageCenterIndicator alone, whether or not the button
        // itself is shown.
        button.setIndicatorVisible(hasIndicator)
    }

    protected
    fun bindActionButton(
            button                          : AppCompatImageButton,
            configuration                   : app.toolbar2.ToolbarConfiguration
                        )
    {
        // overflowButtonAction may be null; the button's existing listener then stays, and only
        // visibility is set.
        button.setButtonAction(
                isVisible = configuration.hasOverflowButton,
                action    = configuration.overflowButtonAction
                              )
    }

    protected
    fun bindToggleButton(
            button                   : AppCompatImageButton,
            configuration : app.toolbar2.ToolbarConfiguration
                        )
    {
        // A null profile logout action becomes a no-op, so the previous listener is always
        // replaced.
        val action = configuration.profileLogoutButtonAction ?: { }

        button.setButtonAction(
                isVisible = configuration.hasProfileLogoutButton,
                action    = action
        )
    }

    protected
    fun bindPrimaryButton(
            button                   : AppCompatImageButton,
            configuration : app.toolbar2.ToolbarConfiguration
                         )
    {
        // Same fallback as the logout button: a null share action becomes a no-op listener.
        val action = configuration.shareButtonAction ?: { }

        button.setButtonAction(
                isVisible = configuration.hasShareButton,
                action    = action
                              )
    }

    protected
    fun bindTitle(
            binding                  : ToolbarCollapsingBinding,
            toolbarConfiguration    : app.toolbar2.ToolbarConfiguration
                 )
    {
        // Line breaks become spaces so the collapsing title shows none; "My\nTrips" becomes "My
        // Trips".
        binding.collapsingToolbar.title =
                toolbarConfiguration.title.replace("\n", " ")
    }

    protected
    fun bindSubtitle(
            binding                  : LinearToolbarBinding,
            toolbarConfiguration    : app.toolbar2.ToolbarConfiguration
                    )
    {
        // The subtitle text is the configuration title. An empty title sets statusText to GONE,
        // and a non-empty one shows it.
        val hasSubtitle = toolbarConfiguration.title.isNotEmpty()
        binding.statusText.text = toolbarConfiguration.title
        binding.statusText.visibility = if (hasSubtitle) View.VISIBLE else View.GONE
    }
}
