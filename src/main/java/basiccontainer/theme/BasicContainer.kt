/*
 * Draws a themed card that stacks an optional icon, an optional remote image, a main text and an
 * optional caption from top to bottom. Colours and text styles come from
 * BasicContainerTheme.valueFor, which picks a theme by app flavor first and then by size and the
 * coloured flag.
 */
package basiccontainer.theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun BasicContainer(
    modifier: Modifier = Modifier,
    content: String,
    @DrawableRes icon: Int? = null,
    imageUrl: String? = null,
    caption: String? = null,
    size: ContainerSize,
    coloured: Boolean = false,
    clickable: Boolean = false,
    onClick: (() -> Unit)? = null,
) {

    // This is resolved on every composition, and an unknown flavor throws here instead of falling
    // back to a default theme.
    val theme = BasicContainerTheme.valueFor(size, coloured)

    // Both conditions must hold. If clickable is true but onClick is null, or onClick is set but
    // clickable is false, the card ignores taps. The click handler is appended after the caller's
    // modifier.
    val clickableModifier = if (onClick != null && clickable) {
        modifier.clickable { onClick() }
    } else {
        modifier
    }

    Card(
        modifier = clickableModifier,
        colors = CardDefaults.cardColors(
            containerColor = theme.backgroundColor
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp, horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon and the image are independent, so both can appear, with the icon first.
            // Each leaves 8 dp below itself and is tinted with the text colour.
            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = 8.dp),
                    tint = theme.textColor,
                )
            }

            if (imageUrl != null) {
                // The image is drawn 24 dp high, and the tint replaces its own colours with the
                // text colour. Null descriptions mark both visuals as decorative.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .height(24.dp),
                    colorFilter = ColorFilter.tint(theme.textColor)
                )
            }

            // The column aligns children to the start and the text is not stretched, so centring
            // only lines up wrapped lines against each other.
            Text(
                text = content,
                color = theme.textColor,
                style = theme.contentTextStyle,
                textAlign = TextAlign.Center,
            )

            if (caption != null) {
                Text(
                    text = caption,
                    modifier = Modifier.padding(top = 2.dp),
                    color = theme.textColor,
                    style = theme.captionTextStyle,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
