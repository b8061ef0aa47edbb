/*
 * Builds the lh flavor's Material corner shapes, each size rounding more than the one below, from
 * 2 dp to 16 dp.
 */
package app.theme4

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/** The corner shapes of the "lh" flavor. */
object LhShapes {
    /**
     * Returns a new Shapes on each call; nothing is cached.
     */
    fun createShapes(): Shapes = Shapes(
        extraSmall = RoundedCornerShape(2.dp),
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(12.dp),
        extraLarge = RoundedCornerShape(16.dp),
    )
}
