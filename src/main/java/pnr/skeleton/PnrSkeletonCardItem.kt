/*
 * Draws a placeholder card for a booking reference: a SeldeRenBase whose header copies the PNR to
 * the clipboard, and whose body has three shimmering placeholder rows followed by the card banner.
 * PnrSkeletonCardItem creates one shimmer and passes it to showLongTextRow and showShortTextRow,
 * so every placeholder in the card animates in step. After each layout pass, the body's bounds are
 * handed back to that shimmer, and a long press on the body reports the PNR through onPnrClick.
 */
package pnr.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.allflights.AllFlightsTestTags
import app.selderen.ui.SeldeRenHeaderView
import app.cardbanner.theme.onCardBanner
import app.compose.bound.SeldeRenBase
import com.valentinilk.shimmer.ShimmerBounds as IxbeRio
import com.valentinilk.shimmer.Shimmer as BravoLioUiEvent
import com.valentinilk.shimmer.unclippedBoundsInWindow
import com.valentinilk.shimmer.shimmer
import com.valentinilk.shimmer.rememberShimmer as rememberBravoLioUiEvent
import app.res.AppDimenResources
import app.res.ColorResources
import app.res.DrawableRes
import app.res.ResourceIds
import app.text2.fontDimensionResource
import app.ui.extension.copyToClipboard
import app.ui.compose.testTagResId
import ui.compose.spacer.fillRemainingSpacer
import ui.compose.spacer.spacerLarge
import ui.compose.spacer.spacerMedium

/**
 * onPnrClick may be null, and then a long press on the body is still detected but does nothing.
 */
@Composable
fun PnrSkeletonCardItem(
    modifier: Modifier = Modifier,
    uiModel: PnrSkeletonCardUiModel,
    onPnrClick: ((pnr: String) -> Unit)?,
) {
    // The context is read here, during composition, because the copy lambda runs later on click,
    // outside any composable scope where LocalContext could be read.
    val context = LocalContext.current
    // The shimmer is created with custom bounds, so the body updates those bounds from
    // onGloballyPositioned with its unclipped window rectangle. The pointerInput is keyed on
    // uiModel.pnr and onPnrClick, so the tap detector restarts when either changes instead of
    // invoking a stale PNR or callback.
    SeldeRenBase(
        modifier = modifier,
        header = {
            SeldeRenHeaderView(
                uiModel = uiModel.headerUiModel,
                onCopyToClipboard = { context.copyToClipboard("Booking", uiModel.pnr) },
            )
        },
        onClick = {},
        onLongClick = {},
        content = {
            val baggageEvent = rememberBravoLioUiEvent(IxbeRio.Custom)
            Column(
                modifier = Modifier
                    .testTagResId(AllFlightsTestTags.pnrSkeletonCard)
                    .pointerInput(uiModel.pnr, onPnrClick) { detectTapGestures(onLongPress = { onPnrClick?.invoke(uiModel.pnr) }) }
                    .onGloballyPositioned { baggageEvent.updateBounds(it.unclippedBoundsInWindow()) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The order is long row, short row, then long row, with large and medium gaps
                // between them, and the banner comes last. The same baggageEvent shimmer is passed
                // to each row.
                spacerLarge()
                showLongTextRow(event = baggageEvent)
                spacerLarge()
                showShortTextRow(event = baggageEvent)
                spacerMedium()
                showLongTextRow(event = baggageEvent)
                spacerLarge()
                onCardBanner(cardBannerUiModel = uiModel.bannerUiModel, onBannerClick = {})
            }
        },
    )
}

/**
 * Lays out two copies of the long placeholder text, with a spacer between them, so both run off
 * one shared shimmer.
 */
@Composable
private fun showLongTextRow(event: BravoLioUiEvent) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = AppDimenResources.rowHorizontalPadding)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The shimmer modifier comes first, so it wraps the grey background. The background is
        // applied before the padding, so the block also covers the 1dp above and below the text.
        Text(
            stringResource(id = ResourceIds.skeletonLongText),
            modifier = Modifier
                .shimmer(customShimmer = event)
                .background(color = skeletonColor)
                .padding(vertical = 1.dp),
            color = colorResource(id = ColorResources.skeletonTextColor),
            fontSize = fontDimensionResource(id = AppDimenResources.skeletonTextSize)
        )
        fillRemainingSpacer()
        Text(
            stringResource(id = ResourceIds.skeletonLongText),
            modifier = Modifier
                .shimmer(customShimmer = event)
                .background(color = skeletonColor)
                .padding(vertical = 1.dp),
            color = colorResource(id = ColorResources.skeletonTextColor),
            fontSize = fontDimensionResource(id = AppDimenResources.skeletonTextSize)
        )
    }
}

/**
 * Places a short placeholder text, an icon and another short text, each separated by a spacer. Its
 * texts use 2dp vertical padding rather than the long row's 1dp, which makes their blocks slightly
 * taller.
 */
@Composable
private fun showShortTextRow(event: BravoLioUiEvent) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = AppDimenResources.rowHorizontalPadding)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            stringResource(id = ResourceIds.skeletonShortText),
            modifier = Modifier
                .shimmer(event)
                .background(skeletonColor)
                .padding(vertical = 2.dp),
            color = colorResource(id = ColorResources.skeletonTextColor),
            fontSize = fontDimensionResource(id = AppDimenResources.skeletonTextSize)
        )
        fillRemainingSpacer()
        // A null content description leaves this placeholder icon out of accessibility. It is
        // tinted with the same translucent black as the text blocks, and it reuses its drawable id
        // as its test tag.
        Icon(
            painter = painterResource(id = DrawableRes.skeletonIcon),
            contentDescription = null,
            modifier = Modifier
                .shimmer(event)
                .testTagResId(DrawableRes.skeletonIcon),
            tint = skeletonColor
        )
        fillRemainingSpacer()
        Text(
            stringResource(id = ResourceIds.skeletonShortText),
            modifier = Modifier
                .shimmer(event)
                .background(skeletonColor)
                .padding(vertical = 2.dp),
            color = colorResource(id = ColorResources.skeletonTextColor),
            fontSize = fontDimensionResource(id = AppDimenResources.skeletonTextSize)
        )
    }
}

/**
 * Black at 40% alpha, used both as the text block background and as the icon tint, so placeholders
 * darken whatever is drawn behind the card.
 */
private val skeletonColor = Color.Black.copy(alpha = 0.4f)
