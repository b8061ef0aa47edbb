package home.talterio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.res.R

/** The offers section's theme as the section layout reads it: the current flavor's [TalteRioTheme]. */
object LocalTalteRioTheme {
    val current: TalteRioTheme
        @Composable get() = TalteRioTheme.value
}

/** Colours of the loading placeholders of the offer cards. */
class TalteRioOfferSkeletonTheme(
    val backgroundColor: Color,
    val placeholderColor: Color,
) {
    companion object {
        private val default = TalteRioOfferSkeletonTheme(
            backgroundColor = Color.White,
            placeholderColor = Color(0xFFE0E0E0),
        )

        /** The same light placeholders for every flavor. */
        val value: TalteRioOfferSkeletonTheme
            @Composable get() = default
    }
}

/** Placeholder of the section header (title and origin) while the first offers load. */
@Composable
fun TalteRioHeaderSkeleton(modifier: Modifier = Modifier) {
    val theme = TalteRioOfferSkeletonTheme.value
    Box(
        modifier = modifier
            .width(200.dp)
            .height(24.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(theme.placeholderColor),
    )
}

/** Placeholder of one offer card in the loading row, the size of an offer card. */
@Composable
fun LandscapeSkeletonCard() {
    val theme = TalteRioOfferSkeletonTheme.value
    Box(
        modifier = Modifier
            .height(dimensionResource(R.dimen.destination_recommender_card_height))
            .width(dimensionResource(R.dimen.destination_recommender_card_width))
            .clip(RoundedCornerShape(4.dp))
            .background(theme.placeholderColor),
    )
}
