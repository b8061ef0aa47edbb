/*
 * Builds material3 Shapes with 4, 3 and 0 dp corners for small, medium and large; other sizes keep
 * defaults.
 */
package app.flight.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

fun createShapes(): Shapes {
    return Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(3.dp),
        large = RoundedCornerShape(0.dp)
    )
}
