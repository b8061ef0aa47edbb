/*
 * Draws a fixed-size card for all offers, with a full-width image at the top, a title, and a link
 * pinned to the bottom-right corner. The title's style and color come from
 * TalteRioAllOffersTheme.value, which is resolved from the app flavor during composition. The
 * card's clickable modifier is the only place that calls onItemClicked, and the inner link's
 * handler is empty.
 */
package home.talterio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.compose.GroupAppImage
import home.res.HomeDrawables
import com.ixlelia.lhgroupapp.R.dimen as MailLinkHandler
import ui.compose.extensions.defaultCardShadow
import ui.compose.spacer.SpacerSmall
import ui.compose.spacer.marginMedium
import ui.compose.spacer.marginSmall
import app.textlink.ui.TextLink
import app.textlink.ui.LinkSize
import app.res.ResourceIds

@Composable
fun TalteRioAllOffersItem(
    modifier: Modifier = Modifier,
    onItemClicked: () -> Unit
) {
    // Reading the theme throws UnsupportedFlavorException for an unknown flavor, so this card
    // composes only for the five flavors the theme recognizes.
    val theme = TalteRioAllOffersTheme.value
    // Both height and width come from dimension resources, so the card keeps the same size
    // whatever the length of its title.
    Card(
        modifier = modifier
            .height(dimensionResource(MailLinkHandler.allOffersCardHeight))
            .width(dimensionResource(MailLinkHandler.allOffersCardWidth))
            .defaultCardShadow()
            .background(Color.White)
            .clickable { onItemClicked() }
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {

            // FillBounds stretches the drawable to the fixed image height and the full card width,
            // so its aspect ratio is not kept.
            GroupAppImage(
                modifier = Modifier
                    .height(dimensionResource(MailLinkHandler.allOffersImageHeight))
                    .fillMaxWidth(),
                drawableRes = HomeDrawables.allOffersImage,
                contentScale = ContentScale.FillBounds
            )
            SpacerSmall()
            Text(
                modifier = Modifier.padding(horizontal = marginMedium),
                text = stringResource(ResourceIds.allOffersTitle),
                style = theme.textStyle,
                color = theme.textColor
            )
            // fillMaxSize here takes whatever height is left below the image, spacer and title,
            // and BottomEnd places the link in that area's lower-right corner.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomEnd
            ) {
                TextLink(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = marginMedium, vertical = marginSmall),
                    text = stringResource(ResourceIds.allOffersLink),
                    size = LinkSize.S,
                    // clicks are handled by the card
                    onClick = {}
                )
            }
        }
    }
}
