/*
 * Draws a loading placeholder shaped like an offer box: a white rounded card holding a shimmering
 * image block on the left and grey text bars on the right. The right column reports its laid-out
 * width into composable state, and the two short bars derive their widths from that state. Because
 * of this, the first frame draws those bars at zero width, and they reach their real size on the
 * recomposition that follows measurement. Every placeholder block shares one translucent black
 * fill, and a single shimmer on the row animates them all.
 */
package app.ui.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import ui.compose.extensions.defaultCardShadow
import ui.compose.theme.screenHorizontalPadding
import app.res.AppDimenResources
import androidx.compose.ui.res.dimensionResource

/**
 * 40% opaque black, used as the fill of every placeholder block.
 */
private val shimmerColor = Color.Black.copy(alpha = 0.4f)

@Composable
fun OfferBoxSkeleton(modifier: Modifier = Modifier) {
    // Starts at 0.dp until onGloballyPositioned reports a size; each write triggers recomposition
    // of the bars that read it.
    var widthDp by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // The modifier parameter goes to the Card, not to this outer column, which only adds the
    // screen's horizontal padding.
    Column(
        modifier = Modifier.padding(horizontal = screenHorizontalPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Min gives the card a definite height derived from its content, so
        // fillMaxHeight on the image block has a bound to fill; defaultMinSize keeps that height
        // at least offerBoxMinHeight.
        Card(
            modifier = modifier
                .defaultCardShadow()
                .wrapContentHeight()
                .defaultMinSize(minHeight = dimensionResource(AppDimenResources.offerBoxMinHeight))
                .height(IntrinsicSize.Min),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            shape = RoundedCornerShape(dimensionResource(AppDimenResources.cardCornerRadius))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .shimmer(rememberShimmer(ShimmerBounds.View))
            ) {
                // With weights 0.5 and 1, the image block takes one third of the width left after
                // the spacer and the text column takes two thirds. For example, 310dp of row width
                // minus a 10dp spacer gives 100dp and 200dp.
                Box(modifier = Modifier
                    .background(shimmerColor)
                    .fillMaxHeight()
                    .weight(0.5f))

                Spacer(modifier = Modifier.width(dimensionResource(AppDimenResources.offerBoxImageSpacing)))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(
                            PaddingValues(
                                end = dimensionResource(AppDimenResources.offerBoxEndPadding),
                                top = dimensionResource(AppDimenResources.offerBoxVerticalPadding),
                                bottom = dimensionResource(AppDimenResources.offerBoxVerticalPadding)
                            )
                        )
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .onGloballyPositioned {
                            // Converts the reported pixel width to dp with the current density; at
                            // density 2.0 a 600px column stores 300dp.
                            widthDp = density.run { it.size.width.toDp() }
                        },
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(AppDimenResources.offerBoxLineSpacing)),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Placeholder widths are a fraction of the measured column width
                    Box(modifier = Modifier
                        .height(dimensionResource(AppDimenResources.skeletonLineHeight))
                        .width(widthDp * 0.4632f)
                        .background(shimmerColor))

                    // This spacer adds to the spacedBy gap from the column's arrangement, so the
                    // first two blocks sit further apart than the rest.
                    Spacer(modifier = Modifier.height(dimensionResource(AppDimenResources.skeletonLineSpacing)))

                    Box(modifier = Modifier
                        .height(dimensionResource(AppDimenResources.skeletonBlockHeight))
                        .fillMaxWidth()
                        .background(shimmerColor))

                    // The weighted spacer takes all leftover height, which pushes the last bar to
                    // the bottom of the column.
                    Spacer(modifier = Modifier.weight(1f))

                    // At 0.324 of the measured width, a 300dp column gives this bar 97.2dp,
                    // against about 139dp for the top bar at 0.4632.
                    Box(modifier = Modifier
                        .height(dimensionResource(AppDimenResources.skeletonLineHeight))
                        .width(widthDp * 0.324f)
                        .background(shimmerColor))
                }
            }
        }
    }
}
