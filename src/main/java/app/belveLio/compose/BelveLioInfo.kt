/*
 * Stacks a title above a description in a start-aligned column, with a small gap between them; the
 * title uses the LhCopyTextType style and the description the medium copy style.
 */
package app.belveLio.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.compose.spacer.marginSmall
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.MediumCopyTextType

@Composable
fun BelveLioInfo(
    titleText: String,
    descriptionText: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CopyText(
            text = titleText,
            type = CopyTextType.CopyTextTypeBase.LhCopyTextType,
        )

        // The gap is set with marginSmall directly rather than through a spacer helper.
        Spacer(modifier = Modifier.height(marginSmall))

        // Both texts are always drawn, so an empty description still leaves the gap above it in
        // place.
        CopyText(
            text = descriptionText,
            type = MediumCopyTextType,
        )
    }
}
