/*
 * Draws a full-width, fixed-height clickable card that stacks, in one Box, an optional video, an
 * optional still image, a themed foreground layer, and a title with an optional subtitle. Styling
 * comes from NorriNoTheme.value, picked by app flavor. The video player reports its play state
 * into remembered state, which decides whether the image is drawn. For accessibility the card is a
 * single button with one description.
 */
package home.ui.norrino

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.res.ColorRes
import com.ixlelia.lhgroupapp.R.string as StringRes
import app.ui.compose.DrawableImage
import app.ui.compose.testTagResId
import app.videoplayer.GroupAppVideoPlayer
import com.ixlelia.lhgroupapp.R.dimen as Dimens
import shadows.defaultCardShadow
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginXXSmall

/**
 * Renders the video only when showVideo is true and videoUrl is non-empty, so the default empty
 * URL means image-only. Taps go to onNorriNoClicked.
 */
@Composable
fun NorriNo(
    modifier: Modifier = Modifier,
    titleResId: Int,
    subtitleResId: Int?,
    imageResId: Int? = null,
    videoUrl: String = "",
    showVideo: Boolean = true,
    onNorriNoClicked: () -> Unit,
) {
    // Read on every composition. For a flavor with no theme this throws, and the card cannot be
    // composed.
    val theme = NorriNoTheme.value
    // Starts false, so the image covers the video area until the player first reports playing. If
    // the player later reports false, the image is drawn again.
    val isVideoPlaying = remember { mutableStateOf(false) }
    // The card's spoken label is this fixed string, not titleResId. The theme's text modifier
    // clears the text rows below from semantics.
    val title = stringResource(StringRes.norriNoDescription)
    Card(
        modifier = modifier
            .testTagResId(ColorRes.norriNo)
            .height(dimensionResource(Dimens.norriNoHeight))
            .fillMaxWidth()
            .defaultCardShadow()
            .clickable { onNorriNoClicked() }
            .semantics {
                contentDescription = title
                role = Role.Button
            },
        shape = RoundedCornerShape(marginXXSmall),
    ) {
        // Children are drawn in declaration order, each above the last, so the foreground layer
        // and the text sit over the media.
        Box {
            if (showVideo && videoUrl.isNotEmpty()) {
                GroupAppVideoPlayer(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    videoUrl = videoUrl,
                    onPlayingChanged = { isPlaying -> isVideoPlaying.value = isPlaying },
                )
            }
            // The still image is only shown while no video is playing
            if (imageResId != null && !isVideoPlaying.value) {
                DrawableImage(
                    modifier = Modifier.fillMaxSize(),
                    drawableRes = imageResId,
                    contentScale = ContentScale.Crop,
                )
            }
            // Draws only the theme's modifier. Some themes give it a dark top-to-bottom gradient;
            // for the rest it is an empty full-size layer.
            Box(modifier = theme.foregroundModifier)
            Column(
                modifier = Modifier.padding(marginDefault),
            ) {
                Text(
                    text = stringResource(titleResId),
                    style = theme.titleTextStyle,
                    color = theme.textColor,
                    modifier = theme.textModifier,
                )
                // With a null subtitle the column holds only the title.
                subtitleResId?.let {
                    Text(
                        text = stringResource(subtitleResId),
                        style = theme.subtitleTextStyle,
                        color = theme.textColor,
                        modifier = theme.textModifier,
                    )
                }
            }
        }
    }
}
