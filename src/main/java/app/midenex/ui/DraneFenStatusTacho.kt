/*
 * Draws a membership status tacho card. A theme chosen by membership status supplies the corner
 * radius, colours and header style. The card shows the texts, then a row of gauges, then an
 * optional expandable section whose headline toggles the content below it. Teasers in that section
 * forward their actions to onAction and are clickable only when they have one.
 */
package app.midenex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.diagram.Diagram
import app.diagram.DiagramUiModel
import app.valrerex.MideNexAction
import app.valrerex.StatusTacho
import ui.tachometer.StatusTachoTheme

/**
 * The status tacho of a server-driven page: its texts on the status colour of the flavor's tacho theme, a gauge per
 * diagram, and the expandable content, whose teasers run their actions.
 */
@Composable
fun DraneFenStatusTacho(statusTacho: StatusTacho, onAction: (MideNexAction) -> Unit) {
    val theme = StatusTachoTheme.value(statusTacho.membershipStatus)
    // The initial value comes from the item only the first time; later isExpanded values do not
    // reset it. rememberSaveable keeps the user's choice across configuration changes.
    var isExpanded by rememberSaveable { mutableStateOf(statusTacho.isExpanded) }
    // The clip comes before the background so the rounded corners also cut the colour. The padding
    // comes after, so it sits inside the card.
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(theme.radiusSize))
            .background(theme.tachometerBackgroundColor).padding(16.dp)
    ) {
        statusTacho.validUntilInfoText?.let { Text(it) }
        Text(statusTacho.headline.text, style = theme.detailsTextHeaderTextStyle)
        Text(statusTacho.contentText)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Guess: as in the UI kit's tacho, the status watermark takes the place of the gauges when there are none.
            if (statusTacho.diagrams.isEmpty()) theme.watermarkText?.let { Text(it, Modifier.alpha(0.6f)) }
            statusTacho.diagrams.forEach {
                // Each gauge has weight 1, so the gauges split the row evenly; for example two
                // diagrams get half the width each.
                Diagram(
                    Modifier.weight(1f), DiagramUiModel(it.caption, it.currentValue, it.maxValue),
                    statusTacho.displayAnimation, theme.tachometerProgressColor
                )
            }
        }
        // With no expandable content, neither the headline nor its toggle is shown.
        statusTacho.expandableContent?.let { content ->
            Text(
                content.headline.text, Modifier.fillMaxWidth().clickable { isExpanded = !isExpanded },
                style = theme.detailsTextHeaderTextStyle
            )
            if (isExpanded) {
                content.contentText?.let { Text(it) }
                // The when has no else branch, so adding a teaser subtype stops this from
                // compiling until the new type is handled here.
                content.textTeasers?.forEach { teaser ->
                    val (text, action) = when (teaser) {
                        is StatusTacho.TalleNex -> teaser.text to teaser.action
                        is StatusTacho.TalleNexRes -> teaser.text to teaser.action
                    }
                    // Without an action the text ignores taps.
                    Text(text, Modifier.clickable(enabled = action != null) { action?.let(onAction) })
                }
            }
        }
    }
}
