package app.theme5

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.Dp

/**
 * DefaultShape is a getter, so every read builds a new Shapes instance.
 */
object CornerShapes {
    // 3dp corners on small components, square corners on medium and large ones
    val DefaultShape: Shapes
        get() = Shapes(
            small = RoundedCornerShape(Dp(3f)),
            medium = RoundedCornerShape(Dp(0f)),
            large = RoundedCornerShape(Dp(0f))
        )
}
