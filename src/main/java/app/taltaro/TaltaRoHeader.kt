/*
 * Renders a wrapping row of header items from a WidgetItem list, drawing plain text,
 * struck-through text and transport icons in list order. Text style and tints come from
 * TaltaRoTheme, with active items in the active tint and the rest in the inactive tint.
 * Struck-through entries layer a line over the text inside a Box, and every item carries a test
 * tag resource id so tests can find it.
 */
package app.taltaro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.res.AppDimenResources
import app.res.ResourceIds
import app.theme2.GroupAppTheme
import app.ui.compose.testTagResId
import app.widgetres.WidgetDimenResources
import app.widgetres.WidgetIdResources
import taltaro.TaltaRoTheme
import ui.compose.spacer.marginSmall

@Composable
fun TaltaRoHeader(
    modifier: Modifier = Modifier,
    headerItems: List<WidgetItem>,
) {
    val theme = TaltaRoTheme.current()
    // FlowRow moves items to a new line when the width runs out, keeping marginSmall between
    // neighbours horizontally.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(marginSmall),
    ) {
        // The when covers each WidgetItem subtype; a new subtype needs its own branch here to be
        // drawn.
        headerItems.forEach { header ->
            when (header) {
                is WidgetItem.Text -> Text(
                    header.text,
                    modifier = Modifier
                        .testTagResId(WidgetIdResources.header_text)
                        .height(IntrinsicSize.Min),
                    color = if (header.isActive) theme.activeTint else theme.inactiveTint,
                    style = theme.titleTextStyle,
                )

                is WidgetItem.StrikeThroughText -> Box(
                    modifier = Modifier
                        .wrapContentHeight(Alignment.Top)
                        .height(IntrinsicSize.Min),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // No colour is passed, so struck-through names use the default text colour
                    // rather than a theme tint.
                    Text(
                        header.text,
                        modifier = Modifier.testTagResId(WidgetIdResources.header_text),
                        style = theme.titleTextStyle,
                    )
                    // Placed after the Text so the line draws on top of it; the Box's
                    // IntrinsicSize.Min height keeps the centred line at the middle of the text.
                    strikeThrough()
                }

                is WidgetItem.Icon -> Icon(
                    painter = painterResource(id = header.icon),
                    contentDescription = stringResource(id = ResourceIds.transport_icon_description),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .testTagResId(WidgetIdResources.header_icon)
                        .size(dimensionResource(WidgetDimenResources.icon_size)),
                    tint = if (header.isActive) theme.activeTint else theme.inactiveTint,
                )
            }
        }
    }
}

/** Draws a full-width line across the box content. */
@Composable
private fun BoxScope.strikeThrough() {
    // Line thickness comes from the strike_through_height dimension, and its colour comes from
    // GroupAppTheme, not TaltaRoTheme.
    Box(
        Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .height(dimensionResource(AppDimenResources.strike_through_height))
            .background(GroupAppTheme.colors.text),
    )
}
