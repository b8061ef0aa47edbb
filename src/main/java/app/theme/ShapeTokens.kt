/*
 * Supplies Material 3 shapes: small components get 5dp rounded corners, medium and large ones are
 * square.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

object ShapeTokens {
    fun shapes() = Shapes(
        small = RoundedCornerShape(5.dp),
        medium = RoundedCornerShape(0.dp),
        large = RoundedCornerShape(0.dp),
    )
}
