package home.talterio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.res.R as Res
import app.ui.compose.NetworkImage
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import com.valentinilk.shimmer.unclippedBoundsInWindow
import prineno.TalteRioOffer
import home.R
import ui.compose.extensions.defaultCardShadow
import ui.compose.spacer.SpacerM
import ui.compose.spacer.SpacerS
import ui.compose.spacer.mediumSpacerSize
import ui.compose.spacer.smallSpacerSize

@Composable
fun TalteRioOfferItem(
    modifier: Modifier = Modifier,
    offer: TalteRioOffer,
    onOfferClicked: (TalteRioOffer) -> Unit,
) {
    // Read on every composition from the current flavor; for a flavor the getter does not know, it
    // throws, so the card cannot be shown at all.
    val theme = TalteRioOfferTheme.value
    // Height and width come from dimension resources, so every card is the same size whatever the
    // city or price length. The caller's modifier comes first in the chain, ahead of the fixed
    // size, shadow, theme background and click handling.
    Card(
        modifier = modifier
            .height(dimensionResource(R.dimen.destination_recommender_card_height))
            .width(dimensionResource(R.dimen.destination_recommender_card_width))
            .defaultCardShadow()
            .background(theme.backgroundColor)
            .clickable { onOfferClicked(offer) },
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The same drawable serves as placeholder and error image, so a slow load and a failed
            // load look the same; Crop fills the full-width, fixed-height slot and cuts off
            // whatever overflows.
            NetworkImage(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.destination_recommender_image_height))
                    .fillMaxWidth(),
                placeholderRes = R.drawable.ic_plane_clouds,
                url = offer.url,
                contentScale = ContentScale.Crop,
                errorRes = R.drawable.ic_plane_clouds,
            )
            SpacerM()
            // Only horizontal padding is applied here; the SpacerM above supplies the gap below
            // the image.
            Text(
                text = offer.city,
                modifier = Modifier.padding(horizontal = mediumSpacerSize()),
                style = theme.cityTextStyle,
            )
            // fillMaxSize takes all the space left under the city, and End plus Bottom pin the
            // label and price to the card's bottom-right corner however tall the city text is.
            // Bottom alignment also lines up the bottoms of the two differently styled texts.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = mediumSpacerSize(), vertical = smallSpacerSize()),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Both texts use priceTextColor, which equals the theme's text color unless the
                // theme sets its own price color.
                Text(
                    text = stringResource(Res.string.price_from),
                    color = theme.priceTextColor,
                    style = theme.fromTextStyle,
                )
                SpacerS()
                // The price is shown exactly as the offer holds it; no formatting happens here.
                Text(
                    text = offer.price,
                    color = theme.priceTextColor,
                    style = theme.priceTextStyle
                )
            }
        }
    }
}

/**
 * Loading placeholder that uses the same card and image dimensions as
 * TalteRioOfferItem, so swapping one for the other keeps the layout in place.
 */
@Composable
fun TalteRioOfferItemSkeleton() {
    // With Custom bounds the shimmer area is not measured automatically and comes from the
    // updateBounds call below; remember keeps the same instance across recompositions, so those
    // bounds persist.
    val shimmerInstance = rememberShimmer(shimmerBounds = ShimmerBounds.Custom)
    val skeletonTheme = TalteRioOfferSkeletonTheme.value
    // The card stays transparent, so the visible fill comes from the skeleton background on the
    // column inside it.
    Card(
        modifier = Modifier
            .height(dimensionResource(R.dimen.destination_recommender_card_height))
            .width(dimensionResource(R.dimen.destination_recommender_card_width))
            .defaultCardShadow()
            .background(Color.Transparent),
    ) {
        // shimmer sits before the background in the chain, so the animated effect covers the
        // background and every placeholder block in the column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .shimmer(shimmerInstance)
                .background(skeletonTheme.backgroundColor)
                // The shimmer uses custom bounds, so it has to follow this column's position
                .onGloballyPositioned { layoutCoordinates ->
                    shimmerInstance.updateBounds(layoutCoordinates.unclippedBoundsInWindow())
                }
        ) {
            // Solid block standing in for the image, using the same height resource as the real
            // image.
            Box(
                modifier = Modifier
                    .background(skeletonTheme.placeholderColor)
                    .height(dimensionResource(R.dimen.destination_recommender_image_height))
                    .fillMaxWidth()
            )
            SpacerM()
            // The text has a fixed height and a placeholderColor background, so the placeholder
            // string only decides the width of the bar that stands in for the city line.
            Text(
                text = stringResource(Res.string.skeleton_placeholder),
                modifier = Modifier
                    .height(dimensionResource(R.dimen.destination_recommender_skeleton_text_height))
                    .padding(horizontal = mediumSpacerSize())
                    .background(skeletonTheme.placeholderColor),
                color = colorResource(Res.color.skeleton_text),
            )
            // Box with BottomEnd mirrors the offer card's End/Bottom row, so this bar sits where
            // the real price sits.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = mediumSpacerSize(), vertical = smallSpacerSize())
            ) {
                Text(
                    text = stringResource(Res.string.skeleton_placeholder),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .background(skeletonTheme.placeholderColor)
                        .height(dimensionResource(R.dimen.destination_recommender_skeleton_text_height)),
                    color = colorResource(Res.color.skeleton_text),
                )
            }
        }
    }
}
