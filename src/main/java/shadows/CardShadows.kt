package shadows

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** The shadow cards get by default: a low elevation with rounded corners. */
fun Modifier.defaultCardShadow(): Modifier =
    this.shadow(elevation = 4.dp, shape = RoundedCornerShape(12.dp))
