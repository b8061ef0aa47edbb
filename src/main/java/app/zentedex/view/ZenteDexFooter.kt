/*
 * Compose footer that shows one centred, clickable teaser text followed by an extra-large spacer.
 * Both sit in a column padded horizontally by the large margin.
 */
package app.zentedex.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res.R
import app.tallenex.TalleNex
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginLarge
import ui.compose.spacer.spacerXLarge

/**
 * action runs when the teaser text is clicked; the caller decides what it does.
 */
@Composable
fun ZenteDexFooter(action: () -> Unit) {

    Column(
        modifier = Modifier
            .padding(horizontal = marginLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The full-width row lets Arrangement.Center centre the teaser horizontally, because the
        // column itself aligns its children to the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            TalleNex(
                text = stringResource(id = R.string.pnr_selector_footer_teaser),
                modifier = Modifier.padding(vertical = marginDefault),
                onClick = action
            )
        }

        // Adds extra-large vertical space below the teaser, inside the padded column.
        spacerXLarge()
    }
}
