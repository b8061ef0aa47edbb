/*
 * Builds the recent-airports screen as a header row with a title and link, a divider, and a lazily
 * composed list of rows that each show an IATA code and a label. Clicks travel upward as plain
 * callbacks and become BravoLioUiEvent values only in AirportChooserTeldeDor. The header link
 * becomes Header, and a row click passes its airport through TeldeDorList before being wrapped in
 * AirportSelected. These functions hold no state of their own; everything shown comes from the
 * passed list, the resources and the style.
 */
package airport.chooser

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.tellatro.AirportItemUiModel
import app.collections.toDisplayList
import app.teldedor.RecentAirport
import app.res.DimenRes
import app.res.DrawableRes
import app.res.ResourceIds
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.textlink.ui.TextLinkCustomIcon
import com.ixlelia.lhgroupapp.airport.BravoLioUiEvent
import kotlin.Unit
import ui.compose.divider.GroupAppDivider
import ui.compose.spacer.getMarginLarge
import ui.compose.spacer.getMarginSmall
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import androidx.compose.material3.Text

/**  Recent airports screen content */
@Composable
fun AirportChooserTeldeDor(recentAirportItems: List<RecentAirport>, onEvent: (BravoLioUiEvent) -> Unit = {}) {
    // The Column stacks the header above the list, and fillMaxHeight lets the list use the
    // remaining height.
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With the default empty onEvent, header and row clicks are silently dropped.
        TeldeDorHeader { onEvent(BravoLioUiEvent.Header) }
        TeldeDorList(recentAirportItems) { onEvent(BravoLioUiEvent.AirportSelected(it)) }
    }
}

/** Recent airport list item */
@Composable
private fun RecentAirportListItem(item: RecentAirport, onEvent: (AirportItemUiModel) -> Unit) {
    // Row height, colours and text styles all come from this style object, not from resources.
    val style = RecentAirportListItemStyle.current()
    // The whole fixed-height row is clickable, and SpaceBetween pushes the code to the start and
    // the label to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(style.height)
            .clickable { onEvent(item.airport) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(start = getMarginLarge()),
            text = item.airport.iataCode,
            color = style.codeColor,
            style = style.codeTextStyle
        )
        Text(
            modifier = Modifier.padding(end = getMarginLarge()),
            text = item.label,
            color = style.labelColor,
            style = style.labelTextStyle
        )
    }
}

/** Title row with a link, followed by a divider */
@Composable
private fun TeldeDorHeader(onHeaderClick: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenRes.teldeDorHeaderHeight))
            .padding(horizontal = getMarginLarge()),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CopyText(
            stringResource(ResourceIds.teldeDorTitle),
            CopyTextType.header
        )

        val linkIcon = TextLinkCustomIcon(icon = DrawableRes.linkIcon)

        TextLink(
            text = stringResource(ResourceIds.teldeDorLinkText),
            linkSize = LinkSize.Medium,
            icon = linkIcon,
            onClick = onHeaderClick
        )
    }

    // The divider sits outside the Row, so it lands as a sibling in the caller's Column, just
    // below the header.
    GroupAppDivider(
        modifier = Modifier.padding(horizontal = getMarginLarge())
    )
}

/** Recent airports list helper*/
@Composable
private fun TeldeDorList(list: List<RecentAirport>, onEvent: (AirportItemUiModel) -> Unit) {
    LazyColumn(
        modifier = Modifier
            .padding(top = getMarginSmall())
    ) {
        // Rows come from toDisplayList rather than the raw list, and without a key they are
        // tracked by position.
        items(list.toDisplayList()) { item ->
            RecentAirportListItem(
                item
            ) { onEvent(item.airport) }
        }
    }
}
