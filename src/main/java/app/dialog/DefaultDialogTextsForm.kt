package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * DefaultDialog in the form with a title and subtitle, a primary and secondary button (with the
 * primary's content description) and a close icon that acts as the secondary button; the dialog is
 * shown while [visible]. [content] is drawn below the subtitle.
 */
@Composable
fun DefaultDialog(
    title: String,
    subtitle: String,
    primaryText: String,
    secondaryText: String,
    closeContentDescription: String,
    primaryContentDescription: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onDismissRequest: () -> Unit,
    visible: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) = DefaultDialog(
    header = title,
    enabled = visible,
    description = subtitle,
    primaryButtonText = primaryText,
    primaryButtonAction = onPrimaryClick,
    primaryButtonContentDescription = primaryContentDescription,
    secondaryButtonText = secondaryText,
    secondaryButtonAction = onSecondaryClick,
    onCloseAction = onSecondaryClick,
    onDismissAction = onDismissRequest,
    middleContent = content,
)
