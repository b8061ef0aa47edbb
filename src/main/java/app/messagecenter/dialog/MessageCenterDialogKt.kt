/*
 * Draws the message center dialog from a DialogState. The loading, error and redirect flags pick
 * the button labels and the body. Every click goes back to the view model as a DialogEvent through
 * onPushEvent, so this code keeps no state of its own.
 */
package app.messagecenter.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.cardbanner.theme.CardBanner
import app.cardbanner.theme.Notice
import app.core.UiText
import app.dialog.DefaultDialog
import app.res.ResourceIds
import app.theme2.GroupAppTheme
import app.ui.compose.DefaultLottieAnimation
import ui.compose.spacer.spacerDefault
import ui.compose.spacer.spacerLarge

@Composable
fun MessageCenterDialog(
    state: DialogState,
    onPushEvent: (DialogEvent) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Requires viewData to be set before composing; a null here throws before anything is drawn.
    val viewData = state.viewData!!

    // A label shows only after the check finishes and allows a redirect. For example, isLoading
    // false with canRedirect true gives state.primaryButtonText; every other case gives null.
    val primaryButtonText = when {
        state.isLoading -> null
        state.canRedirect -> state.primaryButtonText
        else -> null
    }

    // On a loading error, the label becomes the retry text from resources.
    val secondaryButtonText = when {
        state.hasDataLoadingError -> stringResource(ResourceIds.dataLoadingErrorButtonText)
        else -> state.secondaryButtonText
    }

    // The click lambdas read state when they are clicked. The one that sends
    // OnSecondaryButtonClicked passes the current error flag, so the view model can choose between
    // a retry and navigation.
    DefaultDialog(
        title = viewData.title,
        showCloseButton = true,
        primaryButton = primaryButtonText,
        message = viewData.message,
        primaryButtonText = secondaryButtonText,
        primaryButtonEvent = { onPushEvent(DialogEvent.OnSecondaryButtonClicked(hasDataLoadingError = state.hasDataLoadingError)) },
        secondaryButton = secondaryButtonText,
        secondaryButtonEvent = { onPushEvent(DialogEvent.OnPrimaryButtonClicked(viewData = state.viewData)) },
        closeButtonEvent = { onPushEvent(DialogEvent.OnCloseClicked) },
        showSecondaryButton = primaryButtonText,
        onDismissRequest = onDismissRequest,
        header = {
            if (viewData.time.isNotEmpty()) {
                TimeText(viewData.time)
            }
        },
        content = {
            Content(state)
        }
    )
}

@Composable
private fun ColumnScope.Content(state: DialogState) {
    // Loading takes precedence over the error case; with neither, the body stays empty.
    when {
        state.isLoading -> Loader()

        state.hasDataLoadingError -> {
            CardBanner(
                info = Notice.Info(UiText.StringText(ResourceIds.dataLoadingErrorText)),
                onAction = {}
            )
            spacerLarge()
        }

        else -> {}
    }
}

@Composable
private fun ColumnScope.Loader() {
    spacerDefault()
    DefaultLottieAnimation()
    spacerDefault()
}

@Composable
private fun ColumnScope.TimeText(text: String) {
    Text(
        text = text,
        color = GroupAppTheme.colors.onSurface,
        style = GroupAppTheme.typography.bodySmall
    )
    spacerDefault()
}
