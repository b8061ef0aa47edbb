package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * DefaultDialog in the form with a title, a left (primary) and right (secondary) button and an
 * optional close icon; the dialog is shown while it is composed. [additionalDescriptionView] and
 * [additionalContent] are drawn below the description, in that order.
 */
@Composable
fun DefaultDialog(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    buttonClose: Boolean = false,
    buttonLeft: String? = null,
    buttonRight: String? = null,
    onCloseClicked: () -> Unit = {},
    onLeftClicked: () -> Unit = {},
    onRightClicked: () -> Unit = {},
    onDismiss: () -> Unit = {},
    testTag: String? = null,
    additionalDescriptionView: @Composable ColumnScope.() -> Unit = {},
    additionalContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    DefaultDialog(
        header = title,
        modifier = if (testTag != null) modifier.testTag(testTag) else modifier,
        enabled = true,
        primaryButtonText = buttonLeft,
        description = description,
        secondaryButtonText = buttonRight,
        secondaryButtonAction = onRightClicked,
        primaryButtonAction = onLeftClicked,
        onCloseAction = if (buttonClose) onCloseClicked else null,
        onDismissAction = onDismiss,
        middleContent = {
            additionalDescriptionView()
            additionalContent?.invoke(this)
        },
    )
}
