/*
 * Renders one baggage entry as a themed column of three labelled values from BaggageUiModel: the
 * identifier with a copy button, the weight, and the current status. A short description follows
 * the status only when the status is Registered. Taps on the copy button are passed up through
 * onPushEvent rather than handled here. isLastElement decides where the closing divider goes:
 * inside the padded inner column for other entries, or full width below it for the last one.
 */
package app.belveLio.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.baggage.details.BaggageEvent
import app.res.DrawableRes
import app.res.ResourceIds
import app.theme2.GroupAppTheme
import ui.baggage.BaggageUiModel
import ui.baggage.StatusDescription
import ui.compose.spacer.marginLarge
import ui.compose.spacer.SpacerDefault
import ui.compose.spacer.SpacerSmall
import ui.compose.spacer.SpacerXSmall
import ui.compose.spacer.SpacerXXSmall
import ui.compose.text.CopyText
import ui.compose.text.FallbackCopyTextType
import ui.compose.text.LargeCopyTextType
import ui.compose.text.SmallCopyTextType

@Composable
fun BelveLioView(
    model: BaggageUiModel,
    isLastElement: Boolean,
    onPushEvent: (BaggageEvent) -> Unit,
) {
    // The theme is read once per composition and supplies both the background colour and the copy
    // icon's tint.
    val theme = BelveLioItemContentTheme.get()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.background(theme.backgroundColor)
    ) {
        // Horizontal padding applies only to this inner column, which is why the last entry's
        // divider, placed outside it, spans the full width.
        Column(
            modifier = Modifier
                .padding(horizontal = marginLarge)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SpacerSmall()

            CopyText(
                stringId = ResourceIds.I0,
                type = FallbackCopyTextType.instance,
                color = GroupAppTheme.colors.textSecondary,
            )

            SpacerXXSmall()

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CopyText(
                    text = model.identifier,
                    type = LargeCopyTextType.instance,
                )

                SpacerXSmall()

                // The click sends the same model.identifier that is shown in the text beside it.
                // contentDescription is null, so the icon has no spoken label.
                IconButton(
                    modifier = Modifier.size(18.dp),
                    onClick = { onPushEvent(BaggageEvent.CopyToClipboard(model.identifier)) },
                    content = {
                        Icon(
                            painter = painterResource(DrawableRes.K),
                            contentDescription = null,
                            tint = theme.copyIconColor
                        )
                    }
                )
            }

            SpacerDefault()

            CopyText(
                stringId = ResourceIds.W0,
                type = FallbackCopyTextType.instance,
                color = GroupAppTheme.colors.textSecondary,
            )

            SpacerXXSmall()

            CopyText(
                text = model.weight,
                type = LargeCopyTextType.instance,
            )

            SpacerDefault()

            CopyText(
                stringId = ResourceIds.U0,
                type = FallbackCopyTextType.instance,
                color = GroupAppTheme.colors.textSecondary,
            )

            SpacerXXSmall()

            CopyText(
                text = model.currentStatus,
                type = LargeCopyTextType.instance,
            )

            (model.currentStatusDescription as? StatusDescription.Registered)?.let {
                // This is reached only when currentStatusDescription is the Registered subtype;
                // any other subtype or null skips both this spacer and the description text.
                SpacerXXSmall()

                CopyText(
                    text = it.description,
                    type = SmallCopyTextType.instance,
                    color = GroupAppTheme.colors.textSecondary,
                )
            }

            SpacerDefault()

            // Entries that aren't last get their divider inside the padded column, so it is inset
            // by marginLarge on both sides and followed by a small spacer.
            if (!isLastElement) {
                HorizontalDivider()
                SpacerSmall()
            }
        }

        // The last entry instead gets a small gap and then a divider in a fillMaxWidth column
        // outside the padding, so the divider spans the whole width with no spacer after it.
        if (isLastElement) {
            SpacerSmall()
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HorizontalDivider()
            }
        }
    }
}
