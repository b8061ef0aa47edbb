package cardstyle

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** Corner radius of the service card, the same as dimen service_card_corner_radius. */
private val CardCornerRadius = 12.dp

/** Aspect ratio of a payment-card sized card (ISO/IEC 7810 ID-1: 85.60 x 53.98 mm). */
private const val CardAspectRatio = 85.60f / 53.98f

/** The card image: card proportions and rounded corners. */
fun Modifier.cardImageStyle(): Modifier =
    this.aspectRatio(CardAspectRatio).clip(RoundedCornerShape(CardCornerRadius))

/** A card lifted off the page by a small shadow with the card's rounded corners. */
fun Modifier.applyCardStyle(): Modifier =
    this.shadow(elevation = 2.dp, shape = RoundedCornerShape(CardCornerRadius))
