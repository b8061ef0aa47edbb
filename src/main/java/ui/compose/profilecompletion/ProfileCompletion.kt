/*
 * Draws a profile completion card with three parts: an icon loaded from a URL beside a title and
 * description, a progress bar filled to the given fraction, and a text link. Colors, text styles,
 * corner shape, bar height and title casing all come from the flavor theme resolved at the start
 * of each composition. A tap anywhere on the card and a tap on the link both call the same
 * onTextLinkClick callback.
 */
package ui.compose.profilecompletion

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.res.AppDimenResources
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import coil.compose.AsyncImage
import ui.compose.extensions.defaultCardShadow
import ui.compose.spacer.spacerDefault
import ui.compose.spacer.spacerSmall

@Composable
fun ProfileCompletion(
    title: String,
    contentText: String,
    iconUrl: String,
    progress: Float,
    textLinkText: String,
    onTextLinkClick: () -> Unit,
) {
    // Throws UnsupportedFlavorException when the build flavor has no matching theme, so this card
    // cannot render for such a flavor.
    val theme = ProfileCompletionTheme.value()

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .defaultCardShadow()
            .clickable { onTextLinkClick() },
        shape = theme.shape,
        colors = CardDefaults.cardColors(
            containerColor = theme.backgroundColor,
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(AppDimenResources.cardPadding)),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The Top alignment overrides the row's vertical centering for the icon only, so
                // with a multi-line description the icon stays at the top of the row.
                AsyncImage(
                    model = iconUrl,
                    contentDescription = "profile completion icon",
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Top),
                )
                spacerSmall()
                Column {
                    // Only themes that set uppercaseHeader, such as the sn one, show the title in
                    // capitals; all others show it unchanged.
                    val displayTitle =
                        title.uppercase().takeIf { theme.uppercaseHeader } ?: title
                    Text(text = displayTitle, style = theme.titleTextStyle)
                    spacerSmall()
                    Text(text = contentText, style = theme.descriptionTextStyle)
                }
            }
            spacerDefault()
            // The track spans the full width at the theme's bar height and has a fixed white
            // background, whatever the theme.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(theme.progressBarHeight)
                    .background(Color.White),
            ) {
                // The fill width is progress times the track width, so 0.4 on a 300dp track draws
                // a 120dp bar and 1.0 fills the whole track.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(progress)
                        .background(theme.progressColor),
                )
            }
            spacerDefault()
            TextLink(
                modifier = Modifier
                    .clickable(
                        onClick = { onTextLinkClick() },
                    ),
                text = textLinkText,
                size = LinkSize.S,
            )
        }
    }
}
