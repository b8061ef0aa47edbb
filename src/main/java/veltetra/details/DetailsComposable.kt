/*
 * Renders an airport's services screen inside a fixed toolbar and reports every user action to the
 * caller only as a ViewEvent passed to onPushEvent. Details picks one of three bodies from the
 * state flags, and ShowDetailsScreen shows the normal one. That body is a scrollable column with a
 * headline, then either a "not available" message or an arrival section followed by a departure
 * section. The only state kept here is the column's remembered scroll position.
 */
package veltetra.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.assistance.ActionType
import app.assistance.ServicesState
import app.assistance.State
import app.assistance.ViewEvent
import app.dimens.iconSize
import app.information.ErrorHolder
import app.information.HolderType
import app.lottie.FullScreenLoadingAnimation
import app.res.AppDimenResources
import app.res.DrawableRes
import app.res.StringsR
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.theme2.GroupAppTheme
import app.ui.itemlist.ListType
import app.ui.itemlist.NotOrderedItemList
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import ui.compose.spacer.SpacerLarge
import ui.compose.spacer.SpacerMedium
import ui.compose.spacer.SpacerSmall
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.MediumCopyTextType

/**
 * Shows a loading animation, a full-screen error or the details content, checked in that order, so
 * a state with both loading and error set shows only the animation. The toolbar title formats
 * serviceTitleToolbar with the airport title and IATA code.
 */
@Composable
public fun Details(onPushEvent: (ViewEvent) -> Unit, state: State) {
    GroupAppToolbar(
        title = stringResource(StringsR.serviceTitleToolbar, state.airportTitle, state.airportIataCode),
        isCollapsible = false,
        isFlightDetailsWidget = true,
        navigationIcon = { ToolbarBackButton { onPushEvent(ViewEvent.OnBackClick) } },
        actions = { ToolbarFeedbackButton { onPushEvent(ViewEvent.OnHelpAndFeedbackClick) } },
    ) {
        when {
            state.loading -> FullScreenLoadingAnimation()
            // The retry button sends Retry, and the tertiary button sends the same OnBackClick
            // event as the toolbar's back arrow.
            state.error -> ErrorHolder(
                messageRes = StringsR.genericErrorString,
                onPrimaryClick = { onPushEvent(ViewEvent.Retry) },
                onTertiaryClick = { onPushEvent(ViewEvent.OnBackClick) },
                holderType = HolderType.FULL_SCREEN
            )
            else -> ShowDetailsScreen(onPushEvent, state)
        }
    }
}

/**
 * The icon has a null contentDescription, so accessibility services announce only the title text
 * beside it.
 */
@Composable
private fun DetailsHeader(iconRes: Int, titleRes: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(iconSize),
            tint = GroupAppTheme.colors.icon
        )
        CopyText(
            res = titleRes,
            copyTextType = CopyTextType.CopyTextTypeBase.TitleCopyTextType
        )
    }
}

/**
 * Draws nothing when items is empty, which also hides the call-to-action even if showCta is true.
 * Spacing is large above the header and medium below it, and a shown call-to-action adds a large
 * gap before it and a medium gap after it.
 */
@Composable
private fun ColumnScope.DetailsPart(
    items: List<String>,
    iconRes: Int,
    titleRes: Int,
    showCta: Boolean,
    ctaRes: Int,
    onCtaClick: () -> Unit
) {
    if (items.isNotEmpty()) {
        SpacerLarge()
        DetailsHeader(iconRes, titleRes)
        SpacerMedium()
        NotOrderedItemList(
            modifier = Modifier.padding(horizontal = dimensionResource(AppDimenResources.listHorizontalPadding)),
            bulletSize = dimensionResource(AppDimenResources.bulletSize),
            items = items,
            listType = ListType.BULLET,
            copyTextType = MediumCopyTextType
        )
        // The call-to-action is nested inside the non-empty check, so an empty list never shows a
        // link.
        if (showCta) {
            SpacerLarge()
            TextLink(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(ctaRes),
                size = LinkSize.M,
                onClick = onCtaClick
            )
            SpacerMedium()
        }
    }
}

@Composable
private fun ShowDetailsScreen(onPushEvent: (ViewEvent) -> Unit, state: State) {
    // Padding comes before verticalScroll in the chain, so the padding stays fixed around the
    // scrolling area instead of scrolling with the content.
    Column(
        modifier = Modifier
            .padding(dimensionResource(AppDimenResources.screenPadding))
            .verticalScroll(rememberScrollState())
    ) {
        CopyText(
            text = stringResource(StringsR.serviceTips, state.airportTitle),
            copyTextType = CopyTextType.CopyTextTypeBase.HeadlineCopyTextType
        )
        SpacerSmall()
        // The services branch decides between a single "not available" line and the two-section
        // content below the headline.
        when (state.services) {
            is ServicesState.NoServicesFound -> NoServicesFound()
            is ServicesState.ServicesContent -> Content(onPushEvent, state.services)
        }
    }
}

@Composable
private fun NoServicesFound() {
    CopyText(res = StringsR.servicesNotAvailable, copyTextType = MediumCopyTextType)
}

/**
 * The intro text is always shown, even when both lists are empty and neither section draws
 * anything. Each section's link sends OnCtaClick tagged with its own ActionType, ARRIVAL or
 * DEPARTURE.
 */
@Composable
private fun ColumnScope.Content(
    onPushEvent: (ViewEvent) -> Unit,
    servicesContent: ServicesState.ServicesContent
) {
    CopyText(res = StringsR.arrivalServicesIntro, copyTextType = MediumCopyTextType)
    DetailsPart(
        items = servicesContent.arrivalServices,
        iconRes = DrawableRes.arrivalIcon,
        titleRes = StringsR.arrivalServiceTitle,
        showCta = servicesContent.showArrivalServicesCta,
        ctaRes = StringsR.arrivalServiceCts
    ) {
        onPushEvent(ViewEvent.OnCtaClick(ActionType.ARRIVAL))
    }
    DetailsPart(
        items = servicesContent.departureServices,
        iconRes = DrawableRes.departureIcon,
        titleRes = StringsR.departureServiceTitle,
        showCta = servicesContent.showDepartureServicesCta,
        ctaRes = StringsR.departureServiceCts
    ) {
        onPushEvent(ViewEvent.OnCtaClick(ActionType.DEPARTURE))
    }
}
