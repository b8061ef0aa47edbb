/*
 * Builds a scrollable advertising screen in Jetpack Compose, placed under a toolbar that has a
 * back button. AdvertisingScreen puts AdvertisingDetailsScreen inside GroupAppToolbar and passes
 * its onPushEvent callback straight down. Every user action here (back, text links and offer
 * call-to-action buttons) is therefore reported to the caller as a DelayedBaggageUiEvent instead
 * of being handled in this code. The only state read is AdvertisingState.showGift, which decides
 * whether the gift banner appears between the intro link and the offer boxes.
 */
package advertising

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cardbanner.theme.Notice
import app.cardbanner.theme.OnCardBanner
import app.compose.util.VerticalScrollableColumn
import app.core.UiText
import app.res.AppDimenResources
import app.res.DrawableRes
import app.res.ResourceIds
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.ui.OfferBoxContent
import app.ui.compose.DrawableImage
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarActionItems
import uimodel.AdvertisingState
import uimodel.DelayedBaggageUiEvent
import ui.compose.spacer.SpacerLarge
import ui.compose.spacer.SpacerXLarge
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.MediumCopyTextType

/**
 * Stateless apart from reading state.showGift: it lays content out from top to bottom and reports
 * clicks only through onPushEvent.
 */
@Composable
private fun AdvertisingDetailsScreen(
    state: AdvertisingState,
    modifier: Modifier = Modifier,
    onPushEvent: (DelayedBaggageUiEvent) -> Unit,
) {
    // The caller's modifier, which carries the background colour set in AdvertisingScreen, goes on
    // this outer scroll column and is also passed again to each OfferBoxContent below.
    VerticalScrollableColumn(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {

        // The header image sits outside the padded inner column, so the horizontal screen padding
        // does not apply to it.
        DrawableImage(
            modifier = Modifier.size(160.dp),
            drawableRes = DrawableRes.advertising_header
        )

        // Only the content below the header gets the horizontal padding, taken from a dimension
        // resource rather than a fixed dp value.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = AppDimenResources.screen_horizontal_padding)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpacerLarge()
            CopyText(stringId = ResourceIds.advertising_headline, type = CopyTextType.CopyTextTypeBase.LxCopyTextType)
            SpacerLarge()
            CopyText(stringId = ResourceIds.advertising_intro, type = MediumCopyTextType)
            SpacerLarge()
            TextLink(
                text = stringResource(ResourceIds.advertising_intro_link),
                size = LinkSize.M,
                onClick = { onPushEvent(DelayedBaggageUiEvent.IntroLinkClick) }
            )
            SpacerLarge()
            // The spacer after the banner is inside the if, so hiding the banner removes its gap
            // as well and leaves a single SpacerLarge before the first offer.
            if (state.showGift) {
                // The gift banner is informational only
                OnCardBanner(
                    notice = Notice.Gift(
                        text = UiText.StringText(resId = ResourceIds.advertising_gift_notice)
                    ),
                    onClick = { }
                )
                SpacerLarge()
            }
            // Each ClickPortal event carries a number and a label. The four bookable offers use 1
            // to 4 in display order (check-in, lounge, airDeer, aircraft), and all four show the
            // same price string resource.
            OfferBoxContent(
                modifier = modifier,
                imageDrawable = DrawableRes.advertising_check_in,
                title = stringResource(ResourceIds.advertising_check_in_title),
                subTitle = stringResource(ResourceIds.advertising_check_in_subtitle),
                price = stringResource(ResourceIds.advertising_offer_price),
                onClickCallToAction = {
                    onPushEvent(DelayedBaggageUiEvent.ClickPortal(1, "click portal - checkIn"))
                },
            )
            SpacerLarge()
            OfferBoxContent(
                modifier = modifier,
                imageDrawable = DrawableRes.advertising_lounge,
                title = stringResource(ResourceIds.advertising_lounge_title),
                subTitle = stringResource(ResourceIds.advertising_lounge_subtitle),
                price = stringResource(ResourceIds.advertising_offer_price),
                onClickCallToAction = {
                    onPushEvent(DelayedBaggageUiEvent.ClickPortal(2, "click portal - lounge"))
                },
            )
            SpacerLarge()
            OfferBoxContent(
                modifier = modifier,
                imageDrawable = DrawableRes.advertising_air_deer,
                title = stringResource(ResourceIds.advertising_air_deer_title),
                subTitle = stringResource(ResourceIds.advertising_air_deer_subtitle),
                price = stringResource(ResourceIds.advertising_offer_price),
                onClickCallToAction = {
                    onPushEvent(DelayedBaggageUiEvent.ClickPortal(3, "click portal - airDeer"))
                },
            )
            SpacerLarge()
            OfferBoxContent(
                modifier = modifier,
                imageDrawable = DrawableRes.advertising_aircraft,
                title = stringResource(ResourceIds.advertising_aircraft_title),
                subTitle = stringResource(ResourceIds.advertising_aircraft_subtitle),
                price = stringResource(ResourceIds.advertising_offer_price),
                onClickCallToAction = {
                    onPushEvent(DelayedBaggageUiEvent.ClickPortal(4, "click portal - aircraft"))
                },
            )
            SpacerLarge()

            // This info box passes neither a price nor a call-to-action, so it relies on
            // OfferBoxContent's defaults for both, and it emits no event.
            OfferBoxContent(
                modifier = modifier,
                imageDrawable = DrawableRes.advertising_info,
                title = stringResource(ResourceIds.advertising_info_title),
                subTitle = stringResource(ResourceIds.advertising_info_subtitle),
            )
            SpacerLarge()

            CopyText(stringId = ResourceIds.advertising_footer_text, type = MediumCopyTextType)
            SpacerLarge()
            // The footer link and the additional link each send their own event object, so the
            // receiver can tell them apart without a number or label.
            TextLink(
                text = stringResource(ResourceIds.advertising_footer_link),
                size = LinkSize.S,
                onClick = { onPushEvent(DelayedBaggageUiEvent.FooterLinkClick) }
            )
            SpacerLarge()
            TextLink(
                text = stringResource(ResourceIds.advertising_additional_link),
                size = LinkSize.S,
                onClick = { onPushEvent(DelayedBaggageUiEvent.AdditionalLinkClick) }
            )
            // A larger spacer closes the list and leaves extra room at the bottom of the scroll.
            SpacerXLarge()
        }
    }
}

/**
 * Public entry point. backgroundColor defaults to white and reaches the content only through the
 * modifier built below.
 */
@Composable
public fun AdvertisingScreen(
    state: AdvertisingState,
    backgroundColor: Color = Color.White,
    onPushEvent: (DelayedBaggageUiEvent) -> Unit,
) {

    // The toolbar does not navigate on its own: the back button just emits BackClick, and
    // navigation is left to whoever handles the event.
    GroupAppToolbar(
        title = stringResource(ResourceIds.advertising_title),
        showDivider = false,
        navigationButton = {
            ToolbarActionItems.ToolbarBackButton { onPushEvent(DelayedBaggageUiEvent.BackClick) }
        },
    ) {
        // The same onPushEvent is passed through unchanged, so toolbar and content events arrive
        // at a single handler.
        AdvertisingDetailsScreen(
            modifier = Modifier
                .background(color = backgroundColor),
            state = state,
            onPushEvent = onPushEvent,
        )
    }
}
