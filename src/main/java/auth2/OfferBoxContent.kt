/*
 * Lays out a promotional card in Compose, with the image on top and the texts below. The card and
 * its link text both call the same onClick, and both obey enabled, so turning it off stops taps on
 * either. The tile layout sets only the image's height rule. The placeholder resource also serves
 * as the error image.
 */
package auth2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.ui.TileLayout
import app.ui.compose.GroupAppImage

/**
 * The flight page's offer box: an image from [imageUrl] (or [imageRes], with [placeholderId] while
 * it loads) laid out as [tileLayout], the headline, the description and a link text. The box is
 * clickable while [enabled].
 */
@Composable
fun OfferBoxContent(
    modifier: Modifier = Modifier,
    imageRes: Int? = null,
    imageUrl: String? = null,
    tileLayout: TileLayout = TileLayout.FillHeight,
    placeholderId: Int? = null,
    headlineText: String,
    descriptionText: String,
    linkText: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // The caller's modifier comes first, then full width and the click, so the whole card width
    // takes taps.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { onClick() },
        shape = RoundedCornerShape(4.dp),
    ) {
        // placeholderId is passed as both the loading and the error image, so a failed load keeps
        // the placeholder; a null id passes null for both.
        GroupAppImage(
            modifier = when (tileLayout) {
                // The height is fixed at 140 dp whatever the picture's ratio, and Crop trims what
                // does not fit.
                TileLayout.FillHeight -> Modifier.fillMaxWidth().height(140.dp)
                // The image is as tall as the card is wide: a 320 dp wide card gives a 320 dp high
                // image.
                TileLayout.Square24 -> Modifier.fillMaxWidth().aspectRatio(1f)
            },
            drawableRes = imageRes,
            imageUrl = imageUrl,
            contentScale = ContentScale.Crop,
            placeholderRes = placeholderId,
            errorRes = placeholderId,
        )
        // The texts sit below the image with 16 dp padding on every side, headline in bold above
        // the description.
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = headlineText, fontWeight = FontWeight.Bold)
            Text(text = descriptionText)
            // The link calls the card's onClick, so a tap on either does the same thing.
            TextLink(text = linkText, size = LinkSize.S, enabled = enabled, onClick = onClick)
        }
    }
}
