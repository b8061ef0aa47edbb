/*
 * Renders the feedback success screen's buttons in a Compose column: a primary close button
 * always, and a secondary help button only when showHelpButton is true. Each button gets a test
 * tag and shared padding through createButtonModifier, and its click goes straight to the matching
 * callback.
 */
package app.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.res.AppDimenResources
import app.res.ResourceIds
import app.res.TestTagIds
import app.ui.compose.withTestTag
import ui.compose.button.PrimaryButton
import ui.compose.button.SecondaryButton

@Composable
fun SuccessComposable(
    onCloseButtonClick: () -> Unit,
    onHelpButtonClick: () -> Unit,
    showHelpButton: Boolean
) {
    Column {
        PrimaryButton(
            text = stringResource(id = ResourceIds.feedback_success_close),
            modifier = Modifier.createButtonModifier(TestTagIds.success_close_button),
            onClick = onCloseButtonClick
        )
        // When false the help button is left out of the composition, so it takes no space in the
        // column.
        if (showHelpButton) {
            SecondaryButton(
                text = stringResource(id = ResourceIds.feedback_success_help),
                modifier = Modifier.createButtonModifier(TestTagIds.success_help_button),
                onClick = onHelpButtonClick
            )
        }
    }
}

/**
 * Tags the button for tests and applies horizontal and bottom padding.
 */
private fun Modifier.createButtonModifier(testTagId: Int): Modifier =
    composed {
        // composed is needed because dimensionResource is a composable call, which a plain
        // Modifier extension cannot make; the test tag is applied before the padding.
        withTestTag(testTagId).padding(
            PaddingValues(
                start = dimensionResource(id = AppDimenResources.button_horizontal_padding),
                end = dimensionResource(id = AppDimenResources.button_horizontal_padding),
                bottom = dimensionResource(id = AppDimenResources.button_bottom_padding)
            )
        )
    }
