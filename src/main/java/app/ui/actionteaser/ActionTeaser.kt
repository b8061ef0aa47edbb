/*
 * Draws a tappable white card with an optional icon above optional text, both coloured and styled
 * from the flavor theme returned by ActionTeaserTheme.value. The main composable accepts either a
 * remote icon URL or a drawable resource, and either a literal string or a string resource; the
 * second overload only forwards its resource ids to the first. A click anywhere on the card calls
 * onActionClicked.
 */
package app.ui.actionteaser

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.compose.testTagResId
import coil.compose.AsyncImage
import ui.compose.extensions.defaultCardShadow
import ui.compose.spacer.getMarginDefault
import ui.compose.spacer.getMarginXXSmall

/**
 * When both forms of icon or both forms of text are passed, the URL and the literal string win;
 * when neither form is passed, that slot emits nothing, so a call with only the callback gives an
 * empty padded card.
 */
@Composable
fun ActionTeaser(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    iconUrl: String? = null,
    @StringRes textRes: Int? = null,
    text: String? = null,
    @StringRes testTagRes: Int = R.string.string_empty,
    onActionClicked: () -> Unit,
) {
    // Read on each composition; the getter throws UnsupportedFlavorException for an unknown
    // flavor, so the card cannot be drawn without a theme.
    val theme = ActionTeaserTheme.value

    // Modifiers apply in order: clickable comes after fillMaxWidth, so the click area spans the
    // full card width.
    Card(
        modifier = modifier.testTagResId(testTagRes)
            .fillMaxWidth()
            .defaultCardShadow()
            .clickable { onActionClicked() },
        shape = RoundedCornerShape(getMarginXXSmall()),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // Children are centred and separated by the default margin; a slot that emits nothing adds
        // no gap, so a lone icon or lone text sits with padding only.
        Column(
            modifier = Modifier.padding(getMarginDefault())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(getMarginDefault()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (iconUrl != null){
                // The remote image is fixed at 24 dp and tinted through a ColorFilter so it
                // matches the resource Icon below, whose Material default size is also 24 dp.
                AsyncImage(
                    iconUrl,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(theme.tintColor)
                )
            } else if (iconRes != null){
                // No size modifier here, so the Icon keeps Material's default icon size.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = theme.tintColor,
                )
            }

            if (text != null){
                Text(
                    text = text,
                    color = theme.tintColor,
                    style = theme.textStyle
                )
            } else if (textRes != null){
                // The resource is resolved for the current configuration, so the text follows a
                // locale change on recomposition.
                Text(
                    text = stringResource(textRes),
                    color = theme.tintColor,
                    style = theme.textStyle
                )
            }
        }
    }
}

/**
 * The teaser under the parameter names of the image teasers (TravelIdActionTeaser): [imageId] as
 * its icon, [title] as its text and [actionlabelId] (an id resource) as the card's test tag.
 */
@Composable
fun ActionTeaser(
    modifier: Modifier = Modifier,
    @DrawableRes imageId: Int,
    @StringRes title: Int,
    actionlabelId: Int,
    onActionClicked: () -> Unit,
) = ActionTeaser(
    modifier = modifier,
    iconRes = imageId,
    textRes = title,
    testTagRes = actionlabelId,
    onActionClicked = onActionClicked,
)
