/*
 * Shows a Miles & More status badge and, unless the status is UNKNOWN, the value as copy text;
 * tapping the text copies the value to the clipboard. By default the text sits in a row beside the
 * badge. The CopyText long-click callback stores whatever Boolean it gets in a remembered flag:
 * true switches to a column with the text below the badge, and false switches back. The text
 * colour comes from the flavour theme, which is resolved again on each composition.
 */
package app.theme4

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.badge.MilesAndMoreBadge
import app.badge.MilesAndMoreStatus
import clipboard.copyToClipboard
import ui.compose.text.CopyText
import ui.compose.text.MediumCopyTextType
import modifiers.copyTextModifier
import spacer.HorizontalSpacerS
import spacer.SpacerS

@Composable
fun MilesAndMoreInfo(
    status: MilesAndMoreStatus,
    value: String,
    modifier: Modifier = Modifier
) {
    // Throws UnsupportedFlavorException for any flavour other than the five mapped ones, so this
    // composable fails there.
    val theme = MilesAndMoreTheme.value()
    // Set by the copy text's callback; chooses the stacked layout over the row layout.
    var isMilesInfoExpanded by remember { mutableStateOf(false) }
    // Read during composition because the click lambdas run outside it and cannot read
    // LocalContext themselves.
    val context = LocalContext.current

    if (isMilesInfoExpanded) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            MilesAndMoreBadge(status)
            SpacerS()
            // For UNKNOWN only the badge is shown.
            if (status != MilesAndMoreStatus.UNKNOWN) {
                CopyText(
                    value,
                    MediumCopyTextType,
                    Modifier.copyTextModifier()
                        .align(Alignment.Start)
                        .clickable { copyCardNumber(context, value) },
                    theme.copyTextColor,
                    onLongClick = { isMilesInfoExpanded = it }
                )
            }
        }
    } else {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MilesAndMoreBadge(status)
            HorizontalSpacerS()
            if (status != MilesAndMoreStatus.UNKNOWN) {
                CopyText(
                    value,
                    MediumCopyTextType,
                    Modifier.copyTextModifier()
                        .clickable { copyCardNumber(context, value) },
                    theme.copyTextColor,
                    onLongClick = { isMilesInfoExpanded = it }
                )
            }
        }
    }
}

// Copies the card number with all whitespace removed.
private fun copyCardNumber(context: Context, value: String) {
    // "\\s" matches spaces, tabs and line breaks, so "1234 5678" is copied as "12345678".
    context.copyToClipboard("Card Number", Regex("\\s").replace(value, ""))
}
