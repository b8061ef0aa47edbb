package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * DefaultDialog in the form the message center's dialog calls: a title and [message], a close
 * icon while [showCloseButton], the button labelled [primaryButtonText] (running
 * [primaryButtonEvent]) and, while [showSecondaryButton] is not null, the button labelled
 * [primaryButton] (running [secondaryButtonEvent]); [secondaryButton] is the first button's
 * content description. [header] is drawn above the description, [content] below it.
 */
@Composable
fun DefaultDialog(
    title: String,
    message: String?,
    showCloseButton: Boolean,
    primaryButton: String?,
    primaryButtonText: String?,
    primaryButtonEvent: () -> Unit,
    secondaryButton: String?,
    secondaryButtonEvent: () -> Unit,
    closeButtonEvent: () -> Unit,
    showSecondaryButton: String?,
    onDismissRequest: () -> Unit,
    header: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
) {
    DefaultDialog(
        header = title,
        enabled = true,
        description = message,
        primaryButtonText = primaryButtonText,
        primaryButtonAction = primaryButtonEvent,
        primaryButtonContentDescription = secondaryButton,
        secondaryButtonText = showSecondaryButton?.let { primaryButton },
        secondaryButtonAction = secondaryButtonEvent,
        onCloseAction = if (showCloseButton) closeButtonEvent else null,
        onDismissAction = onDismissRequest,
        topContent = header,
        middleContent = content,
    )
}
