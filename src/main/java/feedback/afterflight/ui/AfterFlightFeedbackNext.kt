/*
 * Composable footer that stacks a primary button above an optional back link, both centred
 * horizontally and separated by the shared spacing dimension.
 */
package feedback.afterflight.ui

import app.res.R
import app.textlink.ui.IconSide
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.textlink.ui.TextLinkCustomIcon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import ui.compose.button.PrimaryButton

@Composable
fun AfterFlightFeedbackNext(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    onBackClick: () -> Unit,
    showBackButton: Boolean,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller supplies the label, and clicks go straight to onClick.
        PrimaryButton(
            text = text,
            onClick = onClick,
        )
        // When false, only the primary button is laid out, so onBackClick can never fire.
        if (showBackButton) {
            // The back link always uses the fixed localized back label and an arrow icon on its
            // left, and the caller cannot change its text.
            TextLink(
                text = stringResource(R.string.back_button),
                size = LinkSize.M,
                customIcon = TextLinkCustomIcon(icon = R.drawable.arrow_simple_l, side = IconSide.LEFT),
                onClick = onBackClick,
            )
        }
    }
}
