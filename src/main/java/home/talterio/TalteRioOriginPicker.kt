/*
 * Draws the origin picker's header row and its loading placeholder in Compose, both styled by the
 * object OriginPickerTheme.getTheme returns for the current flavor. TalteRioHeader shows a title
 * and the selected origin's city name, and hands taps on the city part to the caller's onClick.
 * OriginPickerHeaderSkeleton stands in with two shimmering placeholder texts in the title's text
 * style.
 */
package home.talterio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.res.ColorResources
import app.res.DrawableRes
import app.res.ResourceIds
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import com.valentinilk.shimmer.unclippedBoundsInWindow
import prineno.TalteRioOrigins
import ui.compose.spacer.marginLarge
import ui.compose.spacer.SpacerSmall

@Composable
internal fun TalteRioHeader(
    state: TalteRioState,
    selectedOrigin: TalteRioOrigins,
    modifier: Modifier = Modifier,
    showIcon: Boolean = true,
    onClick: () -> Unit
) {
    val theme = OriginPickerTheme.getTheme()
    // The Empty state has its own title. Any other state joins the start and end strings with a
    // single space between them.
    val title = if (state == TalteRioState.Empty) {
        stringResource(ResourceIds.originPickerEmptyTitle)
    } else {
        stringResource(ResourceIds.originPickerTitleStart) + " " + stringResource(ResourceIds.originPickerTitleEnd)
    }
    Row(
        modifier = modifier,
    ) {
        Text(
            text = title,
            color = theme.textColor,
            style = theme.textStyle
        )
        SpacerSmall()
        // Only this inner row is clickable, not the title. With fill = false, the weight lets the
        // row shrink to the width left after the title and spacer, but it never stretches wider
        // than its content.
        Row(
            modifier = Modifier
                .weight(1f, fill = false)
                .clickable(onClick = onClick)
        ) {
            // Weighting the city text as well makes a long name ellipsize on one line, so the icon
            // after it keeps its space.
            Text(
                text = selectedOrigin.cityName,
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = theme.textColor,
                style = theme.originTextStyle
            )
            if (showIcon) {
                // The icon is decorative, so it has no content description. It is tinted with the
                // same theme color as the text.
                Icon(
                    painter = painterResource(DrawableRes.originPickerIcon),
                    contentDescription = null,
                    tint = theme.textColor
                )
            }
        }
    }
}

@Composable
internal fun OriginPickerHeaderSkeleton(modifier: Modifier) {

    val shimmerState = rememberShimmer(ShimmerBounds.Custom)
    val theme = OriginPickerTheme.getTheme()
    // The shimmer modifier comes first so it wraps the background and both texts. With Custom
    // bounds, the shimmer area is set only by the positioning callback.
    Row(
        modifier = modifier
            .shimmer(shimmerState)
            .background(theme.skeletonLoadingColor)
            .onGloballyPositioned {
                // Custom shimmer bounds follow this layout's position in the window
                shimmerState.updateBounds(it.unclippedBoundsInWindow())
            },
        horizontalArrangement = Arrangement.spacedBy(marginLarge)
    ) {
        Text(
            text = stringResource(ResourceIds.originPickerSkeletonFirstText),
            color = colorResource(ColorResources.skeletonTextColor),
            style = theme.textStyle
        )
        Text(
            text = stringResource(ResourceIds.originPickerSkeletonSecondText),
            color = colorResource(ColorResources.skeletonTextColor),
            style = theme.textStyle
        )
    }
}
